/*
 * Walks a role sale from choosing an account through the sale form, photo upload and SMS code to
 * the trade history screen. Other tests check the form's field rules, a wrong code, and a history
 * entry for an order. Direct backend calls through call set up the state that the screens then
 * read, such as a played game or an existing order. The form opens the code dialog only when every
 * field passes its checks. After the code the backend last sent is entered, the form finishes and
 * opens the history screen. That screen starts on pager position 1 and lists the new sale as
 * pending.
 */
package com.ixtero.android.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixtero.android.R;
import com.ixtero.android.ThisApplication;
import com.ixtero.android.ui.activity.ApplySellRoleActivity;
import com.ixtero.android.ui.activity.ChoseSellRoleActivity;
import com.ixtero.android.ui.activity.MyTransHistoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.nio.file.Files;

import app.dialog.VerifyCodeDialog;
import net.RequestBuilder;

/** Sell a role (10508, 10014, 105, 10403) and see it in my trade history (10404). */
@RunWith(RobolectricTestRunner.class)
@Config(application = ThisApplication.class)
public class SellAndHistoryTest extends TradeTestSupport {

    /** The rows of the pager's page at this position (a TradeListFragment). */
    private static List<String> pageRows(MyTransHistoryActivity mine, int position) {
        // FragmentPagerAdapter tags each page "android:switcher:" plus the pager id and position.
        // An empty list is returned while the page or its view does not exist yet, so waitUntil
        // can keep polling.
        Fragment page = mine.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + position);
        return page == null || page.getView() == null ? new ArrayList<>() : rows(page.getView().findViewById(R.id.recycler_view));
    }

    /**
     * The id must name an EditText in that activity, or the cast fails.
     */
    private static void fill(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void sellRoleFromChoiceToFormToHistory() throws Exception {
        login(PHONE);
        call(new RequestBuilder().put("toappid", "1").put("type", 1), 10102);   // playing a game makes its account sellable

        ChoseSellRoleActivity chose = Robolectric.buildActivity(ChoseSellRoleActivity.class).setup().visible().get();
        RecyclerView roles = chose.findViewById(R.id.recycler_view);
        waitUntil(() -> rows(roles).contains("星海远征"));
        // findViewById on the list returns the first matching view among its children, so this
        // clicks the first row's sell button.
        roles.findViewById(R.id.tv_sell).performClick();
        Intent applyIntent = shadowOf(chose).getNextStartedActivity();
        assertEquals(ApplySellRoleActivity.class.getName(), applyIntent.getComponent().getClassName());
        // The app id matches the one sent to the backend above.
        assertEquals("1", applyIntent.getStringExtra("toappid"));

        ApplySellRoleActivity form = Robolectric.buildActivity(ApplySellRoleActivity.class, applyIntent).setup().visible().get();
        // one photo from the album
        RecyclerView images = form.findViewById(R.id.rv_images);
        rows(images);
        images.getChildAt(0).findViewById(R.id.iv_pic).performClick();
        allowAlbum();
        ShadowDialog.getLatestDialog().findViewById(R.id.app_tv_album).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        File photo = File.createTempFile("role", ".png");
        // Only the four leading bytes of the PNG signature are written, not a whole image.
        Files.write(photo.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        // Delivers the album pick as RESULT_OK with the temp file's Uri, as the picker would.
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        fill(form, R.id.et_role_name, "银河之心");
        fill(form, R.id.et_server_name, "双线1服");
        fill(form, R.id.et_goods_price, "5");
        fill(form, R.id.et_goods_title, "满级战舰号低价出");
        fill(form, R.id.et_reason, "不玩了");
        form.findViewById(R.id.tv_commit).performClick();
        // A price of 5 is refused: the form needs at least 6.
        assertEquals("价格不能不少于6元", ShadowToast.getTextOfLatestToast());
        fill(form, R.id.et_goods_price, "30");
        // With 30 every field passes, so commit now opens the code dialog.
        form.findViewById(R.id.tv_commit).performClick();

        Dialog code = ShadowDialog.getLatestDialog();
        assertTrue(code instanceof VerifyCodeDialog);
        code.findViewById(R.id.tv_get_code).performClick();
        // Waits both for the backend to have recorded a code for the phone and for the success
        // toast.
        waitUntil(() -> backend.lastSmsCode(PHONE) != null && "验证码发送成功，请注意查收".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) code.findViewById(R.id.et_code)).setText(backend.lastSmsCode(PHONE));
        code.findViewById(R.id.tv_commit).performClick();

        waitUntil(form::isFinishing);
        Intent history = shadowOf(form).getNextStartedActivity();
        assertEquals(MyTransHistoryActivity.class.getName(), history.getComponent().getClassName());
        // The default of 1 differs from the expected 2, so a missing extra fails here.
        assertEquals(2, history.getIntExtra("show_type", 1));

        MyTransHistoryActivity mine = Robolectric.buildActivity(MyTransHistoryActivity.class, history).setup().visible().get();
        ViewPager pager = mine.findViewById(R.id.view_pager);
        // Position 1 lists the new sale with the pending status 审核中.
        waitUntil(() -> pageRows(mine, 1).contains("审核中"));
        assertEquals(1, pager.getCurrentItem());
        assertTrue(pageRows(mine, 1).contains("星海远征"));
    }

    @Test
    public void formRefusesEmptyAndTooShortFields() {
        login(PHONE);
        // Extras set by hand, in place of the ones the choice screen would pass.
        Intent intent = new Intent().putExtra("toappid", "1").putExtra("altid", "x").putExtra("appname", "星海远征");
        ApplySellRoleActivity form = Robolectric.buildActivity(ApplySellRoleActivity.class, intent).setup().visible().get();
        // Commit with all fields empty; the fields are then filled one by one.
        form.findViewById(R.id.tv_commit).performClick();              // everything empty
        fill(form, R.id.et_role_name, "银河之心");
        fill(form, R.id.et_server_name, "双线1服");
        fill(form, R.id.et_goods_price, "30");
        fill(form, R.id.et_goods_title, "太短");                         // under 6 characters
        fill(form, R.id.et_reason, "不玩了");
        form.findViewById(R.id.tv_commit).performClick();
        // A title under 6 characters keeps the code dialog from opening.
        assertTrue(!(ShadowDialog.getLatestDialog() instanceof VerifyCodeDialog));
        fill(form, R.id.et_goods_title, "满级战舰号低价出");
        fill(form, R.id.et_reason, "");
        // An empty reason is refused too.
        form.findViewById(R.id.tv_commit).performClick();
        assertTrue(!(ShadowDialog.getLatestDialog() instanceof VerifyCodeDialog));
        fill(form, R.id.et_reason, "不玩了");
        // With every field valid, the code dialog opens.
        form.findViewById(R.id.tv_commit).performClick();
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog() instanceof VerifyCodeDialog);
    }

    @Test
    public void aWrongSmsCodeKeepsTheFormOpenWithTheRefusal() {
        login(PHONE);
        Intent intent = new Intent().putExtra("toappid", "1").putExtra("altid", "x").putExtra("appname", "星海远征");
        ApplySellRoleActivity form = Robolectric.buildActivity(ApplySellRoleActivity.class, intent).setup().visible().get();
        fill(form, R.id.et_role_name, "银河之心");
        fill(form, R.id.et_server_name, "双线1服");
        fill(form, R.id.et_goods_price, "30");
        fill(form, R.id.et_goods_title, "满级战舰号低价出");
        fill(form, R.id.et_reason, "不玩了");
        form.findViewById(R.id.tv_commit).performClick();
        Dialog code = ShadowDialog.getLatestDialog();
        code.findViewById(R.id.tv_get_code).performClick();
        waitUntil(() -> backend.lastSmsCode(PHONE) != null);
        ((EditText) code.findViewById(R.id.et_code)).setText("12345");
        code.findViewById(R.id.tv_commit).performClick();

        // The refusal shows as a toast and the form stays open.
        waitUntil(() -> toasted("验证码错误"));
        assertFalse(form.isFinishing());
    }

    @Test
    public void historyListsWhatIBought() {
        login(PHONE);
        // The order is created directly on the backend for goods 3, without going through the pay
        // screens.
        String order = call(new RequestBuilder().put("money", 6800).put("paytype", 32).put("goodsid", "3"), 201);
        assertTrue(order, order.contains("orderid"));
        MyTransHistoryActivity mine = Robolectric.buildActivity(MyTransHistoryActivity.class).setup().visible().get();
        ViewPager pager = mine.findViewById(R.id.view_pager);
        // Page 0 is polled until the order's game name is listed.
        waitUntil(() -> pageRows(mine, 0).contains("三国谋略"));
        assertEquals(0, pager.getCurrentItem());
        // The goods row still shows the on-sale status.
        assertTrue(pageRows(mine, 0).contains("出售中"));
    }
}
