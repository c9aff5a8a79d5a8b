/*
 * Shows one item's detail screen by hosting a ShowDetailFragment and pairing it with a
 * ShowDetailPresenter. The static factories build launch intents that always carry "showId", plus
 * optional flags or ids, and onCreate passes that intent to the presenter. onCreate also locks
 * portrait, sets up the status bar, pauses the shared audio player and registers with EventBus;
 * onDestroy undoes the registration. The back key asks the fragment whether to close its comment
 * panel, leave fullscreen, or really go back, and the volume keys are sent to the music stream.
 */
package com.fz.childmodule.dubbing.show;

import android.graphics.Color;
import android.content.pm.ActivityInfo;
import android.view.WindowManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.util.CommonHelper;

import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.show.view.ShowDetailVideoVH;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.data.event.FZEventDubbingSaveSuccess;
import com.fz.lib.childbase.data.event.FZEventPublishSuccess;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.media.audio.FZAudioPlayManager;
import com.fz.lib.media.video.FZVideoView;
import com.fz.lib.utils.FZSystemBarUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShowDetailActivity extends FZBaseFragmentActivity {
    /**
     * Static hook passed to every PatchProxy.proxy call below; whenever the returned result
     * reports isSupported, its value replaces the rest of that method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until onCreate runs; onNewIntent dereferences it without a check.
     */
    public ShowDetailPresenter presenter;
    /**
     * Set in onCreate and used only by onKeyDown; a volume key arriving before onCreate would hit
     * null.
     */
    public AudioManager audioManager;

    /**
     * Delegates with gradeFree false, so the intent carries "showId" and "GRADE_FREE" = false
     * rather than leaving the flag absent.
     */
    public static Intent newIntent(Context context, String showId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, showId}, null, changeQuickRedirect, true, 6059, new Class[]{Context.class, String.class}, Intent.class);
        if (proxyResult.isSupported) {
            return (Intent) proxyResult.result;
        }
        return newIntentWithGradeFree(context, showId, false);
    }

    /**
     * Adds both "isInClass" and "GRADE_FREE" on top of the "showId" extra, so a caller must decide
     * both flags.
     */
    public static Intent newIntentInClass(Context context, String showId, boolean inClass, boolean gradeFree) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, showId, new Byte(inClass ? (byte) 1 : (byte) 0), new Byte(gradeFree ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 6062, new Class[]{Context.class, String.class, Boolean.TYPE, Boolean.TYPE}, Intent.class);
        if (proxyResult.isSupported) {
            return (Intent) proxyResult.result;
        }
        // Base intent targets this activity with the id under the key "showId", the same key every
        // factory here uses.
        Intent intent = CommonHelper.createExtraIntent(context, ShowDetailActivity.class, "showId", showId);
        intent.putExtra("isInClass", inClass);
        intent.putExtra("GRADE_FREE", gradeFree);
        return intent;
    }

    /**
     * Adds only "FEED_VIS"; "GRADE_FREE" is not set by this factory.
     */
    public static Intent newIntentWithFeedVis(Context context, boolean feedVis, String showId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, new Byte(feedVis ? (byte) 1 : (byte) 0), showId}, null, changeQuickRedirect, true, 6063, new Class[]{Context.class, Boolean.TYPE, String.class}, Intent.class);
        if (proxyResult.isSupported) {
            return (Intent) proxyResult.result;
        }
        Intent intent = CommonHelper.createExtraIntent(context, ShowDetailActivity.class, "showId", showId);
        intent.putExtra("FEED_VIS", feedVis);
        return intent;
    }

    public static Intent newIntentWithGradeFree(Context context, String showId, boolean gradeFree) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, showId, new Byte(gradeFree ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 6061, new Class[]{Context.class, String.class, Boolean.TYPE}, Intent.class);
        if (proxyResult.isSupported) {
            return (Intent) proxyResult.result;
        }
        Intent intent = CommonHelper.createExtraIntent(context, ShowDetailActivity.class, "showId", showId);
        intent.putExtra("GRADE_FREE", gradeFree);
        return intent;
    }

    /**
     * Carries an extra "insId" string alongside "showId"; a null insId is stored as given.
     */
    public static Intent newIntentWithInsId(Context context, String showId, String insId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, showId, insId}, null, changeQuickRedirect, true, 6060, new Class[]{Context.class, String.class, String.class}, Intent.class);
        if (proxyResult.isSupported) {
            return (Intent) proxyResult.result;
        }
        Intent intent = CommonHelper.createExtraIntent(context, ShowDetailActivity.class, "showId", showId);
        intent.putExtra("insId", insId);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Same guard pattern as every method here: a supported proxy result skips the whole
        // lifecycle body, including the super call.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6065, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // onBackPressed restores this same value when leaving fullscreen.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        hideToolbar();
        setDarkMode(false);

        if (FZSystemBarUtils.canChangeStatusBar()) {
            FZSystemBarUtils.setStatusBarColor(this, Color.BLACK, 0f);
        }

        // Pauses whatever the FZAudioPlayManager singleton is playing at the moment this screen
        // opens.
        FZAudioPlayManager.getInstance().pause();
        audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
        // mFragment must implement ShowDetailContract.IView or this cast throws; the presenter
        // receives the launching intent, which is how the factory extras reach it.
        presenter = new ShowDetailPresenter((ShowDetailContract.IView) mFragment, getIntent());
        // Must stay paired with the unregister in onDestroy; while registered, either subscribed
        // event closes the screen.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 6066, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onNewIntent(intent);
        // Only a non-null intent is tracked, using its "key_jump_from" extra; the ShareProxy call
        // below still runs with a null intent.
        if (intent != null) {
            presenter.trackPageBrowse(intent.getStringExtra("key_jump_from"));
        }
        // Forwards the new intent to the share handler with request and result codes both 0.
        ShareProxy.getInstance().onActivityResult(0, 0, intent);
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6076, new Class[0], Fragment.class);
        if (proxyResult.isSupported) {
            return (Fragment) proxyResult.result;
        }
        // A second proxy check can supply the fragment; otherwise a new ShowDetailFragment is
        // built, which onCreate casts to IView and onBackPressed casts to ShowDetailFragment.
        PatchProxyResult fragmentResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6067, new Class[0], ShowDetailFragment.class);
        return fragmentResult.isSupported ? (ShowDetailFragment) fragmentResult.result : new ShowDetailFragment();
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6068, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStart();
        // The screen stays on while the activity is visible. onStop clears the same flag,
        // so the two calls must stay paired.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6069, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStop();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6070, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Unregisters after super.onDestroy, so events can still arrive during the base teardown.
        EventBus.getDefault().unregister(this);
        // Releases the share handler that onNewIntent and onActivityResult feed.
        ShareProxy.getInstance().detach();
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6071, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ShowDetailFragment fragment = (ShowDetailFragment) mFragment;
        if (fragment == null) {
            // Throwing null raises a NullPointerException, so a back press with no fragment
            // crashes instead of returning.
            throw null;
        }
        // Stays false in every path that consumed the press; for example, with the comment panel
        // open the first press only hides it, and a second press with the panel hidden and no
        // video holder sets this to true.
        boolean goBack = false;
        // The first fragment proxy may decide the whole outcome; if not, the second may supply
        // only the overlay's visibility.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], fragment, ShowDetailFragment.changeQuickRedirect, false, 6107, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            goBack = (boolean) proxyResult.result;
        } else {
            PatchProxyResult visibleResult = PatchProxy.proxy(new Object[0], fragment, ShowDetailFragment.changeQuickRedirect, false, 6091, new Class[0], Boolean.TYPE);
            boolean overlayVisible;
            if (visibleResult.isSupported) {
                overlayVisible = (boolean) visibleResult.result;
            } else {
                FrameLayout overlayLayout = fragment.commentContainer;
                // Counts as visible only when commentContainer exists and is VISIBLE; INVISIBLE or
                // GONE count as hidden.
                overlayVisible = overlayLayout != null && overlayLayout.getVisibility() == View.VISIBLE;
            }
            // Close the overlay or leave fullscreen first; only then let the activity go back
            if (overlayVisible) {
                fragment.hideCommentPanel();
            } else {
                ShowDetailVideoVH videoVH = fragment.videoVh;
                if (videoVH != null) {
                    FZVideoView videoView = videoVH.videoView;
                    // When getScreenType() returns 1, the press only sets the activity back to
                    // portrait and goBack stays false; any other value, or a missing video view,
                    // lets the activity go back.
                    if (videoView != null && videoView.getScreenType() == 1) {
                        fragment.mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    } else {
                        goBack = true;
                    }
                } else {
                    goBack = true;
                }
            }
        }
        // Returning here leaves the activity open because super.onBackPressed is never reached.
        if (!goBack) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Delivered on the main thread, so finish runs on the UI thread whichever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FZEventPublishSuccess event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 6072, new Class[]{FZEventPublishSuccess.class}, Void.TYPE).isSupported) {
            return;
        }
        finish();
    }

    /**
     * A saved dubbing closes this screen just as a publish success does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FZEventDubbingSaveSuccess event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 6073, new Class[]{FZEventDubbingSaveSuccess.class}, Void.TYPE).isSupported) {
            return;
        }
        finish();
    }

    /**
     * Does not call super, so the base implementation writes nothing into outState.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 6074, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Hands every result to ShareProxy after the base class and fragments have seen it.
        ShareProxy.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 6075, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public int getStatusColor() {
        // Returns a color resource id, not a color value, for the base class to resolve.
        return R.color.m_dub_transparent;
    }
}
