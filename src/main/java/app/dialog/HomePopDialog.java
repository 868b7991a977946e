/*
 * Popup that shows a single image with a close button. Depending on the constructor, a tap on the
 * image either follows a `JumpInfo` route or calls a supplied click listener. The window is sized
 * and the layout bound in `onCreate`. One `onClick` handles both views by id.
 */
package app.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import app.common.AppRouter;

import com.ixtero.android.R;
import com.ixtero.android.data.entity.JumpInfo;

public class HomePopDialog extends com.ixtero.android.common.base.BaseDialog implements View.OnClickListener {

    private Drawable image;
    private JumpInfo jumpInfo;
    private View.OnClickListener clickListener;

    /**
     * Listener variant: `jumpInfo` is null, so image taps go to `listener`.
     */
    public HomePopDialog(Context context, Drawable image, View.OnClickListener listener) {
        super(context, R.style.AppTheme_Dialog);
        this.image = image;
        this.jumpInfo = null;
        this.clickListener=listener;
    }

    /**
     * Jump variant: `clickListener` stays null, so image taps go through `AppRouter`.
     */
    public HomePopDialog(Context context, Drawable image, JumpInfo jumpInfo) {
        super(context, R.style.AppTheme_Dialog);
        this.image = image;
        this.jumpInfo = jumpInfo;
    }

    /**
     * The window wraps its content and is centred; the layout is set afterwards and the views are
     * bound from it.
     */
    private void initView() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);
        setContentView(R.layout.app_dialog_home_pop_image);
        imageView = findViewById(R.id.iv_image);
        closeView = findViewById(R.id.iv_close);
        closeView.setOnClickListener(this);
        imageView.setImageDrawable(image);
        imageView.setOnClickListener(this);
    }

    ImageView imageView;
    ImageView closeView;

    /**
     * The image case has no `break`, so after the jump or the listener call, control falls into
     * the close case and the dialog is dismissed as well.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_image:{
                // `jumpInfo` takes precedence; the listener is only used when no jump target was
                // given.
                if(jumpInfo!=null) {
                    AppRouter.handleJump(jumpInfo);
                } else if(clickListener!=null){
                    clickListener.onClick(v);
                }
            }
            // Reached by a close tap directly, or by fallthrough from an image tap.
            case R.id.iv_close:{
                dismiss();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }
}
