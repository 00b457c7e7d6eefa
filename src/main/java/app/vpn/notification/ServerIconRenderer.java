/*
 * Scales a server icon to 80 pixels wide, keeping its aspect ratio, and centers it vertically on a
 * transparent 80 by 80 bitmap.
 */
package app.vpn.notification;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import app.annotation.ApiMarker;

import cloud.zentetro.base.util.Logger;

public class ServerIconRenderer {

    @ApiMarker
    public static Bitmap renderIcon(Bitmap serverIcon) {
        Bitmap result = null;
        try {
            if (serverIcon == null || serverIcon.isRecycled()) return null;
            int iconSize = 80;
            // Height follows the aspect ratio, e.g. a 160x120 icon gives 80/160*120 = 60 rows and
            // top = (80-60)/2 = 10, so it fills rows 10 to 70. A taller-than-wide icon gets a
            // negative top and is cropped evenly.
            float scaledHeight = ((float) iconSize / serverIcon.getWidth()) * serverIcon.getHeight();
            int top = (int) ((iconSize - scaledHeight) / 2f);
            Bitmap serverIconScaled = Bitmap.createScaledBitmap(serverIcon, iconSize, (int) scaledHeight, true);
            Bitmap blank = Bitmap.createBitmap(iconSize, iconSize, Bitmap.Config.ARGB_8888);
            blank.eraseColor(Color.TRANSPARENT);
            result = blank.copy(Bitmap.Config.ARGB_8888, true);
            Canvas canvas = new Canvas(result);
            canvas.drawBitmap(blank, null, new Rect(0, 0, blank.getWidth(), blank.getHeight()), null);
            canvas.drawBitmap(serverIconScaled, null, new Rect(0, top, serverIconScaled.getWidth(), serverIconScaled.getHeight() + top), null);
        } catch (Exception e) {
            Logger.logError("error", e);
        }
        return result;
    }

}
