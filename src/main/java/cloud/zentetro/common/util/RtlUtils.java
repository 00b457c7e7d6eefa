package cloud.zentetro.common.util;

import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

/** Whether the current language is written right to left. */
public final class RtlUtils {

    private RtlUtils() {
    }

    public static boolean isRtl() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }
}
