/*
 * Checks that AdConfig registers its two cloud-info key names in the static ConfigStore fields and
 * returns its stored encrypted text and iv unchanged.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import config.ConfigStore;

import org.junit.Test;

public class AdConfigTest {

    @Test
    public void registersItsCloudInfoKeysAndHandsTheEncryptedTextOutAsItIs() {
        AdConfig.registerCloudInfoKeys();

        assertEquals("key_cloud_info_decoded_str_v1", ConfigStore.key);
        assertEquals("key_cloud_info_iv_str_v1", ConfigStore.secondaryKey);
        assertTrue(AdConfig.getCloudInfoEncrypted().startsWith("H46OfX20zoD7"));
        assertEquals("Oa3nbm9Oi0w4VAEG", AdConfig.getCloudInfoIv());
    }
}
