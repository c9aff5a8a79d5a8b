/*
 * Binds an IIndexMagic item to a card that shows a title, a subtitle and an action button. Below
 * the subtitle it shows one of two blocks: a stats block with level, stage, progress and stone and
 * star counts, or a placeholder text. updateMagicInfo and showNullMagic each toggle the two blocks
 * in opposite directions. Each also re-anchors the button's topToBottom constraint under the
 * visible block, so switching states moves the button. A button tap by a non-guest opens the magic
 * web page, tagged with an Entrance query, and records a click event.
 */
package com.fz.childmodule.studypark.vh;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.CommonHelper;

import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.childmodule.studypark.R;
import com.fz.childmodule.studypark.StudyProviderManager;
import com.fz.childmodule.studypark.data.javabean.IndexMagicInfo;
import com.fz.childmodule.studypark.data.javaimpl.IIndexMagic;
import com.fz.childmodule.studypark.utils.TrackDotUtils;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.data.ChildConstants;

import java.util.HashMap;

public class IndexMagicVH extends FZBaseViewHolder implements View.OnClickListener {

    public TextView magicTitle;
    public TextView magicSubTitle;

    public TextView showMagicButton;

    public TextView magicContent;

    public ConstraintLayout magicCountLayout;

    public TextView magicLevel;
    public TextView magicUtil;
    public TextView magicProgress;
    public TextView posyCount;
    public TextView goldCount;

    @Override
    public int getLayoutResId() {
        return R.layout.module_studypark_vh_index_magic;
    }

    @Override
    public void findView(View root) {
        //标题
        magicTitle = (TextView) root.findViewById(R.id.mTvMagicTitle);
        //介绍
        magicSubTitle = (TextView) root.findViewById(R.id.mTvMagicSubTitle);
        //我要进修
        showMagicButton = (TextView) root.findViewById(R.id.mTvShowMagic);
        // Only the button gets this listener, which is why onClick compares v with it.
        showMagicButton.setOnClickListener(this);

        //描述内容
        magicContent = root.findViewById(R.id.mTvMagicContent);
        //等级信息
        magicCountLayout = (ConstraintLayout) root.findViewById(R.id.mLayoutMagicCount);
        //等级
        magicLevel = root.findViewById(R.id.mTvMagicLevel);
        //阶段
        magicUtil = root.findViewById(R.id.mTvMagicUtil);
        //进度
        magicProgress = root.findViewById(R.id.mTvMagicProgress);

        ImageView imagePosy = root.findViewById(R.id.mImagePosy);
        posyCount = root.findViewById(R.id.mTvPosyCount);
        //金币数量
        ImageView imageGold = root.findViewById(R.id.mImageGold);
        goldCount = root.findViewById(R.id.mTvGoldCount);
        //魔力
        ImageView imageMana = root.findViewById(R.id.mImageMana);
        TextView manaCount = root.findViewById(R.id.mTvManaCount);
    }

    @Override
    public void updateView(Object data, int pos) {
        // The cast requires an IIndexMagic, and both branches below dereference getMagicInfo, so
        // it must not be null.
        IIndexMagic magicData = (IIndexMagic) data;

        if (magicData.hasMagic()) {
            updateMagicInfo(magicData.getMagicInfo());
        } else {
            showNullMagic();
            // The placeholder text is set after showNullMagic has made magicContent visible.
            magicContent.setText(magicData.getMagicInfo().nullTip);
        }

        // Concatenating with "" turns whatever getTitle returns into a String for setText.
        magicTitle.setText(magicData.getTitle() + "");
        magicSubTitle.setText(magicData.getMagicInfo().subTitle);
        showMagicButton.setText(magicData.getMagicInfo().buttonMsg);
    }

    /**
     * Fills the stats block. Each count is drawn as "current/total" with the slash and total in
     * grey #999999, and the button is anchored below the stats layout.
     */
    private void updateMagicInfo(IndexMagicInfo info) {
        magicContent.setVisibility(View.GONE);
        magicCountLayout.setVisibility(View.VISIBLE);
        // Appends the stage level to a builder that starts with "LEVEL" and writes the result into
        // magicLevel.
        CommonHelper.setTextBuilderString(CommonHelper.newBuilderOf("LEVEL"), info.currentStage.level, magicLevel);
        magicUtil.setText(info.currentStage.title);
        magicProgress.setText(CommonHelper.newBuilderOf("(关卡进度:").append(info.getProgressInfo()).append(")").toString());
        SpannableString stoneCount = new SpannableString(info.currentStage.stone + "/" + info.currentStage.total_stone);
        stoneCount.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")),
                stoneCount.length() - (info.currentStage.total_stone + "").length() - 1, stoneCount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString starCount = new SpannableString(info.currentStage.star + "/" + info.currentStage.total_star);
        // Same span arithmetic for stars, e.g. "12/30" greys from 5 - 2 - 1 = 2, i.e. "/30".
        starCount.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")),
                starCount.length() - (info.currentStage.total_star + "").length() - 1, starCount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        posyCount.setText(stoneCount);
        goldCount.setText(starCount);
        ((ConstraintLayout.LayoutParams) showMagicButton.getLayoutParams()).topToBottom = magicCountLayout.getId();
    }

    /**
     * Empty state: shows the placeholder text, hides the stats block and anchors the button below
     * the text.
     */
    private void showNullMagic() {
        magicContent.setVisibility(View.VISIBLE);
        magicCountLayout.setVisibility(View.GONE);
        ((ConstraintLayout.LayoutParams) showMagicButton.getLayoutParams()).topToBottom = magicContent.getId();
    }

    @Override
    public void onClick(View v) {
        if (v == showMagicButton) {
            if (StudyProviderManager.getInstance().mILoginProvider.isGeusterUser(true)) {
                return;
            }
            // A non-release build passes true to getH5MagicSc. The Entrance=study_fairyland query
            // is appended to whichever URL it returns.
            GlobalRouter.getInstance().startWebViewActivity(ChildConstants.getH5MagicSc(!ChildConstants.IS_RELEASE) + "?Entrance=study_fairyland");

            // Tracking failures are swallowed after navigation has already started, so they cannot
            // undo the click.
            try {
                HashMap<String, Object> map = new HashMap<>();
                map.put("click_location", "我要进修");
                TrackDotUtils.track(map, "study_fairyland_click");
            } catch (Exception e1) {
            }
        }
    }
}
