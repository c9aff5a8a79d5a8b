/*
 * Fills the person-info item with region, school, birthday, signature and credit score from an
 * FZPersonSpace. After the next layout pass, it sets the region, school and birthday containers to
 * the signature title's width, with a 53 dp floor. Each update also requests the HTML5 URL set and
 * keeps the credit-help URL, which is opened when the score is tapped. Null or non-FZPersonSpace
 * input leaves every view as it was.
 */
package com.fz.childmodule.mine.personhome.person_info;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.R2;
import com.fz.childmodule.mine.personhome.person_home.FZPersonSpace;
import com.fz.childmodule.mine.recharge.FZHtml5UrlRequest;
import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.lib.childbase.data.javabean.FZPublicUrl;
import com.fz.lib.childbase.utils.LocationUtil;
import com.fz.lib.utils.FZUtils;
import com.pelbelor.commonadapter.BaseViewHolder;

/**
 * Function: 我的 个人空间 的个人信息 item
 */

public class FZPersonInfoVH extends BaseViewHolder<Object> {

    @BindView(R2.id.tv_region)
    public TextView mTvRegion;
    @BindView(R2.id.tv_school)
    public TextView mTvSchool;
    @BindView(R2.id.tv_birthday)
    public TextView mTvBirthday;
    @BindView(R2.id.tv_signature)
    public TextView mTvSignature;
    @BindView(R2.id.layout_region)
    public RelativeLayout mLayoutRegion;
    @BindView(R2.id.layout_school)
    public RelativeLayout mLayoutSchool;
    @BindView(R2.id.layout_birthday)
    public RelativeLayout mLayoutBirthday;
    @BindView(R2.id.tv_title_signature)
    public TextView mTvTitleSignature;
    @BindView(R2.id.tv_credit_score)
    public TextView mTvCreditScore;

    /**
     * This is set asynchronously by the URL request. It stays null until a response with a
     * non-null publicUrl arrives, and a tap before that passes null to the router.
     */
    public String creditHelpUrl;

    @Override
    public int getLayoutResId() {
        return R.layout.module_mine_item_person_info;
    }

    @Override
    public void findView(View itemView) {
        // ButterKnife fills the @BindView fields from the given item view.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void updateView(Object fzPersonSpaceObj, int position) {
        // Null or any other type skips the whole update, including the width pass, the URL request
        // and the click listener.
        if (fzPersonSpaceObj != null && fzPersonSpaceObj instanceof FZPersonSpace) {
            FZPersonSpace fzPersonSpace = (FZPersonSpace) fzPersonSpaceObj;
            // The area is turned into a full city name through LocationUtil rather than shown raw.
            mTvRegion.setText(LocationUtil.getFullCityName(mContext, fzPersonSpace.area));
            mTvSchool.setText(fzPersonSpace.school_str);
            mTvBirthday.setText(fzPersonSpace.birthday);
            mTvSignature.setText(fzPersonSpace.signature);
            mTvCreditScore.setText(fzPersonSpace.getScore());
            // 设置三块内容的 宽度
            mTvTitleSignature.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself first so it runs only once. Each updateView call
                    // registers a new one.
                    mTvTitleSignature.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                    int titleWidth = mTvTitleSignature.getWidth();
                    int minWidth = FZUtils.dpToPx(mContext, 53);
                    // For example, at density 2, minWidth is 106 px, so a 40 px title gives 106
                    // and a 120 px title gives 120.
                    titleWidth = titleWidth < minWidth ? minWidth : titleWidth;  // 在 titleWidth 和 minWidth 中取最大值
                    // All three containers get the same width, replacing their existing layout
                    // params with WRAP_CONTENT height.
                    mLayoutRegion.setLayoutParams(new LinearLayout.LayoutParams(titleWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
                    mLayoutSchool.setLayoutParams(new LinearLayout.LayoutParams(titleWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
                    mLayoutBirthday.setLayoutParams(new LinearLayout.LayoutParams(titleWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
            });
            // 获取积分帮助url
            FZHtml5UrlRequest.getInstance().requestUrl(new FZHtml5UrlRequest.Html5UrlRequestListener() {
                @Override
                public void onHtm5UrlRequestStart() {
                }

                @Override
                public void onHtm5UrlResponsed(FZPublicUrl publicUrl, String msg) {
                    // A null publicUrl keeps whatever URL an earlier response stored.
                    if (publicUrl != null) {
                        creditHelpUrl = publicUrl.getCredit_help_url();
                    }
                }
            });
            // 积分点击
            mTvCreditScore.setOnClickListener(view -> {
                GlobalRouter.getInstance().startWebViewActivity(creditHelpUrl);
            });
        }
    }

}
