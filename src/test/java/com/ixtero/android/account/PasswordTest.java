/*
 * Drives the password screens under Robolectric: resetting a forgotten password with an SMS code,
 * refusing incomplete forms, changing a password by giving the old one, and changing it with a
 * code sent to the bound phone. Each flow types into an activity's fields and clicks its buttons.
 * It then waits, through waitUntil, for the toast or the finishing that marks the asynchronous
 * result. Last, it proves the new password by logging out and logging back in with
 * passwordLoginWorks. fromProfile links the change flows to the profile screen, so each screen
 * under test is built from the intent the profile's password row really started.
 */
package com.ixtero.android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ixtero.android.R;
import com.ixtero.android.ThisApplication;
import com.ixtero.android.ui.activity.FindPwdActivity;
import com.ixtero.android.ui.activity.LoginByAccountActivity;
import com.ixtero.android.ui.activity.ModifyPwdActivity;
import com.ixtero.android.ui.activity.ModifyPwdByPhoneActivity;
import com.ixtero.android.ui.activity.UserInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import account.LoginState;

@RunWith(RobolectricTestRunner.class)
@Config(application = ThisApplication.class)
public class PasswordTest extends AccountTestBase {

    /**
     * Logs out first so the final isLoggedIn check can only pass through this log-in; waiting for
     * the log-in screen to finish marks the end of the request.
     */
    private void passwordLoginWorks(String username, String password) {
        LoginState.logout();
        LoginByAccountActivity login = Robolectric.buildActivity(LoginByAccountActivity.class).setup().get();
        type(login, R.id.et_username, username);
        type(login, R.id.et_pwd, password);
        click(login, R.id.cb_licence);
        click(login, R.id.btn_login);
        waitUntil(login::isFinishing);
        assertTrue(LoginState.isLoggedIn());
    }

    /** The screen the profile's password row opens. */
    private static Intent fromProfile(Class<?> expected) {
        // A fresh profile screen is built on each call; the assertion fails the test if the
        // account is routed to the other password screen, and the returned intent lets the caller
        // build the activity with the same extras.
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        click(profile, R.id.app_layout_pwd);
        // Robolectric consumes and returns the next recorded start; if the row started nothing
        // this is null and the next line throws.
        Intent next = shadowOf(profile).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void findPasswordWithSmsCode() {
        // Each test in this class uses a different phone number or username.
        String phone = "13800000002";
        phoneLogin(phone);
        // The account now exists with a bound phone, and the find-password screen is then used
        // while signed out.
        LoginState.logout();

        FindPwdActivity activity = Robolectric.buildActivity(FindPwdActivity.class).setup().get();
        type(activity, R.id.et_phone, phone);
        click(activity, R.id.tv_get_code);
        // The code request is asynchronous, so the form is filled only once the backend reports a
        // code for this phone.
        waitUntil(() -> backend.lastSmsCode(phone) != null);
        // a wrong code: the error path keeps the form
        type(activity, R.id.et_code, "000000".equals(backend.lastSmsCode(phone)) ? "111111" : "000000");
        type(activity, R.id.et_pwd, "newpass1");
        click(activity, R.id.btn_submit);
        waitUntil(() -> toasted("验证码错误"));
        // The screen stays open after a refused code.
        assertFalse(activity.isFinishing());

        // Only the code is retyped; the phone and "newpass1" are reused from the first attempt,
        // which shows the form kept them.
        type(activity, R.id.et_code, backend.lastSmsCode(phone));
        click(activity, R.id.btn_submit);
        waitUntil(activity::isFinishing);
        assertTrue(toasted("密码重置成功"));
        passwordLoginWorks(phone, "newpass1");
    }

    @Test
    public void findPasswordRefusesEmptyAndShort() {
        FindPwdActivity activity = Robolectric.buildActivity(FindPwdActivity.class).setup().get();
        // These toasts are checked with no wait, so each refusal happens on the click itself, one
        // field at a time: phone, then code, then password length.
        click(activity, R.id.btn_submit);
        assertTrue(toasted("请输入手机号"));
        type(activity, R.id.et_phone, "13800000003");
        click(activity, R.id.btn_submit);
        assertTrue(toasted("请输入手机验证码"));
        type(activity, R.id.et_code, "123456");
        // "abc" has three characters, one under the four the length toast asks for.
        type(activity, R.id.et_pwd, "abc");
        click(activity, R.id.btn_submit);
        assertTrue(toasted("请输入4-20位密码"));
    }

    @Test
    public void changePasswordWithTheOldOne() {
        register("player11", "secret1");
        // A password account opens ModifyPwdActivity from the profile, unlike the phone-made
        // account in the last test.
        ModifyPwdActivity activity = Robolectric.buildActivity(ModifyPwdActivity.class, fromProfile(ModifyPwdActivity.class)).setup().get();
        assertEquals("账号：player11", text(activity, R.id.tv_username));
        // Three characters fail the old-password length check before the new password is even
        // looked at.
        type(activity, R.id.et_old_pwd, "abc");
        click(activity, R.id.btn_ok);
        assertTrue(toasted("请输入4-20位旧密码"));

        // This value passes the local checks and is refused by the server, hence the wait rather
        // than an immediate assertion.
        type(activity, R.id.et_old_pwd, "not-mine");
        type(activity, R.id.et_new_pwd, "secret2");
        click(activity, R.id.btn_ok);
        waitUntil(() -> toasted("原密码错误"));
        assertFalse(activity.isFinishing());

        // Only the old password is retyped; "secret2" stays in the new-password field.
        type(activity, R.id.et_old_pwd, "secret1");
        click(activity, R.id.btn_ok);
        waitUntil(activity::isFinishing);
        assertTrue(toasted("修改成功"));
        passwordLoginWorks("player11", "secret2");
    }

    @Test
    public void changePasswordWithCodeToBoundPhone() {
        String phone = "13800000004";
        phoneLogin(phone);   // an account made by a phone log-in has no password to give: it changes it by phone
        ModifyPwdByPhoneActivity activity = Robolectric.buildActivity(ModifyPwdByPhoneActivity.class,
                fromProfile(ModifyPwdByPhoneActivity.class)).setup().get();
        // With no code typed, the code check fires before anything is sent.
        click(activity, R.id.btn_ok);
        assertTrue(toasted("请输入手机验证码"));
        click(activity, R.id.tv_get_code);
        // Both conditions are needed: the code exists and the button is disabled, which means the
        // countdown has begun.
        waitUntil(() -> backend.lastSmsCode(phone) != null && !activity.findViewById(R.id.tv_get_code).isEnabled());
        // This screen's countdown label carries an "s" suffix, unlike the bind-phone screen's.
        assertEquals("60s", text(activity, R.id.tv_get_code));
        type(activity, R.id.et_code, backend.lastSmsCode(phone));
        type(activity, R.id.et_pwd, "phonepass");
        click(activity, R.id.btn_ok);
        waitUntil(activity::isFinishing);
        assertTrue(toasted("修改成功"));
        passwordLoginWorks(phone, "phonepass");
    }
}
