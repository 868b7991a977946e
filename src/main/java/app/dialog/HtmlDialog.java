/*
 * Dialog that renders an HTML string as styled text, with a close icon, inside the `BaseDialog`
 * shell. The view binding is created during the base constructor, and `onCreate` fills it after
 * the base layout is built.
 */
package app.dialog;

import app.ui.binding.CommentRuleDialogBinding;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

public class HtmlDialog extends BaseDialog{

    private String content;

    CommentRuleDialogBinding binding;

    public HtmlDialog(Context context,String content) {
        super(context);
        this.content=content;
    }

    /**
     * Runs inside the base constructor, yet `binding` keeps its value because the field has no
     * initializer to overwrite it afterwards.
     */
    @Override
    protected View createContentView() {
        binding= CommentRuleDialogBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // `Html.fromHtml` converts the markup into spans, so tags in `content` appear as
        // formatting, not as literal text.
        binding.tvContent.setText(Html.fromHtml(content));
        binding.imgClose.setOnClickListener(v -> onCancelClick(v));
    }

    private void onCancelClick(View v) {
        dismiss();
    }

}
