package com.ixtero.android.ui.activity;
public class GameDetailServicesActivity extends android.app.Activity {
 public static void start(Object... a) {}
}
