/*
 * Runs ServerIconRenderer.renderIcon under Robolectric's native graphics mode, so drawn pixels can
 * be read back. One test checks that a wide icon is scaled into an 80 x 80 square and centred
 * vertically. The other checks that null or recycled input gives null.
 */
package app.vpn.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ServerIconRendererTest {

    @Test
    public void wideIconIsScaledToEightyAndCentredOnTransparentRows() {
        // Solid red fills the whole source, so any red pixel in the output comes from the drawn
        // icon and any transparent one from the padding.
        Bitmap icon = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888);
        icon.eraseColor(Color.RED);

        Bitmap rendered = ServerIconRenderer.renderIcon(icon);

        // The longer side sets the scale: 80 / 160 = 0.5, giving 80 x 60. The 20 leftover rows
        // split evenly, 10 above and 10 below.
        assertEquals(80, rendered.getWidth());
        assertEquals(80, rendered.getHeight());
        // 160x120 scales to 80x60, drawn on rows 10 to 69.
        assertEquals(Color.TRANSPARENT, rendered.getPixel(40, 9));
        assertEquals(Color.RED, rendered.getPixel(0, 10));
        assertEquals(Color.RED, rendered.getPixel(79, 69));
        assertEquals(Color.TRANSPARENT, rendered.getPixel(40, 70));
    }

    @Test
    public void missingOrRecycledIconGivesNull() {
        assertNull(ServerIconRenderer.renderIcon(null));
        Bitmap recycled = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        recycled.recycle();
        assertNull(ServerIconRenderer.renderIcon(recycled));
    }
}
