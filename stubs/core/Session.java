/* Stand-in for the VPN core's session: the server it is connected to. */
package core;

import com.kaziland.tahiti.bean.VPNServer;

public class Session {
    public final VPNServer server;

    public Session(VPNServer server) {
        this.server = server;
    }
}
