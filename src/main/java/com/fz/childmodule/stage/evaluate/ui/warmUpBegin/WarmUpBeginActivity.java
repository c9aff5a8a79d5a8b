/*
 * Shows the warm-up entry screen that the start screen opens once tests remain. onCreate injects
 * the tracking provider, makes the status bar transparent white and hides the toolbar. warmUp asks
 * the stage service to open the warm-up, passing this activity and its track name. endTest and the
 * back key both open the quit dialog instead of closing the screen.
 */
package com.fz.childmodule.stage.evaluate.ui.warmUpBegin;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.childmodule.stage.R;
import com.fz.childmodule.stage.StageProviderManager;
import com.fz.childmodule.stage.evaluate.widget.FinishTestDialog;
import com.fz.lib.childbase.FZBaseActivity;
import com.fz.lib.utils.FZSystemBarUtils;

import io.reactivex.disposables.CompositeDisposable;

public class WarmUpBeginActivity extends FZBaseActivity {

    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider mITrackProvider;

    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.child_stage_activity_warm_up_begin);
        // Sets mITrackProvider through the route-based injector.
        ARouter.getInstance().inject(this);
        FZSystemBarUtils.setStatusBarAlpha(this, 0f);
        FZSystemBarUtils.setStatusBarColor(this, Color.WHITE, 0f);
        hideToolbar();
        ImageView close = findViewById(R.id.img_close);
        TextView title = findViewById(R.id.tv_warm_up_title);
        TextView warmUp = findViewById(R.id.tv_warm_up);
        ViewGroup layout = findViewById(R.id.layout_root);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposables != null){
            disposables.dispose();
        }
    }

    public void warmUp(View view) {
        StageProviderManager.getInstance().mStageService.openEvaluationWarmUpActivity(this, this.getTrackName());
    }

    public void endTest(View view) {
        FinishTestDialog.showFinishTestDialog(mActivity,"", "0");
    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen directly; it opens the same dialog as the quit button and
        // passes null as the view.
        endTest(null);
    }

    @Override
    public int getStatusColor() {
        return R.color.transparent;
    }
}
