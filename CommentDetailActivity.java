package com.ixtero.android.ui.activity;
public class CommentDetailActivity extends android.app.Activity {
 public static void start(Object... a) {}
}
