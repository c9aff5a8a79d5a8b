/*
 * Hosts the punch data fragment and connects it to a presenter built from intent values. buildJump
 * puts the punch id, institution id, begin time and end time into the launch intent under the keys
 * the injector reads. onCreate injects those fields with ARouter, sets the title, and then creates
 * FZPunchDataPresenter with the fragment cast to the contract's view. The order matters because
 * the fields stay unset until inject runs.
 */
package com.fz.childmodule.match.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.match.ui.contract.FZPunchDataContract;
import com.fz.childmodule.match.ui.presenter.FZPunchDataPresenter;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;

/**
 * @desc 打卡数据
 */
public class FZPunchDataActivity extends FZBaseFragmentActivity {

    @Autowired(name = "PUNCH_ID")
    public String punch_id;

    @Autowired(name = "INSITUTUION_ID")
    public String institution_id;

    @Autowired(name = "BEGIN_TIME")
    public long beginTime;

    @Autowired(name = "END_TIME")
    public long endTime;

    /**
     * These keys must match the injector's: PUNCH_ID, INSITUTUION_ID, BEGIN_TIME and END_TIME. The
     * times travel as longs, in whatever unit the caller uses.
     */
    public static OriginJump buildJump(Context context, String punch_id, String insitutuionId, long beginTime, long endTime) {
        return CommonHelper.originJumpWithString(context, FZPunchDataActivity.class, "PUNCH_ID", punch_id)
                .putString("INSITUTUION_ID", insitutuionId).putLong("BEGIN_TIME",beginTime)
                .putLong("END_TIME", endTime);
    }

    @Override
    public Fragment createFragment() {
        // The fragment gets an empty argument bundle; the ids and times reach it only through the
        // presenter.
        Bundle bundle = new Bundle();
        FZPunchDataFragment fragment = FZPunchDataFragment.newInstance();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        mTvTitle.setText("打卡数据");
        // The presenter is not kept in a field here; it receives mFragment as its view together
        // with the injected values.
        new FZPunchDataPresenter((FZPunchDataContract.IView) mFragment, punch_id, institution_id, beginTime, endTime);
    }
}
