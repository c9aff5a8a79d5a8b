/*
 * Hosts MagicReportFragment for a magic study report. createJump packs the report, extra, star and
 * jump source into the launch intent, and onCreate reads them back, makes the status bar
 * transparent, sends a browse tracking event and builds a MagicReportPresenter around the
 * fragment. ARouter injection fills mStar and must run before the presenter is built.
 * getCommonSensorMap needs mMagicExtra to be set already.
 */
package com.fz.childdubbing.weex.magicSchoolUI;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childdubbing.ProviderManager;
import com.fz.childdubbing.weex.loseWeight.MagicReport;
import com.fz.childmodule.dubbing.service.MagicExtra;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.utils.FZSystemBarUtils;

import java.util.Map;

public class MagicReportActivity extends FZBaseFragmentActivity {
    public static final String KEY_REPORT = "KEY_REPORT";
    public static final String KEY_MAGIC_EXTRA = "KEY_MAGIC_EXTRA";
    public static final String KEY_STAR = "KEY_STAR";

    public MagicReport mMagicReport;

    public MagicExtra mMagicExtra;

    @Autowired(name = KEY_STAR)
    public int mStar;
    /**
     * The KEY_STAR extra written here is the one the ARouter injector copies into mStar.
     */
    public static OriginJump createJump(Context context, MagicExtra extra, MagicReport report, int star, String jumpFrom) {
        return CommonHelper.originJumpWithString(context, MagicReportActivity.class, "key_jump_from", jumpFrom)
                .putExtra(KEY_REPORT, report)
                .putExtra(KEY_MAGIC_EXTRA, extra)
                .putExtra(KEY_STAR, star);
    }

    @Override
    public MagicReportFragment createFragment() {
        return MagicReportFragment.newInstance();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate and before the presenter is built, so the presenter receives
        // the intent's star, or 0 if the extra is absent.
        ARouter.getInstance().inject(this);
        mMagicExtra = ((MagicExtra) getIntent().getSerializableExtra(KEY_MAGIC_EXTRA));
        mMagicReport = ((MagicReport) getIntent().getSerializableExtra(KEY_REPORT));
        hideToolbar();
        FZSystemBarUtils.setStatusBarAlpha(this, 0.0F);
        FZSystemBarUtils.setStatusBarColor(this, Color.TRANSPARENT, 0.0F);
        setDarkMode(false);
        // Any exception here is swallowed, including one raised inside getCommonSensorMap.
        try {
            ProviderManager.getInstance().mTrackProvider.track("magic_studyreport_browse", getCommonSensorMap());
        } catch (Exception e) {
        }

        // mFragment is cast to the contract's view; the presenter is not kept in a field here.
        new MagicReportPresenter((MagicReportContract.View) mFragment, mStar, mMagicReport, mMagicExtra);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to ShareProxy so share flows started from this screen receive them.
        ShareProxy.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    public Map<String, Object> getCommonSensorMap() {
        // The map comes from mMagicExtra's sensor data and is written into directly.
        Map<String, Object> map = mMagicExtra.sensorData.getTrackMap();
        map.put("page_source", getJumpFrom());
        // Stars 1 to 5 get their own labels; any other value, including 0, keeps this default,
        // which is the same label as 1.
        String magicStar = "一星";
        switch (mStar) {
            case 1:
                magicStar = "一星";
                break;
            case 2:
                magicStar = "二星";
                break;
            case 3:
                magicStar = "三星";
                break;
            case 4:
                magicStar = "四星";
                break;
            case 5:
                magicStar = "五星";
                break;
        }
        map.put("magic_test_result", magicStar);
        return map;
    }
}
