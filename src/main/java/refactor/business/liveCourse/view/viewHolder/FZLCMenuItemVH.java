/*
 * Renders one date group in the lesson menu: a date label on one side and a column of lesson rows
 * on the other. Each binding sizes the label to the number of lessons and rebuilds the column by
 * creating one FZLCMenuChildItemVH per lesson, passing each the shared child listener. A null
 * object hides the row.
 */
package refactor.business.liveCourse.view.viewHolder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.child.peiyin.R;

import refactor.business.BusinessManager;
import refactor.business.liveCourse.model.bean.FZLessonWrapper;
import refactor.common.baseUi.BaseViewHolder;
import refactor.common.utils.DensityUtil;

public class FZLCMenuItemVH extends BaseViewHolder<Object> {
    @BindView(R.id.textDate)
    TextView textDate;
    @BindView(R.id.livecourse_ll)
    LinearLayout livecourseLl;
    private Context context;

    FZLCMenuChildItemVH.LessonListener childListener;

    public FZLCMenuItemVH(Context context, FZLCMenuChildItemVH.LessonListener listener) {
        this.context = context;
        this.childListener = listener;
    }

    @Override
    public void updateView(Object o, int pos) {
        if (o != null) {
            BusinessManager.getInstance().getLevel();
            mItemView.setVisibility(View.VISIBLE);
            FZLessonWrapper dateWrapper = (FZLessonWrapper) o;
            // The cast requires textDate's parent in the layout to be a RelativeLayout.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) textDate.getLayoutParams();
            // The label is 69 dp tall per lesson, so three lessons give 207 dp converted to
            // pixels. With zero lessons the height is 0.
            params.height = DensityUtil.dp2px(context, 69 * dateWrapper.lessons.size());
            textDate.setLayoutParams(params);
            // An empty title leaves whatever text the label already shows.
            if (!TextUtils.isEmpty(dateWrapper.title)) {
                textDate.setText(dateWrapper.title);
            }
            // The child rows are removed before rebuilding, so a rebound view does not pile up
            // rows from earlier bindings.
            livecourseLl.removeAllViews();
            for (int i = 0; i < dateWrapper.lessons.size(); i++) {
                FZLCMenuChildItemVH vh = new FZLCMenuChildItemVH(childListener);
                vh.attachTo(livecourseLl, dateWrapper.lessons.get(i), i);
            }
        } else {
            mItemView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_view_livecourse_menu_item;
    }
}
