/*
 * Lists download tasks on a single page and keeps them current from two sources:
 * MainThreadDispatcher callbacks for each task, and a broadcast of download state changes. A
 * downloading update only redraws the rows already loaded; every other update makes the presenter
 * reload the list. The dispatcher and the receiver are set up in onCreate and released in
 * onDestroy, so both last as long as the screen.
 */
package com.ixtero.android.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseListActivity;
import com.ixtero.android.common.download.MainThreadDispatcher;

import adapter.DownloadAdapter;
import app.presenter.DownloadListPresenter;
import b6.DownloadTask;

/**
 * The download list: every task with its progress; each row's button pauses, continues or installs, its
 * delete icon removes the task. Progress redraws the rows; other state changes reload the list.
 */
public class DownloadManagerActivity extends BaseListActivity<DownloadListPresenter, DownloadTask>
        implements DownloadListPresenter.DownloadListView, MainThreadDispatcher.Callback {

    private MainThreadDispatcher dispatcher;

    /**
     * Any broadcast with the filter's action reloads the whole list; the intent's extras are not
     * read.
     */
    private final BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            presenter.refresh();
        }
    };

    @Override
    protected DownloadListPresenter createPresenter() {
        return new DownloadListPresenter(this);
    }

    @Override
    protected DownloadAdapter createAdapter() {
        return new DownloadAdapter();
    }

    @Override
    public boolean isPagingEnabled() {
        return false;
    }

    @Override
    public String getEmptyText() {
        return getString(R.string.app_download_manager_empty);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(getString(R.string.app_download_manager_title));
        dispatcher = new MainThreadDispatcher(this);
        dispatcher.attach();
        IntentFilter filter = new IntentFilter("com.ixtero.android.ACTION_DOWNLOAD_STATE_CHANGED");
        // From Android 13 registerReceiver takes an export flag, and RECEIVER_NOT_EXPORTED keeps
        // other apps' broadcasts out; older versions have no such flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(stateReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(stateReceiver, filter);
        }
    }

    @Override
    protected void onDestroy() {
        // Each release pairs with a setup in onCreate and runs before super.onDestroy, so
        // callbacks stop before the screen is torn down.
        dispatcher.detach();
        unregisterReceiver(stateReceiver);
        super.onDestroy();
    }

    @Override
    public void onTaskUpdated(DownloadTask task, int state) {
        // Progress arrives often, so redrawing the current rows is enough for it; any other state
        // goes through a full reload from the presenter.
        if (state == DownloadTask.STATE_DOWNLOADING) {
            adapter.notifyDataSetChanged();
        } else {
            presenter.refresh();
        }
    }

    @Override
    public void onTaskChanged(DownloadTask task, int errorCode) {
        presenter.refresh();
    }
}
