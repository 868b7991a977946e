/*
 * Static helpers that open the app's screens, show share dialogs or toasts, and dispatch
 * server-sent jump records, all launched from whichever activity ActivityTracker reports as
 * current. Most methods share one shape: fetch the current activity, and if there is none, drop
 * the request silently; otherwise build an Intent with the extras the target screen reads and call
 * startActivity on it. Several methods first check LoginState and, when no user is logged in, send
 * the user through openLoginOrAccount instead of the requested screen. handleJumpWithCallback maps
 * a JumpInfo's numeric type onto these helpers, and for one type it stores a Runnable in
 * PendingActionManager to run once login is done. The class keeps no state of its own; the only
 * shared state it touches is the tracker, the login state, the cached user list and the
 * pending-action slot.
 */
package app.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixtero.android.data.entity.GameImageInfo;
import com.ixtero.android.data.entity.GameWelfareDetailInfo;
import com.ixtero.android.data.entity.ImageInfo;
import com.ixtero.android.data.entity.JumpInfo;
import com.ixtero.android.data.entity.RebateInfo;
import com.ixtero.android.data.entity.RebateRecordInfo;
import com.ixtero.android.data.entity.ShareInfo;
import com.ixtero.android.data.entity.UserInfo;
import com.ixtero.android.ui.activity.ApplyDetailActivity;
import com.ixtero.android.ui.activity.ApplyRebateActivity;
import com.ixtero.android.ui.activity.ApplySellRoleActivity;
import com.ixtero.android.ui.activity.BindPhoneActivity;
import com.ixtero.android.ui.activity.ChargeActivity;
import com.ixtero.android.ui.activity.ChargeDetailActivity;
import com.ixtero.android.ui.activity.ChoseSellRoleActivity;
import com.ixtero.android.ui.activity.CommentDetailActivity;
import com.ixtero.android.ui.activity.DownloadManagerActivity;
import com.ixtero.android.ui.activity.FeedbackActivity;
import com.ixtero.android.ui.activity.GameActsListActivity;
import com.ixtero.android.ui.activity.GameCommentListActivity;
import com.ixtero.android.ui.activity.GameCoupon2Activity;
import com.ixtero.android.ui.activity.GameCouponActivity;
import com.ixtero.android.ui.activity.GameDetailActivity;
import com.ixtero.android.ui.activity.GameDetailServicesActivity;
import com.ixtero.android.ui.activity.GameGiftActivity;
import com.ixtero.android.ui.activity.GameNoticeActivity;
import com.ixtero.android.ui.activity.GameTradingListActivity;
import com.ixtero.android.ui.activity.GameWebActivity;
import com.ixtero.android.ui.activity.GameWelfareActivity;
import com.ixtero.android.ui.activity.GameWelfareApplyActivity;
import com.ixtero.android.ui.activity.GameWelfareDetailActivity;
import com.ixtero.android.ui.activity.ImagePreviewActivity;
import com.ixtero.android.ui.activity.LoginByAccountActivity;
import com.ixtero.android.ui.activity.LoginByPhoneActivity;
import com.ixtero.android.ui.activity.MainActivity;
import com.ixtero.android.ui.activity.Mp4PlayerActivity;
import com.ixtero.android.ui.activity.MyCommentsActivity;
import com.ixtero.android.ui.activity.MyCouponActivity;
import com.ixtero.android.ui.activity.MyFavorGamesActivity;
import com.ixtero.android.ui.activity.MyGiftListActivity;
import com.ixtero.android.ui.activity.MyMsgActivity;
import com.ixtero.android.ui.activity.MySubscribeGamesActivity;
import com.ixtero.android.ui.activity.MyTransHistoryActivity;
import com.ixtero.android.ui.activity.NewGameSubscribeActivity;
import com.ixtero.android.ui.activity.PlayingGamesActivity;
import com.ixtero.android.ui.activity.ReBindPhoneActivity;
import com.ixtero.android.ui.activity.RebateHistoryActivity;
import com.ixtero.android.ui.activity.ReportDiscountActivity;
import com.ixtero.android.ui.activity.SearchAppActivity;
import com.ixtero.android.ui.activity.SearchTransGoodsActivity;
import com.ixtero.android.ui.activity.SendCommentActivity;
import com.ixtero.android.ui.activity.ServiceCenterActivity;
import com.ixtero.android.ui.activity.ServiceFaqActivity;
import com.ixtero.android.ui.activity.ServiceMsgActivity;
import com.ixtero.android.ui.activity.TimeLimitDiscountActivity;
import com.ixtero.android.ui.activity.TradeDetailActivity;
import com.ixtero.android.ui.activity.UserInfoActivity;
import com.ixtero.android.ui.widget.player.FullVideoPlayerActivity;

import app.core.ActivityTracker;
import account.LoginState;
import app.dialog.ShareDialog;
import util.ToastUtils;
import app.util.AppUtils;
import app.util.UserInfoCache;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Has no fields, and every method is static, so callers need no instance and no setup; the current
 * activity is looked up again on each call instead of being held here.
 */
public class AppRouter {
    public static void openWebPage(String url, String title) {
        // A null current activity means the call does nothing and gives no feedback; most methods
        // below use this same guard.
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (null != activity) {
            Intent intent = new Intent(activity, GameWebActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("web_url", url);
            // A null title becomes an empty string so the title key is always present; the URL is
            // passed as given, null included.
            bundle.putString("title", title == null ? "" : title);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
    }

    /**
     * When logged out, the applyInfo is dropped and only a login screen opens; no pending action
     * is registered here, so the apply screen does not reopen by itself after login.
     */
    public static void openWelfareApply(GameWelfareDetailInfo applyInfo) {
        if (!LoginState.isLoggedIn()) {
            openLoginOrAccount();
        } else {
            Activity activity = ActivityTracker.getInstance().getCurrentActivity();
            if (null != activity) {
                GameWelfareApplyActivity.start(activity, applyInfo);
            }
        }
    }

    /**
     * Like the next two methods, this hands the id to the target activity's own static start
     * helper, which picks the extras.
     */
    public static void openWelfareDetail(String id) {
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (null != activity) {
            GameWelfareDetailActivity.start(activity, id);
        }
    }

    public static void openWelfareList(String gid) {
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (null != activity) {
            GameWelfareActivity.start(activity, gid);
        }
    }

    public static void openWelfareListTab(String gid, int tabindex) {
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (null != activity) {
            GameWelfareActivity.startWithTab(activity, gid, tabindex);
        }
    }

    /**
     * lst must be non-null, because the ArrayList copy constructor dereferences it; the copy is
     * needed since putParcelableArrayList takes an ArrayList. currentPosition is not checked
     * against the list size.
     */
    public static void openImagePreview(List<GameImageInfo> lst, int currentPosition) {
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (null != activity) {
            Intent intent = new Intent(activity, ImagePreviewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("IMAGE_INFOS", new ArrayList<>(lst));
            bundle.putInt("CURRENT_ITEM", currentPosition);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
    }

    // Opens the account login page when preferred, otherwise picks a login page by saved users
    public static void openLoginOrAccount() {
        if (LoginPolicy.getInstance().preferAccountLogin()) {
            openAccountLogin();
        } else {
            // Passing null leaves openLoginPage free to pick account or phone login from the
            // cached user list.
            openLoginPage(null);
        }
    }

    /**
     * Does nothing for a logged-in user. The screen choice is: a non-empty username opens account
     * login with that name in the "username" extra; otherwise a non-empty cached user list opens
     * account login without a name; otherwise phone login opens. For example, null with two cached
     * users opens account login, and an empty string with no cached users opens phone login.
     */
    public static void openLoginPage(String username) {
        if (LoginState.isLoggedIn()) return;

        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (null != activity) {
            // Finishing a login screen that is already on top keeps two login screens from
            // stacking; the activity can still start the next Intent because finish only schedules
            // its removal.
            if (activity instanceof LoginByAccountActivity
                    || activity instanceof LoginByPhoneActivity) {
                activity.finish();
            }

            // The cache is read even when a username is given, but it only decides the second
            // branch; a null result is treated like an empty list.
            ArrayList<UserInfo> lst = UserInfoCache.loadCachedUsers();
            Intent intent;

            if (!TextUtils.isEmpty(username)) {
                intent = new Intent(activity, LoginByAccountActivity.class);
                intent.putExtra("username", username);
            } else if (null != lst && lst.size() > 0) {
                intent = new Intent(activity, LoginByAccountActivity.class);
            } else {
                intent = new Intent(activity, LoginByPhoneActivity.class);
            }

            activity.startActivity(intent);
        }
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP makes an existing MainActivity come forward and finishes the
     * activities above it in the task, and setFlags replaces any flags set earlier. The extras are
     * merged after JUMP_TAB_ID, so an extras bundle that holds its own JUMP_TAB_ID overrides
     * tabID.
     */
    public static void openMainTab(int tabID, Bundle extras) {
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (null != activity) {
            Intent intent = new Intent(activity, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("JUMP_TAB_ID", tabID);
            if (extras != null) {
                intent.putExtras(extras);
            }
            activity.startActivity(intent);
        }
    }

    public static void openMp4Player(GameImageInfo imageinfo) {
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (null != activity) {
            Intent intent = new Intent(activity, Mp4PlayerActivity.class);
            // Extra keys are case-sensitive, so this lowercase key and the uppercase one in
            // openFullVideoPlayer are different keys.
            intent.putExtra("intent_key_imageinfo", imageinfo);
            activity.startActivity(intent);
        }
    }

    public static void openMyComments() {
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (null != activity) {
            Intent intent = new Intent(activity, MyCommentsActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * Login-gated pattern used by several methods: logged-out users get a log-in-first toast and
     * are sent to login, and the requested screen is not opened afterwards. tabindex is passed
     * through unchecked.
     */
    public static void openMyCoupons(int tabindex) {
        if (!LoginState.isLoggedIn()) {
            ToastUtils.show("请先登录");
            openLoginOrAccount();
        } else {
            Activity activity = ActivityTracker.getInstance().getCurrentActivity();
            if (null != activity) {
                Intent intent = new Intent(activity, MyCouponActivity.class);
                intent.putExtra("INTENT_KEY_TABINDEX", tabindex);
                activity.startActivity(intent);
            }
        }
    }

    /**
     * Same login gate as openMyCoupons, with no extras for the target screen.
     */
    public static void openMyFavorGames() {
        if (!LoginState.isLoggedIn()) {
            ToastUtils.show("请先登录");
            openLoginOrAccount();
        } else {
            Activity activity = ActivityTracker.getInstance().getCurrentActivity();
            if (null != activity) {
                Intent intent = new Intent(activity, MyFavorGamesActivity.class);
                activity.startActivity(intent);
            }
        }
    }

    /**
     * Same login gate as openMyCoupons.
     */
    public static void openMyGifts() {
        if (!LoginState.isLoggedIn()) {
            ToastUtils.show("请先登录");
            openLoginOrAccount();
        } else {
            Activity activity = ActivityTracker.getInstance().getCurrentActivity();
            if (null != activity) {
                Intent intent = new Intent(activity, MyGiftListActivity.class);
                activity.startActivity(intent);
            }
        }
    }

    /**
     * Opens without a login check, unlike the coupon, gift and favourites screens.
     */
    public static void openMyMessages() {
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (null != activity) {
            Intent intent = new Intent(activity, MyMsgActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * Same login gate as openMyCoupons.
     */
    public static void openMySubscribeGames() {
        if (!LoginState.isLoggedIn()) {
            ToastUtils.show("请先登录");
            openLoginOrAccount();
        } else {
            Activity activity = ActivityTracker.getInstance().getCurrentActivity();
            if (null != activity) {
                Intent intent = new Intent(activity, MySubscribeGamesActivity.class);
                activity.startActivity(intent);
            }
        }
    }

    public static void openNewGameSubscribe() {
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (null != activity) {
            Intent intent = new Intent(activity, NewGameSubscribeActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * Unlike openLoginPage, which returns silently for a logged-in user, this shows an
     * already-logged-in toast. It opens phone login whatever the cached user list holds, and it
     * also finishes a login screen that is already showing.
     */
    public static void openPhoneLogin() {
        if (LoginState.isLoggedIn()) {
            ToastUtils.show("当前已登录");
        } else {
            Activity activity = ActivityTracker.getInstance().getCurrentActivity();
            if (null != activity) {
                if (activity instanceof LoginByAccountActivity
                        || activity instanceof LoginByPhoneActivity) {
                    activity.finish();
                }
                Intent intent = new Intent(activity, LoginByPhoneActivity.class);
                activity.startActivity(intent);
            }
        }
    }

    public static void openPlayingGames() {
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (null != activity) {
            Intent intent = new Intent(activity, PlayingGamesActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * No login or bind-state check is made here; the target screen receives no extras.
     */
    public static void openRebindPhone() {
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (null != activity) {
            Intent intent = new Intent(activity, ReBindPhoneActivity.class);
            activity.startActivity(intent);
        }
    }

    public static void openRebateHistory() {
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (null != activity) {
            Intent intent = new Intent(activity, RebateHistoryActivity.class);
            activity.startActivity(intent);
        }
    }

    /** The application records of welfare and rebates: the rebate history. */
    public static void openApplyRecords() {
        // Delegates to openRebateHistory, so both names open the same screen.
        openRebateHistory();
    }

    /**
     * The app id travels under the literal "toappid" key, which openApplySellRole and
     * openChoseSellRoleForApp also use.
     */
    public static void openReportDiscount(String toappid) {
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (null != activity) {
            Intent intent = new Intent(activity, ReportDiscountActivity.class);
            intent.putExtra("toappid", toappid);
            activity.startActivity(intent);
        }
    }

    public static void openSearchApp() {
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (null != activity) {
            Intent intent = new Intent(activity, SearchAppActivity.class);
            activity.startActivity(intent);
        }
    }

    public static void openSearchTransGoods() {
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (null != activity) {
            Intent intent = new Intent(activity, SearchTransGoodsActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * Keys come from SendCommentActivity's own constants, so sender and receiver stay in step if a
     * key changes. Note that appscore is stored under COMMENT_TYPE_KEY.
     */
    public static void openSendComment(String toid, int appscore, String tocommentid, String hint) {
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (null != activity) {
            Intent intent = new Intent(activity, SendCommentActivity.class);
            intent.putExtra(SendCommentActivity.APP_ID_KEY, toid);
            intent.putExtra(SendCommentActivity.COMMENT_TYPE_KEY, appscore);
            intent.putExtra(SendCommentActivity.TO_COMMENT_ID_KEY, tocommentid);
            intent.putExtra(SendCommentActivity.HINT_KEY, hint);
            activity.startActivity(intent);
        }
    }

    public static void openServiceCenter() {
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (null != activity) {
            Intent intent = new Intent(activity, ServiceCenterActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * Puts only the app id and the auto-download flag; unlike openGameDetail, it sends no app name
     * or tab index.
     */
    public static void openGameDetailAutoDownload(String toappid) {
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (null != activity) {
            Intent intent = new Intent(activity, GameDetailActivity.class);
            intent.putExtra("key_app_id", toappid);
            intent.putExtra("key_auto_download", true);
            activity.startActivity(intent);
        }
    }

    public static void openServiceFaq() {
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (null != activity) {
            Intent intent = new Intent(activity, ServiceFaqActivity.class);
            activity.startActivity(intent);
        }
    }

    public static void handleJump(JumpInfo jumpInfo) {
        // A null callback lets type 4 fall back to opening the jump's URL after login.
        handleJumpWithCallback(jumpInfo, null);
    }

    public static void openServiceMsg() {
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (null != activity) {
            Intent intent = new Intent(activity, ServiceMsgActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * A null jumpInfo is ignored, and so is any type not listed in the switch. The early returns
     * in types 3 to 6 act like break, because nothing follows the switch. loginCallback is only
     * used by type 4, and jumpInfo is final so the default callback can capture it.
     */
    public static void handleJumpWithCallback(final JumpInfo jumpInfo, Runnable loginCallback) {
        if (null == jumpInfo) return;
        switch (jumpInfo.getType()) {
            case 1:
                Activity activity = ActivityTracker.getInstance().getCurrentActivity();
                // The activity is checked with AppUtils.isAlive rather than a plain null test,
                // since a dialog is attached to it.
                if (!AppUtils.isAlive(activity)) return;

                // An empty data string shows nothing. The data is read as JSON in one of two
                // shapes: a wrapper with "type", "taskid" and a "data" string that holds the share
                // JSON, or the share fields at the top level.
                if (!TextUtils.isEmpty(jumpInfo.getData())) {
                    try {
                        JSONObject sharejson = new JSONObject(jumpInfo.getData());
                        int taskid = 0;
                        int type = 0;
                        ShareInfo shareinfo;
                        // Once "type" is present, "taskid" is required too: getInt throws when it
                        // is missing, and the catch below swallows that, so no dialog appears.
                        if (sharejson.has("type")) {
                            type = sharejson.getInt("type");
                            taskid = sharejson.getInt("taskid");

                            shareinfo = ShareInfo.objectFromData(sharejson.getString("data"));
                        } else {
                            shareinfo = ShareInfo.objectFromData(jumpInfo.getData());
                        }

                        // Example: {"type":1,"taskid":7,"data":"..."} builds the task dialog with
                        // type 1 and task 7, while a wrapper with type 2 or a flat share object
                        // gets the plain two-argument dialog.
                        if (type == 1) {
                            ShareDialog shareDialog = new ShareDialog(activity, shareinfo, type, taskid);
                            shareDialog.show();
                        } else {
                            new ShareDialog(activity, shareinfo).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 2:
                // This case looks up no activity and does no empty-URL check; the URL goes to
                // AppUtils.openBrowser as given.
                AppUtils.openBrowser(jumpInfo.getUrl());
                break;
            case 3:
                if (!TextUtils.isEmpty(jumpInfo.getUrl())) {
                    // Opens the in-app web screen with an empty title.
                    openWebPageByUrl(jumpInfo.getUrl());
                } else {
                    return;
                }
                break;
            case 4:
                if (!TextUtils.isEmpty(jumpInfo.getUrl())) {
                    // Logged-out users get the toast and a login screen, and the callback is
                    // parked in PendingActionManager. A caller-supplied callback replaces the
                    // default, so the URL only opens then if that callback opens it.
                    if (!LoginState.isLoggedIn()) {
                        ToastUtils.show("请先登录");
                        openLoginOrAccount();
                        // Runs after a successful login; by default opens the page
                        if (null == loginCallback) {
                            loginCallback = new Runnable() {
                                @Override
                                public void run() {
                                    openWebPageByUrl(jumpInfo.getUrl());
                                }
                            };
                        }
                        // The action is stored even when openLoginOrAccount found no current
                        // activity and opened nothing.
                        PendingActionManager.getInstance().setPendingAction(loginCallback);
                    } else {
                        openWebPageByUrl(jumpInfo.getUrl());
                    }
                } else {
                    return;
                }

                break;
            case 5:
                if (!TextUtils.isEmpty(jumpInfo.getContent())) {
                    // Only a non-empty content string is copied, and the confirmation toast
                    // follows the copy.
                    AppUtils.copyToClipboard(jumpInfo.getContent());
                    ToastUtils.show("内容已复制");
                } else {
                    return;
                }

                break;
            case 6:
                if (!TextUtils.isEmpty(jumpInfo.getTitle())) {
                    // The jump's title is used as the toast text; an empty title shows nothing.
                    ToastUtils.show(jumpInfo.getTitle());
                } else {
                    return;
                }

                break;
            case 201:
                // Game detail opens at tab 0 here and at tab 1 for type 202, both with the jump's
                // data id and title.
                openGameDetailByName(jumpInfo.getDataId(), jumpInfo.getTitle());
                break;
            case 202:
                openGameDetail(jumpInfo.getDataId(), jumpInfo.getTitle(), 1);
                break;
            case 203:
                openTimeLimitDiscount();
                break;
            case 204:
                openNewGameSubscribe();
                break;
            case 301:
                openMyMessages();
                break;
            case 302:
                openMyComments();
                break;
            case 303:
                openPlayingGames();
                break;
            case 304:
                // This type opens no screen and only shows a not-yet-available toast.
                ToastUtils.show("暂未开放，敬请期待");
                break;
            case 305:
                // Types 305 and 307 reuse openMainTab with tab ids 3 and 2 and no extra bundle.
                // The case order does not matter in a switch, so 307 appearing before 306 changes
                // nothing.
                openMainTab(3, null);
                break;
            case 307:
                openMainTab(2, null);
                break;
            case 306:
                openServiceCenter();
                break;
            case 800:
                // Opens welfare detail with the jump's data id and no login check.
                openWelfareDetail(jumpInfo.getDataId());
                break;
            // Unknown types are dropped silently, so new server types have no effect until a case
            // is added.
            default:
                break;
        }

    }

    public static void openTimeLimitDiscount() {
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (null != activity) {
            Intent intent = new Intent(activity, TimeLimitDiscountActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * Private, so within this class it is reached only through openLoginOrAccount. It always opens
     * account login with no prefilled username, and it finishes any login screen already showing,
     * as openLoginPage does.
     */
    private static void openAccountLogin() {
        if (LoginState.isLoggedIn()) return;

        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (null != activity) {
            if (activity instanceof LoginByAccountActivity
                    || activity instanceof LoginByPhoneActivity) {
                activity.finish();
            }
            Intent intent = new Intent(activity, LoginByAccountActivity.class);
            activity.startActivity(intent);
        }
    }

    public static void openTradeDetail(int goodsid) {
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (null != activity) {
            Intent intent = new Intent(activity, TradeDetailActivity.class);
            // goods_id is sent as an int extra, unlike the string app ids used elsewhere.
            intent.putExtra("goods_id", goodsid);
            activity.startActivity(intent);
        }
    }

    public static void openRebateRecord(RebateRecordInfo recordInfo) {
        // The null check comes before the activity lookup, so a missing record always gets the
        // data-empty toast instead of an empty detail screen.
        if (null == recordInfo) {
            ToastUtils.show("数据为空");
            return;
        }
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (null != activity) {
            Intent intent = new Intent(activity, ApplyDetailActivity.class);
            // openApplyRebate uses the same KEY_DATA key with a different type; each target screen
            // reads only its own Intent.
            intent.putExtra("KEY_DATA", recordInfo);
            activity.startActivity(intent);
        }
    }

    public static void openMyTransHistory() {
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (null != activity) {
            Intent intent = new Intent(activity, MyTransHistoryActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * Same null guard as openRebateRecord; type goes under KEY_OPT_TYPE unchecked.
     */
    public static void openApplyRebate(RebateInfo rebateInfo, int type) {
        if (null == rebateInfo) {
            ToastUtils.show("数据为空");
            return;
        }
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (null != activity) {
            Intent intent = new Intent(activity, ApplyRebateActivity.class);
            intent.putExtra("KEY_DATA", rebateInfo);
            intent.putExtra("KEY_OPT_TYPE", type);
            activity.startActivity(intent);
        }
    }

    public static void openMyTransHistoryByShowType() {
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (null != activity) {
            Intent intent = new Intent(activity, MyTransHistoryActivity.class);
            // Same screen as openMyTransHistory, but it carries show_type 2; without the extra the
            // screen uses whatever default it reads.
            intent.putExtra("show_type", 2);
            activity.startActivity(intent);
        }
    }

    /**
     * The argument names and extra keys differ: appicon goes under "icon" and appid under
     * "toappid".
     */
    public static void openApplySellRole(String appname, String appicon, String appid, String altid, String nickname) {
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (null != activity) {
            Intent intent = new Intent(activity, ApplySellRoleActivity.class);
            intent.putExtra("appname", appname);
            intent.putExtra("icon", appicon);
            intent.putExtra("toappid", appid);
            intent.putExtra("altid", altid);
            intent.putExtra("nickname", nickname);
            activity.startActivity(intent);
        }
    }

    /**
     * Same login gate as openMyCoupons.
     */
    public static void openUserInfo() {
        if (!LoginState.isLoggedIn()) {
            ToastUtils.show("请先登录");
            openLoginOrAccount();
        } else {
            Activity activity = ActivityTracker.getInstance().getCurrentActivity();
            if (null != activity) {
                Intent intent = new Intent(activity, UserInfoActivity.class);
                activity.startActivity(intent);
            }
        }
    }

    /**
     * No login check is made before the bind screen opens.
     */
    public static void openBindPhone() {
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (null != activity) {
            Intent intent = new Intent(activity, BindPhoneActivity.class);
            activity.startActivity(intent);
        }
    }

    public static void openWebPageByUrl(String url) {
        // Shorthand for openWebPage with an empty title.
        openWebPage(url, "");
    }

    /**
     * Sends the video info, the current play position, whether it is playing and a caller tag, so
     * the full-screen player gets the state of the player that launched it.
     */
    public static void openFullVideoPlayer(ImageInfo info, int currentplayposition, boolean isplaying, String tag) {
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (null != activity) {
            Intent intent = new Intent(activity, FullVideoPlayerActivity.class);
            intent.putExtra("INTENT_KEY_IMAGEINFO", info);
            intent.putExtra("INTENT_KEY_CURR_PLAY_POSITION", currentplayposition);
            intent.putExtra("INTENT_KEY_CURR_PLAY_STATE", isplaying);
            intent.putExtra("INTENT_KEY_COME_FROM_ID", tag);
            activity.startActivity(intent);
        }
    }

    /**
     * Same login gate as openMyCoupons.
     */
    public static void openCharge() {
        if (!LoginState.isLoggedIn()) {
            ToastUtils.show("请先登录");
            openLoginOrAccount();
        } else {
            Activity activity = ActivityTracker.getInstance().getCurrentActivity();
            if (null != activity) {
                Intent intent = new Intent(activity, ChargeActivity.class);
                activity.startActivity(intent);
            }
        }
    }

    /**
     * Same login gate as openMyCoupons.
     */
    public static void openChargeDetail() {
        if (!LoginState.isLoggedIn()) {
            ToastUtils.show("请先登录");
            openLoginOrAccount();
        } else {
            Activity activity = ActivityTracker.getInstance().getCurrentActivity();
            if (null != activity) {
                Intent intent = new Intent(activity, ChargeDetailActivity.class);
                activity.startActivity(intent);
            }
        }
    }

    /**
     * Opens the role picker with no app id; openChoseSellRoleForApp is the variant that passes
     * "toappid".
     */
    public static void openChoseSellRole() {
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (null != activity) {
            Intent intent = new Intent(activity, ChoseSellRoleActivity.class);
            activity.startActivity(intent);
        }
    }

    public static void openChoseSellRoleForApp(String toappid) {
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (null != activity) {
            Intent intent = new Intent(activity, ChoseSellRoleActivity.class);
            intent.putExtra("toappid", toappid);
            activity.startActivity(intent);
        }
    }

    /**
     * Both keys come from CommentDetailActivity's constants, so they stay in step with that
     * screen.
     */
    public static void openCommentDetail(String toappid, String commentid) {
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (null != activity) {
            Intent intent = new Intent(activity, CommentDetailActivity.class);
            intent.putExtra(CommentDetailActivity.KEY_APP_ID, toappid);
            intent.putExtra(CommentDetailActivity.KEY_COMMENT_ID, commentid);
            activity.startActivity(intent);
        }
    }

    public static void openDownloadManager() {
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (null != activity) {
            Intent intent = new Intent(activity, DownloadManagerActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * Login-gated like the others, but with no toast before the login screen opens.
     */
    public static void openFeedback() {
        if (!LoginState.isLoggedIn()) {
            openLoginOrAccount();
        } else {
            Activity activity = ActivityTracker.getInstance().getCurrentActivity();
            if (null != activity) {
                Intent intent = new Intent(activity, FeedbackActivity.class);
                activity.startActivity(intent);
            }
        }
    }

    /**
     * Uses GameActsListActivity's key constant, while several sibling methods below use the
     * literal "key_app_id"; whichever is used must match what the target screen reads.
     */
    public static void openGameActs(String appid) {
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (null != activity) {
            Intent intent = new Intent(activity, GameActsListActivity.class);
            intent.putExtra(GameActsListActivity.KEY_APP_ID, appid);
            activity.startActivity(intent);
        }
    }

    public static void openGameCommentList(String appid) {
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (null != activity) {
            Intent intent = new Intent(activity, GameCommentListActivity.class);
            // The literal key has to match what GameCommentListActivity reads; the same literal is
            // used for the detail, coupon2, notice and trading screens.
            intent.putExtra("key_app_id", appid);
            activity.startActivity(intent);
        }
    }

    public static void openGameCoupon2(String appid) {
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (null != activity) {
            Intent intent = new Intent(activity, GameCoupon2Activity.class);
            intent.putExtra("key_app_id", appid);
            activity.startActivity(intent);
        }
    }

    public static void openGameCoupon(String appid) {
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (null != activity) {
            Intent intent = new Intent(activity, GameCouponActivity.class);
            intent.putExtra(GameCouponActivity.KEY_APP_ID, appid);
            activity.startActivity(intent);
        }
    }

    public static void openGameDetailByName(String appid, String appname) {
        // Shorthand that opens game detail at tab index 0.
        openGameDetail(appid, appname, 0);
    }

    /**
     * Sends the id, name and tab index; the index is not checked against the detail screen's tab
     * count.
     */
    public static void openGameDetail(String appid, String appname, int tabindex) {
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (null != activity) {
            Intent intent = new Intent(activity, GameDetailActivity.class);
            intent.putExtra("key_app_id", appid);
            intent.putExtra("key_app_name", appname);
            intent.putExtra("key_tab_index", tabindex);
            activity.startActivity(intent);
        }
    }

    public static void openGameGift(String appid) {
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (null != activity) {
            Intent intent = new Intent(activity, GameGiftActivity.class);
            intent.putExtra(GameGiftActivity.EXTRA_APP_ID, appid);
            activity.startActivity(intent);
        }
    }

    public static void openGameNotice(String appid) {
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (null != activity) {
            Intent intent = new Intent(activity, GameNoticeActivity.class);
            intent.putExtra("key_app_id", appid);
            activity.startActivity(intent);
        }
    }

    public static void openGameServices(String appid) {
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (null != activity) {
            // Delegates to the screen's own start helper, which chooses the extras.
            GameDetailServicesActivity.start(activity, appid);
        }
    }

    public static void openGameTradingList(String appid) {
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (null != activity) {
            Intent intent = new Intent(activity, GameTradingListActivity.class);
            // Same literal app-id key as openGameCommentList and openGameNotice.
            intent.putExtra("key_app_id", appid);
            activity.startActivity(intent);
        }
    }
}
