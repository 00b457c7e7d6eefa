/*
 * Holds constant ad identifiers and an encrypted configuration payload for other code to read.
 * Twelve production unit IDs share one publisher prefix, six test unit IDs share a separate test
 * publisher prefix, and two placement names label rewarded-video and interstitial slots. The
 * encrypted payload and its IV are exposed only through getters. registerCloudInfoKeys passes two
 * versioned key names to ConfigStore. Nothing in this class decrypts or reads the payload, so
 * pairing it with those keys happens elsewhere.
 */
package ads;

import config.ConfigStore;

public class AdConfig {

    //-----------------------------------网络配置开始----------------------------------\

    public final static String publisherId = "pub-0000000000000000";
    /**
     * Each unit ID is "ca-app-" plus publisherId, then a slash and a ten-digit suffix; the
     * suffixes run 0000000001 to 0000000012 in declaration order, so a new slot continues that
     * sequence.
     */
    public final static String adUnitIdOne = "ca-app-pub-0000000000000000/0000000001";
    public final static String adUnitIdTwo = "ca-app-pub-0000000000000000/0000000002";
    public final static String adUnitIdThree = "ca-app-pub-0000000000000000/0000000003";
    public final static String adUnitIdFour = "ca-app-pub-0000000000000000/0000000004";

    public final static String adUnitIdFive = "ca-app-pub-0000000000000000/0000000005";
    public final static String adUnitIdSix = "ca-app-pub-0000000000000000/0000000006";
    public final static String adUnitIdSeven = "ca-app-pub-0000000000000000/0000000007";
    public final static String adUnitIdEight = "ca-app-pub-0000000000000000/0000000008";

    public final static String adUnitIdNine = "ca-app-pub-0000000000000000/0000000009";
    public final static String adUnitIdTen = "ca-app-pub-0000000000000000/0000000010";
    public final static String adUnitIdEleven = "ca-app-pub-0000000000000000/0000000011";
    public final static String adUnitIdTwelve = "ca-app-pub-0000000000000000/0000000012";

    /**
     * Null on purpose, so any code that receives this must handle a null ad unit ID; calling a
     * String method on it throws NullPointerException.
     */
    public final static String nullAdUnitId = null;

    /**
     * Placement names are fixed labels and are not derived from any unit ID above.
     */
    public final static String defaultRewardedVideoPlacement = "DefaultRewardedVideo";
    public final static String defaultInterstitialPlacement = "DefaultInterstitial";

    //test --------------

    public final static String testPublisherId = "pub-3940256099942544";

    /**
     * Test IDs follow the same "ca-app-" plus testPublisherId form, but their suffixes are not
     * sequential and there are only six, so test ID N has no automatic counterpart past six.
     */
    public final static String testAdUnitIdOne = "ca-app-pub-3940256099942544/1033173712";
    public final static String testAdUnitIdTwo = "ca-app-pub-3940256099942544/2247696110";
    public final static String testAdUnitIdThree = "ca-app-pub-3940256099942544/5224354917";
    public final static String testAdUnitIdFour = "ca-app-pub-3940256099942544/3419835294";
    public final static String testAdUnitIdFive = "ca-app-pub-3940256099942544/5354046379";
    public final static String testAdUnitIdSix = "ca-app-pub-3940256099942544/6300978111";


    /**
     * The ciphertext is kept private and reaches callers only through getCloudInfoEncrypted; it is
     * usable only together with cloudInfoIv, so replacing one without the other breaks the pair.
     */
    private final static String cloudInfoEncrypted = "H46OfX20zoD7rwNnImYVT1HP3JhWrFvSrpVzDfS2q7ilOtSCtiTsRr9LEmGsoqHR8E7w6NwWEwHUrbYPHHZXMvxrVkNP7cqyF6XmiKwYYMBz0uhhKmdMQqWmMGmzOwigvunlR48/HmZZXFwT9mpHrORcNDRzE2SgcEikFHNBJ2rT6p7d5hqWyD5f3PRZnKX4W3An+H60qi5SiYjLf+LGxLsuRM2LgQWdmbSOIOKl2QHOX0r/Aiyzcfvvs09Z1i+GSvKmR2XEdANkXA89AW3LkVIdmiRWRWgXB+9+4q6JhV5iKWlynHQr1AJoPTs+t0397idJKd3z9Ku+38UtCgM8uwxqUfoGf2oZtTOzZBK+AlzjICPUisE1dI+FNPW6Z9vRUCo5BIZ57mv+T0JVTu+14qR2YyqlR1T9cXviUVq5woVRbA9nt0Eniwjwz/zaYPelZphmSjYg+X+jSKZUHK+OrYGLBOGwIXJLYanbZB1C1N1B986upwnz6TK0wRxIoxpSB1JmtXXWpVxZ8Q7XPPuDJO3lA7H9k5rqz110W7l+ZXhE5MDkSMi4x9gMALRn+v+61VvTAOzSpG5uacLq2pv0BYufvlPR8dQIRaGkw4RCORUlrcQlWjEIh/nBvmqlztTmn6Jk2UhSxKrCO1VkYAaeoRq8qK8UQ9hQ9A0LZLAkZ60stkkgYH6qoiNq0pAkph0YK0MrEHeJ8ZlmnamRmoqcOP6T89zXocg7HLYLgCWBYUJud2iS9pRmTnm6+BLRzxuBoK0WMGKsyJgGFpIgk0vncz24dV8H1csO3ZYvuxDqjmE3m/T+yjyDbmTpcxiKzz5l1nA45W+r1aiK/jLuiv60Kpl4LS5nfa8deK5kRX/8TliD52A3FBtrCxVSoraycV3vSpteTNT2NLtJAVbkeaFuY1CsZ0HLfXW+oL6OAl8HaZFT8u2CPB3Zmawy1fCBjG9fwFrtFWDpRAtLJoDnwi8J/CrOXKSe3F9vML16KyGdd5gKchR2+0d+pB44IWXd0W6G4hbNS5io0xXyb3OXlnu39p3ubmIF7z92kNGRFz5Rlma1zLnc+fRC3l1tXj5CDQqUs7m1eWSFQvVNmdCaPv5cWmuYW6NaoBhU5MuFrvK7Vdok+rWzu3mj+5M/76nLgqpm2MqJLZAkhO87gqnqwLHaUsbWdRNC5oDFGahecBYQiI7Ko3TJaCkdSCoRJKGuc43jPgqMXBrS4Sm/P/xQFozB5xpzxV++wJOpOm+F0K0yrevrKfyPLL0nMeSKs3Wf3/79S6L6aSDcw0ASfX+bp5+1j+F1iw8L9bf6K+S5lYwCjgeYY/sO1Ui/A9pb/Ta0zGCTVmZutC32xkPe0XZt1KTpx+AxfOKnxoE6AJ5Cj/VQj31WwJEoM+IN45uWCGZ6qZ3shhjfMUR2UZOs165FQdahI+y3X5UIG2o0rfWlRTcMTD1+XidaZPXLST5zQqYSppAN16Exdm20dBCr6i7xrhXt4DUcuywEO6lgCAAGPtA9z+S4G94Ty+i120eXSXvdfaKxytfQ+5oH0JU08IamKeOCfuVUagcm/bneMR22k7Q/xMlrRMM1VuVo6GoOfXITey4nGkILl8UN4bFWSVE5scGeTi8aB9A6z2IefANQ+VnoWSkexAx6yheRWj4CwpNwZS8hLG8Gh/agTXu3U2/njdLf3DbmkFLdvecwCp9UQjOqiI1RmuA7CnWV0DQtWEZwDv6B+6oi8TMqG3/JtqYQeIxxOfVP/i0p+B1c/xbRy2DabOjMiscboWwjMhcbrrjQeIRdlGpfl9v5p46w27a6IhR51oQR68OQk/engowsj2QLW4UsOoVZurMyH2Q5xFBlevIXUUl5bHlvujlN9cFxQca5wgx8f2WQoT3raRcCQNhDwiZP+ifjHTWpag9vYqRvo1bn525McieiOndhA41ehNlXt1XiGsh86ciDbSIscuUTsfTmxp2WbNX8WWN8Tk05dXVbkfXhf2scKUXsxun9iUFxc0DEn7z5m0JAlr3PAYoUjzjozBgre65NowPmZvcXT1e0VP7S08iHjPGlBCP8k5Dkbq1v0+V+6Vmkv5GeE1EskwVKY3rpjC72E4Jib+WJXdx/g491v9OCdXe3f8B4jaO+SCS1+V6g91H7BB/F8IcR+GEBhZqGxdR5/ZdMljZ3a1Bc30LDxHiqb6VS62VjdmFDO2LOdjIRnrHvw7fgMRW+PJatJObOiO+KmZlHfoWNoyLIDxlWm0ATYosaRsdU15g0uP0CKgbUOnd117XlOcavlVEQ4alG8A2G//QB190Dr9hiYDPvr4GgY4ccNL2PpZHGBQ==";

    /**
     * A 16-character IV string, private and returned as-is by getCloudInfoIv.
     */
    private final static String cloudInfoIv = "Oa3nbm9Oi0w4VAEG";

    /**
     * Calls registerKey first and registerSecondaryKey second; both names end in "_v1", and the
     * method never touches the ciphertext or IV directly.
     */
    public static void registerCloudInfoKeys() {
        ConfigStore.registerKey("key_cloud_info_decoded_str_v1");
        ConfigStore.registerSecondaryKey("key_cloud_info_iv_str_v1");
    }

    /**
     * Returns the stored ciphertext unchanged, with no decoding here.
     */
    public static String getCloudInfoEncrypted() {
        return cloudInfoEncrypted;
    }

    public static String getCloudInfoIv() {
        return cloudInfoIv;
    }

    //-----------------------------------网络配置结束结束----------------------------------
}
