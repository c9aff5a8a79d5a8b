package com.fz.childmodule.mine.personhome.report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fz.childmodule.mine.net.MineModel;
import com.fz.lib.childbase.FZBaseFragmentActivity;

/**
 * Reports a user, starting from a picture of theirs (the "select_picture" argument of the
 * fragment).
 */
public class ReportActivity extends FZBaseFragmentActivity<ReportFragment> {

    public static Intent createIntent(Context context, String uid, String picture) {
        return new Intent(context, ReportActivity.class)
                .putExtra("uid", uid)
                .putExtra("picture", picture);
    }

    @Override
    protected ReportFragment createFragment() {
        return ReportFragment.newInstance(getIntent().getStringExtra("picture"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTvTitle.setText("举报");
        new ReportPresenter(mFragment, new MineModel(), getIntent().getStringExtra("uid"));
    }
}
