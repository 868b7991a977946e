package com.ixtero.android.ui.activity;
public class GameCoupon2Activity extends android.app.Activity {
 public static void start(Object... a) {}
}
