package com.ixtero.android.welfare;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import com.ixtero.android.R;
import com.ixtero.android.ThisApplication;
import com.ixtero.android.mine.MineTestSupport;
import com.ixtero.android.ui.activity.*;
import app.common.RedDotManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = ThisApplication.class)
public class DbgTest extends MineTestSupport {
    @Test
    public void dbg() {
        try {
        login();
        RebateActivity b = Robolectric.buildActivity(RebateActivity.class).setup().visible().get();
        try { waitUntil(() -> false); } catch (AssertionError e) {}
        RecyclerView rv = b.findViewById(R.id.recycler_view);
        System.out.println("DBG rv count " + rv.getAdapter().getItemCount() + " children " + rv.getChildCount() + " vis " + rv.isShown() + " h " + rv.getHeight() + " parent " + rv.getParent());
        System.out.println("DBG 10601: " + call(new net.RequestBuilder(), 10601).substring(0, 300));
        } catch (Throwable t) { t.printStackTrace(System.out); }
    }
}
