/*
 * Fills a contest certificate card from an IFZContestCertificateInfo. The greeting line wraps the
 * nickname and the optional contest title in quotes, and the rank line puts the optional group
 * name in parentheses before the formatted rank. The signature is written only when the data has
 * one.
 */
package com.fz.childmodule.match.vh;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fz.childmodule.match.R;
import com.fz.childmodule.match.data.javaimpl.IFZContestCertificateInfo;
import com.fz.lib.childbase.FZBaseViewHolder;

/**
 * 竞赛证书VH
 */
public class FZContestCertificateVH extends FZBaseViewHolder{

    public TextView tvContent;
    public TextView tvRank;
    public TextView tvSign;

    @Override
    public int getLayoutResId() {
        return R.layout.module_match_vh_contest_certification;
    }

    @Override
    public void findView(View view) {
        tvContent = (TextView) view.findViewById(R.id.mTvContent);
        tvRank = (TextView) view.findViewById(R.id.mTvRank);
        tvSign = (TextView) view.findViewById(R.id.mTvSign);
    }

    @Override
    public void updateView(Object data, int pos) {
        bindCertificate((IFZContestCertificateInfo)data,pos);
    }

    public void bindCertificate(IFZContestCertificateInfo data,int pos){
        String name = "\"" + data.getNickname() + "\"";
        // An empty title gives an empty string, so the greeting still reads cleanly without any
        // quotes.
        String title = TextUtils.isEmpty(data.getContestTitle()) ? "" : "\"" + data.getContestTitle() + "\"";
        String group = TextUtils.isEmpty(data.getGroupName()) ? "" : "(" + data.getGroupName() + ")";
        // The rank comes from a string resource format, with getRank() as its argument.
        String rank = String.format(mContext.getResources().getString(R.string.module_match_the_x_rank),data.getRank());
        String content = String.format("亲爱的 %1$s 同学\n恭喜你在本次%2$s大赛中荣获",name,title);
        tvContent.setText(content);
        tvRank.setText(group + rank);
        // An empty sign leaves the view's earlier text as it was, which on a recycled card may be
        // a previous certificate's signature.
        if(!TextUtils.isEmpty(data.getSign())){
            tvSign.setText(data.getSign());
        }
    }

}
