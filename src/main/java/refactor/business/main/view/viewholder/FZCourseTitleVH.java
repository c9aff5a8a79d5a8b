/*
 * Shows a course title and colours the first case-insensitive occurrence of the search keyword,
 * fixed at construction, with colour c1.
 */
package refactor.business.main.view.viewholder;

import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.model.database.searchCourseAuto.FZCourseTitle;
import refactor.common.baseUi.BaseViewHolder;

public class FZCourseTitleVH extends BaseViewHolder<FZCourseTitle> {
    /**
     * When null, titles are shown without any highlight.
     */
    private String keyword;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    public FZCourseTitleVH(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void bindData(FZCourseTitle bean, int pos) {
        // A null bean leaves the previous text in place.
        if (bean == null)
            return;

        SpannableStringBuilder ssb = new SpannableStringBuilder(bean.title);
        if(keyword!=null) {
            // Both sides are lowercased, so keyword "birth" in "Happy Birthday" gives index 6 and
            // colours characters 6 to 11.
            int index = bean.title.toLowerCase().indexOf(keyword.toLowerCase());
            if (index >= 0) {
                // Only the first match is coloured; later occurrences stay plain.
                ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.c1)), index, index + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        mTvTitle.setText(ssb);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_item_course_title;
    }
}
