/*
 * Shows four selectable contest rules (hot, zan, share, score) and returns the user's choice to
 * the caller. createJump builds the launch with the rule type under "key_type". onCreate lets
 * ARouter inject that extra into mRuleType, binds the views, and highlights the matching rule.
 * Tapping a rule row or pressing back both finish with RESULT_OK and an Intent carrying "key_type"
 * and that rule's label under "key_rule_text". Types map as 1 hot, 2 zan, 3 share, 4 score in
 * every switch and branch here.
 */
package com.fz.childmodule.match.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.match.R;
import com.fz.lib.childbase.FZBaseActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Function：比赛规则
 */
public class FZContestRuleActivity extends FZBaseActivity implements View.OnClickListener {
    /**
     * Passed to the PatchProxy.proxy call at the start of each method in this class; the method
     * returns early whenever that call reports it as supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public ViewGroup hotLayout,zanLayout,shareLayout,scoreLayout;
    public TextView hotKeyText,zanKeyText,shareKeyText,scoreKeyText;
    public ImageView hotImage,zanImage,shareImage,scoreImage;

    /**
     * Filled from the "key_type" extra by ARouter injection in onCreate. It stays 1 when the extra
     * is missing, and is read by changeRule and onBackPressed.
     */
    @Autowired(name = "key_type")
    public int mRuleType = 1;

    /**
     * Puts type under "key_type" and scale under "key_scale" on the jump built for this activity.
     * When PatchProxy supports the call, its result is returned instead.
     */
    public static OriginJump createJump(Context context, int type, String scale) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Integer(type), scale}, null, changeQuickRedirect,
                true, 8731, new Class[]{Context.class, int.class, String.class}, OriginJump.class);
        if (result.isSupported) {
            return (OriginJump) result.result;
        }
        return CommonHelper.originJumpWithInt(context,FZContestRuleActivity.class,"key_type",type)
                .putExtra("key_scale",scale);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8732, new Class[]{Bundle.class},
                void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_match_activity_rule);
        // Injection must come before the mRuleType check below, or the extra would never replace
        // the default of 1.
        ARouter.getInstance().inject(FZContestRuleActivity.this);
        // Must run before changeRule, which sets backgrounds on the image views bound here.
        findView();
        mTvTitle.setText(R.string.module_match_contest_detail_rule);

        // A passed type of 0 falls back to the hot rule. For example, an extra of 0 becomes 1, so
        // changeRule(1) highlights hotImage.
        if(mRuleType == 0) {
            mRuleType = 1;
        }
        changeRule(mRuleType);
    }

    /**
     * Binds the four rows to this activity's onClick, and binds the label and indicator views that
     * onClick, onBackPressed and changeRule read.
     */
    private void findView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8736, new Class[0], void.class).isSupported) {
            return;
        }
        hotLayout = findViewById(R.id.mLayoutHot);
        hotLayout.setOnClickListener(FZContestRuleActivity.this);

        zanLayout = findViewById(R.id.mLayoutZan);
        zanLayout.setOnClickListener(FZContestRuleActivity.this);

        shareLayout = findViewById(R.id.mLayoutShare);
        shareLayout.setOnClickListener(FZContestRuleActivity.this);

        scoreLayout = findViewById(R.id.mLayoutScore);
        scoreLayout.setOnClickListener(FZContestRuleActivity.this);

        hotKeyText = findViewById(R.id.mTvHotKey);
        hotImage = findViewById(R.id.mImageHot);
        zanKeyText = findViewById(R.id.mTvZanKey);
        zanImage = findViewById(R.id.mImageZan);
        shareKeyText = findViewById(R.id.mTvShareKey);
        shareImage = findViewById(R.id.mImageShare);
        scoreKeyText = findViewById(R.id.mTvScoreKey);
        scoreImage = findViewById(R.id.mImageScore);

    }

    /**
     * Back is not treated as a cancel. It returns RESULT_OK with the type the screen opened with,
     * because onClick finishes the activity instead of changing mRuleType.
     */
    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8735, new Class[0], void.class).isSupported) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("key_type",mRuleType);
        // For a type outside 1 to 4, only "key_type" is put and no "key_rule_text" is returned.
        switch (mRuleType) {
            case 2:
                intent.putExtra("key_rule_text",zanKeyText.getText().toString());
                break;
            case 3:
                intent.putExtra("key_rule_text",shareKeyText.getText().toString());
                break;
            case 4:
                intent.putExtra("key_rule_text",scoreKeyText.getText().toString());
                break;
            case 1:
                intent.putExtra("key_rule_text",hotKeyText.getText().toString());
                break;
        }
        setResult(RESULT_OK,intent);
        finish();
    }

    /**
     * All four indicators are reset to normal before one is marked selected, so at most one shows
     * as selected. A type outside 1 to 4 leaves all four normal.
     */
    private void changeRule(int type) {
        if (PatchProxy.proxy(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 8734,
                new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        hotImage.setBackgroundResource(R.drawable.module_match_rule_normal);
        zanImage.setBackgroundResource(R.drawable.module_match_rule_normal);
        shareImage.setBackgroundResource(R.drawable.module_match_rule_normal);
        scoreImage.setBackgroundResource(R.drawable.module_match_rule_normal);
        switch (type) {
            case 2:
                zanImage.setBackgroundResource(R.drawable.module_match_rule_selected);
                break;
            case 3:
                shareImage.setBackgroundResource(R.drawable.module_match_rule_selected);
                break;
            case 4:
                scoreImage.setBackgroundResource(R.drawable.module_match_rule_selected);
                break;
            case 1:
                hotImage.setBackgroundResource(R.drawable.module_match_rule_selected);
                break;
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The click is recorded on both paths, so tracking still happens when PatchProxy handles
        // the call.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8733, new Class[]{View.class},
                void.class).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Each row returns its fixed type and its own label text, then finishes. A click from any
        // other view only reaches the tracking call below.
        Intent intent = new Intent();
        if(v == hotLayout) {
            intent.putExtra("key_type",1);
            intent.putExtra("key_rule_text",hotKeyText.getText().toString());
            setResult(RESULT_OK,intent);
            finish();
        } else if(v == zanLayout) {
            intent.putExtra("key_type",2);
            intent.putExtra("key_rule_text",zanKeyText.getText().toString());
            setResult(RESULT_OK,intent);
            finish();
        } else if(v == shareLayout) {
            intent.putExtra("key_type",3);
            intent.putExtra("key_rule_text",shareKeyText.getText().toString());
            setResult(RESULT_OK,intent);
            finish();
        } else if(v == scoreLayout) {
            intent.putExtra("key_type",4);
            intent.putExtra("key_rule_text",scoreKeyText.getText().toString());
            setResult(RESULT_OK,intent);
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
