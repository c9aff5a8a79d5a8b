/*
 * Fills one FZTask list row. It loads the rounded cover and shows either a date header or a
 * divider line. It then writes the name, progress, course count and start–end range, and chooses
 * the action button's label and style from the viewType given to the constructor. bindData sets
 * the header, spacer and divider visibility on both branches, so these never depend on what a
 * reused row showed before. setButtonState is the one place that styles the button as active or
 * inactive.
 */
package refactor.business.school.view.viewholder;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.child.peiyin.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import refactor.business.school.model.bean.FZTask;
import refactor.common.utils.DateUtil;
import refactor.common.utils.DensityUtil;
import refactor.common.baseUi.BaseViewHolder;
import refactor.thirdParty.image.ImageLoader2;

public class FZTaskVH extends BaseViewHolder<FZTask> {

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_do)
    TextView mTvDo;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.tv_progress)
    TextView mTvProgress;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.img_end)
    ImageView mImgEnd;
    @BindView(R.id.img_cover)
    ImageView mImgCover;
    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.layout_time)
    LinearLayout mLayoutTime;

    @BindView(R.id.view_space)
    View mViewSpace;
    @BindView(R.id.layout_title)
    LinearLayout mLayoutTitle;

    /**
     * Fixed for the life of the holder. Only values 1 and 2 touch mTvProgress and mTvDo; any other
     * value leaves them as they were.
     */
    private int viewType;

    public FZTaskVH(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public void bindData(FZTask data, int position) {
        // The corner radius is 6dp, turned into pixels for the current screen density before it is
        // handed to the loader.
        ImageLoader2.getInstance().loadRoundImage(context, mImgCover, data.getCover(), DensityUtil.dp2px(context, 6));

        // showTime 显示日期 position==0 不起头部空格  position!=0 起头部空格   showTime=false mLayoutTime隐藏、起虚线
        if (data.isShowTime()) {
            if (position == 0) {
                mViewSpace.setVisibility(View.GONE);
            } else {
                mViewSpace.setVisibility(View.VISIBLE);
            }
            mLayoutTime.setVisibility(View.VISIBLE);
            mViewLine.setVisibility(View.GONE);
            // DateUtil.toMillis turns the task time into epoch milliseconds. The header shows only
            // the day, as year年month月day日 with two-digit month and day.
            Date date = new Date(DateUtil.toMillis(data.getTime()));
            SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
            mTvTime.setText(format.format(date));
        } else {
            mLayoutTime.setVisibility(View.GONE);
            mViewLine.setVisibility(View.VISIBLE);
            mViewSpace.setVisibility(View.GONE);
        }

        mTvProgress.setText(context.getString(R.string.progress, data.getCompletedCount(), data.getMaxStudent()));
        // The width is set back to WRAP_CONTENT on every bind, so the name view fits its text
        // whatever width the layout or an earlier change gave it.
        ViewGroup.LayoutParams layoutParams = mTvName.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        mTvName.setLayoutParams(layoutParams);
        mTvName.setText(data.getName());
        mTvCount.setText(context.getString(R.string.course_count, data.getCourseCount()));

        // Start and end are both shown with the same pattern and no year, joined by " - ", so a
        // task spanning years shows no year on either side.
        Date date = new Date(DateUtil.toMillis(data.getEndTime()));
        Date start_date = new Date(DateUtil.toMillis(data.start_time));
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日 HH:mm", Locale.getDefault());
        mTvEndTime.setText(format.format(start_date) + " - " + format.format(date));

        // The end badge is independent of viewType and appears only when the task has ended.
        mImgEnd.setVisibility(data.isEnd() ? View.VISIBLE : View.GONE);

        // 1：显示进度，按是否已打卡设置按钮；2：隐藏进度，按完成/结束状态设置按钮
        switch (viewType) {
            case 1:
                mTvProgress.setVisibility(View.VISIBLE);
                // In mode 1 the button shows only whether the user has checked in: checked gives
                // the inactive label, unchecked the active one.
                if (data.isChecked()) {
                    mTvDo.setText(R.string.task_checked);
                    setButtonState(false, mTvDo);
                } else {
                    mTvDo.setText(R.string.task_check);
                    setButtonState(true, mTvDo);
                }
                break;
            case 2:
                mTvProgress.setVisibility(View.GONE);
                // Completion is tested before the end state, so a completed task shows completed
                // even after it ends. An ended, uncompleted task gets a disabled uncompleted
                // label; only an open, uncompleted task gets the active start button.
                if (data.isCompleted()) {
                    mTvDo.setText(R.string.task_completed);
                    setButtonState(false, mTvDo);
                } else {
                    if (data.isEnd()) {
                        mTvDo.setText(R.string.task_uncompleted);
                        setButtonState(false, mTvDo);
                    } else {
                        mTvDo.setText(R.string.task_start);
                        setButtonState(true, mTvDo);
                    }
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_item_task;
    }

    /**
     * Enabled gives a green rounded background with white text; disabled gives a transparent
     * background with the c6 colour. A null view is ignored.
     */
    private void setButtonState(boolean enabled, TextView view) {
        if (view != null) {
            if (enabled) {
                view.setBackgroundResource(R.drawable.bg_conner4dp_green);
                view.setTextColor(Color.WHITE);
            } else {
                view.setBackgroundColor(Color.TRANSPARENT);
                view.setTextColor(ContextCompat.getColor(context, R.color.c6));
            }
        }
    }
}
