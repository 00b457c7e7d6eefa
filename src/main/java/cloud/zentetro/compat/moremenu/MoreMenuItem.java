/*
 * One entry of the side menu: its title, its icon and what it does.
 */
package cloud.zentetro.compat.moremenu;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

public class MoreMenuItem {
    public final int titleRes;
    public final int iconRes;
    public final MoreMenuItemType type;

    public MoreMenuItem(@StringRes int titleRes, @DrawableRes int iconRes, MoreMenuItemType type) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.type = type;
    }
}
