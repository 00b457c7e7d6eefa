package cloud.zentetro.compat.moremenu;

/** What a side menu entry does when tapped. */
public enum MoreMenuItemType {
    HOME, PROXY_APPS, LANGUAGE, RATE, SHARE, FEEDBACK, FAQ, PRIVACY_POLICY, GDPR, VIP, VIP_RESUME, ABOUT
}
