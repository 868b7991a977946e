/*
 * Cuts a TextView's text to a maximum number of lines, ending it with "...". It waits for the
 * first global layout so that the line count is known, then removes its own listener so the work
 * runs only once.
 */
package app.util;

import android.annotation.SuppressLint;
import android.view.ViewTreeObserver;
import android.widget.TextView;

/**
 * 将文字截断为指定行数，如果超过指定行数就把它截取掉，然后加上...
 *
 */

public class TextEllipsizer
{
    // 如果使用 textView 本身的 layout 来做处理，用到事件监听机制
    @SuppressLint("NewApi")
	private static void removeLayoutListener(
            final ViewTreeObserver observer,
            final ViewTreeObserver.OnGlobalLayoutListener listener)
    {
        if (observer == null)
        {
            return;
        }

        // removeOnGlobalLayoutListener needs API 16, which is why the NewApi warning is suppressed
        // above.
        observer.removeOnGlobalLayoutListener(listener);
    }

    public static void ellipsize(final TextView textView, final int maxLines, final String text)
    {
        final ViewTreeObserver vto = textView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {

            @Override
            public void onGlobalLayout()
            {
                textView.setText(text);
                int lineCount = textView.getLineCount();
                if (lineCount > maxLines)
                {
                    // getLineEnd is zero-based, so maxLines - 1 is the last allowed line. For
                    // maxLines 2 with that line ending at offset 40, the first 37 characters plus
                    // "..." fill 40 again.
                    int lineEndIndex = textView.getLayout().getLineEnd(maxLines - 1);
                    String newText = text.subSequence(0, lineEndIndex - 3) + "...";
                    textView.setText(newText);
                    // The listener is removed in both branches, so the setText calls do not
                    // trigger this handler again on the next layout.
                    removeLayoutListener(textView.getViewTreeObserver(), this);
                }
                else
                {
                    removeLayoutListener(textView.getViewTreeObserver(), this);
                }
            }
        });
    }
}
