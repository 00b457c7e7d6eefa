/* Stand-in for the VPN core's server entry: the icon it names, its location and its status. */
package com.kaziland.tahiti.bean;

public class VPNServer {
    private final String icon;
    private final String location;
    private final String status;

    public VPNServer(String icon, String location, String status) {
        this.icon = icon;
        this.location = location;
        this.status = status;
    }

    public String getIcon() {
        return icon;
    }

    public String getLocation() {
        return location;
    }

    public String getStatus() {
        return status;
    }
}
