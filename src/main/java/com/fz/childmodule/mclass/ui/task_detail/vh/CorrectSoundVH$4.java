/*
 * Receives the result of the add-new-word request and switches vh.newWordView to its grey added
 * state. On success the switch happens only when the response status is 1. On failure it happens
 * only when the reason starts with the duplicate-word prefix, so a word that is already saved also
 * shows as added. Any other result leaves the button unchanged.
 */
package com.fz.childmodule.mclass.ui.task_detail.vh;

import android.widget.Toast;

import com.fz.childmodule.mclass.R;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;

public class CorrectSoundVH$4 extends FZNetBaseSubscriber<FZResponse> {
    public final CorrectSoundVH vh ;

    public CorrectSoundVH$4(CorrectSoundVH vh){
        this.vh  = vh;
    }

    @Override
    public void onSuccess(FZResponse entry) {
        if (entry.status == 1) {
            Toast.makeText(vh.mContext, "添加生词成功", Toast.LENGTH_SHORT).show();
            vh.newWordView.setBackgroundResource(R.drawable.child_class_bg_stroke_gray_2dp);
            vh.newWordView.setText(vh.mContext.getResources().getString(R.string.child_class_added));
            vh.newWordView.setTextColor(vh.mContext.getResources().getColor(R.color.child_class_gray));
        }
    }

    @Override
    public void onFail(String reason) {
        if (reason.startsWith("不能重复添加")) {
            vh.newWordView.setBackgroundResource(R.drawable.child_class_bg_stroke_gray_2dp);
            vh.newWordView.setText(vh.mContext.getResources().getString(R.string.child_class_added));
            vh.newWordView.setTextColor(vh.mContext.getResources().getColor(R.color.child_class_gray));
            Toast.makeText(vh.mContext, reason, Toast.LENGTH_SHORT).show();
        }
    }
}
