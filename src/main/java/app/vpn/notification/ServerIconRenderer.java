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
            int bigRadius = 80;
            // Height follows the aspect ratio, e.g. a 160x120 icon gives wh = 80/160*120 = 60 and
            // top = (80-60)/2 = 10, so it fills rows 10 to 70. A taller-than-wide icon gets a
            // negative top and is cropped evenly.
            float wh = ((float) bigRadius / (float) serverIcon.getWidth()) * (float) serverIcon.getHeight();
            int top = (int) ((bigRadius - wh) / 2f);
            Bitmap serverIconScaled = Bitmap.createScaledBitmap(serverIcon, bigRadius, (int) wh, true);
            Bitmap _result = Bitmap.createBitmap(bigRadius, bigRadius, Bitmap.Config.ARGB_8888);
            _result.eraseColor(Color.parseColor("#00000000"));
            result = _result.copy(Bitmap.Config.ARGB_8888, true);
            Canvas canvas = new Canvas(result);
            canvas.drawBitmap(_result, null, new Rect(0, 0, _result.getWidth(), _result.getHeight()), null);
            canvas.drawBitmap(serverIconScaled, null, new Rect(0, top, serverIconScaled.getWidth(), serverIconScaled.getHeight() + top), null);
        } catch (Exception e) {
            Logger.logError("error", e);
        }
        return result;
    }

}
