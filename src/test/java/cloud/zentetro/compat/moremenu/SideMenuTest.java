/*
 * Opens the main activity's side menu under each SlideMenuType and taps its items. The tests check
 * how many items each type shows, their titles, order, dividers and colours, and what a tap does.
 * A tap either starts an activity, shows a dialog, or passes the item's MoreMenuItemType to the
 * listener registered on AppConfig. heard collects those listener calls, and started intents are
 * read from the activity's Robolectric shadow.
 */
package cloud.zentetro.compat.moremenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.settings.ConsentManager;
import cloud.zentetro.common.activity.MainActivity;
import config.AppConfig;
import proxy.ProxyAppsLauncher;
import res.R;
import testing.AppTestSupport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SideMenuTest {

    private final List<MoreMenuItemType> heard = new ArrayList<>();

    @Before
    public void setUp() {
        AppTestSupport.forgetLastApplication();
        // Registered before any launch, so every tap that goes to the listener lands in heard.
        // JUnit builds a new test object per method, so the list starts empty each time.
        AppConfig.setMoreMenuItemListener(heard::add);
    }

    private MainActivity openMenu(SlideMenuType type) {
        // The menu type is set before the launch, so the activity opens with that type's items.
        AppConfig.setSlideMenuType(type);
        MainActivity activity = AppTestSupport.launch().get();
        AppTestSupport.openMenu(activity);
        return activity;
    }

    private static String title(View item) {
        return ((TextView) item.findViewById(R.id.more_item_title_str_tv)).getText().toString();
    }

    private static MoreMenuItemType typeOf(View item) {
        // Each item view is a MaterialRippleLayout whose child carries the item's MoreMenuItemType
        // as its tag.
        return (MoreMenuItemType) ((cloud.zentetro.base.widget.MaterialRippleLayout) item).getChildView().getTag();
    }

    @Test
    public void eachItemDoesItsAction() {
        MainActivity activity = openMenu(SlideMenuType.TYPE0);
        List<View> items = AppTestSupport.menuItems(activity);
        List<String> started = new ArrayList<>();
        for (View item : items) {
            AppTestSupport.tap(item);
            // getNextStartedActivity removes the next recorded start from the shadow's queue and
            // gives null when nothing was started, so taps that only open a dialog or reach the
            // listener add no entry.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            if (intent != null) {
                Intent inner = intent.getParcelableExtra(Intent.EXTRA_INTENT);
                // For a chooser intent the wrapped target sits in EXTRA_INTENT. Describing that
                // inner intent is why SHARE shows the SEND action.
                Intent shown = inner != null ? inner : intent;
                started.add(typeOf(item) + " " + shown.getAction() + " "
                        + (shown.getComponent() != null ? shown.getComponent().getShortClassName() : shown.getDataString()));
            }
        }
        assertEquals(Arrays.asList(
                "PROXY_APPS null proxy.ProxyAppsLauncher",
                "RATE android.intent.action.VIEW market://details?id=cloud.zentetro.base",
                "SHARE android.intent.action.SEND null",
                "FEEDBACK android.intent.action.SENDTO mailto:feedback@example.com",
                "FAQ android.intent.action.VIEW https://example.com/faq",
                "PRIVACY_POLICY android.intent.action.VIEW https://example.com/privacy"), started);
        // HOME reaches the listener; LANGUAGE opens its chooser.
        assertEquals(Arrays.asList(MoreMenuItemType.HOME), heard);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void everyMenuTypeListsItsItemsAndGdprOnlyWhileRequired() {
        // TYPE1 lists 8 items and TYPE2 lists 7, while GDPR is not yet allowed to show.
        assertEquals(8, AppTestSupport.menuItems(openMenu(SlideMenuType.TYPE1)).size());
        assertEquals(7, AppTestSupport.menuItems(openMenu(SlideMenuType.TYPE2)).size());

        // Once the GDPR settings may show, TYPE3 adds a GDPR item as the eighth and last entry.
        ConsentManager.getInstance().setVpnGdprSettingsCanShow(true);
        List<View> items = AppTestSupport.menuItems(openMenu(SlideMenuType.TYPE3));
        assertEquals(Arrays.asList("VIP", "Restore VIP", "Apps using VPN", "Language", "Rate us",
                "Tell your friends", "FAQ", "GDPR"), items.stream().map(SideMenuTest::title).collect(
                java.util.stream.Collectors.toList()));
        // The last item has no divider.
        assertEquals(View.VISIBLE, items.get(0).findViewById(R.id.more_item_divider).getVisibility());
        assertEquals(View.GONE, items.get(7).findViewById(R.id.more_item_divider).getVisibility());

        // The GDPR item opens a dialog, while the first two items reach the listener as VIP and
        // VIP_RESUME. heard was still empty before these taps, since only opening menus preceded
        // them.
        AppTestSupport.tap(items.get(7));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        AppTestSupport.tap(items.get(0));
        AppTestSupport.tap(items.get(1));
        assertEquals(Arrays.asList(MoreMenuItemType.VIP, MoreMenuItemType.VIP_RESUME), heard);
    }

    @Test
    public void vipItemTurnsDarkYellowUntintedInType3Only() {
        MainActivity activity = openMenu(SlideMenuType.TYPE3);
        // In TYPE3 the VIP title uses dark_yellow and its icon has no colour filter. In TYPE2 the
        // same item uses the normal menu text colour and a tinted icon.
        View vip = AppTestSupport.menuItems(activity).get(0);
        assertEquals(activity.getColor(R.color.dark_yellow),
                ((TextView) vip.findViewById(R.id.more_item_title_str_tv)).getCurrentTextColor());
        assertNull(((ImageView) vip.findViewById(R.id.more_item_title_img_iv)).getColorFilter());

        activity = openMenu(SlideMenuType.TYPE2);
        List<View> items = AppTestSupport.menuItems(activity);
        vip = items.get(0);
        assertEquals(activity.getColor(R.color.menu_item_text),
                ((TextView) vip.findViewById(R.id.more_item_title_str_tv)).getCurrentTextColor());
        assertNotNull(((ImageView) vip.findViewById(R.id.more_item_title_img_iv)).getColorFilter());

        // ABOUT reaches the listener.
        AppTestSupport.tap(items.get(6));
        // The ABOUT tap starts no activity, and heard holds only ABOUT because the earlier menu
        // openings and colour checks sent nothing to the listener.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(Arrays.asList(MoreMenuItemType.ABOUT), heard);
    }
}
