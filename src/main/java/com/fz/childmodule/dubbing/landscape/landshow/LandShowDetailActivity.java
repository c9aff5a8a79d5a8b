/*
 * Landscape host for a show detail: it places a LandShowDetailFragment, binds a
 * ShowDetailPresenter to it with the launching intent, and closes itself when a publish-success or
 * dubbing-save-success event arrives on the main thread. The static builders fill the extras
 * showId, GRADE_FREE and land_show_report, each simpler builder delegating with defaults. While
 * alive it pauses the shared audio player on create, keeps the screen on between onStart and
 * onStop, maps the volume keys to the music stream, and passes activity results to ShareProxy,
 * which it detaches on destroy.
 */
package com.fz.childmodule.dubbing.landscape.landshow;

import android.graphics.Color;
import android.view.WindowManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.Nullable;

import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.show.ShowDetailContract;
import com.fz.childmodule.dubbing.show.ShowDetailPresenter;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.data.event.FZEventDubbingSaveSuccess;
import com.fz.lib.childbase.data.event.FZEventPublishSuccess;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.media.audio.FZAudioPlayManager;
import com.fz.lib.utils.FZSystemBarUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LandShowDetailActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned in onCreate and read by onKeyDown; it stays null until onCreate has run its body.
     */
    public AudioManager audioManager;

    @Override
    public LandShowDetailFragment createFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4149, new Class[0], LandShowDetailFragment.class);
        return proxy.isSupported ? (LandShowDetailFragment) proxy.result : new LandShowDetailFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4148, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // super.onCreate runs first; the steps after it rely on the activity already being
        // created.
        super.onCreate(savedInstanceState);
        hideToolbar();
        setDarkMode(false);
        // Tints the status bar opaque black with zero alpha blending.
        if (FZSystemBarUtils.canChangeStatusBar()) {
            FZSystemBarUtils.setStatusBarColor(this, Color.BLACK, 0.0f);
        }
        // Pauses the shared audio player as this screen opens.
        FZAudioPlayManager.getInstance().pause();
        this.audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // The presenter gets mFragment cast to ShowDetailContract.IView and the launch intent,
        // whose extras come from the builders below; the presenter object is not stored in this
        // class.
        new ShowDetailPresenter((ShowDetailContract.IView) this.mFragment, getIntent());
        // Paired with the unregister in onDestroy; a second register of the same instance would
        // make EventBus throw.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onBackPressed() {
        // The back press reaches super only when the fragment's onFZBackPressed returns true; a
        // false result keeps this activity open, and a patched call does nothing here.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4153, new Class[0], Void.TYPE).isSupported && ((LandShowDetailFragment) this.mFragment).onFZBackPressed()) {
            super.onBackPressed();
        }
    }

    public static Intent newShowIntent(Context context, String showId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, showId}, null, changeQuickRedirect, true, 4142, new Class[]{Context.class, String.class}, Intent.class);
        // newShowIntent(ctx, "42") yields the same intent as newShowIntentForGrade(ctx, "42",
        // false).
        return proxy.isSupported ? (Intent) proxy.result : newShowIntentForGrade(context, showId, false);
    }

    public static Intent newShowIntentForGrade(Context context, String showId, boolean isGradeFree) {
        // The boolean is boxed as a Byte of 1 or 0 only for the proxy's argument array; the Intent
        // extra itself stays a boolean.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, showId, new Byte(isGradeFree ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 4144, new Class[]{Context.class, String.class, Boolean.TYPE}, Intent.class);
        return proxy.isSupported ? (Intent) proxy.result : new Intent(context, LandShowDetailActivity.class).putExtra("showId", showId).putExtra("GRADE_FREE", isGradeFree);
    }

    public static Intent newShowIntentWithReport(Context context, String showId, boolean isGradeFree, boolean isShowReport) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, showId, new Byte(isGradeFree ? (byte) 1 : (byte) 0), new Byte(isShowReport ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 4145, new Class[]{Context.class, String.class, Boolean.TYPE, Boolean.TYPE}, Intent.class);
        // For showId "42", grade-free true and report false, the intent carries showId="42",
        // GRADE_FREE=true and land_show_report=false.
        return proxy.isSupported ? (Intent) proxy.result : new Intent(context, LandShowDetailActivity.class).putExtra("showId", showId).putExtra("GRADE_FREE", isGradeFree).putExtra("land_show_report", isShowReport);
    }

    @Override
    public void onStart() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4150, new Class[0], Void.TYPE).isSupported) {
            super.onStart();
            // FLAG_KEEP_SCREEN_ON is set in onStart and cleared in onStop, so the
            // screen only stays on while the activity is visible.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    public void onStop() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4151, new Class[0], Void.TYPE).isSupported) {
            super.onStop();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    public void onDestroy() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4152, new Class[0], Void.TYPE).isSupported) {
            super.onDestroy();
            // Unregisters after super.onDestroy and detaches the share proxy, ending both the
            // event subscriptions and the share link for this instance.
            EventBus.getDefault().unregister(this);
            ShareProxy.getInstance().detach();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FZEventPublishSuccess event) {
        if (!PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 4154, new Class[]{FZEventPublishSuccess.class}, Void.TYPE).isSupported) {
            // Any publish success closes this screen, whatever show it concerns.
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FZEventDubbingSaveSuccess event) {
        if (!PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 4155, new Class[]{FZEventDubbingSaveSuccess.class}, Void.TYPE).isSupported) {
            // A saved dubbing closes the screen the same way as a publish success.
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 4157, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        switch (keyCode) {
            // Both volume keys adjust the music stream, show the volume UI and play a sound, and
            // both consume the event.
            case KeyEvent.KEYCODE_VOLUME_UP:
                this.audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                this.audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                return true;
            default:
                // Every other key goes to the base handling unchanged.
                return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * The empty body never calls super, so nothing is written to outState and a recreated activity
     * gets no saved state from here.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public int getStatusColor() {
        // The status color resource is the transparent one.
        return R.color.m_dub_transparent;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (!PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 4156, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            super.onActivityResult(requestCode, resultCode, data);
            // Results are passed to ShareProxy after super, so a share started from this screen
            // can receive its result.
            ShareProxy.getInstance().onActivityResult(requestCode, resultCode, data);
        }
    }
}
