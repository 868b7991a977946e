package com.ixtero.android.ui.activity;
public class GameCommentListActivity extends android.app.Activity {
 public static void start(Object... a) {}
}
