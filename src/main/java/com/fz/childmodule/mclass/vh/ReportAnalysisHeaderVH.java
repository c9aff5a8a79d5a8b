/*
 * Fills the header of a report analysis: the dub score, an improvement value with its up arrow,
 * the class average and rank, and a circular progress ring. Score and improvement text are
 * filtered before display, so placeholder values such as negative scores or upValue "0"/"1" do not
 * appear as real results.
 */
package com.fz.childmodule.mclass.vh;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.ReportAnalysisHeaderInfo;
import com.fz.lib.childbase.FZBaseViewHolder;

import me.tankery.lib.circularseekbar.CircularSeekBar;

public class ReportAnalysisHeaderVH extends FZBaseViewHolder<ReportAnalysisHeaderInfo> {
    public CircularSeekBar progressView;
    public TextView scoreView, upValueView, classAvgView, classRankView;
    public ImageView upIcon;

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_vh_report_analysis_header;
    }

    @Override
    public void findView(View itemView) {
        progressView = (CircularSeekBar) itemView.findViewById(R.id.mCircleProgress);
        scoreView = (TextView) itemView.findViewById(R.id.mTvDubScoreValue);
        upIcon = (ImageView) itemView.findViewById(R.id.mImgUpIcon);
        upValueView = (TextView) itemView.findViewById(R.id.mTvUpValue);
        classAvgView = (TextView) itemView.findViewById(R.id.mTvClassAVGValue);
        classRankView = (TextView) itemView.findViewById(R.id.mTvClassRANKValue);
    }

    @Override
    public void updateView(ReportAnalysisHeaderInfo info, int position) {
        // Both empty scores and any score starting with "-" display as "0"; for example, "-1"
        // shows "0", while "85" shows as-is.
        if (!TextUtils.isEmpty(info.score) && !info.score.startsWith("-")) {    //可能为-1
            scoreView.setText(info.score);
        } else {
            scoreView.setText("0");
        }
        // The arrow and value are only set when upValue is non-empty and is neither "0" nor "1".
        // Otherwise both views are left untouched.
        if (!TextUtils.isEmpty(info.upValue) && !"0".equals(info.upValue) && !"1".equals(info.upValue)) {
            upIcon.setVisibility(View.VISIBLE);
            upValueView.setText(info.upValue);
        }
        classAvgView.setText(info.classAvgScore);
        classRankView.setText(info.classRank);
        float score = info.getScoreF();
        // Angles from 90 to 450 give the ring a full 360° sweep starting at 90°, so progress fills
        // around a closed circle.
        progressView.setStartAngle(90);
        progressView.setEndAngle(450);
        // The ring uses the numeric score from getScoreF, not the filtered text shown above.
        progressView.setProgress(score);
    }
}
