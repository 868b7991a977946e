/*
 * Tracks per-module red-dot badges. It fetches RedDotInfo entries from the server using the
 * last-seen times and id stored in AppConfig2, keeps the latest entry for each module id in
 * memory, and notifies listeners on the main thread when that changes. A badge counts only while
 * the server version is above the version saved locally for that module. markRedDotRead saves the
 * server version and drops the entry, so the badge stays hidden until the server reports a higher
 * version. Listeners are held through soft references that are compared by hash code.
 */
package app.common;

import android.os.Handler;
import android.os.Looper;

import com.ixtero.android.data.entity.RedDotInfo;

import callback.ListResponseCallback;
import net.RequestBuilder;
import net.RequestManager;
import request.CommentPraiseRequest;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

public class RedDotManager {
    private static RedDotManager instance;

    /**
     * Hashtable methods are synchronized, so puts from the request callback and reads from other
     * threads act on the map one at a time.
     */
    private Hashtable<Integer, RedDotInfo> redDotInfos = new Hashtable<>();

    /**
     * Entries whose listener has been cleared stay in the list; notifyListeners skips them.
     */
    private ArrayList<SoftListenerRef> listeners = new ArrayList<>();

    public static synchronized RedDotManager getInstance() {
        if (instance == null) {
            instance = new RedDotManager();
        }
        return instance;
    }

    private RedDotManager() {
    }

    private void notifyListeners() {
        Iterator<SoftListenerRef> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            SoftReference<RedDotListener> listener = iterator.next();
            // Cleared soft references are skipped instead of removed.
            if (listener != null && listener.get() != null) {
                listener.get().onRedDotChanged();
            }
        }
    }

    public void addListener(RedDotListener l) {
        // contains uses SoftListenerRef.equals, which compares hash codes, so adding the same
        // listener twice has no effect.
        if (l != null && !listeners.contains(new SoftListenerRef(l))) {
            listeners.add(new SoftListenerRef(l));
        }
    }

    public void updateRedDotInfo(RedDotInfo info) {
        if (redDotInfos != null && info != null) {
            // A later entry with the same module id replaces the earlier one.
            redDotInfos.put(info.getModId(), info);
        }
    }

    public void updateRedDotInfos(List<RedDotInfo> infos) {
        if (infos != null && infos.size() > 0) {
            for (RedDotInfo item : infos) {
                updateRedDotInfo(item);
            }
        }
    }

    public void fetchRedDotInfo() {
        // The times are sent as decimal strings, and each is "0" when never stored.
        String systemMsgLastTime = String.valueOf(AppConfig2.getInstance().getSystemMsgLastTime());
        String personalMsgLastTime = String.valueOf(AppConfig2.getInstance().getPersonalMsgLastTime());
        String rebateLastPayTime = AppConfig2.getInstance().getRebateLastPayTime();
        String commentLastId = AppConfig2.getInstance().getCommentLastId();
        RequestManager.getInstance().send(new CommentPraiseRequest().addParams(
                new RequestBuilder()
                        .put("cmd", 10013)
                        .put("stime", systemMsgLastTime)
                        .put("ptime", personalMsgLastTime)
                        .put("paytime", rebateLastPayTime)
                        .put("commentlastid", commentLastId)
                        .build()
        )
                .addCallback(10013, new ListResponseCallback<RedDotInfo>() {
                    @Override
                    public void onSuccess(ArrayList<RedDotInfo> data, String addition) {

                        updateRedDotInfos(data);
                        // Listeners are notified only after the map is updated, and they run on
                        // the main thread whichever thread delivered the reply.
                        postNotifyListeners();
                    }
                }).build());
    }

    public int getUnreadCount(int modId) {
        if (redDotInfos != null) {
            RedDotInfo info = redDotInfos.get(modId);
            int localVersion = AppConfig2.getInstance().getRedDotVersion(modId);
            // For example, with a local version of 2 and a server entry of version 3 with
            // unReadNum 5, this returns 5. Once the local version reaches 3, it returns 0.
            if (info != null && localVersion < info.getVersion()) {
                return info.getUnReadNum();
            }
        }
        return 0;
    }

    public boolean hasNewRedDot(int modId) {
        if (redDotInfos != null) {
            RedDotInfo info = redDotInfos.get(modId);
            int localVersion = AppConfig2.getInstance().getRedDotVersion(modId);
            // Unlike getUnreadCount, this also requires state 1.
            if (info != null && info.getState() == 1 && localVersion < info.getVersion()) {
                return true;
            }
        }
        return false;
    }

    public void postNotifyListeners() {
        // The post to the main looper lets this be called from any thread.
        new Handler(Looper.getMainLooper()).post(this::notifyListeners);
    }

    public void removeListener(RedDotListener l) {
        if (l != null && listeners.contains(new SoftListenerRef(l))) {
            // remove uses the same hash-based equals, so a fresh wrapper removes the stored one.
            listeners.remove(new SoftListenerRef(l));
        }
    }

    public void markRedDotRead(int modId) {
        if (redDotInfos != null) {
            RedDotInfo info = redDotInfos.get(modId);
            if (info != null) {
                // The server version is saved before the entry is dropped, so a later fetch that
                // returns the same version still shows no badge.
                AppConfig2.getInstance().setRedDotVersion(modId, info.getVersion());
                redDotInfos.remove(modId);
            }
            // Listeners are notified even when no entry existed for the module.
            postNotifyListeners();
        }
    }

    public interface RedDotListener {
        void onRedDotChanged();
    }

    /**
     * 以监听器的哈希值判等的软引用，便于在列表中查找
     */
    private static class SoftListenerRef extends SoftReference<RedDotListener> {
        /**
         * The hash is taken at construction, so equality still works after the referent has been
         * cleared.
         */
        private final int listenerHash;

        public SoftListenerRef(RedDotListener listener) {
            super(listener);
            listenerHash = listener.hashCode();
        }

        @Override
        public boolean equals(Object obj) {
            // Matches any object whose hashCode equals the stored one.
            return listenerHash == obj.hashCode();
        }

        @Override
        public int hashCode() {
            return listenerHash;
        }
    }
}
