/*
 * Shows one dubbing artwork by hosting a HotRankInfoFragment in the container layout. The artwork
 * either arrives whole in the intent or is fetched by dubbing id with DubbingArtLoader. The
 * fragment is attached first, possibly with null art, and loaded art is passed to it later through
 * applyArguments. Back presses, fullscreen callbacks from the player and upload-success broadcasts
 * all lead either into the fragment or to finishing the activity, and the screen is kept on only
 * between onResume and onPause.
 */
package com.prilavex.child.peiyin.activity.dubbingart;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.welvonor.publicutils.BroadcastUtils;
import com.welvonor.publicutils.ToastUtils;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.activity.Room.Course.PlayerFragment;
import com.prilavex.child.peiyin.baseclass.BaseActivity;
import com.prilavex.child.peiyin.database.dubbingArt.DubbingArt;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.model.task.ProgressTask;
import com.prilavex.child.peiyin.util.Logger;

import refactor.common.Analytics;

import roboguice.inject.ContentView;

@ContentView(R.layout.activity_container)
public class HotRankInfoActivity extends BaseActivity implements View.OnClickListener,BroadcastUtils.BroadcastListener,PlayerFragment.FullScreenListener {
    /**
     * Carries the full DubbingArt, so onCreate finds it non-null and starts no network load.
     */
    public static Intent createIntentForArt(Context context,DubbingArt art, int isTeacher){
        Intent intent = new Intent(context,HotRankInfoActivity.class);
        intent.putExtra("DubbingArt", art);
        intent.putExtra("isTeacher",isTeacher);
        return intent;
    }
    /**
     * Carries only the id; onCreate sees no DubbingArt extra and loads the artwork with
     * DubbingArtLoader.
     */
    public static Intent createIntentForDubbing(Context context,int dubbingID,int isTeacher){
        Intent intent = new Intent(context,HotRankInfoActivity.class);
        intent.putExtra("dubbingId", dubbingID);
        intent.putExtra("isTeacher",isTeacher);
        return intent;
    }
    /**
     * Any task id above zero makes showFragment call enableTaskMode; the other factories leave the
     * default of -1, so task mode stays off.
     */
    public static Intent createIntentForTask(Context context, int dubbingID,
                                             int taskID, int isTeacher) {
        Intent intent = new Intent(context, HotRankInfoActivity.class);
        intent.putExtra("dubbingId", dubbingID);
        intent.putExtra("task_id", taskID);
        intent.putExtra("isTeacher",isTeacher);
        return intent;
    }
    private DubbingArt dubbingArt;


    private HotRankInfoFragment fragment;

    private int dubbingId;
    private int taskId;
    /**
     * The same -1 is the default onCreate reads when the isTeacher extra is absent.
     */
    private int teacherFlag = -1;
    private BroadcastReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        dubbingArt = (DubbingArt) intent.getSerializableExtra("DubbingArt");
        taskId = intent.getIntExtra("task_id", -1);
        teacherFlag = intent.getIntExtra("isTeacher",-1);
        // The fragment is shown before the artwork is known, so in the id-only case it starts with
        // null art and gets the loaded art later through applyArguments.
        showFragment();
        if(dubbingArt == null){
            // A missing dubbingId extra gives 0, and the loader still requests that id.
            dubbingId = intent.getIntExtra("dubbingId",0);
            new DubbingArtLoader( this).execute();
        }

        receiver = BroadcastUtils.register(this, new String[] {},
                this);
        Analytics.track("home_user_dub");
    }

    @Override
    protected void onStop() {
        super.onStop();
        if(fragment != null)
            fragment.onHostStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any exception from unregistering is swallowed so destroy still completes.
        try {
            BroadcastUtils.unregister(this, receiver);
        } catch (Exception e) {

        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // Either upload-success action closes this screen; a null action throws inside the try
            // and is ignored.
            if (intent.getAction().equals("com.prilavex.child.peiyin.intent.action.UPLOAD_CLAZZ_HOMEWORK_SUCCESS")
                    || intent.getAction().equals("com.prilavex.child.peiyin.intent.action.UPLOAD_ART_SUCCESS")) {
                finish();
            }
        } catch (Exception e) {

        }
    }
    private void showFragment(){
        fragment = HotRankInfoFragment.newInstance(dubbingArt,this,teacherFlag);
        if(taskId>0)
            fragment.enableTaskMode();
        // commitAllowingStateLoss lets the replace go through even if the activity state was
        // already saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment).commitAllowingStateLoss();
        }

    @Override
    public void onClick(View arg0) {
        int id = arg0.getId();
        if(id == R.id.actionbar_home_btn){
           finish();
            return;
        }
    }
    @Override
    public void onActivityResult(int requestCode,int resultCode,Intent data){
        Logger.log("HotRankInfo","Fragment onActivityResult:"+requestCode+","+resultCode+"commentString: " + data );
        super.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            // Any orientation other than portrait means the player is fullscreen, so back leaves
            // fullscreen instead of closing; in portrait an open panel is hidden first, and only
            // otherwise does back take its default path.
            if(getResources().getConfiguration().orientation !=  Configuration.ORIENTATION_PORTRAIT ){
                fragment.playerFragment.toggleFullScreen();
                return true;
            }else if(fragment!= null && fragment.isPanelShowing()){
                fragment.hidePanel();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Fetches the artwork for dubbingId while showing the loading-data dialog, then hands the
     * result to onArtLoaded.
     */
    private class DubbingArtLoader extends ProgressTask {

        @Override
        protected Object getData() throws Exception {
            return fetchDubbingArt();
        }

        @Override
        protected void onTaskFinishedBase(Object data) {
            onArtLoaded((DubbingArt) data);
        }

        protected DubbingArtLoader(Context context) {
            super(context);
            setProgressDialog(R.string.loading_data_ing);
        }

        protected DubbingArt fetchDubbingArt() throws Exception {
            return NetInterface.getInstance().getDubbingArt(dubbingId);
        }

        protected void onArtLoaded(DubbingArt art) {
            // A null result closes the screen. A result with an empty video is treated as a
            // deleted artwork: a toast is shown and the screen closes. Only a result with a video
            // is stored and sent to the fragment under the key dubbing_art.
            if (art != null) {
                if (TextUtils.isEmpty(art.video)) {
                    ToastUtils.show(context, R.string.art_had_been_deleted);
                    HotRankInfoActivity.this.finish();
                } else {
                    dubbingArt = art;
                    Bundle bundle =  new Bundle();
                    bundle.putSerializable("dubbing_art", dubbingArt);
                    fragment.applyArguments(bundle);
                }
            } else {
                HotRankInfoActivity.this.finish();
            }
        }
    }
    /**视频播放，强制横屏,需要设置横竖屏的时候应使用setRequestedOrientation**/
    @Override
    public void enterFullScreen() {
        // Acts only from portrait, so a repeated call while already landscape changes nothing.
        if(getResources().getConfiguration().orientation ==  Configuration.ORIENTATION_PORTRAIT){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    public void exitFullScreen() {
        // Undoes enterFullScreen in reverse order: the fullscreen flag is cleared first, then
        // portrait is requested.
        if(getResources().getConfiguration().orientation !=  Configuration.ORIENTATION_PORTRAIT){
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    //wake lock
    private PowerManager.WakeLock wakeLock = null;
    @Override
    protected void onResume() {
        super.onResume();
        // Added here and cleared in onPause, so the screen stays on only while the activity is in
        // the foreground.
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
    @Override
    protected void onPause() {
        super.onPause();
        getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
