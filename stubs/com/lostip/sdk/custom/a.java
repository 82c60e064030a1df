package com.lostip.sdk.custom;

import android.content.Context;

// Stand-in for the ad SDK's entry class: a(appKey) sets it up, a(context) starts/resumes, b(context) releases.
public class a {
    public static String appKey;
    public static boolean active;

    public static void a(String key) {
        appKey = key;
    }

    public static void a(Context context) {
        active = true;
    }

    public static void b(Context context) {
        active = false;
    }
}
