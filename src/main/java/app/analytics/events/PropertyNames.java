/*
 * String keys for device and user properties, kept in a nested holder class.
 */
package app.analytics.events;

public class PropertyNames {

    public static class DeviceAndUserProperties {

        public static final String deviceId = "c_p_p_did";
        public static final String simMcc = "c_p_p_mcc";
        public static final String simMnc = "c_p_p_mnc";
        public static final String cellularNetworkType = "c_p_p_cnl";
        public static final String netType = "c_p_p_net_type";
        public static final String netConnection = "c_p_p_net_conn";
        /**
         * Keys switch here from the "c_p_p_" prefix to "u_p_", splitting the holder into two key
         * families.
         */
        public static final String userChannel = "u_p_cnl";
        public static final String userMcc = "u_p_mcc";
        public static final String userVip = "u_p_vip";

    }


}
