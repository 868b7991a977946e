/*
 * Covers the profile screens under Robolectric: binding and rebinding a phone with SMS codes,
 * editing the nickname in a dialog, uploading an avatar picked from the album, submitting identity
 * details, logging out and cancelling the account. Each test first makes an account with register
 * or phoneLogin, then builds the activity and drives it through its views or dialogs. It waits for
 * the toast or the finishing that marks the asynchronous result. Last, it checks LoginState or the
 * broadcasts list against what the screen reported. Dialogs are reached with
 * ShadowDialog.getLatestDialog, so each is read right after the click that opens it.
 */
package com.ixtero.android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.ixtero.android.R;
import com.ixtero.android.ThisApplication;
import com.ixtero.android.ui.activity.AccountCancellationActivity;
import com.ixtero.android.ui.activity.BindPhoneActivity;
import com.ixtero.android.ui.activity.IdentityCollectNewActivity;
import com.ixtero.android.ui.activity.ReBindPhoneActivity;
import com.ixtero.android.ui.activity.UserInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import account.LoginState;

@RunWith(RobolectricTestRunner.class)
@Config(application = ThisApplication.class)
public class ProfileTest extends AccountTestBase {

    @Test
    public void bindPhoneWithCountdown() {
        register("player21", "secret1");
        String phone = "13800000021";
        BindPhoneActivity activity = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        // An empty phone is refused at once, before any code request.
        click(activity, R.id.btn_bind_phone);
        assertTrue(toasted("请输入手机号"));
        type(activity, R.id.et_phone, phone);
        click(activity, R.id.tv_get_code);
        // Waits for the code and for the button to be disabled, which together show that the
        // countdown is running.
        waitUntil(() -> backend.lastSmsCode(phone) != null && !activity.findViewById(R.id.tv_get_code).isEnabled());
        // Here the countdown shows the bare number of seconds.
        assertEquals("60", text(activity, R.id.tv_get_code));
        // Advancing the clock past the 60 seconds lets the countdown end, and the button must then
        // be enabled again.
        idleSeconds(61);
        assertTrue(activity.findViewById(R.id.tv_get_code).isEnabled());

        type(activity, R.id.et_code, backend.lastSmsCode(phone));
        click(activity, R.id.btn_bind_phone);
        waitUntil(activity::isFinishing);
        assertTrue(toasted("手机号绑定成功"));
        // A successful bind also updates the phone held in LoginState.
        assertEquals(phone, LoginState.getPhone());
    }

    @Test
    public void rebindPhoneWithCodesToOldAndNew() {
        String oldPhone = "13800000022", newPhone = "13800000023";
        // The phone log-in leaves oldPhone bound, which the label below must show.
        phoneLogin(oldPhone);
        ReBindPhoneActivity activity = Robolectric.buildActivity(ReBindPhoneActivity.class).setup().get();
        assertEquals("当前绑定手机号：" + oldPhone, text(activity, R.id.tv_phone));
        // Two separate codes are needed: one sent to the bound phone by tv_get_code, and one sent
        // to the typed new phone by tv_get_code_new.
        click(activity, R.id.tv_get_code);
        waitUntil(() -> backend.lastSmsCode(oldPhone) != null);
        type(activity, R.id.et_phone, newPhone);
        click(activity, R.id.tv_get_code_new);
        waitUntil(() -> backend.lastSmsCode(newPhone) != null);
        // Each code goes into the field of its own phone; each code is read back by its phone
        // number.
        type(activity, R.id.et_code, backend.lastSmsCode(oldPhone));
        type(activity, R.id.et_code_new, backend.lastSmsCode(newPhone));
        click(activity, R.id.btn_bind_phone);
        waitUntil(activity::isFinishing);
        assertTrue(toasted("新手机号绑定成功"));
        assertEquals(newPhone, LoginState.getPhone());
    }

    @Test
    public void nicknameDialogRefusesEmptyAndInvalidThenSaves() {
        register("player24", "secret1");
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // The dialog opens prefilled with the current nickname, which register set to the
        // username.
        click(activity, R.id.app_layout_nickname);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.app_et_nickname);
        assertEquals("player24", input.getText().toString());

        // Blank input counts as empty, so only spaces are refused like no text at all.
        input.setText("  ");
        confirm(dialog);
        assertTrue(toasted("昵称不能为空哦"));
        // A hyphen and an exclamation mark are refused, while the next value (Chinese characters,
        // an underscore, a digit) passes.
        input.setText("a-b!");
        confirm(dialog);
        assertTrue(toasted("请输入汉字、数字、字母或下划线"));
        input.setText("新昵称_1");
        confirm(dialog);
        // The save is asynchronous: first the toast, then the profile's nickname label catches up.
        waitUntil(() -> toasted("更新成功"));
        waitUntil(() -> "新昵称_1".equals(((android.widget.TextView) activity.findViewById(R.id.app_tv_nickname)).getText().toString()));
    }

    /**
     * Clicks the dialog's own confirm button; the tests reuse one dialog and one input across
     * several attempts.
     */
    private static void confirm(Dialog dialog) {
        dialog.findViewById(R.id.btn_confirm).performClick();
    }

    @Test
    public void avatarIsUploadedAndSaved() throws Exception {
        register("player25", "secret1");
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        click(activity, R.id.app_layout_userhead);
        allowAlbum();
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(R.id.app_tv_album).performClick();
        // The album choice starts an activity for a result with ACTION_PICK, as a gallery picker
        // would.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        // An eight-byte file in the app's cache directory plays the picked image.
        File image = new File(activity.getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4});
        }
        // Delivering RESULT_OK with the file's URI completes the pick; the upload and the save
        // follow asynchronously.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        waitUntil(() -> toasted("头像更新成功"));
        // The URL is passed as the failure message; the check asserts that the saved head URL is
        // an uploaded file's path.
        assertTrue(LoginState.getHeadUrl(), LoginState.getHeadUrl().contains("/files/upload-"));
    }

    @Test
    public void identityIsSubmittedOnceFilled() {
        register("player26", "secret1");
        IdentityCollectNewActivity activity = Robolectric.buildActivity(IdentityCollectNewActivity.class).setup().get();
        // The name is checked before the ID number, and both refusals are immediate.
        click(activity, R.id.btn_submit);
        assertTrue(toasted("请输入真实姓名"));
        type(activity, R.id.et_name, "张三");
        click(activity, R.id.btn_submit);
        assertTrue(toasted("请输入身份证号"));
        type(activity, R.id.et_idcard, "11010119900307777X");
        click(activity, R.id.btn_submit);
        waitUntil(activity::isFinishing);
        assertTrue(toasted("认证成功"));
        // After a successful submission the user info in LoginState is flagged 1 for identity
        // registration.
        assertEquals(1, LoginState.getUserInfo().getIsIdentityReg());
    }

    @Test
    public void logoutFromProfileBroadcasts() {
        register("player27", "secret1");
        // Cleared after register so the list holds only what the logout sends.
        broadcasts.clear();
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        click(activity, R.id.btn_logout);
        // One idle second lets the logout's delayed work run, since there is no waitUntil here.
        idleSeconds(1);
        assertTrue(activity.isFinishing());
        assertFalse(LoginState.isLoggedIn());
        // Exactly one broadcast is expected, with the logout action.
        assertEquals(java.util.Collections.singletonList("com.ixtero.android.LOGOUT_SUCCESS"), broadcasts);
    }

    @Test
    public void accountCancellation() {
        register("player28", "secret1");   // the log-in's config (802) switches the cancellation row on
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        click(profile, R.id.app_layout_account_cancellation);
        Intent next = shadowOf(profile).getNextStartedActivity();
        // The row is present and started a screen, which depends on the config noted above.
        assertNotNull(next);
        AccountCancellationActivity activity = Robolectric.buildActivity(AccountCancellationActivity.class, next).setup().get();
        // The first press cancels the account; afterwards the cancel button is hidden and a second
        // press of the same button completes the logout.
        click(activity, R.id.tv_sure);
        waitUntil(() -> toasted("账号已注销"));
        assertFalse(visible(activity, R.id.tv_cancel));
        click(activity, R.id.tv_sure);
        idleSeconds(1);
        assertFalse(LoginState.isLoggedIn());
        assertTrue(broadcasts.contains("com.ixtero.android.LOGOUT_SUCCESS"));
    }
}
