/*
 * A bottom bar for grouped course assignments that shows how many videos are selected in the
 * shared CourseSelector singleton and caps that count. attachTo builds the bar, pins it to the
 * bottom of a RelativeLayout and pushes an optional list up by the bar's height. addVideo and
 * removeVideo change the shared selection and then refresh the label. Tapping the button sends an
 * "add_course_success" broadcast.
 */
package refactor.common.baseUi;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvonor.publicutils.BroadcastUtils;
import com.welvonor.publicutils.ToastUtils2;
import com.prilavex.child.peiyin.R;

import refactor.CourseSelector;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.common.utils.DensityUtil;

/**
 * 分组作业
 */
public class FZGroupTaskNextView extends RelativeLayout {
    private Context mContext;
    /**
     * Selection cap: once 10 videos are selected, addVideo rejects any further ones.
     */
    private final int mMaxCount = 10;
    @BindView(R.id.btnNext)
    public TextView btnNext;

    public FZGroupTaskNextView(Context context) {
        super(context);
        init(context);
    }

    public FZGroupTaskNextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FZGroupTaskNextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(21)
    public FZGroupTaskNextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // Inflated with a null parent and then added with MATCH_PARENT params, so the bar fills
        // whatever height attachTo gives it.
        View rootView = LayoutInflater.from(context).inflate(R.layout.fz_view_group_task_next, null);
        this.addView(rootView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ButterKnife.bind(this, rootView);
        // The label shows the selection count as it is when the view is built, so selections made
        // on earlier screens are included.
        btnNext.setText(context.getString(R.string.add_group_task_next, CourseSelector.getInstance().getSelectedVideos().size()));
    }

    /**
     * @param dpMargin 相关dp值
     */
    public static FZGroupTaskNextView attachTo(Context context, RelativeLayout rootView, View recycleView, int dpMargin) {
        FZGroupTaskNextView nextView = new FZGroupTaskNextView(context);
        // The same pixel value is used for both the bar's height and the list's bottom margin, so
        // the last rows are not covered; for example, 45 dp at 3x density is 135 px.
        int margin = DensityUtil.dp2px(context,dpMargin);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, margin);
        // RelativeLayout.TRUE is required for this rule, so the bar sits flush with the parent's
        // bottom edge.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        rootView.addView(nextView, layoutParams);
        // A null list skips the margin; a non-null one must already hold
        // RelativeLayout.LayoutParams, because the cast fails otherwise.
        if (recycleView != null) {
            LayoutParams rvParams = (LayoutParams) recycleView.getLayoutParams();
            rvParams.bottomMargin = margin;
            recycleView.setLayoutParams(rvParams);
        }
        return nextView;
    }

    public static FZGroupTaskNextView attachToDefault(Context context, RelativeLayout rootView, View recycleView) {
        // Uses a 45 dp bar height.
        return attachTo(context, rootView, recycleView, 45);
    }

    /**
     * 添加课程
     *
     * @return 是否可以添加，超过上限不可添加
     */
    public boolean addVideo(FZICourseVideo courseBean) {
        boolean isCanAdd = true;
        // At the cap, the course's selected flag is cleared and a toast shows the limit; for
        // example, with 10 already selected, an 11th is refused and false is returned.
        if (CourseSelector.getInstance().getSelectedVideos().size() >= mMaxCount) {
            courseBean.setIsSelected(false);
            isCanAdd = false;
            ToastUtils2.show(mContext, mContext.getString(R.string.add_group_task_max_tip, mMaxCount));
        } else {
            // Below the cap, the course is added to the shared selection first, and the label is
            // then updated to the new count.
            CourseSelector.getInstance().addVideo(courseBean);
            btnNext.setText(mContext.getString(R.string.add_group_task_next, CourseSelector.getInstance().getSelectedVideos().size()));
        }
        return isCanAdd;
    }

    public void removeVideo(FZICourseVideo courseBean) {
        // The label is refreshed from the selector's own count after removal, so it stays correct
        // even if the video was never in the selection.
        CourseSelector.getInstance().removeVideo(courseBean);
        btnNext.setText(mContext.getString(R.string.add_group_task_next, CourseSelector.getInstance().getSelectedVideos().size()));
    }

    /**
     * 只刷新文字
     */
    public void refreshNextText() {
        // Updates the label only, for when the shared selection was changed somewhere outside this
        // view.
        btnNext.setText(mContext.getString(R.string.add_group_task_next, CourseSelector.getInstance().getSelectedVideos().size()));
    }

    @OnClick(R.id.btnNext)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnNext:
                // Only a broadcast is sent; the bar neither closes itself nor clears the
                // selection.
                BroadcastUtils.sendBroadcast(mContext, "add_course_success");
                break;
        }
    }
}
