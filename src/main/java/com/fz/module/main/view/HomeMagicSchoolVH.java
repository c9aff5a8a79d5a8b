/*
 * Renders one home-feed card for a magic-school feature and handles its single button. updateView
 * fills the titles, then picks one of two layouts: with no current stage, or a level of zero or
 * less, it hides the level and prop rows and shows a fallback tip; otherwise it shows the level,
 * the stage progress and the stone and star counts. The button label from the bound item is kept
 * in buttonMsg, so a later click can report which label was tapped along with pageFrom.
 */
package com.fz.module.main.view;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.lib.childbase.data.ChildConstants;
import com.fz.lib.utils.FZUtils;
import com.fz.module.main.ProviderManager;
import com.fz.module.main.R;
import com.fz.module.main.R2;
import com.fz.module.main.data.bean.HomeMagicSchool;

import java.util.HashMap;

public class HomeMagicSchoolVH extends MainModuleBaseViewHolder<Object> {
    @BindView(R2.id.subTitle)
    public TextView subTitle;
    @BindView(R2.id.textTitle)
    public TextView textTitle;
    @BindView(R2.id.layoutLevel)
    public LinearLayout layoutLevel;
    @BindView(R2.id.layoutProp)
    public LinearLayout layoutProp;
    @BindView(R2.id.textLevel)
    public TextView textLevel;
    @BindView(R2.id.textProgress)
    public TextView textProgress;
    @BindView(R2.id.textMsg)
    public TextView textMsg;
    @BindView(R2.id.textToneCount)
    public TextView textToneCount;
    @BindView(R2.id.textStarCount)
    public TextView textStarCount;
    @BindView(R2.id.btnMagic)
    public TextView btnMagic;
    /**
     * Supplied by the creator and sent unchanged as page_from with every click event.
     */
    public String pageFrom;
    /**
     * Holds the label of the item bound most recently; it stays null until a HomeMagicSchool has
     * been bound.
     */
    public String buttonMsg;

    public HomeMagicSchoolVH(String pageFrom) {
        this.pageFrom = pageFrom;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_home_magicschool;
    }

    @Override
    public void updateView(Object magicSchool, int position) {
        // Items of any other type also fall through, leaving the views showing whatever they held
        // before.
        if (magicSchool == null) {
            return;
        }
        if (magicSchool instanceof HomeMagicSchool) {
            textTitle.setText(((HomeMagicSchool) magicSchool).title);
            subTitle.setText(((HomeMagicSchool) magicSchool).subTitle);
            buttonMsg = ((HomeMagicSchool) magicSchool).buttonMsg;
            HomeMagicSchool.CurrentStage currentStage = ((HomeMagicSchool) magicSchool).currentStage;
            // A level of zero or below is treated the same as having no stage, so a stage object
            // with level 0 still gets the empty layout.
            if (currentStage == null || currentStage.level <= 0) {
                layoutLevel.setVisibility(View.GONE);
                layoutProp.setVisibility(View.GONE);
                textMsg.setText(((HomeMagicSchool) magicSchool).nullTip);
                textMsg.setTextColor(FZUtils.getColor(mContext, R.color.c4));
                btnMagic.setText(((HomeMagicSchool) magicSchool).buttonMsg);
            } else {
                layoutLevel.setVisibility(View.VISIBLE);
                layoutProp.setVisibility(View.VISIBLE);
                // For level 3 this shows "LEVEL 3".
                textLevel.setText(new StringBuilder("LEVEL ").append(((HomeMagicSchool) magicSchool).currentStage.level).toString());
                // With pass_stage 2 and total_stage 5 the text is the two values "2/5" inside
                // full-width parentheses, after the literal label.
                textProgress.setText(new StringBuilder("（关卡进度：").append(((HomeMagicSchool) magicSchool).currentStage.pass_stage).append("/")
                        .append(((HomeMagicSchool) magicSchool).currentStage.total_stage).append("）").toString());
                SpannableString spannableString = new SpannableString(((HomeMagicSchool) magicSchool).currentStage.stone + "/" + ((HomeMagicSchool) magicSchool).currentStage.total_stone);
                // The grey span covers the slash and the total. For stone 3 and total_stone 10 the
                // text is "3/10", length 4, and the start is 4 - 2 - 1 = 1, so "/10" is grey and
                // "3" keeps the default colour.
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), spannableString.length() - (((HomeMagicSchool) magicSchool).currentStage.total_stone + "").length() - 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                SpannableString starString = new SpannableString(((HomeMagicSchool) magicSchool).currentStage.star + "/" + ((HomeMagicSchool) magicSchool).currentStage.total_star);
                // Same rule as the stone count: only the "/total" part of the star text is greyed.
                starString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), starString.length() - (((HomeMagicSchool) magicSchool).currentStage.total_star + "").length() - 1, starString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textToneCount.setText(spannableString);
                textStarCount.setText(starString);
                textMsg.setText(((HomeMagicSchool) magicSchool).currentStage.title);
                textMsg.setTextColor(FZUtils.getColor(mContext, R.color.c2));
                btnMagic.setText(((HomeMagicSchool) magicSchool).buttonMsg);
            }
        }
    }

    @OnClick({R2.id.btnMagic})
    public void onClick(View v) {
        // Opens the web page only when the login provider does not report a guest user; the click
        // is tracked either way.
        if (!ProviderManager.getInstance().mLoginProvider.isGeusterUser(mContext, true)) {
            // The argument is true on non-release builds. The entrance query parameter marks the
            // home page as the source.
            GlobalRouter.getInstance().startWebViewActivity(ChildConstants.getH5MagicSc(!ChildConstants.IS_RELEASE) + "?Entrance=home_page");
        }
        trackNterbehavior();
    }

    private void trackNterbehavior() {
        // Any exception thrown while building or sending the event is caught and dropped, so
        // tracking can never break the click.
        try {
            HashMap<String, Object> hassMap = new HashMap<>();
            hassMap.put("nterbehavior", "点击");
            hassMap.put("click_location", buttonMsg);
            hassMap.put("page_from", pageFrom);
            ProviderManager.getInstance().mTrackProvider.track( "home_page_nterbehavior", hassMap);
        } catch (Exception e) {
        }
    }
}
