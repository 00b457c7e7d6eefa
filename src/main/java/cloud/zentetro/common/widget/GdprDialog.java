/*
 * Tells the user how the app handles personal data under the GDPR. A dialog that is not
 * cancelable closes only through its button.
 */
package cloud.zentetro.common.widget;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import res.R;

public class GdprDialog {
    private final AlertDialog dialog;

    public GdprDialog(Activity activity, boolean cancelable) {
        dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.gdpr_str)
                .setMessage(R.string.gdpr_message)
                .setPositiveButton(android.R.string.ok, null)
                .setCancelable(cancelable)
                .create();
    }

    public void show() {
        dialog.show();
    }
}
