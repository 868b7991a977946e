package com.ixtero.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;

import java.time.Duration;

/**
 * What a user sees at 1080x1920 (tests run with qualifiers w360dp-h640dp-xxhdpi): a control counts as
 * seen when it is shown, has a size and lies on the screen; a tap goes only to such a control.
 */
public final class UserView {
    public static final String SCREEN = "w360dp-h640dp-xxhdpi";

    private UserView() {
    }

    /** Fails unless the view is shown with a non-zero size inside the screen (a list or page scrolls it into view). */
    public static View seen(View view) {
        assertNotNull(view);
        frame();
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        frame();
        Rect rect = new Rect();
        assertTrue(view + " is not shown", view.isShown());
        assertTrue(view + " has no size: " + view.getWidth() + "x" + view.getHeight(),
                view.getWidth() > 0 && view.getHeight() > 0);
        assertTrue(view + " is off the screen", view.getGlobalVisibleRect(rect) && !rect.isEmpty());
        return view;
    }

    /** Lets the next frame lay the screen out, as it does before a user looks. */
    private static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** The shown view with this text, after checking a user sees it. */
    public static View seen(View root, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        View view = BackendTestBase.findText(root, text);
        assertNotNull("no view shows " + text + " in " + BackendTestBase.texts(root), view);
        return seen(view);
    }

    /** Taps the seen text (or the row around it that listens to clicks). */
    public static void tap(View root, String text) {
        View view = seen(root, text);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** Taps a seen control that has no text (an icon). */
    public static void tap(View control) {
        seen(control).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen the last tap on from started, shown as Android shows it. */
    public static <T extends Activity> T next(android.content.ContextWrapper from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from, intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    /** From the main screen: the game hall tab, then the game's row, whose detail opens. */
    public static com.ixtero.android.ui.activity.GameDetailActivity gameDetail(Activity main, String game) {
        tap(main, "游戏大厅");
        BackendTestBase.waitUntil(() -> BackendTestBase.findText(main.getWindow().getDecorView(), game) != null);
        tap(main, game);
        return next(main, com.ixtero.android.ui.activity.GameDetailActivity.class);
    }
}
