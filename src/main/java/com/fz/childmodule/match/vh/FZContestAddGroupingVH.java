/*
 * Edits one contest group in a list: a name field plus rows for course videos, prize and
 * certificate, each showing either a "to set" label or the current value. bindGroup fills the
 * views from a FZContestGroup, and updateView simply forwards to it. Taps on the delete button and
 * the three rows are sent by view identity to an OnClickListener. Name edits are passed to a
 * Callback through a single TextWatcher that is swapped out on each bind. The showPrize,
 * showCertificate and contestLevel fields change what a bind displays.
 */
package com.fz.childmodule.match.vh;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fz.childmodule.match.R;
import com.fz.childmodule.match.data.javabean.FZContestGroup;
import com.pelbelor.commonadapter.BaseViewHolder;

/**
 * 竞赛创建或修改分组VH
 */
public class FZContestAddGroupingVH extends BaseViewHolder implements View.OnClickListener {

    public EditText etGroupName;
    public TextView tvVideo;
    public TextView tvTitle;
    public TextView tvPrize;
    public TextView tvCertificate;
    public TextView tvDelete;

    public ViewGroup layoutVideo;
    public ViewGroup layoutPrize;
    public ViewGroup layoutCertificate;

    public View dividerCertificate;

    /**
     * When false, bindGroup hides the prize row; nothing here ever makes the row visible again.
     */
    public boolean showPrize = true;

    public boolean showCertificate = true;

    /**
     * Sets the video limit shown after the count: 10 when the level is 0, and 60 for any other
     * level.
     */
    public int contestLevel = 0;

    public OnClickListener clickListener;
    public Callback textCallback;
    /**
     * Holds the watcher from the last bind so the next bind can detach it before setText.
     */
    private TextWatcher nameWatcher;

    @Override
    public int getLayoutResId() {
        return R.layout.module_match_vh_add_group;
    }

    @Override
    public void findView(View view) {
        etGroupName = (EditText) view.findViewById(R.id.mEtGroupName);
        tvVideo = (TextView) view.findViewById(R.id.mTvVideo);
        tvTitle = (TextView) view.findViewById(R.id.mTitle);
        tvPrize = (TextView) view.findViewById(R.id.mTvPrize);
        tvCertificate = (TextView) view.findViewById(R.id.mTvCertificate);
        tvDelete = (TextView) view.findViewById(R.id.mTvDelete);
        tvDelete.setOnClickListener(this);
        layoutVideo = (ViewGroup) view.findViewById(R.id.mLayoutVideo);
        layoutVideo.setOnClickListener(this);
        layoutPrize = (ViewGroup) view.findViewById(R.id.mLayoutPrize);
        layoutPrize.setOnClickListener(this);

        dividerCertificate = view.findViewById(R.id.mDividerCertificate);
        layoutCertificate = (ViewGroup) view.findViewById(R.id.mLayoutCertificate);
        layoutCertificate.setOnClickListener(this);
    }

    public void bindGroup(FZContestGroup group,int pos){
        if(nameWatcher != null){
            etGroupName.removeTextChangedListener(nameWatcher);
        }
        etGroupName.setText(group.title);
        // Clears any focus the recycled field may have kept from an earlier group.
        etGroupName.clearFocus();
        // A rank of 0 means no certificate is set; otherwise it reads as the top N places, e.g. a
        // rank of 3 gives "前3名".
        tvCertificate.setText(group.certificate_rank == 0 ? mContext.getResources().getString(R.string.module_match_to_set) : "前" + group.certificate_rank + "名");
        tvPrize.setText(TextUtils.isEmpty(group.prize_json) ? mContext.getResources().getString(R.string.module_match_to_set) : "已设置");
        // For example, 4 videos at contestLevel 0 show "4/10", and at level 2 they show "4/60"; a
        // count of 0 shows the "to set" label instead.
        tvVideo.setText(group.getCourseVideoCount() == 0 ? mContext.getResources().getString(R.string.module_match_to_set) : group.getCourseVideoCount() + "/" + (contestLevel == 0 ? 10 : 60));

        // These only hide rows, so setting the flags back to true after a bind will not show the
        // rows again.
        if(!showPrize){
            layoutPrize.setVisibility(View.GONE);
        }
        if(!showCertificate){
            layoutCertificate.setVisibility(View.GONE);
            dividerCertificate.setVisibility(View.GONE);
        }

        // The previous watcher is removed at the start of each bind and a single new one is added
        // here, so one edit reports the name once. setText above runs before this call, so
        // binding itself does not report.
        etGroupName.addTextChangedListener(nameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(textCallback != null){
                    // Sends the field's entire current text, not just the change; nothing is sent
                    // when no callback is set.
                    textCallback.onNameChanged(etGroupName.getText().toString());
                }
            }
        });
    }

    public String getGroupName(){
        return etGroupName.getText().toString();
    }

    @Override
    public void updateView(Object data, int pos) {
        bindGroup((FZContestGroup)data,pos);
    }

    /**
     * Each tap is matched by view identity to one listener method; if no listener is set, taps are
     * ignored.
     */
    @Override
    public void onClick(View v) {
        if(v == tvDelete){
            if(clickListener != null){
                clickListener.onDeleteClick(v);
            }
        }else if(v == layoutVideo){
            if(clickListener != null){
                clickListener.onVideoClick(v);
            }
        }else if(v == layoutPrize){
            if(clickListener != null){
                clickListener.onPrizeClick(v);
            }
        }else if(v == layoutCertificate){
            if(clickListener != null){
                clickListener.onCertificateClick(v);
            }
        }
    }

    public void setDeleteEnabled(boolean enabled){
        // Only the look changes: the delete button keeps its click handler, so taps are still
        // reported when it is dimmed.
        tvDelete.setAlpha(enabled ? 1.0f : 0.5f);
    }

    public interface OnClickListener{
        void onPrizeClick(View v);
        void onCertificateClick(View v);
        void onDeleteClick(View v);
        void onVideoClick(View v);
    }

    public interface Callback{
        void onNameChanged(String name);
    }
}
