package app;

import res.R;

/** Colours of the side menu's ripples, dividers and version line. */
public final class MenuColors {

    private MenuColors() {
    }

    public static int getRippleColor() {
        return R.color.menu_ripple;
    }

    public static int getDividerColor() {
        return R.color.menu_divider;
    }

    public static int getVersionTextColor() {
        return R.color.menu_version_text;
    }
}
