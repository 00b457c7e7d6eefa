/*
 * Builds the rows of the side menu and routes taps on them. populateMenu picks one of three static
 * item arrays by the configured slide menu type and inflates one row per item. Each row is tinted
 * from AppConfig and MenuColors, tagged with its item type and inserted into the given container,
 * and the GDPR row is left out when consent rules do not require it. A tap goes to onItemClicked,
 * which maps the tagged type to a MenuLinks action, a launcher, the GDPR dialog or, for types it
 * does not handle, the listener registered in AppConfig. The arrays are filled once in the static
 * initializer and only read afterwards.
 */
package cloud.zentetro.compat.moremenu;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;

import actions.MenuLinks;
import app.MenuColors;
import cloud.zentetro.base.util.AppEnvironment;
import cloud.zentetro.base.widget.MaterialRippleLayout;
import cloud.zentetro.common.util.RtlUtils;
import cloud.zentetro.common.widget.GdprDialog;
import config.AppConfig;
import app.settings.ConsentManager;
import proxy.ProxyAppsLauncher;
import res.R;

public class MoreMenu {

    /**
     * Prefixes the environment's version name with RELEASE; SlideMenuController shows the result
     * under the app name in the menu header.
     */
    public static String getVersionLabel() {
        return "RELEASE " + AppEnvironment.getInstance().getVersionName();
    }


    /**
     * menuItemLayout must contain the views ItemHolder looks up: the title, icon and ripple views
     * are used without null checks, while the divider and arrow are optional.
     */
    public static void populateMenu(final AppCompatActivity activity, ViewGroup root, @LayoutRes int menuItemLayout) {
        MoreMenuItem[] items = itemsForType(AppConfig.getSlideMenuType());
        boolean gdprRequired = ConsentManager.getInstance().isGdprRequired();
        for (int i = 0; i < items.length; i++) {
            final MoreMenuItemType type = items[i].type;
            // This is a break, not a continue, so the loop stops at the GDPR entry; GDPR sits last
            // in each of the three arrays, so only that row is dropped when consent is not
            // required.
            if (!gdprRequired && type == MoreMenuItemType.GDPR) {
                break;
            }

            // inflate the item layout and style it: text, icon and colors
            LayoutInflater inflater = LayoutInflater.from(activity);
            // Inflated without a parent and attached later by addView, so the layout_ attributes
            // on the row's root element are not applied here and the row takes default parameters
            // from root.
            View additionalLayout = inflater.inflate(menuItemLayout, null, false);
            ItemHolder itemHolder = new ItemHolder(additionalLayout);
            itemHolder.titleView.setText(items[i].titleRes);
            itemHolder.titleView.setTextColor(activity.getResources().getColor(AppConfig.getItemTextColor()));
            itemHolder.iconView.setImageResource(items[i].iconRes);
            itemHolder.iconView.setColorFilter(activity.getResources().getColor(AppConfig.getItemIconColor()));
            itemHolder.rippleLayout.setRippleColor(activity.getResources().getColor(MenuColors.getRippleColor()));
            // Every row shares the same handler; which entry was tapped is carried by the view
            // tag, not by the listener.
            itemHolder.rippleLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MoreMenu.onItemClicked(v, activity);
                }
            });
            // onItemClicked casts a view tag to MoreMenuItemType and switches on it, so the tag
            // stored here must be an item type; a null tag would make that switch throw a
            // NullPointerException.
            itemHolder.rippleLayout.getChildView().setTag(type);

            // Divider and arrow exist only in some item layouts, so ItemHolder may hold null for
            // them.
            if (itemHolder.divider != null) {
                itemHolder.divider.setBackgroundColor(activity.getResources().getColor(MenuColors.getDividerColor()));
                // The last item shown gets no divider, so the list does not end with a separator.
                if (i == items.length - 1 || (!gdprRequired && items[i + 1].type == MoreMenuItemType.GDPR)) {
                    itemHolder.divider.setVisibility(View.GONE);
                } else {
                    itemHolder.divider.setVisibility(View.VISIBLE);
                }
            }
            if (itemHolder.arrowView != null) {
                itemHolder.arrowView.setColorFilter(activity.getResources().getColor(AppConfig.getItemIconColor()));
                // Mirrors the arrow around its vertical axis in right-to-left layouts so it points
                // the other way.
                itemHolder.arrowView.setRotationY(RtlUtils.isRtl() ? 180 : 0);
            }


            // Runs after the generic tinting above so the VIP styling can override the icon filter
            // and text color.
            applyVipStyle(activity, items[i], itemHolder);

            // Inserting at index i keeps rows in array order and places them before any children
            // root already holds.
            root.addView(additionalLayout, i);
        }
    }

    /**
     * Item set for every type other than TYPE2 and TYPE3; the only set with HOME, FEEDBACK and
     * PRIVACY_POLICY entries.
     */
    private static MoreMenuItem[] defaultItems = new MoreMenuItem[9];

    /**
     * Item set for TYPE2; it starts with VIP and is the only set with ABOUT.
     */
    private static MoreMenuItem[] secondaryItems = new MoreMenuItem[8];

    /**
     * Item set for TYPE3; it starts with VIP followed by VIP_RESUME, the only set with that entry.
     */
    private static MoreMenuItem[] vipItems;

    static {
        defaultItems[0] = new MoreMenuItem(R.string.home,
                R.mipmap.ic_home, MoreMenuItemType.HOME);
        defaultItems[1] = new MoreMenuItem(R.string.proxy_filter_str_2, R.mipmap.ic_proxy_filter,
                MoreMenuItemType.PROXY_APPS);
        defaultItems[2] = new MoreMenuItem(R.string.language_str,
                R.mipmap.ic_language, MoreMenuItemType.LANGUAGE);
        defaultItems[3] = new MoreMenuItem(R.string.rate_us_str, R.mipmap.ic_rate,
                MoreMenuItemType.RATE);
        defaultItems[4] = new MoreMenuItem(R.string.tell_your_friends_str, R.mipmap.ic_share,
                MoreMenuItemType.SHARE);
        defaultItems[5] = new MoreMenuItem(R.string.feedback_str,
                R.mipmap.ic_feedback, MoreMenuItemType.FEEDBACK);
        defaultItems[6] = new MoreMenuItem(R.string.faq_str,
                R.mipmap.ic_faq, MoreMenuItemType.FAQ);
        defaultItems[7] = new MoreMenuItem(R.string.privacy_policy_str,
                R.mipmap.ic_privacy_policy, MoreMenuItemType.PRIVACY_POLICY);
                // GDPR is kept last in every array because populateMenu's break and divider check
                // depend on that position.
                defaultItems[8] = new MoreMenuItem(R.string.gdpr_str,
                R.mipmap.ic_gdpr, MoreMenuItemType.GDPR);

        secondaryItems[0] = new MoreMenuItem(R.string.vip_str,
                R.mipmap.iv_vip_entrance_n, MoreMenuItemType.VIP);
        secondaryItems[1] = new MoreMenuItem(R.string.proxy_filter_str_2, R.mipmap.ic_proxy_filter,
                MoreMenuItemType.PROXY_APPS);
        secondaryItems[2] = new MoreMenuItem(R.string.language_str,
                R.mipmap.ic_language, MoreMenuItemType.LANGUAGE);
        secondaryItems[3] = new MoreMenuItem(R.string.rate_us_str, R.mipmap.ic_rate,
                MoreMenuItemType.RATE);
        secondaryItems[4] = new MoreMenuItem(R.string.tell_your_friends_str, R.mipmap.ic_share,
                MoreMenuItemType.SHARE);
        secondaryItems[5] = new MoreMenuItem(R.string.faq_str, R.mipmap.ic_faq,
                MoreMenuItemType.FAQ);
        secondaryItems[6] = new MoreMenuItem(R.string.about_us_str, R.mipmap.ic_terms_of_service,
                MoreMenuItemType.ABOUT);
        secondaryItems[7] = new MoreMenuItem(R.string.gdpr_str,
                R.mipmap.ic_gdpr, MoreMenuItemType.GDPR);

        vipItems = new MoreMenuItem[]{
                new MoreMenuItem(R.string.vip_str, R.mipmap.iv_vip_entrance_n,
                        MoreMenuItemType.VIP),
                new MoreMenuItem(R.string.vip_resume_str, R.mipmap.ic_vip_resume,
                        MoreMenuItemType.VIP_RESUME),
                new MoreMenuItem(R.string.proxy_filter_str_2, R.mipmap.ic_proxy_filter,
                        MoreMenuItemType.PROXY_APPS),
                new MoreMenuItem(R.string.language_str,
                        R.mipmap.ic_language, MoreMenuItemType.LANGUAGE),
                new MoreMenuItem(R.string.rate_us_str, R.mipmap.ic_rate,
                        MoreMenuItemType.RATE),
                new MoreMenuItem(R.string.tell_your_friends_str, R.mipmap.ic_share,
                        MoreMenuItemType.SHARE),
                new MoreMenuItem(R.string.faq_str, R.mipmap.ic_faq,
                        MoreMenuItemType.FAQ),
                new MoreMenuItem(R.string.gdpr_str,
                        R.mipmap.ic_gdpr, MoreMenuItemType.GDPR)
        };
    }

    /**
     * TYPE0, TYPE1 and any other type besides TYPE2 and TYPE3 get defaultItems; a null type would
     * throw from the switch.
     */
    private static MoreMenuItem[] itemsForType(SlideMenuType type) {
        switch (type) {
            case TYPE3:
                return vipItems;
            case TYPE2:
                return secondaryItems;
            default:
                return defaultItems;
        }
    }

    /**
     * Reads the item type back from the view's tag and runs the matching action with the activity
     * as context.
     */
    private static void onItemClicked(View view, AppCompatActivity activity) {
        MoreMenuItemType item = (MoreMenuItemType) view.getTag();
        switch (item) {
            case RATE:
                MenuLinks.rateApp(activity);
                break;
            case FEEDBACK:
                MenuLinks.sendFeedback(activity);
                break;
            case SHARE:
                MenuLinks.shareApp(activity);
                break;
            // ABOUT has no screen here, so it is passed to the app-level listener.
            case ABOUT:
                dispatchUnknownAction(item);
                break;
            case PROXY_APPS:
                ProxyAppsLauncher.start(activity);
                break;
            case PRIVACY_POLICY:
                MenuLinks.showPrivacyPolicy(activity);
                break;
            case FAQ:
                MenuLinks.showFaq(activity);
                break;
            case GDPR:
                new GdprDialog(activity, false).show();
                break;
            case LANGUAGE:
                MenuLinks.showLanguageSettings(activity);
                break;
            // Item types with no case above, such as HOME, VIP and VIP_RESUME from the item
            // arrays, land here and go to the AppConfig listener.
            default:
                dispatchUnknownAction(item);
                break;
        }
    }

    /**
     * When no listener is registered in AppConfig the tap does nothing.
     */
    private static void dispatchUnknownAction(MoreMenuItemType item) {
        AppConfig.MoreMenuItemListener listener = AppConfig.getMoreMenuItemListener();
        if (listener != null) {
            listener.onMoreMenuItemClick(item);
        }
    }

    /**
     * Only the VIP row is restyled, and only under TYPE3: its icon keeps the image's own colors
     * and its title turns dark yellow, while under TYPE2 the VIP row keeps the normal item colors.
     */
    private static void applyVipStyle(Activity activity, MoreMenuItem item, ItemHolder holder) {
        if (item.type != MoreMenuItemType.VIP) {
            return;
        }

        switch (AppConfig.getSlideMenuType()) {
            case TYPE3:
                holder.iconView.clearColorFilter();
                holder.titleView.setTextColor(activity.getResources().getColor(R.color.dark_yellow));
                break;
            default:
                break;
        }
    }

    /**
     * Looks up a row's views by fixed ids once per inflated row; findViewById returns null for any
     * id the row layout lacks.
     */
    public static class ItemHolder {
        private MaterialRippleLayout rippleLayout;
        private TextView titleView;
        private ImageView iconView;
        private View divider;
        private ImageView arrowView;

        public ItemHolder(View additionalLayout) {
            this.rippleLayout = additionalLayout.findViewById(R.id.more_item_main_layout);
            this.titleView = additionalLayout.findViewById(R.id.more_item_title_str_tv);
            this.iconView = additionalLayout.findViewById(R.id.more_item_title_img_iv);
            this.divider = additionalLayout.findViewById(R.id.more_item_divider);
            this.arrowView = additionalLayout.findViewById(R.id.more_item_arrow);
        }
    }
}
