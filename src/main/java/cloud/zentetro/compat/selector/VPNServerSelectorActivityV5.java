/*
 * Actions for the server selector: sendAction broadcasts an action (such as ":action_refresh_s",
 * refresh the server list) inside this app, to the selector screen that listens for it.
 */
package cloud.zentetro.compat.selector;

import android.content.Context;
import android.content.Intent;

public final class VPNServerSelectorActivityV5 {

    private VPNServerSelectorActivityV5() {
    }

    public static void sendAction(Context context, String action) {
        context.sendBroadcast(new Intent(action).setPackage(context.getPackageName()));
    }
}
