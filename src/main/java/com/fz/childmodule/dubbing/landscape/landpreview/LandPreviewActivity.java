/*
 * Hosts the landscape dubbing preview. A caller builds the launch intent with newIntent, which
 * parks the DubbingPreview in a static field. onCreate reads that field back, sets up the status
 * bar, records the previous evaluation type for unpublished drafts, and connects a
 * DubbingPreviewPresenter to the fragment returned by createFragment. Volume keys drive the music
 * stream. Share results arriving through onActivityResult or onNewIntent are passed on to
 * ShareProxy, and the screen stays awake between onStart and onStop.
 */
package com.fz.childmodule.dubbing.landscape.landpreview;

import android.graphics.Color;
import android.view.WindowManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fz.childmodule.dubbing.DubPreferenceHelper;
import com.fz.childmodule.dubbing.DubProviderManager;
import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.preview.DubbingPreview;
import com.fz.childmodule.dubbing.preview.DubbingPreviewContract;
import com.fz.childmodule.dubbing.preview.DubbingPreviewPresenter;
import com.fz.childmodule.login.service.User;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.media.audio.FZAudioPlayManager;
import com.fz.lib.utils.FZSystemBarUtils;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;

public class LandPreviewActivity extends FZBaseFragmentActivity {
    /**
     * Hand-off slot between newIntent and onCreate. It is never cleared here, so it keeps the last
     * preview passed in. It is null in a fresh process where newIntent was never called, and
     * onCreate treats that as missing data.
     */
    public static DubbingPreview preview;
    /**
     * Hook checked at the top of each method by PatchProxy.proxy. When the returned result reports
     * isSupported, the method returns that result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = LandPreviewActivity.class.getSimpleName();
    /**
     * Assigned in onCreate only after the preview check passes; onKeyDown uses it for both volume
     * keys.
     */
    public AudioManager audioManager;

    /**
     * The preview travels through the static field instead of an intent extra, so this call must
     * happen before the activity starts. The returned intent has no extras, so any page-origin
     * extras that onCreate reads must be added by the caller.
     */
    public static Intent newIntent(Context context, DubbingPreview dubbingPreview) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, dubbingPreview}, null, changeQuickRedirect, true, 4107, new Class[]{Context.class, DubbingPreview.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        preview = dubbingPreview;
        return new Intent(context, LandPreviewActivity.class);
    }

    @Override
    public void addFragmentToActivity(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment, int containerId) {
        if (PatchProxy.proxy(new Object[]{fragmentManager, fragment, new Integer(containerId)}, this, changeQuickRedirect, false, 4110, new Class[]{FragmentManager.class, Fragment.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // commitAllowingStateLoss keeps this add from throwing if the activity state has already
        // been saved. The cost is that the add can be lost if the activity is later restored from
        // that saved state.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(containerId, fragment);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public LandPreviewFragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4109, new Class[0], LandPreviewFragment.class);
        if (result.isSupported) {
            return (LandPreviewFragment) result.result;
        }
        // A new fragment with no arguments bundle; it reads its data through the presenter that
        // onCreate builds around mFragment.
        return new LandPreviewFragment();
    }

    @Override
    public int getStatusColor() {
        return R.color.m_dub_transparent;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 4115, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to ShareProxy after the base handling, with no filtering by
        // requestCode.
        ShareProxy.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4117, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        HashMap properties;
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4111, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The static field is the only data source. When it is null, the activity finishes and
        // shows a toast instead of building the presenter.
        if (preview == null) {
            finish();
            FZToast.showShortToast(this.mActivity, "配音数据为空!");
            return;
        }
        hideToolbar();
        setDarkMode(false);
        // Magic-mode previews draw under a fully transparent status bar; all others get an opaque
        // black bar.
        if (preview.magicExtra != null) {
            FZSystemBarUtils.setStatusBarAlpha(this, 0.0f);
        } else {
            FZSystemBarUtils.setStatusBarColor(this, Color.BLACK, 0.0f);
        }
        // For previews reopened from an unpublished draft, gradeResult holds a JSON array. For
        // example, [{"evalueType":"a"}] sets mOldEvaluateType to "a". An empty string or an empty
        // array leaves mOldEvaluateType unchanged.
        if (preview.isFromUnPublish && !FZUtils.isEmptyString(preview.gradeResult)) {
            JSONArray gradeArray = (JSONArray) JSON.parse(preview.gradeResult);
            if (gradeArray != null && !gradeArray.isEmpty()) {
                preview.mOldEvaluateType = ((JSONObject) gradeArray.get(0)).getString("evalueType");
            }
        }
        FZAudioPlayManager.getInstance().pause();
        this.audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // getStringExtra returns null for any extra the caller did not add, and these values reach
        // the presenter unchanged.
        String albumPageFrom = getIntent().getStringExtra("album_page_from");
        String coursePageFrom = getIntent().getStringExtra("course_page_from");
        String jumpFrom = getIntent().getStringExtra("key_jump_from");
        String pageFrom = getIntent().getStringExtra("page_from");
        DubbingPreviewContract.View previewView = (DubbingPreviewContract.View) this.mFragment;
        DubbingPreviewPresenter dubbingPreviewPresenter = new DubbingPreviewPresenter(previewView, false, preview, jumpFrom, albumPageFrom, coursePageFrom, pageFrom);
        dubbingPreviewPresenter.commendType = getIntent().getStringExtra("commend_type");
        // Page-view analytics. The uid becomes a string key (uid 42 gives "42") for
        // markFirstDailyTestOpen, whose result fills is_first_access. Any exception from the
        // providers or the user lookup is swallowed, so tracking cannot stop the screen from
        // opening.
        try {
            properties = new HashMap();
            User user = DubProviderManager.getInstance().mLoginProvider.getUser();
            DubPreferenceHelper preferenceHelper = DubPreferenceHelper.instance;
            StringBuilder sb = new StringBuilder();
            sb.append(user.uid);
            sb.append("");
            String uidKey = sb.toString();
            properties.put("is_first_access", preferenceHelper.markFirstDailyTestOpen(uidKey, "publish_page_browse"));
            properties.put("course_id", preview.courseId);
            properties.put("course_title", preview.courseTitle);
            DubProviderManager.getInstance().mITrackProvider.track("publish_page_browse", properties);
        } catch (Exception ignored) {
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 4116, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Volume keys adjust the music stream and show the volume UI
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            this.audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
            return true;
        } else if (keyCode != KeyEvent.KEYCODE_VOLUME_DOWN) {
            return super.onKeyDown(keyCode, event);
        } else {
            this.audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
            return true;
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 4114, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onNewIntent(intent);
        // Share results that come back as a new intent are forwarded as an activity result, with
        // request and result codes both 0.
        ShareProxy.getInstance().onActivityResult(0, 0, intent);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4119, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onRestoreInstanceState(savedInstanceState);
        FZLogger.debug(TAG, "onRestoreInstanceState .. ");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (PatchProxy.proxy(new Object[]{outState}, this, changeQuickRedirect, false, 4118, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4112, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStart();
        // The screen stays on while visible; it is cleared in onStop so the screen can
        // sleep once the preview is hidden.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4113, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStop();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
