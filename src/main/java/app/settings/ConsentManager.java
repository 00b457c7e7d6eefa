/*
 * Process-wide singleton that reads and writes the app's settings, flags and counters through
 * PreferenceProxy, using one PreferenceKeys string per value. getInstance builds it lazily. The
 * constructor fetches PreferenceProxy with CommonApplication's context, so that context must exist
 * before the first call. Getters supply fallbacks when a key is absent: mostly 0, false, "" or
 * "en", but true for isProxySelf and first-open, and 500 or 4000 for the core timing values.
 */
package app.settings;

import cloud.zentetro.common.app.CommonApplication;

public class ConsentManager {
    /**
     * Fallback for getLanguage. LocaleHelper also uses it when asked to apply an empty language.
     */
    public static final String DEFAULT_LANGUAGE = "en";
    private static volatile ConsentManager instance;
    /**
     * Assigned once in the constructor; every accessor below reads or writes through it.
     */
    private PreferenceProxy storage;

    /**
     * The outer null test skips locking once the instance exists. The inner test stops two threads
     * that both saw null from each building an instance.
     */
    public static ConsentManager getInstance() {
        if (ConsentManager.instance == null) {
            synchronized (ConsentManager.class) {
                if (ConsentManager.instance == null) {
                    ConsentManager.instance = new ConsentManager();
                }
            }
        }
        return ConsentManager.instance;
    }

    private ConsentManager() {
        this.storage = PreferenceProxy.getInstance(CommonApplication.getAppContext());
    }

    public void incrementRatingCount() {
        // The count is read with its getter, which defaults to 0, so the first increment on a
        // fresh install stores 1 and the next stores 2.
        int count = getRatingCount();
        storage.putInt(PreferenceKeys.COMMON_KEY_RATING_COUNT, 1 + count);
    }

    public void incrementRatingCloseCount() {
        int count = getRatingCloseCount();
        storage.putInt(PreferenceKeys.COMMON_KEY_RATING_CLOSE_COUNT, 1 + count);
    }

    public void incrementRatingFeedbackCount() {
        int count = getRatingFeedbackCount();
        storage.putInt(PreferenceKeys.COMMON_KEY_RATING_FEEDBACK_COUNT, 1 + count);
    }

    public void incrementRatingCountShow() {
        int count = getRatingCountShow();
        // Uses the C_KEY_RATING_COUNT_SHOW counter, which is kept apart from
        // COMMON_KEY_RATING_COUNT.
        storage.putInt(PreferenceKeys.C_KEY_RATING_COUNT_SHOW, 1 + count);
    }

    /**
     * 首次打开时间是否已超过2天
     */
    public boolean isFirstOpenExpired() {
        long time = getFirstOpenTime();
        // 没有记录
        if (time == 0) {
            return false;
        }
        // A clock set back before the stored time makes diff negative, which also gives false.
        long diff = System.currentTimeMillis() - time;
        // 48*60*60*1000 is computed as an int, giving 172,800,000, which fits below
        // Integer.MAX_VALUE before it is widened to compare with the long diff. Example: stored T
        // and now T+172,800,000 gives true, while one millisecond less gives false.
        return diff >= 48 * 60 * 60 * 1000;
    }

    public boolean isSetupPromoteShown(int version) {
        // The key is the prefix with the version appended, so version 3 reads
        // "key_setup_promote_version3". Each version keeps its own flag, and markSetupPromoteShown
        // writes the same key.
        return storage.getBoolean(PreferenceKeys.KEY_SETUP_PROMOTE_VERSION + version, false);
    }

    public boolean isTryVipShowed() {
        return storage.getBoolean(PreferenceKeys.KEY_TRY_VIP_SHOWED, false);
    }

    public void setAdid(String adid) {
        storage.putString(PreferenceKeys.KEY_ADID, adid);
    }

    public void setReferrerInstallTime(long millis) {
        storage.putLong(PreferenceKeys.KEY_REFERRER_INSTALL_TIME, millis);
    }

    public void setConnectedMillis(long millis) {
        storage.putLong(PreferenceKeys.KEY_CONNECTED_MILLIS, millis);
    }

    public void setDisconnectMillis(long millis) {
        storage.putLong(PreferenceKeys.KEY_DISCONNECT_MILLIS, millis);
    }

    public void setInstallStatisticsDone(boolean isDone) {
        storage.putBoolean(PreferenceKeys.KEY_DONE_INSTALL_STATISTICS, isDone);
    }

    public void setInstallStatisticsDoneEnforce(boolean doneEnforce) {
        storage.putBoolean(PreferenceKeys.KEY_DONE_INSTALL_STATISTICS_ENFORCE, doneEnforce);
    }

    public void setFirstOpenTime(long time) {
        storage.putLong(PreferenceKeys.KEY_FIRST_OPEN_TIME, time);
    }

    public void setVpnGdprNotEuropean(boolean notEuropean) {
        storage.putBoolean(PreferenceKeys.KEY_VPN_GDPR_IS_NOT_EUROPEAN, notEuropean);
    }

    public void setVpnGdprSettingsCanShow(boolean canShow) {
        storage.putBoolean(PreferenceKeys.KEY_VPN_GDPR_SETTINGS_CAN_SHOW, canShow);
    }

    public void setCoreHiRankDelay(int delay) {
        storage.putInt(PreferenceKeys.COMMON_KEY_CORE_HI_CFG_RANK_DELAY, delay);
    }

    public void setCoreHiConnTimeout(int timeout) {
        storage.putInt(PreferenceKeys.COMMON_KEY_CORE_HI_CFG_CONN_TIMEOUT, timeout);
    }

    public void setCoreHiConnTimeoutSecondary(int timeout) {
        storage.putInt(PreferenceKeys.COMMON_KEY_CORE_HI_CFG_CONN_TIMEOUT_SECONDARY, timeout);
    }

    public void setLanguage(String language) {
        storage.putString(PreferenceKeys.COMMON_KEY_LANGUAGE, language);
    }

    public void setLastServerSelectorPagerIndex(int index) {
        storage.putInt(PreferenceKeys.COMMON_KEY_LAST_SERVER_SELECTOR_PAGER_INDEX, index);
    }

    public void setPromoteVipEndTime(long endTime) {
        storage.putLong(PreferenceKeys.KEY_PROMOTE_VIP_END_TIME, endTime);
    }

    public void setProxySelf(boolean proxySelf) {
        storage.putBoolean(PreferenceKeys.KEY_PROXY_SELF, proxySelf);
    }

    public void setReferrerClickTime(long time) {
        storage.putLong(PreferenceKeys.KEY_REFERRER_CLICK_TIME, time);
    }

    public void setReferrerInstallVersion(String version) {
        storage.putString(PreferenceKeys.KEY_REFERRER_INSTALL_VERSION, version);
    }

    public void setReferrerUrl(String url) {
        storage.putString(PreferenceKeys.KEY_REFERRER_URL, url);
    }

    public boolean consumeAppFirstOpen() {
        // A missing key reads as true, so the very first call returns true.
        boolean first = storage.getBoolean(PreferenceKeys.IS_APP_FIRST_OPEN, true);
        if (first) {
            // The flag is written only when it flips. Every later call reads false and returns
            // false.
            storage.putBoolean(PreferenceKeys.IS_APP_FIRST_OPEN, false);
        }
        return first;
    }

    public void setShowPromote(boolean showed) {
        storage.putBoolean(PreferenceKeys.KEY_SHOW_PROMOTE, showed);
    }

    public String getAdid() {
        return storage.getString(PreferenceKeys.KEY_ADID, "");
    }

    public void setTryVipShowed(boolean showed) {
        storage.putBoolean(PreferenceKeys.KEY_TRY_VIP_SHOWED, showed);
    }

    public long getReferrerInstallTime() {
        return storage.getLong(PreferenceKeys.KEY_REFERRER_INSTALL_TIME, 0);
    }

    public void setVpnConnectSuccessTime(int count) {
        // This literal key is not in PreferenceKeys and must stay identical to the one in
        // getVpnConnectSuccessTime.
        storage.putInt("key_vpn_connect_success_time", count);
    }

    public long getConnectedMillis() {
        return storage.getLong(PreferenceKeys.KEY_CONNECTED_MILLIS, 0);
    }

    public void markSetupPromoteShown(int version) {
        storage.putBoolean(PreferenceKeys.KEY_SETUP_PROMOTE_VERSION + version, true);
    }

    public long getDisconnectMillis() {
        return storage.getLong(PreferenceKeys.KEY_DISCONNECT_MILLIS, 0);
    }

    public void setAdFree(boolean adFree) {
        storage.putBoolean(PreferenceKeys.KEY_AD_FREE, adFree);
    }

    public boolean isAdFree() {
        return storage.getBoolean(PreferenceKeys.KEY_AD_FREE, false);
    }

    public boolean isShowPromote() {
        return storage.getBoolean(PreferenceKeys.KEY_SHOW_PROMOTE, false);
    }

    public boolean isInstallStatisticsDone() {
        return storage.getBoolean(PreferenceKeys.KEY_DONE_INSTALL_STATISTICS, false);
    }

    public boolean isInstallStatisticsDoneEnforce() {
        return storage.getBoolean(PreferenceKeys.KEY_DONE_INSTALL_STATISTICS_ENFORCE, false);
    }

    public long getFirstOpenTime() {
        return storage.getLong(PreferenceKeys.KEY_FIRST_OPEN_TIME, 0);
    }

    public boolean isVpnGdprNotEuropean() {
        return storage.getBoolean(PreferenceKeys.KEY_VPN_GDPR_IS_NOT_EUROPEAN, false);
    }

    public boolean isVpnGdprSettingsCanShow() {
        return storage.getBoolean(PreferenceKeys.KEY_VPN_GDPR_SETTINGS_CAN_SHOW, false);
    }

    /**
     * The GDPR settings are offered only where they may be shown.
     */
    public boolean isGdprRequired() {
        return isVpnGdprSettingsCanShow();
    }

    public int getCoreHiRankDelay() {
        // Both a missing key and a stored value of zero or below give 500. For example, a stored
        // -1 yields 500.
        int coreHiRankDelay = storage.getInt(PreferenceKeys.COMMON_KEY_CORE_HI_CFG_RANK_DELAY, 500);
        if (coreHiRankDelay <= 0) {
            coreHiRankDelay = 500;
        }
        return coreHiRankDelay;
    }

    public int getCoreHiConnTimeout() {
        // Same rule as the rank delay, with 4000 as the default and the replacement for values of
        // zero or below.
        int timeout = storage.getInt(PreferenceKeys.COMMON_KEY_CORE_HI_CFG_CONN_TIMEOUT, 4000);
        if (timeout <= 0) {
            timeout = 4000;
        }
        return timeout;
    }

    public int getCoreHiConnTimeoutSecondary() {
        int timeout = storage.getInt(PreferenceKeys.COMMON_KEY_CORE_HI_CFG_CONN_TIMEOUT_SECONDARY, 4000);
        if (timeout <= 0) {
            timeout = 4000;
        }
        return timeout;
    }

    public String getLanguage() {
        // Returns "en" until setLanguage stores a value. LocaleHelper builds its Locale from this.
        return storage.getString(PreferenceKeys.COMMON_KEY_LANGUAGE, DEFAULT_LANGUAGE);
    }

    public int getLastServerSelectorPagerIndex() {
        return storage.getInt(PreferenceKeys.COMMON_KEY_LAST_SERVER_SELECTOR_PAGER_INDEX, 0);
    }

    public long getPromoteVipEndTime() {
        return storage.getLong(PreferenceKeys.KEY_PROMOTE_VIP_END_TIME, 0);
    }

    public boolean isProxySelf() {
        // Unlike the other flags here, this one defaults to true when never set.
        return storage.getBoolean(PreferenceKeys.KEY_PROXY_SELF, true);
    }

    public int getRatingCloseCount() {
        return storage.getInt(PreferenceKeys.COMMON_KEY_RATING_CLOSE_COUNT, 0);
    }

    public int getRatingCount() {
        return storage.getInt(PreferenceKeys.COMMON_KEY_RATING_COUNT, 0);
    }

    public int getRatingCountShow() {
        return storage.getInt(PreferenceKeys.C_KEY_RATING_COUNT_SHOW, 0);
    }

    public int getRatingFeedbackCount() {
        return storage.getInt(PreferenceKeys.COMMON_KEY_RATING_FEEDBACK_COUNT, 0);
    }

    public long getReferrerClickTime() {
        return storage.getLong(PreferenceKeys.KEY_REFERRER_CLICK_TIME, 0);
    }

    public String getReferrerInstallVersion() {
        return storage.getString(PreferenceKeys.KEY_REFERRER_INSTALL_VERSION, "");
    }

    public String getReferrerUrl() {
        return storage.getString(PreferenceKeys.KEY_REFERRER_URL, "");
    }

    public int getVpnConnectSuccessTime() {
        return storage.getInt("key_vpn_connect_success_time", 0);
    }

}
