/*
 * Plays one dubbing video in a player fragment, with the toolbar hidden and a black status bar. It
 * is started through one of two intent builders: one carries a whole DubbingArt, the other only a
 * dubbing id. onCreate sets up the window and calls initData. initData either attaches the player
 * at once or, for an id-only start, requests the course detail, and the ShowVideoActivity$1
 * subscriber then fills dubbingArt and calls addPlayerFragment. addPlayerFragment reads
 * dubbingArt, so it runs only after that field is set.
 */
package com.fz.childmodule.mine.dublist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.FragmentTransaction;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.data.javabean.PlayMediaInfo;
import com.fz.childmodule.mine.net.MineModel;
import com.fz.childmodule.mine.service.DubbingArt;
import com.fz.lib.childbase.FZBaseActivity;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.utils.FZSystemBarUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ShowVideoActivity extends FZBaseActivity{
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read from the "dubbing_id" extra. It is 0 when the extra is absent, which initData treats as
     * having no id.
     */
    public int dubbingId;
    /**
     * Set either from the "dubbing_art" extra or by the course-detail subscriber. Its video,
     * subtitle_en, pic and course_title fields feed the player fragment.
     */
    public DubbingArt dubbingArt;
    /**
     * Assigned this in onCreate, and used as the context for toasts and by the screen-size
     * listener.
     */
    public Activity activity;

    public static Intent newIntent(Context paramContext, DubbingArt paramDubbingArt) {
        // Most methods in these files begin by offering the call to the patch proxy. When the
        // proxy reports the call as handled, its result is returned and the body is skipped.
        PatchProxyResult res = PatchProxy.proxy(new Object[]{paramContext, paramDubbingArt},
                null, changeQuickRedirect, true, 17583, new Class[]{Context.class, DubbingArt.class},
                Intent.class);
        if (res.isSupported) {
            return (Intent) res.result;
        }
        Intent localIntent = new Intent(paramContext, ShowVideoActivity.class);
        // The DubbingArt goes in as a Serializable extra, which initData reads back with
        // getSerializableExtra.
        localIntent.putExtra("dubbing_art", paramDubbingArt);
        return localIntent;
    }

    public static Intent newIntentForId(Context paramContext, int dubbingId) {
        PatchProxyResult res = PatchProxy.proxy(new Object[]{paramContext, new Integer(dubbingId)},
                null, changeQuickRedirect, true, 17584, new Class[]{Context.class, int.class},
                Intent.class);
        if (res.isSupported) {
            return (Intent) res.result;
        }
        Intent localIntent = new Intent(paramContext, ShowVideoActivity.class);
        localIntent.putExtra("dubbing_id", dubbingId);
        return localIntent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        PatchProxyResult res = PatchProxy.proxy(new Object[]{savedInstanceState},
                this, changeQuickRedirect, false, 17585, new Class[]{Bundle.class},
                Void.TYPE);
        if (res.isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_mine_activity_show_video);
        this.activity = this;
        hideToolbar();
        setDarkMode(false);
        if (FZSystemBarUtils.canChangeStatusBar()) {
            FZSystemBarUtils.setStatusBarColor(this, 0xFF000000, 0.0F);
        }
        // initData runs last, after setContentView, because addPlayerFragment puts the fragment
        // into R.id.layout_video from that layout.
        initData();
    }

    // Uses the art passed in the intent, or loads it by its dubbing id
    private void initData() {
        PatchProxyResult res = PatchProxy.proxy(new Object[0],
                this, changeQuickRedirect, false, 17586, new Class[0],
                Void.TYPE);
        if (res.isSupported) {
            return;
        }
        // Both extras are always read. An intent from newIntent has no id, so dubbingId stays 0.
        // One from newIntentForId has no art, so dubbingArt is null.
        dubbingArt = (DubbingArt) (getIntent().getSerializableExtra("dubbing_art"));
        dubbingId = getIntent().getIntExtra("dubbing_id", 0);
        if (dubbingArt == null) {
            // Only a positive id is looked up. For example, id 42 is sent to getCourseDetail as
            // the string "42" with an empty second argument. Zero or a negative id shows an error
            // toast and no player.
            if (dubbingId > 0) {
                FZNetBaseSubscription.subscribe(new MineModel().getCourseDetail(dubbingId + "", ""),
                        new ShowVideoActivity$1(this));
            } else {
                FZToast.showResToast(activity, R.string.module_mine_toast_find_video_error);
            }
        } else {
            addPlayerFragment();
        }
    }

    public final void addPlayerFragment() {
        PatchProxyResult res = PatchProxy.proxy(new Object[0],
                this, changeQuickRedirect, false, 17587, new Class[0],
                Void.TYPE);
        if (res.isSupported) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        Bundle args = new Bundle();
        // dubbingArt must be non-null here: its video path, English subtitle and pic go into the
        // PlayMediaInfo passed to the fragment as "play_media_info".
        args.putSerializable("play_media_info", new PlayMediaInfo(false, null,
                dubbingArt.video, null, dubbingArt.subtitle_en, dubbingArt.pic));
        PlayerFragment playerFragment = new PlayerFragment();
        playerFragment.setArguments(args);
        playerFragment.setShowWholeScreenButton(true);
        // When the player changes screen size while the activity is not in portrait, the listener
        // clears the fullscreen flag and requests portrait, leaving the enlarged view.
        playerFragment.setOnScreenSizeChangeListener(new PlayerFragment.OnScreenSizeChangeListener(){
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScreenSizeChanged() {
                PatchProxyResult res = PatchProxy.proxy(new Object[0],
                        this, changeQuickRedirect, false, 17591, new Class[0],
                        Void.TYPE);
                if (res.isSupported) {
                    return;
                }
                if(activity.getResources().getConfiguration().orientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT){
                    ShowVideoActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    ShowVideoActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        });
        // The player's title comes from the course title carried by the DubbingArt.
        playerFragment.setTitle(dubbingArt.course_title);
        transaction.replace(R.id.layout_video, playerFragment);
        // The transaction replaces rather than adds, so a PlayerFragment already in the container
        // is swapped out instead of stacked.
        transaction.commit();
    }
}
