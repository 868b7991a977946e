package com.ixtero.android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtero.android.R;
import com.ixtero.android.ThisApplication;
import com.ixtero.android.data.entity.UserInfo;
import com.ixtero.android.ui.activity.AuthorizedLoginActivity;
import com.ixtero.android.ui.activity.LoginByAccountActivity;
import com.ixtero.android.ui.activity.RegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;

import account.LoginState;
import app.util.UserInfoCache;

@RunWith(RobolectricTestRunner.class)
@Config(application = ThisApplication.class)
public class LoginTest extends AccountTestBase {

    /**
     * A null username leaves the extra out, so the screen opens without a preset account.
     */
    private LoginByAccountActivity openAccountLogin(String username) {
        Intent intent = new Intent(RuntimeEnvironmentHolder.app(), LoginByAccountActivity.class);
        if (username != null) {
            intent.putExtra("username", username);
        }
        return Robolectric.buildActivity(LoginByAccountActivity.class, intent).setup().get();
    }

    @Test
    public void registerLogsInOnceAndLinksOpenWebPages() {
        RegisterActivity activity = register("player01", "secret1");
        assertEquals("player01", LoginState.getUsername());
        // Exactly one LOGIN_SUCCESS shows that registering logs the user in only once.
        assertEquals(Collections.singletonList("com.ixtero.android.LOGIN_SUCCESS"), broadcasts);

        // The first screen has finished, so a new one is built to tap the licence link.
        RegisterActivity again = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        click(again, R.id.tv_register_licence);
        Intent web = shadowOf(again).getNextStartedActivity();
        assertNotNull(web);
        assertTrue(String.valueOf(web.getExtras()), String.valueOf(web.getExtras()).contains("licence"));
    }

    @Test
    public void registerRefusesBadFieldsAndUncheckedLicence() {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // With every field empty, the username message comes first, which fixes the check order:
        // username, then password length, then licence.
        click(activity, R.id.btn_register);
        assertTrue(toasted("请输入4-20位数字/字母账号"));
        type(activity, R.id.et_username, "player02");
        // "abc" is three characters, below the 4-20 range the message names.
        type(activity, R.id.et_pwd, "abc");
        click(activity, R.id.btn_register);
        assertTrue(toasted("请输入4-20位数字/字母密码"));
        type(activity, R.id.et_pwd, "secret1");
        click(activity, R.id.btn_register);
        assertTrue(toasted("请勾选同意《用户协议和隐私协议》"));
        // None of the refusals may log the user in.
        assertFalse(LoginState.isLoggedIn());
    }

    @Test
    public void passwordLoginSavesAccountAndActsOnce() {
        register("player03", "secret1");
        LoginState.logout();
        // Clears what registering and logging out sent, so only this login's broadcast is counted.
        broadcasts.clear();

        LoginByAccountActivity activity = openAccountLogin("player03");
        type(activity, R.id.et_pwd, "secret1");
        click(activity, R.id.cb_licence);
        click(activity, R.id.btn_login);
        waitUntil(activity::isFinishing);
        // Running a second of delayed tasks would expose a late second LOGIN_SUCCESS before the
        // once-only check.
        idleSeconds(1);
        assertTrue(LoginState.isLoggedIn());
        assertEquals(Collections.singletonList("com.ixtero.android.LOGIN_SUCCESS"), broadcasts);
        // A successful password login puts the account at the head of the saved list.
        List<UserInfo> saved = UserInfoCache.loadCachedUsers();
        assertEquals("player03", saved.get(0).getUserName());
    }

    @Test
    public void wrongPasswordIsRefused() {
        register("player04", "secret1");
        LoginState.logout();
        LoginByAccountActivity activity = openAccountLogin("player04");
        type(activity, R.id.et_pwd, "wrong-pass");
        click(activity, R.id.cb_licence);
        click(activity, R.id.btn_login);
        // The refusal comes back asynchronously, so the test waits for the toast; the screen must
        // stay open.
        waitUntil(() -> toasted("用户名或密码错误"));
        assertFalse(activity.isFinishing());
        assertFalse(LoginState.isLoggedIn());
    }

    @Test
    public void accountLoginRefusesEmptyShortAndUnchecked() {
        LoginByAccountActivity activity = openAccountLogin(null);
        click(activity, R.id.btn_login);
        // The account login screen uses its own messages, which differ from register's.
        assertTrue(toasted("请输入账号"));
        type(activity, R.id.et_username, "player05");
        type(activity, R.id.et_pwd, "abc");
        click(activity, R.id.btn_login);
        assertTrue(toasted("请输入4-20位密码"));
        type(activity, R.id.et_pwd, "secret1");
        click(activity, R.id.btn_login);
        assertTrue(toasted("请勾选同意《用户协议和隐私协议》"));
    }

    @Test
    public void phoneLoginWithSmsCode() {
        phoneLogin("13800000001");
        assertTrue(LoginState.isLoggedIn());
        assertEquals("13800000001", LoginState.getPhone());
    }

    /** Saved account picked in the popup logs in with its token; an unknown token is refused; delete removes it. */
    @Test
    public void savedAccountsTokenLoginExpiredTokenAndDelete() {
        // The first password login stores the account with its token in the cache used by the
        // popup.
        register("player06", "secret1");
        LoginState.logout();
        LoginByAccountActivity first = openAccountLogin("player06");
        type(first, R.id.et_pwd, "secret1");
        click(first, R.id.cb_licence);
        click(first, R.id.btn_login);
        waitUntil(first::isFinishing);
        LoginState.logout();

        // token login through the popup
        LoginByAccountActivity activity = openAccountLogin(null);
        // Waits for the more-accounts arrow to show before opening the popup.
        waitUntil(() -> visible(activity, R.id.iv_more));
        click(activity, R.id.cb_licence);
        RecyclerView list = openPopupList(activity);
        // Picking the first saved row logs in with that row's token, without typing a password.
        list.getChildAt(0).performClick();
        waitUntil(activity::isFinishing);
        assertTrue(LoginState.isLoggedIn());

        // an expired token: the stand-in no longer knows it
        UserInfo saved = UserInfoCache.loadCachedUsers().get(0);
        saved.setToken("no-such-token");
        UserInfoCache.saveUser(saved);
        LoginState.logout();
        LoginByAccountActivity second = openAccountLogin("player06");
        waitUntil(() -> visible(second, R.id.iv_more));
        click(second, R.id.cb_licence);
        click(second, R.id.btn_login);
        waitUntil(() -> toasted("登录已过期，请重新登录"));
        assertFalse(second.isFinishing());
        // After the refusal, the cached account's token is left empty.
        assertTrue(UserInfoCache.loadCachedUsers().get(0).getToken().isEmpty());

        // delete from the popup
        RecyclerView again = openPopupList(second);
        again.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        // Either a null list or an empty one counts as removed.
        assertTrue(UserInfoCache.loadCachedUsers() == null || UserInfoCache.loadCachedUsers().isEmpty());
    }

    /**
     * The popup's RecyclerView is measured and laid out at 600x800 by hand so it creates its rows;
     * without a layout, getChildAt(0) would have no row to click.
     */
    private RecyclerView openPopupList(Activity activity) {
        click(activity, R.id.iv_more);
        PopupWindow popup = shadowOf(RuntimeEnvironmentHolder.app()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        RecyclerView list = popup.getContentView().findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 600, 800);
        return list;
    }

    @Test
    public void loginHelpOpensFindPassword() {
        LoginByAccountActivity activity = openAccountLogin(null);
        click(activity, R.id.tv_get_help);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_find_pwd).performClick();
        // The started intent is read from the application's queue, because the dialog's button
        // starts the screen.
        Intent next = shadowOf(RuntimeEnvironmentHolder.app()).getNextStartedActivity();
        assertEquals("com.ixtero.android.ui.activity.FindPwdActivity", next.getComponent().getClassName());
    }

    @Test
    public void authorizedLoginAsksForLoginThenReturnsTheUser() {
        register("player07", "secret1");
        LoginState.logout();

        ActivityController<AuthorizedLoginActivity> auth = Robolectric.buildActivity(AuthorizedLoginActivity.class);
        // The calling package must be set before setup, since creation runs during setup.
        shadowOf(auth.get()).setCallingPackage("com.example.othergame");
        auth.setup();
        // Being logged out, the authorization screen starts a login screen first.
        Intent loginIntent = shadowOf(auth.get()).getNextStartedActivity();
        assertNotNull(loginIntent);
        auth.pause();

        // The login screen is built from the started intent with its class set explicitly, keeping
        // the extras the authorization screen passed.
        ActivityController<LoginByAccountActivity> login = Robolectric.buildActivity(LoginByAccountActivity.class,
                new Intent(loginIntent).setClass(auth.get(), LoginByAccountActivity.class));
        login.setup();
        type(login.get(), R.id.et_username, "player07");
        type(login.get(), R.id.et_pwd, "secret1");
        click(login.get(), R.id.cb_licence);
        click(login.get(), R.id.btn_login);
        waitUntil(login.get()::isFinishing);
        // Pause, resume and then stop/destroy follow the order Android uses when a screen on top
        // finishes and the one below returns.
        login.pause();
        auth.resume();
        login.stop().destroy();
        // A second of delayed tasks lets the consent dialog appear.
        idleSeconds(1);
        android.app.Dialog consent = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(texts(consent.getWindow().getDecorView()).contains("com.example.othergame 请求使用您的账号登录，是否同意？"));
        assertFalse(auth.get().isFinishing());
        // Confirming finishes with RESULT_OK, and the result's username, token and userid must
        // match LoginState.
        consent.findViewById(R.id.btn_confirm).performClick();

        assertTrue(auth.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(auth.get()).getResultCode());
        Intent result = shadowOf(auth.get()).getResultIntent();
        assertEquals("player07", result.getStringExtra("username"));
        assertEquals(LoginState.getToken(), result.getStringExtra("token"));
        assertEquals(LoginState.getUserId(), result.getStringExtra("userid"));
    }

    /** The account goes to the calling app only on the user's yes: not on a refusal, nor when the login is left. */
    @Test
    public void authorizedLoginGivesNothingWithoutTheUsersConsent() {
        register("player08", "secret1");
        ActivityController<AuthorizedLoginActivity> auth = Robolectric.buildActivity(AuthorizedLoginActivity.class);
        shadowOf(auth.get()).setCallingPackage("com.example.othergame");
        auth.setup();
        // Still logged in from registering, the screen asks for consent at once; cancel finishes
        // with RESULT_CANCELED and no result intent.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        assertTrue(auth.get().isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(auth.get()).getResultCode());
        assertNull(shadowOf(auth.get()).getResultIntent());

        LoginState.logout();
        ActivityController<AuthorizedLoginActivity> second = Robolectric.buildActivity(AuthorizedLoginActivity.class);
        shadowOf(second.get()).setCallingPackage("com.example.othergame");
        second.setup();
        Intent loginIntent = shadowOf(second.get()).getNextStartedActivity();
        second.pause();
        ActivityController<LoginByAccountActivity> login = Robolectric.buildActivity(LoginByAccountActivity.class,
                new Intent(loginIntent).setClass(second.get(), LoginByAccountActivity.class));
        // The login screen is left without logging in, so the resumed authorization screen must
        // finish cancelled.
        login.setup().pause();
        second.resume();
        login.stop().destroy();
        idleSeconds(1);
        assertTrue(second.get().isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(second.get()).getResultCode());
    }

    /** Small helper so the tests read the application without importing RuntimeEnvironment everywhere. */
    static final class RuntimeEnvironmentHolder {
        static android.app.Application app() {
            return org.robolectric.RuntimeEnvironment.getApplication();
        }
    }
}
