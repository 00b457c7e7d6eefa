/* Stand-in for the ads library's placement: its name, id and primary and secondary ad units. */
package placement;

import com.free.iab.vip.ad.bean.AdUnits;

public class AdPlacementConfig {
    private String name;
    private int placementId;
    private AdUnits primaryUnits;
    private AdUnits secondaryUnits;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPlacementId() {
        return placementId;
    }

    public void setPlacementId(int placementId) {
        this.placementId = placementId;
    }

    public AdUnits getPrimaryUnits() {
        return primaryUnits;
    }

    public void setPrimaryUnits(AdUnits primaryUnits) {
        this.primaryUnits = primaryUnits;
    }

    public AdUnits getSecondaryUnits() {
        return secondaryUnits;
    }

    public void setSecondaryUnits(AdUnits secondaryUnits) {
        this.secondaryUnits = secondaryUnits;
    }
}
