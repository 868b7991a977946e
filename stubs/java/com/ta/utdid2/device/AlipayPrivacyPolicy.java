// Stand-in for Alipay's utdid privacy switch (com.ta.utdid2.device.AlipayPrivacyPolicy, not served
// by any registry): only records that the user agreed.
package com.ta.utdid2.device;

public class AlipayPrivacyPolicy {

    private static boolean agreed;

    public static void agreePrivacy() {
        agreed = true;
    }
}
