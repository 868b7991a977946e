/*
 * Walks a new user through the screens by UserView taps, which only hit controls shown on a
 * 360x640dp screen. Each next() call checks which activity the last tap started and brings it up.
 * The first test goes from the Mine tab through phone login and account login to register, then
 * signs up. The second logs in, opens the profile from the avatar and checks that its rows open
 * their editors and that logout clears LoginState.
 */
package com.ixtero.android.account;

import static com.ixtero.android.UserView.next;
import static com.ixtero.android.UserView.seen;
import static com.ixtero.android.UserView.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.ixtero.android.R;
import com.ixtero.android.ThisApplication;
import com.ixtero.android.UserView;
import com.ixtero.android.ui.activity.AccountCancellationActivity;
import com.ixtero.android.ui.activity.IdentityCollectNewActivity;
import com.ixtero.android.ui.activity.LoginByAccountActivity;
import com.ixtero.android.ui.activity.LoginByPhoneActivity;
import com.ixtero.android.ui.activity.MainActivity;
import com.ixtero.android.ui.activity.RegisterActivity;
import com.ixtero.android.ui.activity.UserInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import account.LoginState;
import app.common.AppConfig2;

/** Register and the profile as a new user sees them, reached by taps from the Mine tab. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ThisApplication.class, qualifiers = UserView.SCREEN)
public class AccountLayoutTest extends AccountTestBase {

    /**
     * Built visible so views get a layout and UserView.seen can find them on the screen.
     */
    private MainActivity mineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        tap(main, "我的");
        return main;
    }

    @Test
    public void newUserRegistersFromTheMineTab() {
        MainActivity main = mineTab();
        // Each next() call asserts the started class and pops that intent, so the following next()
        // only sees the screen started after it.
        tap(main, "立即登录，畅玩全站");
        LoginByPhoneActivity phone = next(main, LoginByPhoneActivity.class);
        tap(phone, "账号密码登录");
        LoginByAccountActivity account = next(phone, LoginByAccountActivity.class);
        tap(account, "注册");
        RegisterActivity register = next(account, RegisterActivity.class);

        View root = register.getWindow().getDecorView();
        assertEquals("请输入账号", ((EditText) seen(register.findViewById(R.id.et_username))).getHint().toString());
        assertEquals("请输入密码", ((EditText) seen(register.findViewById(R.id.et_pwd))).getHint().toString());
        seen(root, "《用户协议》");
        seen(root, "《隐私协议》");
        type(register, R.id.et_username, "newplayer");
        type(register, R.id.et_pwd, "secret1");
        // The licence checkbox has no text, so it is tapped as a view; it must still be seen on
        // the screen.
        tap(register.findViewById(R.id.cb_licence));
        tap(root, "注册");
        // Registration replies from a background thread, so the test waits for the screen to
        // finish before reading LoginState.
        waitUntil(register::isFinishing);
        assertEquals("newplayer", LoginState.getUsername());
    }

    @Test
    public void profileRowsOpenTheirEditorsAndLogOut() {
        login("13800007777");
        MainActivity main = mineTab();
        // AccountTestBase resets the switch to 0, so reaching 1 shows the 802 reply has landed
        // before the profile opens.
        waitUntil(() -> AppConfig2.cancellationSwitch == 1);   // the Mine tab's config reply (802)
        tap(main.findViewById(R.id.iv_head));
        UserInfoActivity profile = next(main, UserInfoActivity.class);
        View root = profile.getWindow().getDecorView();
        seen(root, "头像");
        seen(root, "手机号");
        seen(root, "修改登录密码");
        tap(root, "昵称");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Dismissing the nickname dialog keeps it from standing over the rows tapped next.
        ShadowDialog.getLatestDialog().dismiss();
        tap(root, "身份认证");
        next(profile, IdentityCollectNewActivity.class);
        tap(root, "注销账号");
        next(profile, AccountCancellationActivity.class);
        tap(root, "安全退出");
        assertFalse(LoginState.isLoggedIn());
    }
}
