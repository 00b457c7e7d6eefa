/*
 * Builds and fills the sliding menu for an activity and exposes a few controls on it. setupMenu
 * creates the SlidingRootNavLayout around the activity's root content, styles the header, app name
 * and version label, wires the close button and has MoreMenu.populateMenu add the item rows.
 * isMenuHidden, addDragListener and addDragStateListener call straight through, so they need
 * setupMenu to have run first; only closeMenu tolerates a menu that was never built.
 */
package cloud.zentetro.compat.moremenu;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import app.AppInfo;
import app.MenuColors;

import callback.DragListener;
import callback.DragStateListener;

import cloud.zentetro.common.activity.ToolbarBaseActivity;
import cloud.zentetro.common.util.RtlUtils;
import cloud.zentetro.compat.moremenu.slidingrootnav.SlideGravity;
import cloud.zentetro.compat.moremenu.slidingrootnav.SlidingRootNavBuilder;
import cloud.zentetro.compat.moremenu.slidingrootnav.SlidingRootNavLayout;

import config.AppConfig;

import res.R;

public class SlideMenuController {

    SlidingRootNavLayout slidingRootNav;

    private void onCloseClicked(View v) {
        closeMenu();
    }

    public void closeMenu() {
        // Returns quietly when setupMenu has not built the menu yet.
        if (slidingRootNav == null) {
            return;
        }
        slidingRootNav.closeMenu(true);
    }

    public void setupMenu(ToolbarBaseActivity activity, Toolbar toolbar, @Nullable Bundle savedInstanceState,
                          @LayoutRes int menuLayoutId, @LayoutRes int itemLayoutId) {
        // The layout is built only on the first call; later calls reuse it, while the styling and
        // population below run on every call.
        if (slidingRootNav == null) {
            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            // Screen width in density-independent pixels, used as the drag distance: for example
            // 1080 px at density 3.0 gives 360.
            int dpWidth = (int) (metrics.widthPixels / metrics.density);
            slidingRootNav = new SlidingRootNavBuilder(activity)
                    .withToolbar(toolbar)
                    .withMenuOpened(false)
                    .withSavedState(savedInstanceState)
                    .withMenuLayout(menuLayoutId)
                    .withDragDistance(dpWidth)
                    .withRootViewScale(1.0F)
                    .withRootViewElevation(10)
                    .withContentView(activity.getRootContentView())
                    .withGravity(RtlUtils.isRtl() ? SlideGravity.RIGHT : SlideGravity.LEFT)
                    .build();
        }

        // These ids must exist in the menuLayoutId layout; each lookup below is used without a
        // null check.
        LinearLayout rootContainer = slidingRootNav.findViewById(R.id.menu_left_root_container);
        rootContainer.setGravity(RtlUtils.isRtl() ? Gravity.RIGHT : Gravity.LEFT);
        rootContainer.setBackgroundResource(AppConfig.getMenuBackground());
        slidingRootNav.findViewById(R.id.menu_left_header_container)
                .setBackgroundResource(AppConfig.getHeaderBackground());
        TextView appName = slidingRootNav.findViewById(R.id.menu_left_app_name);
        appName.setText(AppInfo.getAppName());
        appName.setTextColor(activity.getResources().getColor(AppConfig.getAppNameColor()));
        TextView version = slidingRootNav.findViewById(R.id.menu_left_version_tv);
        version.setText(MoreMenu.getVersionLabel());
        version.setTextColor(activity.getResources().getColor(MenuColors.getVersionTextColor()));
        // The header's close button only closes the menu.
        slidingRootNav.findViewById(R.id.close_iv_layout).setOnClickListener(v -> onCloseClicked(v));

        // Item rows go into the list container of the menu layout, using the row layout chosen by
        // the caller.
        MoreMenu.populateMenu(activity, slidingRootNav.findViewById(R.id.menu_left_list_layout), itemLayoutId);
    }

    /**
     * Throws a NullPointerException if called before setupMenu, since slidingRootNav is still null
     * then.
     */
    public boolean isMenuHidden() {
        return slidingRootNav.isMenuHidden();
    }

    public void addDragListener(DragListener dragListener) {
        slidingRootNav.addDragListener(dragListener);
    }

    public void addDragStateListener(DragStateListener dragStateListener) {
        slidingRootNav.addDragStateListener(dragStateListener);
    }
}
