// Stand-in for MobTech's MobSDK (ShareSDK core, not served by any registry): records the policy
// grant and the app key; no MobTech service is contacted.
package com.mob;

import android.content.Context;

public class MobSDK {

    private static Boolean policyGranted;
    private static String appKey;
    private static Context context;

    public static void init(Context context, String key, String secret) {
        MobSDK.context = context.getApplicationContext();
        appKey = key;
    }

    public static Context getContext() {
        return context;
    }

    public static void submitPolicyGrantResult(boolean granted) {
        policyGranted = granted;
    }
}
