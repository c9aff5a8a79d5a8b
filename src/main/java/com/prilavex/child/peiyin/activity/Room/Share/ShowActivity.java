/*
 * Shows a dubbed course with a player fragment above a show fragment. onCreate copies the intent
 * extras into fields, sizes the player container from the screen width, and then gives both
 * fragments one shared Bundle. It also registers the activity with RoomManager, and onDestroy
 * clears that registration. The player is paused by refreshPlayer and onPlaybackFinished, and
 * resumed by onResume and the back key. Activity results are passed on to the show fragment.
 */
package com.prilavex.child.peiyin.activity.Room.Share;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.welvonor.dubgrade.DubScore;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.Room.Course.PlayMediaInfo;
import com.prilavex.child.peiyin.activity.Room.Course.PlayerFragment;
import com.prilavex.child.peiyin.activity.Room.RoomManager;
import com.fz.childmodule.dubbing.newFm.model.Srt;
import com.prilavex.child.peiyin.baseclass.BaseActivity;
import com.prilavex.child.peiyin.database.course.Course;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

import roboguice.inject.ContentView;

@ContentView(R.layout.activity_video_show)
public class ShowActivity extends BaseActivity implements
        ChooseGradeUnbinder, ShowPlayerController.PlaybackCallback {

    /**
     * These are set in setupFragments, either found by tag or newly created. Several callbacks
     * null-check them before use.
     */
    private PlayerFragment playerFragment;
    private ShowFragment showFragment;

    private Course course;
    private String groupId;
    private String taskId;
    private int score;
    private long duringTime;
    private ArrayList<Srt> srtList;
    private boolean isChinese;
    /**
     * Both maps are cast to Serializable when they are put into the Bundle. The map instance
     * received from the intent must therefore implement Serializable, or the cast throws.
     */
    private Map<Integer, String[]> scoresList;
    private Map<Integer, DubScore> scoresResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters. initData must fill course first, because adjustPlayerHeight runs
        // before setupFragments, and createBundle and setupFragments both dereference course. A
        // missing "Course" extra fails in createBundle.
        initData();
        adjustPlayerHeight();
        setupFragments(createBundle());
        RoomManager.getInstance().setShowActivity(this);
    }

    private void initData() {
        Intent intent = getIntent();
        course = (Course) intent.getSerializableExtra("Course");
        groupId = intent.getStringExtra("group_id");
        taskId = intent.getStringExtra("task_id");
        score = intent.getIntExtra("score", 0);
        duringTime = intent.getLongExtra("during_time", 0);
        // getSerializableExtra returns null for an absent key, so missing extras are passed on to
        // the fragments as null.
        srtList = (ArrayList<Srt>) intent.getSerializableExtra("srt_list");
        isChinese = intent.getBooleanExtra("isChinese", false);
        scoresList = (Map<Integer, String[]>) intent.getSerializableExtra("scoresList");
        scoresResult = (Map<Integer, DubScore>) intent.getSerializableExtra("mScoresResult");
    }

    @NonNull
    private Bundle createBundle() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("Course", course);
        bundle.putSerializable("play_media_info",
                new PlayMediaInfo(true, null, course.video, null, course.subtitle_en, course.pic));
        bundle.putString("group_id", groupId);
        bundle.putString("task_id", taskId);
        bundle.putInt("score", score);
        bundle.putLong("during_time", duringTime);
        bundle.putSerializable("srt_list", srtList);
        bundle.putBoolean("isChinese", isChinese);
        bundle.putSerializable("scoresList", (Serializable) scoresList);
        bundle.putSerializable("mScoresResult", (Serializable) scoresResult);
        return bundle;
    }

    private void setupFragments(Bundle bundle) {
        // A recreated activity gets its fragments back from the saved state; they are reused, and
        // only the settings that are not arguments are set again.
        playerFragment = (PlayerFragment) getSupportFragmentManager().findFragmentByTag("playerFragment");
        showFragment = (ShowFragment) getSupportFragmentManager().findFragmentByTag("shareFragment");
        if (playerFragment != null && showFragment != null) {
            playerFragment.setTitle(course.title);
            playerFragment.setFullScreenButtonVisible(false);
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        playerFragment = new PlayerFragment();
        playerFragment.setTitle(course.title);
        playerFragment.setFullScreenButtonVisible(false);
        // This is put into the same Bundle object that showFragment receives next. Both fragments
        // therefore see channalType, not only the player.
        bundle.putString("channalType", ShowActivity.class.getName());
        playerFragment.setArguments(bundle);
        transaction.add(R.id.player_ryt, playerFragment, "playerFragment");
        showFragment = new ShowFragment();
        showFragment.setArguments(bundle);
        transaction.add(R.id.share_ryt, showFragment, "shareFragment");
        // This does not throw if the state is already saved, but the added fragments can then be
        // lost on restore.
        transaction.commitAllowingStateLoss();
    }

    private void adjustPlayerHeight() {
        View playerContainer = findViewById(R.id.player_ryt);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)
                playerContainer.getLayoutParams();
        // Multiplying before dividing keeps precision. A width of 1080 gives 280800 / 464 = 605,
        // whereas 1080 / 464 first would give 2 * 260 = 520.
        params.height = IShowDubbingApplication.getInstance().getScreenWidth() * 260 / 464;
        playerContainer.setLayoutParams(params);
    }

    @Override
    public void refreshPlayer() {
        // This looks up whatever fragment currently sits in player_ryt instead of using the field.
        PlayerFragment playerFragment = (PlayerFragment) getSupportFragmentManager()
                .findFragmentById(R.id.player_ryt);
        if (null != playerFragment) {
            playerFragment.pausePlayback();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != playerFragment) {
            playerFragment.resumePlayback();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null != showFragment) {
            showFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        // Undoes the setShowActivity(this) call from onCreate before the superclass teardown runs.
        RoomManager.getInstance().setShowActivity((ShowActivity) null);
        super.onDestroy();
    }

    @Override
    public void onPlaybackFinished() {
        if (null != playerFragment) {
            playerFragment.pausePlayback();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is reported as handled and super is not called for it, so the default back handling
        // does not finish the activity here. It only closes the word view and resumes playback.
        // All other keys go to super.
        boolean flag = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            stopShowAndPlayer();
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    /**
     * Back-key handling: hides the show fragment's word view, then resumes the player. It is
     * public, so it can also be called from outside the activity.
     */
    public void stopShowAndPlayer() {
        showFragment.hideWordWrap();
        if (null != playerFragment) {
            playerFragment.resumePlayback();
        }
    }
}
