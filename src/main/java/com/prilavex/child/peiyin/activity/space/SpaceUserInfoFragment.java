/*
 * Shows a user's space header and, when the viewed user id matches the logged-in user, lets that
 * user replace the avatar or the cover image. A tap on the avatar or background opens a bottom
 * menu, and choosing album or camera starts an external activity whose result passes through
 * onActivityResult into a crop activity, then compression into a fixed file, then UploadPhotoTask.
 * The isChangingAvatar flag set at the tap decides the menu title, the crop aspect and which
 * upload call runs, so it must not change until the upload starts. Other taps open follow lists,
 * fans or user details and report an analytics event.
 */
package com.prilavex.child.peiyin.activity.space;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvonor.publicutils.BroadcastUtils;
import com.welvonor.publicutils.TaskUtils;
import com.welvonor.publicutils.ToastUtils2;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseActivity;
import com.prilavex.child.peiyin.baseclass.BaseFragment;
import refactor.thirdParty.image.ImageLoader2;
import com.prilavex.child.peiyin.activity.view.BottomMenuDialog;
import com.prilavex.child.peiyin.config.AppPaths;
import com.prilavex.child.peiyin.model.entity.SpaceInfo;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.model.proxy.UserProxy;
import com.prilavex.child.peiyin.model.task.OnLoadFinishListener;
import com.prilavex.child.peiyin.model.task.ProgressTask;
import com.prilavex.child.peiyin.navigation.Navigator;
import com.prilavex.child.peiyin.util.ViewUtils;
import com.obnolia.imagepicker.ImagePickerActivity;

import java.io.File;
import java.util.List;

import roboguice.inject.InjectView;

public class SpaceUserInfoFragment extends BaseFragment<Object> implements View.OnClickListener,OnLoadFinishListener{
	private Activity activity;
	private int userId;
	private boolean isSelf;
	private SpaceInfo spaceInfo;
	private TextView menuTitleView;
	private BottomMenuDialog menuDialog;
	private boolean isChangingAvatar;

	@InjectView(R.id.avatar)
	private ImageView avatarView;

	@InjectView(R.id.niv_space_bg)
	private ImageView spaceBgView;

	@InjectView(R.id.goto_user_info_iv)
	private ImageView gotoUserInfoView;			//go to user info(me)

	@InjectView(R.id.user_number)
	private TextView userNumberView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = getActivity();

		Bundle args = getArguments();
		userId   = args.getInt("uid", 0);
		// A missing "uid" argument gives 0, which counts as self only if the current user's uid is
		// also 0.
		isSelf   = userId == UserProxy.getInstance().getUser().uid;
	}

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
							 @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_space_user_info, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initViews(view);
	}

	private void initViews(View rootView) {
		int[] idList = new int[]{R.id.ll_attention, R.id.ll_fans, R.id.goto_user_info_iv, R.id.niv_space_bg, R.id.avatar, R.id.niv_space_bg};
		ViewUtils.setClickListeners(idList, rootView, this);

		// For other users the user number is shown; for the user's own space its visibility stays
		// as the layout sets it.
		if (isSelf) {
			gotoUserInfoView.setVisibility(View.VISIBLE);
		} else {
			gotoUserInfoView.setVisibility(View.GONE);
			userNumberView.setVisibility(View.VISIBLE);
		}

	}

	@Override
	public void onLoadFinished(String taskTag, Object result) {

	}

	@Override
	public void onClick(View v) {
		String event = null;

		// The menu buttons (cancel, take_photo, select_from_album) reach this same switch because
		// createMenuDialog registers this fragment as their listener.
		switch (v.getId()) {
			case R.id.avatar:
				if (isSelf) {
					// Set before showMenu because the menu title reads it, and it later selects
					// the crop aspect and the upload type.
					isChangingAvatar = true;
					showMenu();
					event = "space_avatar";
				} else {
					Navigator.getInstance().openUserDetail(activity, spaceInfo, userId);
					event = "space_avatar";
				}
				break;

			case R.id.niv_space_bg:		// background
				if (isSelf) {
					isChangingAvatar = false;
					showMenu();
				}
				break;

			case R.id.ll_attention:		// attention
				Navigator.getInstance().openAttention(activity, userId);
				event = "space_attention";
				break;

			case R.id.ll_fans:			// fans
				Navigator.getInstance().openFans(activity, userId);
				event = "space_fans";
				break;

			case R.id.goto_user_info_iv:
				Navigator.getInstance().openUserInfo(activity);
				break;

			case R.id.cancel:
				menuDialog.close();
				break;

			case R.id.take_photo:
				menuDialog.close();
				// Both the camera and the crop step write files under AppPaths.IMAGE_DIR, so
				// external storage is checked before either starts.
				if (ViewUtils.hasSdCard()) {
					takePhoto();
				} else
					ToastUtils2.show(activity, R.string.has_no_sd_card);
				break;

			case R.id.select_from_album:
				menuDialog.close();
				if (ViewUtils.hasSdCard()) {
					pickFromAlbum();
				} else
					ToastUtils2.show(activity, R.string.has_no_sd_card);
				break;
			default:
				break;
		}

		// Only avatar, attention and fans taps set an event; the others track nothing, and nothing
		// is sent unless the host is a BaseActivity.
		if (event != null && activity instanceof BaseActivity) {
			((BaseActivity) activity).trackEvent(event, null);
		}
	}

	/**
	 * show Menu
	 */
	private void showMenu() {
		// The dialog is built once and reused; createMenuDialog sets the title itself, otherwise
		// the title is refreshed, e.g. tapping the avatar then the background switches it from
		// change_avatar to change_cover.
		if (menuDialog == null) {
			createMenuDialog();
		} else {
			menuTitleView.setText(isChangingAvatar? R.string.change_avatar : R.string.change_cover);
		}
		menuDialog.open();
	}

	private void createMenuDialog() {
		View v = LayoutInflater.from(activity).inflate(R.layout.menu_from_buttom, null);
		int[] idList = new int[]{R.id.select_from_album, R.id.take_photo, R.id.cancel};
		ViewUtils.setClickListeners(idList, v, this);

		menuTitleView = (TextView) v.findViewById(R.id.info);
		menuTitleView.setText(isChangingAvatar? R.string.change_avatar : R.string.change_cover);
		FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		menuDialog = new BottomMenuDialog(getActivity(), R.style.MyDialogStyle);
		menuDialog.setContent(v, p);
	}

	/**
	 * These codes tell onActivityResult which of the three external activities has returned.
	 */
	private final int requestPickImage = 3;
	private final int requestCapture   = 4;
	private final int requestCrop      = 5;

	/**
	 * Kept in fields because each step finishes in a separate onActivityResult call and the next
	 * step needs the previous file.
	 */
	private Uri originalPhotoUri;
	private File croppedFile;
	private File compressedFile;

	/**
	 * pick From Album
	 * */
	private void pickFromAlbum() {
		// The argument 1 limits the picker to a single image.
		Intent intent = ImagePickerActivity.newIntent(getActivity(), 1);            // 一次选择1张图片
		startActivityForResult(intent, requestPickImage);
	}

	/**
	 * Take photo with camera
	 * */
	private void takePhoto() {
		Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// The directory must exist before the camera is told to write its output file into it.
		File tempPath = new File(AppPaths.IMAGE_DIR);
		if (!tempPath.exists()) {
			tempPath.mkdirs();
		}
		// A fixed name, so each capture overwrites the last; stored because cropPhoto reads it
		// when requestCapture returns.
		originalPhotoUri = Uri.fromFile(new File(AppPaths.IMAGE_DIR, "space_bg_ori.jpg"));
		takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, originalPhotoUri);
		// With no camera app installed the exception is swallowed and the tap simply does nothing.
		try {
			startActivityForResult(takePhotoIntent, requestCapture);
		} catch (ActivityNotFoundException e) {
		}
	}

	private void cropPhoto(Uri sourceUri) {
		Intent cropIntent = new Intent("com.android.camera.action.CROP");
		cropIntent.setDataAndType(sourceUri, "image/*");
		cropIntent.putExtra("crop", "true");				// enable crop
		// Avatars are cropped square (1:1); covers get no fixed aspect ratio.
		if (isChangingAvatar) {
			cropIntent.putExtra("aspectX", 1);
			cropIntent.putExtra("aspectY", 1);
		}

		croppedFile = new File(AppPaths.IMAGE_DIR, "photo.jpg");
		// Removing the earlier output means the file exists afterwards only if this crop wrote it.
		if (croppedFile.exists()) {
			croppedFile.delete();
		}
		Uri tempCropUri = Uri.fromFile(croppedFile);
		cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, tempCropUri);
		cropIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		startActivityForResult(cropIntent, requestCrop);
	}

	private void handlePickResult(Intent data) {
		if (data != null) {
			List<String> list = data.getStringArrayListExtra("picked_image_list");
			if (list != null && list.size() > 0) {
				// The loop breaks after the first entry, so only the first picked path is cropped
				// even if the list holds more.
				for (String path : list) {					// 此处只有1张
					cropPhoto(Uri.parse("file://" + path));
					break;
				}
			}
		}
	}
	
	/**
	 * below is upload photo task
	 * do after crop the photo correctly
	 * */
	private AsyncTask<?, ?, ?> uploadTask;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Cancelled or failed results are ignored, which leaves the flow stopped at that step.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				case requestPickImage:
					handlePickResult(data);  	// pick photo from local
					break;
				case requestCapture:
					cropPhoto(originalPhotoUri);
					break;
				case requestCrop:
					// A new upload starts only when TaskUtils reports uploadTask as idle, so a
					// crop result arriving mid-upload is dropped.
					if (data != null && TaskUtils.isIdle(uploadTask)) {
						compressedFile = new File(AppPaths.IMAGE_DIR, "compressphoto.jpg");
						if (croppedFile == null || compressedFile == null) {
							ToastUtils2.show(activity, R.string.intl_upload_fail);
							return;
						}
						if (compressedFile.exists()) {
							compressedFile.delete();
						}

						// The upload runs only when compression reports success; a failure ends
						// silently.
						boolean flag = ViewUtils.compressImage(croppedFile.getAbsolutePath(), compressedFile);
						if (flag) {
							// The current isChangingAvatar is passed in, so the result is handled
							// for the mode chosen when the upload began.
							uploadTask = new UploadPhotoTask(activity, isChangingAvatar).execute();
						}
					}
					break;
			}

		}
	}

	/**
	 * Uploads compressedFile: getData makes the network call for avatar or cover, and
	 * onTaskFinishedBase updates the screen from its result.
	 */
	private class UploadPhotoTask extends ProgressTask<Object> {

		private boolean isAvatarUpload;		// 是头像上传还是封面

		protected UploadPhotoTask(Context context, boolean isAvatarUpload) {
			super(context);
			this.isAvatarUpload = isAvatarUpload;
		}

		@Override
		protected Object getData() throws Exception {
			// Both calls read the fragment's compressedFile field, which onActivityResult fills
			// before starting the task.
			return isAvatarUpload? NetInterface.getInstance().changeAvatar(context, compressedFile)
							   : NetInterface.getInstance().changeCover(context, compressedFile);
		}

		@Override
		protected void onTaskFinishedBase(Object result) {
			// A null result shows nothing, not even a failure message.
			if (result != null) {
				ToastUtils2.show(context, R.string.success);
				if (isAvatarUpload) {			// avatar
					// After an avatar upload, other screens are notified via broadcast and the
					// image is reloaded from the current user's avatar, not from the returned
					// result.
					BroadcastUtils.sendBroadcast(context, "com.prilavex.child.peiyin.intent.action.USER_DATA");			// notify that the user data changed
					ImageLoader2.getInstance().displayImage(avatarView, UserProxy.getInstance().getUser().avatar, R.drawable.default_avatar, R.drawable.default_avatar);
				} else {            			//cover
					if (spaceInfo != null) {
						// For a cover, the result is taken as the new cover image location and
						// both cached and displayed.
						spaceInfo.cover = (String)result;
					}
					ImageLoader2.getInstance().displayImage(spaceBgView, (String)result, R.drawable.space_bg, R.drawable.space_bg);
				}
			}
		}
	}

}
