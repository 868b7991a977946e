package com.ixtero.android.ui.activity;
public class GameActsListActivity extends android.app.Activity {
 public static void start(Object... a) {}
}
