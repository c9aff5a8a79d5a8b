/*
 * Shows the result of a magic test on a full-screen page with no toolbar. Callers build the launch
 * with createIntent, which packs the source page, the report, the extra and the star count.
 * onCreate fills mStar through ARouter injection and reads the serializable report and extra. It
 * then sends a browse tracking event and binds a MagicReportPresenter to mFragment together with
 * those values.
 */
package com.fz.childmodule.magic.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.dubbing.service.MagicExtra;
import com.fz.childmodule.magic.MagicProviderManager;
import com.fz.childmodule.magic.data.javabean.MagicReport;
import com.fz.childmodule.magic.ui.contract.MagicReportContract;
import com.fz.childmodule.magic.ui.presenter.MagicReportPresenter;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.utils.FZSystemBarUtils;

import java.util.Map;

public class MagicReportActivity extends FZBaseFragmentActivity {

    MagicExtra extra;
    MagicReport report;

    @Autowired(name = "KEY_STAR")
    int mStar;

    @Override
    protected Fragment createFragment() {
        return createReportFragment();
    }

    /**
     * These keys are the ones that onCreate and the ARouter injector read back.
     */
    public static OriginJump createIntent(Context context, MagicExtra extra,
                                          MagicReport report, int star, String fromPage) {
        return new OriginJump(context, MagicReportActivity.class).putExtra("key_jump_from", fromPage)
                .putExtra("KEY_REPORT", report)
                .putExtra("KEY_MAGIC_EXTRA", extra)
                .putExtra("KEY_STAR", star);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before the presenter is built, so mStar holds the passed star count, or
        // its default of zero if the extra is absent.
        ARouter.getInstance().inject(this);
        extra = (MagicExtra) getIntent().getSerializableExtra("KEY_MAGIC_EXTRA");
        report = (MagicReport) getIntent().getSerializableExtra("KEY_REPORT");
        hideToolbar();
        FZSystemBarUtils.setStatusBarAlpha(this, 0.0F);
        FZSystemBarUtils.setStatusBarColor(this, 0, 0.0F);
        setDarkMode(false);
        // Tracking is wrapped so that any failure there, including while building the map, does
        // not stop the presenter from being created.
        try{
            MagicProviderManager.getInstance().mTrackProvider.track( "magic_studyreport_browse" , buildTrackMap());
        }catch (Exception e){}
        new MagicReportPresenter((MagicReportContract.View) mFragment, mStar, report, extra);
    }

    protected MagicReportFragment createReportFragment() {
        return MagicReportFragment.newInstance();
    }

    /**
     * Every result is also forwarded to ShareProxy, so share flows started from this page get
     * their outcome.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ShareProxy.getInstance().onActivityResult(requestCode,resultCode,data);
    }

    /**
     * Starts from the extra's sensor data map, so extra and its sensorData must be set, since both
     * are dereferenced here. It then adds the page source and a star label.
     */
    public Map<String,Object> buildTrackMap() {
        Map<String,Object> map = extra.sensorData.getTrackMap();
        map.put("page_source", getJumpFrom());

        String starStr;
        // Stars 1 to 5 map to their own labels; any other value, such as 0 or 6, falls through to
        // the one-star label.
        switch (mStar) {
            case 5:
                starStr = "五星";
                break;
            case 4:
                starStr = "四星";
                break;
            case 3:
                starStr = "三星";
                break;
            case 2:
                starStr = "二星";
                break;
            case 1:
            default:
                starStr = "一星";
        }
        map.put("magic_test_result", starStr);
        return map;
    }
}
