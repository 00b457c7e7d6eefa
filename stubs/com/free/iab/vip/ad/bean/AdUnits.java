/* Stand-in for the ads library's set of ad units. */
package com.free.iab.vip.ad.bean;

import java.util.List;

public class AdUnits {
    private List<AdUnit> adUnits;

    public List<AdUnit> getAdUnits() {
        return adUnits;
    }

    public void setAdUnits(List<AdUnit> adUnits) {
        this.adUnits = adUnits;
    }
}
