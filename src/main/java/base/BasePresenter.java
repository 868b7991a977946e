/*
 * Base for presenters; each presenter is built with its view. The constructor picks a context,
 * makes a request tag, and registers a broadcast receiver on the application context for the
 * actions from addActions. Work is posted as messages: UI messages go to handleUiMessage on the
 * main looper, and background messages go to handleBackgroundMessage on a HandlerThread made
 * lazily. onDetach and onDestroy both call release, which unregisters the receiver, drops pending
 * messages and quits the thread; calling it twice is harmless.
 */
package base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.ixtero.framework.base.BaseApplication;

import java.util.ArrayList;

import util.ToastUtils;

/**
 * Presenter base: holds the view, a request tag, a context, a UI Handler and a background
 * HandlerThread (started on first use), and a BroadcastReceiver for the actions a subclass adds
 * in addActions (received in onReceive).
 */
public class BasePresenter<V> {

    protected V view;

    /**
     * A unique tag, e.g. "app.FooPresenter@1b6d3586", from the class name and the identity hash in
     * hex.
     */
    protected String tag;

    protected Context context;

    /** The view's lifecycle owner when it has one (activity or fragment); requests bind to it. */
    protected LifecycleOwner viewClickBinder;

    /**
     * Bound to the main looper, so handleUiMessage and posted runnables run on the main thread
     * whatever thread sends them.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            handleUiMessage(msg);
        }
    };

    private HandlerThread backgroundThread;

    private Handler backgroundHandler;

    private BroadcastReceiver receiver;

    public BasePresenter() {
        this(null);
    }

    public BasePresenter(V view) {
        this.view = view;
        this.tag = getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(this));
        // An activity view is its own context; a fragment uses its activity only if attached at
        // this moment; otherwise, including a null view, the application context is used.
        if (view instanceof Activity) {
            context = (Context) view;
        } else if (view instanceof Fragment && ((Fragment) view).getActivity() != null) {
            context = ((Fragment) view).getActivity();
        } else {
            context = BaseApplication.getContext();
        }
        if (view instanceof LifecycleOwner) {
            viewClickBinder = (LifecycleOwner) view;
        }
        // This runs inside the base constructor, so an addActions override runs before any
        // subclass field initializer or constructor body and sees those fields unset.
        registerReceiver();
    }

    private void registerReceiver() {
        ArrayList<String> actions = new ArrayList<>();
        addActions(actions);
        Context appContext = BaseApplication.getContext();
        // Registers nothing when there are no actions, and receiver stays null.
        if (actions.isEmpty() || appContext == null) {
            return;
        }
        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                BasePresenter.this.onReceive(context, intent);
            }
        };
        // On API 33 and up it registers as not exported, so only broadcasts sent within the app
        // arrive.
        if (Build.VERSION.SDK_INT >= 33) {
            appContext.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            appContext.registerReceiver(receiver, filter);
        }
    }

    private void unregisterReceiver() {
        if (receiver != null) {
            try {
                // Unregistering a receiver that is already gone throws IllegalArgumentException;
                // ignoring it keeps release safe to repeat.
                BaseApplication.getContext().unregisterReceiver(receiver);
            } catch (IllegalArgumentException ignored) {
            }
            receiver = null;
        }
    }

    /** Broadcast actions this presenter listens to. */
    protected void addActions(ArrayList<String> actions) {
    }

    /** A broadcast of one of the actions from addActions arrived (main thread). */
    protected void onReceive(Context context, Intent intent) {
    }

    public void onAttach() {
    }

    public void onDetach() {
        release();
    }

    public void onResume() {
    }

    public void onDestroy() {
        release();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private void release() {
        unregisterReceiver();
        // Drops queued UI messages and runnables, so none reach the view after detach or destroy.
        uiHandler.removeCallbacksAndMessages(null);
        if (backgroundThread != null) {
            // Clears pending work before quit; quit then discards whatever is still queued.
            backgroundHandler.removeCallbacksAndMessages(null);
            backgroundThread.quit();
            // Nulling these lets a later send start a fresh thread instead of posting to a dead
            // looper.
            backgroundThread = null;
            backgroundHandler = null;
        }
    }

    /**
     * synchronized so that concurrent first sends make only one thread.
     */
    private synchronized Handler getBackgroundHandler() {
        if (backgroundHandler == null) {
            // The thread is named after the presenter's class, which identifies it in thread
            // dumps.
            backgroundThread = new HandlerThread(getClass().getSimpleName());
            backgroundThread.start();
            // getLooper waits until the started thread has prepared its looper, so the handler is
            // bound to it.
            backgroundHandler = new Handler(backgroundThread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    handleBackgroundMessage(msg);
                }
            };
        }
        return backgroundHandler;
    }

    /** Messages sent with sendUiMessage / obtainUiMessage, on the main thread. */
    public void handleUiMessage(Message msg) {
    }

    /** Messages sent with sendBackgroundMessage / obtainBackgroundMessage, on the background thread. */
    public void handleBackgroundMessage(Message msg) {
    }

    public void sendUiMessage(int what) {
        uiHandler.sendEmptyMessage(what);
    }

    public Message obtainUiMessage() {
        return uiHandler.obtainMessage();
    }

    public void sendBackgroundMessage(int what) {
        // The first background send creates and starts the thread.
        getBackgroundHandler().sendEmptyMessage(what);
    }

    public void sendBackgroundMessageDelayed(int what, long delayMillis) {
        getBackgroundHandler().sendEmptyMessageDelayed(what, delayMillis);
    }

    public Message obtainBackgroundMessage() {
        return getBackgroundHandler().obtainMessage();
    }

    /** Runs the runnable on the main thread. */
    public void post(Runnable runnable) {
        uiHandler.post(runnable);
    }

    public void showToast(String message) {
        ToastUtils.show(message);
    }
}
