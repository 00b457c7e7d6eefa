/*
 * Loads the icon a server names: a file of that name in the app's assets, else the app's drawable
 * of that name; null when neither exists.
 */
package icons;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;

public class ServerIconLoader {
    private static ServerIconLoader instance;
    private final Context context;

    private ServerIconLoader(Context context) {
        this.context = context;
    }

    public static synchronized ServerIconLoader getInstance(Context context) {
        if (instance == null) {
            instance = new ServerIconLoader(context.getApplicationContext());
        }
        return instance;
    }

    public Bitmap load(String icon) {
        if (TextUtils.isEmpty(icon)) {
            return null;
        }
        try (InputStream in = context.getAssets().open(icon)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException notAnAsset) {
            int id = context.getResources().getIdentifier(icon, "drawable", context.getPackageName());
            return id == 0 ? null : BitmapFactory.decodeResource(context.getResources(), id);
        }
    }
}
