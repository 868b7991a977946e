/*
 * Lists FAQ entries whose HTML answers start collapsed, and flips an entry open or closed when its
 * question area is tapped. bindItem stores the whole binding as the question layout's tag.
 * toggleAnswer reads the binding back from the tapped view to switch the answer's visibility and
 * the arrow icon together.
 */
package adapter;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import app.ui.binding.RebateFaqItemBinding;

import com.ixtero.android.common.base.BindingAdapter;
import com.ixtero.android.data.entity.FaqInfo;

public class FaqAdapter extends BindingAdapter<FaqInfo, RebateFaqItemBinding> {

    public FaqAdapter() {
        setChildClickListener(com.ixtero.android.R.id.layout_question, FaqAdapter::toggleAnswer);
    }

    private static void toggleAnswer(View view, int i, FaqInfo faqInfo) {
        // The cast holds because the click id is the question layout, which bindItem tagged with
        // its binding.
        RebateFaqItemBinding binding = (RebateFaqItemBinding) view.getTag();
        TextView answerView = binding.tvAnswer;
        if (answerView.getVisibility() == View.VISIBLE) {
            answerView.setVisibility(View.GONE);
            binding.ivExpand.setImageResource(com.ixtero.android.R.drawable.app_ic_arrow_down);
        } else {
            answerView.setVisibility(View.VISIBLE);
            binding.ivExpand.setImageResource(com.ixtero.android.R.drawable.app_ic_arrow_up);
        }
    }

    @Override
    public void bindItem(RebateFaqItemBinding holder, FaqInfo item, int position) {
        if (null == item) {
            return;
        }
        holder.tvQuestion.setText(item.getTitle());
        holder.tvAnswer.setText(Html.fromHtml(item.getContent()));
        holder.layoutQuestion.setTag(holder);
        // Every bind resets the row to collapsed. An expanded answer therefore never carries over
        // to a recycled row, and is closed again whenever its row is rebound.
        holder.tvAnswer.setVisibility(View.GONE);
        holder.ivExpand.setImageResource(com.ixtero.android.R.drawable.app_ic_arrow_down);
    }

}
