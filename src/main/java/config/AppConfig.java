/*
 * The side menu's settings that the app makes at start: its type, its colours and backgrounds, and
 * the listener for the items the menu does not handle itself.
 */
package config;

import cloud.zentetro.compat.moremenu.MoreMenuItemType;
import cloud.zentetro.compat.moremenu.SlideMenuType;
import res.R;

public final class AppConfig {

    public interface MoreMenuItemListener {
        void onMoreMenuItemClick(MoreMenuItemType type);
    }

    private static SlideMenuType slideMenuType = SlideMenuType.TYPE0;
    private static MoreMenuItemListener moreMenuItemListener;

    private AppConfig() {
    }

    public static SlideMenuType getSlideMenuType() {
        return slideMenuType;
    }

    public static void setSlideMenuType(SlideMenuType type) {
        slideMenuType = type;
    }

    public static MoreMenuItemListener getMoreMenuItemListener() {
        return moreMenuItemListener;
    }

    public static void setMoreMenuItemListener(MoreMenuItemListener listener) {
        moreMenuItemListener = listener;
    }

    public static int getItemTextColor() {
        return R.color.menu_item_text;
    }

    public static int getItemIconColor() {
        return R.color.menu_item_icon;
    }

    public static int getMenuBackground() {
        return R.color.menu_background;
    }

    public static int getHeaderBackground() {
        return R.color.menu_header_background;
    }

    public static int getAppNameColor() {
        return R.color.menu_app_name;
    }
}
