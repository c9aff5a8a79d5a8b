/*
 * Binds one row of the per-student task table, where position 0 acts as the column title row and
 * every later position shows one student's figures. The title row drops the press background and
 * the separator's left margin and shows fixed string resources. Student rows get the theme's
 * selectable background, a 15dp indented separator, and the student's name, progress, time used
 * and score.
 */
package refactor.business.school.view.viewholder;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.child.peiyin.R;
import com.welvonor.publicutils.util.DisplayUtils;
import com.welvonor.publicutils.util.TimeFormatUtils;

import refactor.business.school.model.bean.FZTeacherTaskDetail;
import refactor.common.baseUi.BaseViewHolder;

public class FZTaskDetailListVH extends BaseViewHolder<FZTeacherTaskDetail.FZStudentInfo> {
    @BindView(R.id.tv_name)     TextView mTvName;
    @BindView(R.id.tv_progress) TextView mTvProgress;
    @BindView(R.id.tv_time)     TextView mTvUseTime;
    @BindView(R.id.tv_average)  TextView mTvAverage;
    @BindView(R.id.line)        View mViewLine;

    public FZTaskDetailListVH() { }

    @Override
    public void bindData(FZTeacherTaskDetail.FZStudentInfo object, int position) {
        // A null item skips binding entirely, even at position 0, so the title row still needs a
        // non-null placeholder item.
        if(object == null){
            return;
        }
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mViewLine.getLayoutParams();
        if(position == 0){
            // first row is the column title row
            itemView.setBackgroundResource(0);
            params.leftMargin = 0;
            mTvName.setText(context.getString(R.string.student_nickname));
            mTvProgress.setText(context.getString(R.string.student_progress));
            mTvUseTime.setText(context.getString(R.string.student_use_time));
            mTvAverage.setText(context.getString(R.string.student_average));
        }else{
            // Resolves the current theme's selectableItemBackground so student rows show touch
            // feedback; the TypedArray is recycled once the drawable has been read.
            int[] attrs = new int[]{ android.R.attr.selectableItemBackground };
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs);
            Drawable backgroundDrawable = typedArray.getDrawable(0);
            itemView.setBackgroundDrawable(backgroundDrawable);
            typedArray.recycle();
            // dp2px converts 15dp to pixels for this screen's density, and setLayoutParams applies
            // the new margin.
            params.leftMargin = DisplayUtils.dp2px(context,15);
            mViewLine.setLayoutParams(params);

            mTvName.setText(object.nickname);
            // Progress is finished courses over assigned courses, e.g. 3 and 5 give "3/5".
            mTvProgress.setText(object.finish_num + "/" + object.task_course_num);
            String useTime = TimeFormatUtils.formatDuration(object.use_time);
            // A duration that formats to an empty string is shown as "-" rather than left blank.
            mTvUseTime.setText(TextUtils.isEmpty(useTime) ? "-" : useTime);
            mTvAverage.setText(object.getScore());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_item_task_detail_list;
    }

}
