/*
 * Shows a list of Photo objects full screen on top of the generic image pager and adds a menu of
 * actions for the page on screen. createIntent turns each photo's big_photo into the URL list the
 * base viewer pages through, and it also passes the Photo list and the isMe flag. A long press on
 * a picture opens the menu dialog, and each button works on the page recorded in curItem when it
 * is clicked. Deleting removes the same index from photos and urlStrings, so the two lists stay
 * aligned. The static fields deleteIds and coverUrl hold results outside any instance.
 */
package com.prilavex.child.peiyin.space.photo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.welvonor.publicutils.BroadCastReceiverUtil;
import com.welvonor.publicutils.ToastUtils;
import com.prilavex.child.peiyin.Constants;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.model.Photo;
import com.prilavex.child.peiyin.model.Result;
import com.prilavex.child.peiyin.model.User;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.task.SimpleResultTask;
import com.prilavex.child.peiyin.util.AppUtils;
import com.prilavex.child.peiyin.util.OtherUtils;
import com.prilavex.child.peiyin.view.CustomDialogHelper;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@SuppressLint("InflateParams")
public class PicViewActivity extends PictureViewActivity implements View.OnClickListener, View.OnLongClickListener, OnAsyncTaskFinishListener {
    
    private final static String EXTRA_PHOTOS = "photos";
    private final static String EXTRA_IS_ME = "is_me";
    
    /**
     * Index-aligned with urlStrings, because createIntent builds the URLs from these photos in the
     * same order.
     */
    private List<Photo> photos;

	private CustomDialogHelper customDialogHelper;
	/**
	 * When false, the menu hides delete, set avatar and set cover.
	 */
	private boolean isMe = false;
	/**
	 * Refreshed from the pager on every click; the delete callback and SetPhoto read it later, so
	 * they act on the page that was showing when the button was pressed.
	 */
	private int curItem;
	/**
	 * Holds URLs whose download succeeded; savePhoto refuses them again. A URL is added only in
	 * onSuccess.
	 */
	private Set<String> strSet;
	public static String coverUrl;
	
	/**
	 * Static, so it collects deleted ids across instances; nothing here clears it.
	 */
	public static Set<Long> deleteIds = new HashSet<>();
	
	/**
	 * Null photos gives an empty URL list and a null photos extra, which makes initParams show a
	 * toast and finish. For example, 3 photos with curPos 1 opens on the second big_photo.
	 */
	public static Intent createIntent(Context context, boolean isMe, int curPos, ArrayList<Photo> photos){
	    ArrayList<String> urls = new ArrayList<String>();
	    if (photos != null) {
	        for (Photo photo : photos) {
	            urls.add(photo.big_photo);
            }
	    }
	    Intent intent = createIntent(context, 1, curPos, urls);
	    intent.putExtra(EXTRA_IS_ME, isMe);
	    intent.putExtra(EXTRA_PHOTOS, photos);
	    // Needed because the base createIntent targets PictureViewActivity.
	    intent.setClass(context, PicViewActivity.class);
	    return intent;
	}

	public void onCreate(Bundle savedInstanceState) {
		// The base onCreate sets mContext, urlStrings and mViewPager first; initPicSelectDialog
		// depends on mContext.
		super.onCreate(savedInstanceState);
		initParams();
		initPicSelectDialog();
    }

	private void initParams() {
	    photos = (List<Photo>) getIntent().getSerializableExtra(EXTRA_PHOTOS);
	    isMe = getIntent().getBooleanExtra(EXTRA_IS_ME, false);
	    if (photos == null) {
	        ToastUtils.show(mContext, R.string.intl_cantfind_photo);
	        // onCreate still calls initPicSelectDialog after this returns.
	        finish();
	    } else {
	        strSet = new HashSet<String>();
	    }
	}
	
	private void initPicSelectDialog() {
		View v = LayoutInflater.from(mContext).inflate(R.layout.menu_select_photo_action, null);
		AppUtils.setViewsOnclickListener(new int[] { R.id.set_avatar, R.id.report, R.id.set_cover,
				R.id.cancel, R.id.delete, R.id.save_to_sdcard }, v, this);
		//不是自己的相片时，隐藏删除、设为头像、设为封面的按钮
		if (!isMe) {
			v.findViewById(R.id.delete).setVisibility(View.GONE);
			v.findViewById(R.id.set_avatar).setVisibility(View.GONE);
			v.findViewById(R.id.set_cover).setVisibility(View.GONE);
		}
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		customDialogHelper = new CustomDialogHelper(this, R.style.MyDialogStyle);
		customDialogHelper.setContentView(v, params);
	}

	public void onClick(View arg0) {
	    if (mViewPager != null) {
	        curItem = mViewPager.getCurrentItem();
	    }
		switch (arg0.getId()) {
		case R.id.cancel:
			customDialogHelper.dismiss();
			break;
		case R.id.view_pager:
			finish();
			break;
		case R.id.delete://删除相片
			// Passes this as the listener, so the result arrives in OnTaskFinished.
			new DeletePhotoAsyncTask(mContext, String.valueOf(photos.get(curItem).photo_id), this).execute();
			break;
		case R.id.set_avatar:
		    new SetPhoto(mContext, "avatar").execute();
			break;
		case R.id.set_cover: 
		    new SetPhoto(mContext, "cover").execute();
			break;
		case R.id.save_to_sdcard:
		    savePhoto(photos.get(curItem).big_photo);
			break;
		default:
			break;
		}


	}

	//保存相片到sd卡
	private void savePhoto(final String url) {
	    // Only downloads that finished successfully count as repeats.
	    if (strSet.contains(url)) {
			ToastUtils.show(mContext, R.string.intl_cant_repet);
		} else {
			HttpUtils mHttpUtils = new HttpUtils();
			// The current time in milliseconds gives each download its own file name.
			String path = Constants.APP_IMAGE_CACHE_DIR + File.separator + System.currentTimeMillis() + ".jpg";
			mHttpUtils.download(url, path, false, false, new RequestCallBack<File>() {
				@Override
				public void onStart() {
					super.onStart();
				}

				@Override
				public void onLoading(long total, long current, boolean isUploading) {
					super.onLoading(total, current, isUploading);
				}

				@Override
				public void onSuccess(ResponseInfo<File> responseInfo) {
					ToastUtils.show(mContext,  R.string.intl_download_ishowfile);
					strSet.add(url);
				}

				@Override
				public void onFailure(HttpException arg0, String arg1) {
					ToastUtils.show(mContext, R.string.intl_picture_dfail);

				}
			});
		}
        

	}

	public boolean onLongClick(View arg0) {
	    customDialogHelper.show();
		return true;
	}
	
	@Override
	public void finish() {
	    super.finish();
	    // Passing 0 means no enter animation; this runs on every finish, including a tap on a
	    // picture.
	    overridePendingTransition(0, R.anim.zoom_out);
	}
	
	@Override
	protected void onPictureLongClick(View v) {
	    // The base class calls this from every page's long-press listener.
	    customDialogHelper.show();
	}

	@Override
	public void OnTaskFinished(boolean isSuceess, String desc) {
		// On failure nothing changes and the dialog stays open.
		if (isSuceess) {
		    OtherUtils.sendBroadcastNumChange(this, "key_photo_add", -1);
		    deleteIds.add(photos.get(curItem).photo_id);
		    // Both lists lose the same index, which keeps positions aligned for later clicks.
		    photos.remove(curItem);
		    urlStrings.remove(curItem);
			// A fresh adapter makes the pager rebuild its pages from the shortened list.
			adapter = new SimplePagerAdapter();
			mViewPager.setAdapter(adapter);
			if (urlStrings.size() != 0) {
                // Example: with 3 photos, deleting index 2 leaves a size of 2, so curItem moves to
                // 1. Deleting index 0 keeps curItem at 0, which now shows the former second photo.
                // If the list is now empty, the pager is left with no pages.
                curItem = curItem > urlStrings.size() - 1 ? curItem - 1 : curItem;
                mViewPager.setCurrentItem(curItem);
            }
			customDialogHelper.dismiss();
		}

	}

    /**
     * Sends the current photo's id and the type ("avatar" or "cover") to the server; on success it
     * updates local state.
     */
    private class SetPhoto extends SimpleResultTask {
        private String type;
        protected SetPhoto(Context context, String type) {
            super(context);
            this.type = type;
        }
        @Override
        protected Result getData() throws Exception {
            return NetInterface.getInstance().setPhoto(context, photos.get(curItem).photo_id, type);
        }
        @Override
        protected void onResultSuccess() {
            customDialogHelper.dismiss();
            ToastUtils.show(mContext, R.string.success);
            // For an avatar, the cached user is updated, saved as JSON in shared preferences and
            // announced by broadcast. For a cover, the photo URL goes into the static coverUrl.
            // Both paths use photo, not big_photo.
            if (type.equals("avatar")) {
                User user = IShowDubbingApplication.getInstance().getUser_2();
                user.avatar = photos.get(curItem).photo;
                IShowDubbingApplication.getInstance().setUser(user);
                OtherUtils.switchObjectToJsonAndSaveToSharePrefs(context, "file_json_cache", "key_user", user);
                BroadCastReceiverUtil.sendBroadcast(context, "com.prilavex.child.peiyin.intent.action.USER_DATA");
            } else {
                coverUrl = photos.get(curItem).photo;
                BroadCastReceiverUtil.sendBroadcast(context, "com.prilavex.child.peiyin.intent.action.USER_DATA");
            }
        }

    }
}
