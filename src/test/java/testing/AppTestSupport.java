/*
 * Helpers that let Robolectric tests start MainActivity, open and tap its side menu, and save a
 * screenshot. forgetLastApplication belongs before launch in each test, because it clears static
 * instance fields on six classes. launch, openMenu and tap each end by idling the main looper, so
 * work they posted has run before the caller inspects views.
 */
package testing;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import app.settings.ConsentManager;
import app.settings.PreferenceProxy;
import cloud.zentetro.common.activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** Starts the launcher as the app does and reads its side menu. */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /** Each test gets a new Application: drop the singletons that hold the last one. */
    public static void forgetLastApplication() {
        // Each call writes null to a static field named instance by reflection. If the field is
        // renamed in any of these classes, ReflectionHelpers throws and every test calling this
        // fails.
        ReflectionHelpers.setStaticField(PreferenceProxy.class, "instance", null);
        ReflectionHelpers.setStaticField(ConsentManager.class, "instance", null);
        ReflectionHelpers.setStaticField(app.service.ServiceManager.class, "instance", null);
        ReflectionHelpers.setStaticField(app.status.ServerStatusCache.class, "instance", null);
        ReflectionHelpers.setStaticField(com.kaziland.tahiti.CoreServiceMonitor.class, "instance", null);
        ReflectionHelpers.setStaticField(remote.RemoteConfigManager.class, "instance", null);
    }

    public static ActivityController<MainActivity> launch() {
        // setup drives the activity through create, start, postCreate, resume and visible. The
        // idle after it runs work posted during startup.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller;
    }

    public static void idle() {
        // Advances the main looper's clock by one second, running only the tasks due within it.
        // Tasks delayed longer stay queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    public static void openMenu(MainActivity activity) {
        Toolbar toolbar = activity.getToolbar();
        // Clicks each direct ImageButton child of the toolbar, not nested ones. If there is none,
        // nothing is clicked but the looper still idles.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        idle();
    }

    /** The item rows of the open menu, in order. */
    public static List<View> menuItems(MainActivity activity) {
        ViewGroup list = activity.findViewById(res.R.id.menu_left_list_layout);
        List<View> items = new ArrayList<>();
        // Returns only the direct children, in layout order. An empty list means the layout holds
        // no rows yet.
        for (int i = 0; i < list.getChildCount(); i++) {
            items.add(list.getChildAt(i));
        }
        return items;
    }

    /**
     * The item must be a MaterialRippleLayout, or the cast throws ClassCastException. The click
     * goes to the child view it wraps, not to the ripple layout.
     */
    public static void tap(View item) {
        ((cloud.zentetro.base.widget.MaterialRippleLayout) item).getChildView().performClick();
        idle();
    }

    public static File writePicture(MainActivity activity, String name) throws IOException {
        View screen = activity.getWindow().getDecorView();
        // Throws IllegalArgumentException if the decor view has not been laid out, because
        // createBitmap refuses a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and a file of the same name is
        // overwritten.
        File file = new File("target/screens", name);
        // The result of mkdirs is ignored, so a failure shows only when the stream fails to open.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
