package com.ixtero.android.ui.activity;
public class GameWebActivity extends android.app.Activity {
 public static void start(Object... a) {}
}
