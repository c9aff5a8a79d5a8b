/*
 * Runs the dubbing preview screen. createIntent or createIntentFromArt places a DubbingPreview in
 * a static field, and onCreate reads it back: it styles the status bar, recovers the earlier
 * evaluation type of an unpublished work, builds a DubbingPreviewPresenter around the hosted
 * fragment and records a page-view event. A factory must be called before the activity starts,
 * because the Intent carries no preview, and onCreate finishes at once when the field is null.
 * While visible the screen stays on, volume keys drive the music stream, and share results are
 * passed to ShareProxy. Each method first asks PatchProxy for a replacement and returns its result
 * when isSupported is true.
 */
package com.fz.childmodule.dubbing.preview;

import android.view.WindowManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fz.childmodule.dubbing.DubPreferenceHelper;
import com.fz.childmodule.dubbing.DubProviderManager;
import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mine.service.DubbingArt;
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

public class DubbingPreviewActivity extends FZBaseFragmentActivity {
	/**
	 * Tag for FZLogger output, equal to the simple class name.
	 */
	public static final String  logTag = DubbingPreviewActivity.class.getSimpleName();

	// Handed over statically by the intent factories and read in onCreate
	public static DubbingPreview previewData;
	/**
	 * Shared by every PatchProxy.proxy call in this class to decide whether a method's own body is
	 * replaced.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Set in onCreate and used by onKeyDown to change the music stream volume.
	 */
	public AudioManager audioManager;

	/**
	 * Stores the preview statically and returns a plain explicit Intent. Only one preview is held,
	 * so a second call replaces the data for any screen not yet created.
	 */
	public static Intent createIntent(Context context, DubbingPreview dubbingPreview) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{context, dubbingPreview}, null, changeQuickRedirect, true, 5851, new Class[]{Context.class, DubbingPreview.class}, Intent.class);
		if (result.isSupported) {
			return (Intent) result.result;
		}
		previewData=dubbingPreview;
		return new Intent(context,DubbingPreviewActivity.class);
	}
	/**
	 * Wraps an unpublished DubbingArt and sets isFromUnPublish, which is the flag that makes
	 * onCreate parse its gradeResult.
	 */
	public static Intent createIntentFromArt(Context context, DubbingArt dubbingArt) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{context, dubbingArt}, null, changeQuickRedirect, true, 5852, new Class[]{Context.class, DubbingArt.class}, Intent.class);
		if (result.isSupported) {
			return (Intent) result.result;
		}
		previewData=new DubbingPreview(dubbingArt);
		previewData.isFromUnPublish=true;
		return new Intent(context,DubbingPreviewActivity.class);
	}

	/**
	 * Both proxy checks run before a new DubbingPreviewFragment is made; onCreate later casts the
	 * hosted fragment to DubbingPreviewContract.View, so a replacement must implement it too.
	 */
	@Override
	public Fragment createFragment() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5864, new Class[0], Fragment.class);
		if (result.isSupported) {
			return (Fragment) result.result;
		}
		PatchProxyResult fragmentResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5853, new Class[0], DubbingPreviewFragment.class);
		if (fragmentResult.isSupported) {
			return (DubbingPreviewFragment) fragmentResult.result;
		}
		return new DubbingPreviewFragment();
	}

	/**
	 * Uses commitAllowingStateLoss so the add does not throw after state was saved, at the cost
	 * that this add may be lost if the activity is restored.
	 */
	@Override
	public void addFragmentToActivity(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment, int containerId) {
		if (PatchProxy.proxy(new Object[]{fragmentManager, fragment, new Integer(containerId)}, this, changeQuickRedirect, false, 5854, new Class[]{FragmentManager.class, Fragment.class, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.add(containerId,fragment);
		transaction.commitAllowingStateLoss();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5855, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
			return;
		}
		super.onCreate(savedInstanceState);
		// finish() does not end onCreate, so the explicit return keeps the rest from dereferencing
		// the null preview.
		if (previewData==null){
			finish();
			FZToast.showShortToast(mActivity,"配音数据为空!");
			return;
		}

		hideToolbar();
		setDarkMode(false);
		// A preview with magicExtra gets a fully transparent status bar; any other gets a black
		// one.
		if(previewData.magicExtra!=null) {
			FZSystemBarUtils.setStatusBarAlpha(this, 0.0f);
		}else {
			FZSystemBarUtils.setStatusBarColor(this, Color.BLACK, 0.0f);
		}
		// gradeResult is read as a JSON array and only its first element is used. For
		// [{"evalueType":"x"}], mOldEvaluateType becomes "x"; an empty array leaves it unchanged.
		if (previewData.isFromUnPublish && !FZUtils.isEmptyString(previewData.gradeResult)) {
			JSONArray parse = (JSONArray) JSON.parse(previewData.gradeResult);
			if (parse != null && !parse.isEmpty()) {
				previewData.mOldEvaluateType = ((JSONObject) parse.get(0)).getString("evalueType");
			}
		}
		// Pauses the shared audio player so it does not sound over the preview.
		FZAudioPlayManager.getInstance().pause();
		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

		String magicAlbumPageFrom = getIntent().getStringExtra("album_page_from");
		String magicCoursePageFrom = getIntent().getStringExtra("course_page_from");
		String mKeyJumpFrom = getIntent().getStringExtra("key_jump_from");
		String pageFrom = getIntent().getStringExtra("page_from");
		// The presenter gets the fragment as its view, the isInClass flag and four page-source
		// extras; commendType is assigned afterwards because the constructor has no parameter for
		// it.
		DubbingPreviewPresenter presenter = new DubbingPreviewPresenter((DubbingPreviewContract.View) mFragment,getIntent().getBooleanExtra("isInClass",false), previewData,
				mKeyJumpFrom, magicAlbumPageFrom, magicCoursePageFrom, pageFrom);
		presenter.commendType = getIntent().getStringExtra("commend_type");

		// Tracking is best effort: any exception, such as a missing user or provider, is swallowed
		// so the page still opens.
		try {
			HashMap<String,Object> properties = new HashMap<>();
			User user = DubProviderManager.getInstance().mLoginProvider.getUser();
			// The uid, turned into a string, keys the first-daily-open check, and its result is
			// sent as is_first_access.
			boolean firstAccess = DubPreferenceHelper.instance.markFirstDailyTestOpen(user.uid + "", "publish_page_browse");
			properties.put("is_first_access", firstAccess);
			properties.put("course_id", previewData.courseId);
			properties.put("course_title", previewData.courseTitle);
			properties.put("page_from", pageFrom);
			DubProviderManager.getInstance().mITrackProvider.track("publish_page_browse", properties);
		} catch (Exception unused) {
		}
	}

	/**
	 * Returns the transparent colour resource directly, with no proxy check, unlike the other
	 * overrides.
	 */
	@Override
	public int getStatusColor() {
		return R.color.m_dub_transparent;
	}

	@Override
	public void onStop() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5857, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		super.onStop();
		// Drops the keep-screen-on flag added in onStart, so the display may sleep once the
		// preview is hidden.
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	@Override
	public void onStart() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5856, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		super.onStart();
		// Keeps the display awake for as long as the preview is visible.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	@Override
	public void onNewIntent(Intent intent) {
		if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 5858, new Class[]{Intent.class}, Void.TYPE).isSupported) {
			return;
		}
		super.onNewIntent(intent);
		// Passes the new intent to ShareProxy with request and result codes of zero, for share
		// flows that come back through onNewIntent.
		ShareProxy.getInstance().onActivityResult(0,0, intent);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 5859, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
			return;
		}
		super.onActivityResult(requestCode, resultCode, data);
		// Share flows that return through an activity result reach ShareProxy after the base
		// handling.
		ShareProxy.getInstance().onActivityResult(requestCode,resultCode, data);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 5860, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
		if (result.isSupported) {
			return ((Boolean) result.result).booleanValue();
		}
		// Returning true consumes the volume keys, so they change STREAM_MUSIC with the system
		// volume UI and a feedback sound. Every other key goes to the base class.
		switch (keyCode) {
			case KeyEvent.KEYCODE_VOLUME_UP:
				audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
				return true;
			case KeyEvent.KEYCODE_VOLUME_DOWN:
				audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
				return true;
			default:
				return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public void onBackPressed() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5861, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		super.onBackPressed();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		if (PatchProxy.proxy(new Object[]{outState}, this, changeQuickRedirect, false, 5862, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
			return;
		}
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5863, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
			return;
		}
		super.onRestoreInstanceState(savedInstanceState);
		// Logs each state restore to help trace a recreated screen.
		FZLogger.debug(logTag, "onRestoreInstanceState .. ");
	}
}
