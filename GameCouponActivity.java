package com.ixtero.android.ui.activity;
public class GameCouponActivity extends android.app.Activity {
 public static void start(Object... a) {}
}
