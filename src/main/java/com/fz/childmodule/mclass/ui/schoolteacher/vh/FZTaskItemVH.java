/*
 * Binds one FZTask into a teacher's task-list row: a type label, an optional date header, the card
 * corner shape, a circular completion gauge and the start–end time range. findView lets
 * ButterKnife fill the @BindView fields, and updateView then sets them on every bind. The mode
 * given to the constructor chooses where progress comes from: in mode 2 it is the completed and
 * maximum student counts, in mode 1 the course finish count against the course member list. The
 * closing block that tests isUnComplete runs last and overrides the gauge colours, and for an
 * ended task it also replaces the progress text.
 */
package com.fz.childmodule.mclass.ui.schoolteacher.vh;

import com.fz.childmodule.mclass.R;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.childmodule.mclass.R2;
import com.fz.childmodule.mclass.data.bean.FZTask;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.utils.FZUtils;
import com.fz.lib.utils.FZTimeUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import me.tankery.lib.circularseekbar.CircularSeekBar;

public class FZTaskItemVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R2.id.img_end)
    public ImageView mImgEnd;
    @BindView(R2.id.tv_name)
    public TextView mTvName;
    @BindView(R2.id.tv_progress)
    public TextView mTvProgress;
    @BindView(R2.id.circle_progress)
    public CircularSeekBar mCircleProgress;

    @BindView(R2.id.img_yes)
    public ImageView mImgYes;
    @BindView(R2.id.layout_card_info)
    public LinearLayout mLayoutCardInfo;
    @BindView(R2.id.tv_end_time)
    public TextView mTvEndTime;
    @BindView(R2.id.tv_task_type)
    public TextView mTvTaskType;
    @BindView(R2.id.tv_count)
    public TextView mTvCount;
    @BindView(R2.id.view_space)
    public View mViewSpace;
    @BindView(R2.id.layout_time)
    public LinearLayout mLayoutTime;
    @BindView(R2.id.view_line)
    public View mViewLine;
    @BindView(R2.id.tv_time)
    public TextView mTvTime;
    /**
     * Only 1 and 2 are handled by updateView; any other value leaves the progress text, gauge
     * value and new-activity count as they were set on a previous bind.
     */
    public int mode = 0;

    public FZTaskItemVH(int mode) {
        this.mode = mode;
    }

    @Override
    public void findView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 12589, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Must run before updateView, because every view field is null until the binding fills it.
        ButterKnife.bind(this, view);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_task_item;
    }

    @Override
    public void updateView(Object o, int pos) {
        if (PatchProxy.proxy(new Object[]{o, new Integer(pos)}, this, changeQuickRedirect, false, 12591, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Any object other than an FZTask throws ClassCastException here; a null task skips the
        // whole bind and leaves the row's old content.
        FZTask task = (FZTask) o;
        if (PatchProxy.proxy(new Object[]{task, new Integer(pos)}, this, changeQuickRedirect, false, 12590, new Class[]{FZTask.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (task != null) {
            // Types 2 and other unlisted values hide the label; it is shown first so listed
            // types on a recycled row are visible again.
            mTvTaskType.setVisibility(View.VISIBLE);
            switch (task.getTaskType()) {
                case 1:
                    mTvTaskType.setBackgroundResource(R.drawable.child_class_shape_tasktype_dub);
                    mTvTaskType.setText("配音活动");
                    mTvTaskType.setTextColor(Color.parseColor("#71D24D"));
                    break;
                case 3:
                    mTvTaskType.setBackgroundResource(R.drawable.child_class_shape_tasktype_exercise);
                    mTvTaskType.setText("配套活动");
                    mTvTaskType.setTextColor(Color.parseColor("#E36BFF"));
                    break;
                case 4:
                    mTvTaskType.setBackgroundResource(R.drawable.child_class_shape_tasktype_open);
                    mTvTaskType.setText("开放式活动");
                    mTvTaskType.setTextColor(Color.parseColor("#44BBFF"));
                    break;
                case 5:
                    mTvTaskType.setBackgroundResource(R.drawable.child_class_shape_tasktype_custome);
                    mTvTaskType.setText("绘本活动");
                    mTvTaskType.setTextColor(Color.parseColor("#FFBA20"));
                    break;
                case 6:
                    mTvTaskType.setBackgroundResource(R.drawable.child_class_shape_tasktype_custom_dub);
                    mTvTaskType.setText("自定义配音");
                    mTvTaskType.setTextColor(Color.parseColor("#F9AD28"));
                    break;
                default:
                    mTvTaskType.setVisibility(View.GONE);
            }

            // Rows flagged isShowTime get a date header. The spacer above it is hidden only at
            // position 0, so the first header sits flush at the top of the list. Rows without a
            // header show a divider line instead.
            if (task.isShowTime()) {
                if (pos == 0) {
                    mViewSpace.setVisibility(View.GONE);
                } else {
                    mViewSpace.setVisibility(View.VISIBLE);
                }
                mLayoutTime.setVisibility(View.VISIBLE);
                mViewLine.setVisibility(View.GONE);
                // task.getTime() goes through FZTimeUtils.toMillis and is shown as year, month and
                // day in the default locale.
                Date date = new Date(FZTimeUtils.toMillis(task.getTime()));
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
                mTvTime.setText(simpleDateFormat.format(date));
            } else {
                mLayoutTime.setVisibility(View.GONE);
                mViewLine.setVisibility(View.VISIBLE);
                mViewSpace.setVisibility(View.GONE);
            }


            // Backgrounds are applied in sequence and the last one wins. A plain square card is
            // the start; a first item gets rounded top corners and a last item rounded bottom
            // corners. A lone item, both first and last, ends up with all four corners rounded.
            mLayoutCardInfo.setBackgroundResource(R.drawable.child_class_radius_0dp);
            if (task.isFirstItem) {
                mLayoutCardInfo.setBackgroundResource(R.drawable.child_class_radius_8dp_t_l_t_r);
            }
            if (task.isFinalItem) {
                mLayoutCardInfo.setBackgroundResource(R.drawable.child_class_radius_8dp_b_l_b_r);
            }
            if (task.isFinalItem && task.isFirstItem) {
                mLayoutCardInfo.setBackgroundResource(R.drawable.child_class_radius_8dp);
            }

            // The name width is set back to WRAP_CONTENT on every bind, so a recycled row does not
            // keep a width set for another item.
            ViewGroup.LayoutParams params = mTvName.getLayoutParams();
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            mTvName.setLayoutParams(params);
            mTvName.setText(task.getName());

            // Mode 2 fills the gauge with completed students out of the maximum. For example, 3 of
            // 10 sets max 10 and progress 3, and the text uses the child_class_progress format.
            if (mode == 2) {
                mTvProgress.setTextColor(Color.parseColor("#1b1b1b"));
                mTvProgress.setText(mContext.getString(R.string.child_class_progress, task.getCompletedCount(), task.getMaxStudent()));
                mCircleProgress.setMax(task.getMaxStudent());
                mCircleProgress.setProgress(task.getCompletedCount());
                mCircleProgress.setEnabled(false);
                // The count label is hidden when update_shows is null, empty or "0". A value such
                // as "2" shows the label with that number appended.
                if (TextUtils.equals(task.update_shows, "0") || TextUtils.isEmpty(task.update_shows)){
                    mTvCount.setVisibility(View.GONE);
                }else {
                    mTvCount.setVisibility(View.VISIBLE);
                    mTvCount.setText("新增活动:" + task.update_shows);
                }

                // The check mark replaces the text only when every student has finished and the
                // maximum is above zero. A task with 0 of 0 still shows the text.
                if (task.getCompletedCount() != task.getMaxStudent() || task.getMaxStudent() == 0) {
                    mTvProgress.setVisibility(View.VISIBLE);
                    mImgYes.setVisibility(View.GONE);
                } else {
                    mTvProgress.setVisibility(View.GONE);
                    mImgYes.setVisibility(View.VISIBLE);
                    mCircleProgress.setCircleProgressColor(Color.parseColor("#3FD47B"));
                    mCircleProgress.setPointerColor(Color.parseColor("#3FD47B"));
                }
            } else if (mode == 1) {
                mTvProgress.setTextColor(Color.parseColor("#1b1b1b"));
                // course_finish_num must parse as a number and course_member_list must be
                // non-null. A non-numeric string throws NumberFormatException before any view is
                // updated.
                mTvProgress.setText(mContext.getString(R.string.child_class_progress, Integer.parseInt(task.course_finish_num),
                        task.course_member_list.size()));
                mCircleProgress.setMax(task.course_member_list.size());
                mCircleProgress.setProgress(Float.parseFloat(task.course_finish_num));
                mCircleProgress.setEnabled(false);
                mTvCount.setVisibility(View.GONE);
                if (task.isCompleted()) {
                    mTvProgress.setVisibility(View.GONE);
                    mImgYes.setVisibility(View.VISIBLE);
                    mCircleProgress.setCircleProgressColor(Color.parseColor("#3FD47B"));
                    mCircleProgress.setPointerColor(Color.parseColor("#3FD47B"));
                } else {
                    mTvProgress.setVisibility(View.VISIBLE);
                    mImgYes.setVisibility(View.GONE);
                }
            }

            // Both times pass through FZTimeUtils.toMillis and share one month-day hour:minute
            // format, giving text such as "start - end".
            Date date = new Date(FZTimeUtils.toMillis(task.getEndTime()));
            Date startDate = new Date(FZTimeUtils.toMillis(task.start_time));
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月dd日 HH:mm", Locale.getDefault());
            mTvEndTime.setText(simpleDateFormat.format(startDate) + " - " + simpleDateFormat.format(date));

            // This block runs after the mode branches, so its colours always decide the gauge. A
            // task that is no longer uncompleted has its gauge forced to full (max 1, progress 1)
            // and its progress text replaced. The check mark is hidden even if a mode branch had
            // just shown it.
            if (task.isUnComplete()) {
                mImgEnd.setVisibility(View.GONE);
                mCircleProgress.setCircleProgressColor(Color.parseColor("#3FD47B"));
                mCircleProgress.setPointerColor(Color.parseColor("#3FD47B"));
            } else {
                mImgEnd.setVisibility(View.GONE);
                mCircleProgress.setCircleProgressColor(Color.parseColor("#5CCDFD"));
                mCircleProgress.setPointerColor(Color.parseColor("#5CCDFD"));
                mCircleProgress.setMax(1);
                mCircleProgress.setProgress(1);
                mTvProgress.setText("已截止");
                mTvProgress.setTextColor(Color.parseColor("#1b1b1b"));
                mTvProgress.setVisibility(View.VISIBLE);
                mImgYes.setVisibility(View.GONE);
            }
        }
    }
}
