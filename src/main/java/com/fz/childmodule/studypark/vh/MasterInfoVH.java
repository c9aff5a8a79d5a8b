/*
 * Shows a mastery summary: findView caches four text views, and updateView chooses a heading from
 * the item's type and formats the mastered, learned and total counts through string resources.
 */
package com.fz.childmodule.studypark.vh;

import android.view.View;
import android.widget.TextView;

import com.fz.childmodule.studypark.R;
import com.fz.childmodule.studypark.data.javabean.MasterInfo;
import com.fz.lib.childbase.FZBaseViewHolder;

//掌握情况概览
public class MasterInfoVH<D extends MasterInfo> extends FZBaseViewHolder<D> {
    public TextView masterTitleView;
    public TextView masterCountView;
    public TextView learnedCountView;
    public TextView totalView;
    @Override
    public void findView(View inflaterView) {
        masterTitleView = inflaterView.findViewById(R.id.tv_master_title);
        masterCountView = inflaterView.findViewById(R.id.tv_master_count);
        learnedCountView = inflaterView.findViewById(R.id.tv_learned_count);
        totalView = inflaterView.findViewById(R.id.tv_total);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_studypark_fz_item_report_master_info;
    }

    @Override
    public void updateView(D masterInfo, int position) {
        // The title starts empty, so any type other than 1 or 2 clears the heading instead of
        // leaving the text from an earlier bind.
        String masterTitle = "";
        switch (masterInfo.getType()) {
            //单词
            case 1:
                masterTitle = mContext.getString(R.string.module_studypark_report_word_master);
                break;
            //句子
            case 2:
                masterTitle = mContext.getString(R.string.module_studypark_report_sentence_master);
                break;
        }
        masterTitleView.setText(masterTitle);
        // Each count is passed as the format argument of its own string resource.
        masterCountView.setText(mContext.getString(R.string.module_studypark_d_master, masterInfo.getMasterCount()));
        learnedCountView.setText(mContext.getString(R.string.module_studypark_d_learned_count, masterInfo.getLearnedCount()));
        totalView.setText(mContext.getString(R.string.module_studypark_d_total, masterInfo.getTotal()));
    }
}
