/*
 * String names under which ConsentManager stores each setting in PreferenceProxy. The string
 * values are what persist, not the constant names. Renaming a constant is harmless, but changing a
 * string orphans data already saved under it, and the getter falls back to its default.
 */
package app.settings;

import preference.BasePreferenceKeys;

public class PreferenceKeys extends BasePreferenceKeys {

    /**
     * 是否已经拖过数据
     */
    public static final String KEY_DONE_INSTALL_STATISTICS = "key_done_install_statistics";
    /**
     * A flag separate from KEY_DONE_INSTALL_STATISTICS, with its own setter and getter, both
     * defaulting to false.
     */
    public static final String KEY_DONE_INSTALL_STATISTICS_ENFORCE = "key_done_install_statistics_enforce";
    /**
     * 已安装存储的referrer url
     */
    public static final String KEY_REFERRER_URL = "key_referrer_url";
    /**
     * 安装referrer的app version
     */
    public static final String KEY_REFERRER_INSTALL_VERSION = "key_referrer_install_version";
    /**
     * 安装referrer的点击时间
     */
    public static final String KEY_REFERRER_CLICK_TIME = "key_referrer_click_time";
    /**
     * 安装referrer的安装时间
     */
    public static final String KEY_REFERRER_INSTALL_TIME = "key_referrer_install_time";
    public static final String KEY_TRY_VIP_SHOWED = "key_try_vip_showed";
    public static final String KEY_PROMOTE_VIP_END_TIME = "key_promote_vip_end_time";
    /**
     * Used only as a prefix. ConsentManager appends an int version, so each version gets its own
     * boolean, for example "key_setup_promote_version2".
     */
    public static final String KEY_SETUP_PROMOTE_VERSION = "key_setup_promote_version";
    /**
     * Stores epoch milliseconds. 0 means unset, which isFirstOpenExpired treats as not expired.
     */
    public static final String KEY_FIRST_OPEN_TIME = "key_first_open_time";

    /**
     * Int counters that read as 0 when absent and that ConsentManager raises by one per increment
     * call.
     */
    public static final String COMMON_KEY_RATING_COUNT = "common_key_rating_count";
    public static final String C_KEY_RATING_COUNT_SHOW = "c_key_rating_count_show";
    public static final String COMMON_KEY_RATING_FEEDBACK_COUNT = "common_key_rating_feedback_count";

    public static final String COMMON_KEY_RATING_CLOSE_COUNT = "common_key_rating_close_count";

    /**
     * Int settings whose zero or negative stored values are replaced on read by 500 for the rank
     * delay and 4000 for the timeouts.
     */
    public static final String COMMON_KEY_CORE_HI_CFG_RANK_DELAY = "common_key_core_hi_cfg_rank_delay";
    public static final String COMMON_KEY_CORE_HI_CFG_CONN_TIMEOUT = "common_key_core_hi_cfg_conn_timeout";
    public static final String COMMON_KEY_CORE_HI_CFG_CONN_TIMEOUT_SECONDARY = "common_key_core_hi_cfg_conn_timeout_secondary";

    /**
     * Reads as true until consumeAppFirstOpen first runs and writes false.
     */
    public static final String IS_APP_FIRST_OPEN = "is_app_first_open";

    public static final String COMMON_KEY_LAST_SERVER_SELECTOR_PAGER_INDEX = "common_key_last_server_selector_pager_index";
    public static final String KEY_VPN_GDPR_IS_NOT_EUROPEAN = "key_vpn_gdpr_is_not_european";
    public static final String KEY_VPN_GDPR_SETTINGS_CAN_SHOW = "key_vpn_gdpr_settings_can_show";

    /**
     * The only boolean key here whose getter defaults to true.
     */
    public static final String KEY_PROXY_SELF = "key_proxy_self";

    public static final String KEY_SHOW_PROMOTE = "key_show_promote";
    public static final String KEY_AD_FREE = "key_ad_free";
    /**
     * Holds the language code that LocaleHelper passes to new Locale. Absent means "en".
     */
    public static final String COMMON_KEY_LANGUAGE = "common_key_language";
    public static final String KEY_ADID = "key_adid";
    /**
     * Both millis keys are longs that read as 0 when never written.
     */
    public static final String KEY_DISCONNECT_MILLIS = "key_disconnect_millis";
    public static final String KEY_CONNECTED_MILLIS = "key_connected_millis";
}
