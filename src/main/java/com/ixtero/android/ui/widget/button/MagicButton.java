package com.ixtero.android.ui.widget.button;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixtero.android.R;

/**
 * The download button of a game row: a progress bar behind a state text. The game (or download
 * task) it acts for is its tag; refresh() redraws it for its state. States as the download list
 * reads them: 4 downloading, 5 paused, 8 finished, anything else not downloading.
 */
public class MagicButton extends FrameLayout {
    public static final int STATE_DOWNLOADING = 4;
    public static final int STATE_PAUSED = 5;
    public static final int STATE_FINISHED = 8;

    private final ProgressBar progressBar;
    private final TextView stateText;
    private int state;
    private int progress;
    private boolean isShowChoiceDialog = true;

    public MagicButton(Context context) {
        this(context, null);
    }

    public MagicButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MagicButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        stateText = new TextView(context);
        stateText.setGravity(Gravity.CENTER);
        addView(stateText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        refresh();
    }

    /** Whether a tap first asks which download to start. */
    public void setIsShowChoiceDialog(boolean isShowChoiceDialog) {
        this.isShowChoiceDialog = isShowChoiceDialog;
    }

    public int getState() {
        return state;
    }

    /** Redraws the state text and progress for the current state. */
    public void refresh() {
        switch (state) {
            case STATE_DOWNLOADING:
                stateText.setText(progress + "%");
                break;
            case STATE_PAUSED:
                stateText.setText(R.string.app_magic_button_paused);
                break;
            case STATE_FINISHED:
                stateText.setText(R.string.app_magic_button_finished);
                break;
            default:
                stateText.setText(R.string.app_magic_button_download);
                break;
        }
        progressBar.setProgress(state == STATE_DOWNLOADING || state == STATE_PAUSED ? progress : 0);
    }
}
