/*
 * Plays one dubbing work's video in a PlayerFragment. The work arrives either as a serialized
 * DubbingArt extra or as a numeric id that is resolved by loading its course. onCreate calls
 * loadDubbingArt, which calls showPlayer either directly or from the GetCourseTask callback.
 * showPlayer builds the player and switches the activity between landscape full screen and
 * portrait when the player asks.
 */
package com.prilavex.child.peiyin.activity.space.dublist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.WindowManager;

import com.welvonor.publicutils.ToastUtils2;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.Room.Course.PlayMediaInfo;
import com.prilavex.child.peiyin.activity.Room.Course.PlayerFragment;
import com.prilavex.child.peiyin.baseclass.BaseActivity;
import com.prilavex.child.peiyin.database.course.Course;
import com.prilavex.child.peiyin.database.dubbingArt.DubbingArt;
import com.prilavex.child.peiyin.model.task.GetCourseTask;
import com.prilavex.child.peiyin.model.task.OnLoadFinishListener;

import roboguice.inject.ContentView;

@ContentView(R.layout.activity_show_video)
public class ShowVideoActivity extends BaseActivity{
    private Activity activity;
    private DubbingArt dubbingArt;
    private int dubbingId;

    /**
     * Passes the whole work; it takes precedence over an id when both extras are present.
     */
    public static Intent createIntent(Context context, DubbingArt dubbingArt){
        Intent intent = new Intent(context,ShowVideoActivity.class);
        intent.putExtra("dubbing_art",dubbingArt);
        return intent;
    }

    /**
     * Passes only an id; the work is rebuilt later from its course, at the cost of a network load.
     */
    public static Intent createIntentById(Context context, int dubbingId){
        Intent intent = new Intent(context,ShowVideoActivity.class);
        intent.putExtra("dubbing_id",dubbingId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        loadDubbingArt();
    }

    private void loadDubbingArt(){
        dubbingArt = (DubbingArt) getIntent().getSerializableExtra("dubbing_art");
        dubbingId = getIntent().getIntExtra("dubbing_id",0);
        if(dubbingArt == null) {
            // A missing id reads as the default 0, so with neither extra the user only sees an
            // error toast and no player.
            if (dubbingId > 0) {
                new GetCourseTask(activity, new OnLoadFinishListener() {
                    @Override
                    public void onLoadFinished(String tag, Object data) {
                        // On a failed load data is null and the screen stays without a player and
                        // without a message.
                        if (data != null) {
                            Course course = (Course) data;
                            dubbingArt = DubbingArt.getDubbingArtFromCourse(course, dubbingId);
                            showPlayer();
                        }
                    }
                }, dubbingId).execute();
            } else {
                ToastUtils2.show(activity, R.string.toast_find_video_error);
            }
        }else{
            showPlayer();
        }
    }

    private void showPlayer(){
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        // The player gets the work's video, English subtitle and picture, and the remaining
        // arguments are left false or null.
        bundle.putSerializable("play_media_info", new PlayMediaInfo(false, null, dubbingArt.video, null, dubbingArt.subtitle_en,dubbingArt.pic));
        PlayerFragment fragment  = new PlayerFragment();
        fragment.setArguments(bundle);
        fragment.setFullScreenButtonVisible(true);
        fragment.setFullScreenListener(new PlayerFragment.FullScreenListener() {
            @Override
            public void enterFullScreen() {
                // Acts only while in portrait, so a repeated request in landscape changes nothing.
                if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    //设置横屏显示
                    ShowVideoActivity.this.setRequestedOrientation(
                            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    //设置全屏显示
                    ShowVideoActivity.this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }
            }

            @Override
            public void exitFullScreen() {
                // Leaves full screen only when not already in portrait; flags are cleared before
                // the orientation is switched back.
                if (activity.getResources().getConfiguration().orientation != Configuration
                        .ORIENTATION_PORTRAIT) {
                    //退出全屏显示
                    ShowVideoActivity.this.getWindow().clearFlags(WindowManager.LayoutParams
                            .FLAG_FULLSCREEN);
                    //设置竖屏显示
                    ShowVideoActivity.this.setRequestedOrientation(
                            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        });
        fragment.setTitle(dubbingArt.course_title);
        // The fragment is added into the layout_video container; showPlayer runs once per
        // onCreate.
        ft.add(R.id.layout_video,fragment);
        ft.commit();
    }
}
