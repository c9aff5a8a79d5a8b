/*
 * Fills the header above a teacher's task detail list with the finished count, the class average
 * and the finish time. All values come from the detail passed to the constructor, not from the
 * argument handed to bindData, so a holder built with null leaves its views untouched.
 */
package refactor.business.school.view.viewholder;

import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.util.FormatUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import refactor.business.school.model.bean.FZTeacherTaskDetail;
import refactor.common.utils.DateUtil;
import refactor.common.baseUi.BaseViewHolder;

public class FZTaskDetailListHeaderVH extends BaseViewHolder<FZTeacherTaskDetail> {
    @BindView(R.id.tv_finish_task)      TextView mTvFinishTask;
    @BindView(R.id.tv_class_average)    TextView mTvClassAverage;
    @BindView(R.id.tv_finish_time)      TextView mTvFinishTime;
    private FZTeacherTaskDetail detail = null;

    public FZTaskDetailListHeaderVH(FZTeacherTaskDetail detail) {
        this.detail = detail;
    }
    @Override
    public void bindData(FZTeacherTaskDetail object, int position) {
        if (detail == null) {
            return;
        }
        // Finished over total, e.g. finish_num 12 and num 30 give "12/30".
        mTvFinishTask.setText(detail.finish_num + "/" + detail.num);
        mTvClassAverage.setText(detail.getClassAvgScore());
        Date date = new Date(DateUtil.toMillis(detail.finish_time));
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd HH:mm", Locale.getDefault());
        // The absolute month-day-time text is followed by a relative time in parentheses, and both
        // are derived from the same finish_time value.
        mTvFinishTime.setText(sdf.format(date) + " (" + FormatUtils.formatRelativeTime(detail.finish_time) + ")");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_view_header_task_detail_list;
    }
}
