/*
 * Collects the string names of analytics events as public constants, grouped by feature with blank
 * lines. All values but one start with "c_e_", and no value appears twice, so no two constants can
 * be confused in recorded data.
 */
package app.analytics.events;

public class EventNames {

    /**
     * Custom variants reuse the stem of the plain vad events further down and add a "_custom"
     * suffix, e.g. "c_e_vad_show" and "c_e_vad_show_custom".
     */
    public static final String vadShowCustomEvent = "c_e_vad_show_custom";
    public static final String vadClickCustomEvent = "c_e_vad_click_custom";
    public static final String connectStartEvent = "c_e_connect_start"; // 开始连接
    public static final String connectSuccessEvent = "c_e_connect_success"; // 连接成功
    public static final String connectFailEvent = "c_e_connect_fail"; // 连接失败

    public static final String getMoreTimeEvent = "c_e_get_more_time"; // 获取更多时长
    public static final String stopEvent = "c_e_stop"; // 停止
    public static final String apiEvent = "c_e_api"; // Api调用

    public static final String linkStatEvent = "c_e_link_stat"; // 链接状态
    public static final String connTestEvent = "c_e_conn_test"; // 链接测试

    /**
     * Values are often shortened from their field names, e.g. getTimePageShowRewardIntervalEvent
     * ends in "_r_i". A value therefore cannot be rebuilt from its field name, so copy the string.
     */
    public static final String fsPageShowEvent = "c_e_f_s_page_show";
    public static final String fsClickWatchEvent = "c_e_f_s_click_watch";
    public static final String fsUnlockEvent = "c_e_f_s_unlock";
    public static final String getTimePageShowEvent = "c_e_get_time_page_show";
    public static final String getTimePageShowRewardIntervalEvent = "c_e_get_time_page_show_r_i";
    public static final String getTimeClickWatchEvent = "c_e_get_time_click_watch";
    public static final String getTimeWatchEvent = "c_e_get_time_watch";
    public static final String getTimeRewardEvent = "c_e_get_time_reward";

    /**
     * The two notify names share the "c_e_notify_b_s_" stem and differ only in the final word.
     */
    public static final String notifyBannerShowEvent = "c_e_notify_b_s_show";
    public static final String notifyBannerClickEvent = "c_e_notify_b_s_click";
    public static final String bugEvent = "c_e_bug";
    public static final String bugApiInstallEvent = "c_e_bug_api_install";
    public static final String bugReferrerEvent = "c_e_bug_referrer";

    /**
     * This is the only value without the "c_" prefix, so a filter on "c_e_" leaves it out.
     */
    public static final String appFirstOpenEvent = "e_app_first_open";
    public static final String vadShowEvent = "c_e_vad_show";
    public static final String vadClickEvent = "c_e_vad_click";
    public static final String vadShowIdEvent = "c_e_vad_show_id";
    public static final String vadClickIdEvent = "c_e_vad_click_id";
    public static final String vadShowResultEvent = "c_e_vad_show_result";
    public static final String vadMoneIdEvent = "c_e_vad_mone_id";
    public static final String vadLoadIdEvent = "c_e_vad_load_id";
    public static final String vadRequestIdEvent = "c_e_vad_request_id";
    public static final String vadLoadResultEvent = "c_e_vad_load_result";
    public static final String vadLoadBannerEvent = "c_e_vad_load_banner";

}
