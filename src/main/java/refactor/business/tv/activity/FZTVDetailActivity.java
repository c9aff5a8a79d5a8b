/*
 * Hosts the TV course detail screen in a portrait activity with no title bar and a black status
 * bar. Callers build intents with a course id and, optionally, a video id. onCreate reads these
 * extras, plus a comment id and comment start, and wires a FZTVDetailPresenter to the content
 * fragment. The screen stays on between onStart and onStop. Back presses go to the fragment first,
 * and the normal back handling runs only when the fragment allows it.
 */
package refactor.business.tv.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.WindowManager;

import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

import refactor.business.tv.contract.FZTVDetailContract;
import refactor.business.tv.presenter.FZTVDetailPresenter;
import refactor.business.tv.view.FZTVDetailFragment;
import refactor.common.base.FZBaseFragmentActivity;
import refactor.common.utils.StatusBarUtil;

/**
 * The annotation excludes this screen from the Sensors Analytics SDK's automatic screen-view
 * tracking.
 */
@SensorsDataIgnoreTrackAppViewScreen
public class FZTVDetailActivity extends FZBaseFragmentActivity{

    @Override
    protected Fragment getContentFragment() {
        return createFragment();
    }

    public static Intent createIntent(Context context, String courseId){
        Intent intent =  new Intent(context, FZTVDetailActivity.class);
        intent.putExtra("course_id", courseId);
        return intent;
    }

    public static Intent createIntentWithVideo(Context context, String courseId, int videoId){
        Intent intent =  new Intent(context, FZTVDetailActivity.class);
        intent.putExtra("course_id", courseId);
        intent.putExtra("video_id", videoId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        hideTitleBar();
        setLightStatusBar(false);
        StatusBarUtil.setColor(this, 0xff000000, 0f);
        // The presenter is built after super.onCreate and receives mFragment cast to the detail
        // view. Neither factory here sets comment_id or comment_start, so intents from them pass
        // null and 0, and an intent without video_id passes 0.
        new FZTVDetailPresenter((FZTVDetailContract.DetailView) mFragment,
                getIntent().getStringExtra("course_id"),
                getIntent().getIntExtra("video_id",0),getIntent().getStringExtra("comment_id"), getIntent().getIntExtra("comment_start", 0));
    }

    /**
     * Overridable factory; any replacement must still be an FZTVDetailFragment implementing
     * DetailView, because onCreate and onBackPressed cast mFragment to those types.
     */
    protected FZTVDetailFragment createFragment(){
        return new FZTVDetailFragment();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Using the flag as its own mask switches keep-screen-on on; onStop clears it, so the
        // screen can sleep once the activity is no longer visible.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onStop() {
        super.onStop();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onBackPressed() {
        // True from the fragment lets the default back handling finish the activity; false means
        // the fragment consumed the press itself.
        if(((FZTVDetailFragment) mFragment).handleBackPressed()) {
            super.onBackPressed();
        }
    }
}
