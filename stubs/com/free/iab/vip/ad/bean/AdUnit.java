/* Stand-in for the ads library's ad unit: its id, weight, and whether it is on and needs the proxy. */
package com.free.iab.vip.ad.bean;

public class AdUnit {
    private String unitId;
    private int weight;
    private boolean enable;
    private boolean needProxy;

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean isNeedProxy() {
        return needProxy;
    }

    public void setNeedProxy(boolean needProxy) {
        this.needProxy = needProxy;
    }
}
