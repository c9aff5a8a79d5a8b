/*
 * Shows the signed-in user's profile and lets each field be edited. Sex, birthday and area are
 * picked in bottom dialogs; each choice is sent as a fresh User with only that field set, through
 * ModifyUserInfoTask, and success broadcasts a user-data action. Nickname, signature, school and
 * account management open other screens, and onResume re-reads the user so their changes appear on
 * return. The avatar flows album-or-camera, then square crop, then compress and upload, with each
 * step started from onActivityResult by the previous step's request code.
 */
package com.prilavex.child.peiyin.setting;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.welvonor.publicutils.BroadCastReceiverUtil;
import com.welvonor.publicutils.TaskUtils;
import com.welvonor.publicutils.ToastUtils;
import com.prilavex.child.peiyin.Constants;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseActivity2;
import com.prilavex.child.peiyin.localaImageManager.PickPhotoActivity;
import com.prilavex.child.peiyin.localaImageManager.entity.ImageItem;
import com.prilavex.child.peiyin.model.User;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.task.ModifyUserInfoTask;
import com.prilavex.child.peiyin.model.task.ProgressTask;
import com.prilavex.child.peiyin.util.AppUtils;
import com.prilavex.child.peiyin.util.LocationUtil;
import com.prilavex.child.peiyin.view.ActionBarViewHelper;
import com.prilavex.child.peiyin.view.CLog;
import com.prilavex.child.peiyin.view.CustomDialogHelper;
import com.prilavex.child.peiyin.view.SelectLocationViewHelper;
import com.prilavex.child.peiyin.view.SelectSexViewHelper;
import com.prilavex.child.peiyin.view.SelectTimeViewHelper;

import java.io.File;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_person_info)
public class PersonInfoActivity extends BaseActivity2 implements SelectTimeViewHelper.OnTimeSelectListener, ModifyUserInfoTask.IOnSuccess, SelectSexViewHelper.OnSexSelectListener, SelectLocationViewHelper.OnLocationSelectListener, ActionBarViewHelper.OnActionBarButtonClick {
	/**
	 * Passed to SelectSchoolActivity, but no case in onActivityResult matches it; the school text
	 * is refreshed in onResume instead.
	 */
	private static final int REQUEST_CODE_SELECT_SCHOOL = 50;

	private static final String TAG = "PersonInfoActivity";

	/**
	 * Indexed directly by the sex code: 0 is the "nothing" label, 1 man, 2 woman.
	 */
	public String[] sexStr;

	private CustomDialogHelper cdhTime;

	private CustomDialogHelper cdhSex;

	private CustomDialogHelper cdhCity;

	private ActionBarViewHelper actionBarViewHelper;

	@InjectView(R.id.birthday)
	private TextView tvBirthDay;

	@InjectView(R.id.area)
	private TextView tvArea;

	@InjectView(R.id.sex)
	private TextView tvSex;

	@InjectView(R.id.school)
	private TextView tvSchool;

	@InjectView(R.id.nickname)
	private TextView tvNickname;

	@InjectView(R.id.signature)
	private TextView tvSignature;

	@InjectView(R.id.avatar)
	private NetworkImageView niAvatar;

	private CustomDialogHelper cdhGetPic;

	/**
	 * The three birthday parts are filled by getTimeFromBirthDay and stay 0 if the stored birthday
	 * never parsed.
	 */
	private int birthDayYear;

	private int birthDayMonth;

	private int birthDayDay;

	private User user;

	/**
	 * Replaced with a new User before each edit, so each request carries only the one changed
	 * field.
	 */
	private User modifyUser;

	private String birthday;

	// select photo from album
	private final int SELECT_LOCAL_PIC = 3;
	// take photo with camera
	private final int PICK_FROM_CAMERA = 4;
	// crop picture taken with camera
	private final int CROP_FROM_CAMERA = 5;

	// cropped picture file
	private File picFile = null;
	// compressed picture file for upload to server
	private File compressPicFile = null;
	// picture taken with camera Uri
	private Uri mImageCaptureUri = null;
	// result captured picture from clip operation Uri
	private Uri mImageCropUri = null;
	/**
	 * Held so that a new upload starts only after TaskUtils.checkIfFinished passes for the
	 * previous one.
	 */
	private AsyncTask<?, ?, ?> uploadAvatarTask;

	@Override
	protected boolean initParams() {
		// May be null; initView guards against that before filling the fields.
		user = IShowDubbingApplication.getInstance().getUser_2();
		modifyUser = new User();
		return true;
	}

	@Override
	protected void initView() {
		actionBarViewHelper = new ActionBarViewHelper(context, getSupportActionBar(), this, getString(R.string.personal_info), R.drawable.back, 0, null, null);
		actionBarViewHelper.show();
		// Order must match the sex codes 0, 1 and 2, because sexStr[sex] is used as the label.
		sexStr = new String[] { getResources().getString(R.string.intl_nothing), getResources().getString(R.string.intl_man), getResources().getString(R.string.intl_woman)

		};

		if (user != null) {
			niAvatar.setDefaultBitmap(IShowDubbingApplication.getInstance().getHeadBitmap());
			niAvatar.setImageUrl(user.avatar, IShowDubbingApplication.getInstance().getImageLoader());
			// Codes above 2 are reset to 0 so sexStr[user.sex] stays in range; a stored 5 shows
			// the "nothing" label.
			if (user.sex > 2) {
				user.sex = 0;
			}
			tvSex.setText(sexStr[user.sex]);
			tvBirthDay.setText(user.birthday);
			tvArea.setText(LocationUtil.getCityFull(user.area));
		}
	}

	@Override
	protected void setView() {
		// Every profile row sends its clicks to onClick through this activity.
		int[] resIds = { R.id.rl_avatar, R.id.rl_nickname, R.id.rl_sex, R.id.rl_school, R.id.rl_area, R.id.rl_birthday, R.id.rl_account_management, R.id.rl_signature };
		AppUtils.setViewsOnclickListener(resIds, context);
	}

	/**
	 * Serves both the profile rows and the take_photo, select_from_album and cancel buttons that
	 * initPicSelectDialog wires to this activity.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cancel:
			cdhGetPic.dismiss();
			break;
		case R.id.rl_avatar:
			// Each dialog is built on first tap and reused, so later opens keep the state of the
			// first build (for example, the birthday read then).
			if (cdhGetPic == null) {
				initPicSelectDialog();
			}
			cdhGetPic.show();
			break;
		case R.id.rl_nickname:
			startActivity(new Intent(context, ChangeNicknameActivity.class));
			break;
		case R.id.rl_sex:
			if (cdhSex == null) {
				initSexSelectDialog();
			}
			cdhSex.show();
			break;
		case R.id.rl_birthday:
			if (cdhTime == null) {
				initTimeSelectDialog();
			}
			cdhTime.show();
			break;
		case R.id.rl_signature:
			startActivity(new Intent(context, ChangeSignatureActivity.class));
			break;
		case R.id.rl_school:
			SelectSchoolActivity.startSelectSchoolActivity(context, REQUEST_CODE_SELECT_SCHOOL);
			break;
		case R.id.rl_area:
			if (cdhCity == null) {
				initCitySelectDialog();
			}
			cdhCity.show();
			break;
		case R.id.rl_account_management:
			startActivity(new Intent(context, AccountManagementActivity.class));
			break;
		case R.id.take_photo:
			cdhGetPic.dismiss();
			// Both photo paths need external storage; without it only a toast is shown.
			if (AppUtils.existSDCard()) {
				takePhoto();
			} else {
				ToastUtils.show(context, R.string.has_no_sd_card);
			}
			break;
		case R.id.select_from_album:
			cdhGetPic.dismiss();
			if (AppUtils.existSDCard()) {
				selectFromAlbum();
			} else {
				ToastUtils.show(context, R.string.has_no_sd_card);
			}
			break;
		}
	}

	private void initTimeSelectDialog() {
		// Must run first, because the picker is seeded with birthDayYear, birthDayMonth and
		// birthDayDay.
		getTimeFromBirthDay();
		SelectTimeViewHelper selectTimeViewHelper = new SelectTimeViewHelper(context, this, birthDayYear, birthDayMonth, birthDayDay);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		cdhTime = new CustomDialogHelper(context, R.style.MyDialogStyle);
		cdhTime.setContentView(selectTimeViewHelper.getView(), params);
	}

	private void initSexSelectDialog() {
		// Caps the initial selection at 2, matching the range kept in initView.
		SelectSexViewHelper selectSexViewHelper = new SelectSexViewHelper(context, this, Math.min(user.sex, 2));
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		cdhSex = new CustomDialogHelper(context, R.style.MyDialogStyle);
		cdhSex.setContentView(selectSexViewHelper.getView(), params);
	}

	private void initCitySelectDialog() {
		SelectLocationViewHelper selectLocationViewHelper = new SelectLocationViewHelper(context, this, user.area);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		cdhCity = new CustomDialogHelper(context, R.style.MyDialogStyle);
		cdhCity.setContentView(selectLocationViewHelper.getView(), params);
	}

	/**
	 * Expects "yyyy-MM-dd": "2010-03-07" gives 2010, 3 and 7. A null, short or non-numeric string
	 * throws, the exception is swallowed, and the earlier values (0 at first) stay.
	 */
	private void getTimeFromBirthDay() {
		try {
			birthDayYear = Integer.parseInt(user.birthday.substring(0, 4));
			birthDayMonth = Integer.parseInt(user.birthday.substring(5, 7));
			birthDayDay = Integer.parseInt(user.birthday.substring(8, 10));
		} catch (Exception e) {

		}
	}

	private void initPicSelectDialog() {
		View v = LayoutInflater.from(context).inflate(R.layout.menu_from_buttom, null);
		// The inflated menu's buttons route back to onClick through this activity.
		AppUtils.setViewsOnclickListener(new int[] { R.id.select_from_album, R.id.take_photo, R.id.cancel }, v, this);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		cdhGetPic = new CustomDialogHelper(context, R.style.MyDialogStyle);
		cdhGetPic.setContentView(v, params);
	}

	private void selectFromAlbum() {
		// The picker's result comes back under SELECT_LOCAL_PIC and is handled by
		// uploadSelectPicture.
		startActivityForResult(PickPhotoActivity.createIntent(this, 1), SELECT_LOCAL_PIC);
	}

	private void takePhoto() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// The camera writes to the fixed file avatar_ori.jpg, which each capture overwrites; the
		// folder is created first, and the URI is kept so the PICK_FROM_CAMERA result can hand it
		// to cropPic.
		File cacheDirs = new File(Constants.APP_IMAGE_CACHE_DIR);
		if (!cacheDirs.exists()) {
			cacheDirs.mkdirs();
		}
		mImageCaptureUri = Uri.fromFile(new File(Constants.APP_IMAGE_CACHE_DIR, "avatar_ori.jpg"));
		intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
		// If no app handles the capture intent, the tap silently does nothing.
		try {
			startActivityForResult(intent, PICK_FROM_CAMERA);
		} catch (ActivityNotFoundException e) {
			;
		}
	}

	private void cropPic(Uri srcUri) {
		// Both the camera and album paths end here; the 1:1 aspect extras ask for a square crop
		// written to avatar_crop.jpg, and the result arrives as CROP_FROM_CAMERA.
		mImageCropUri = Uri.fromFile(new File(Constants.APP_IMAGE_CACHE_DIR, "avatar_crop.jpg"));
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(srcUri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCropUri);
		try {
			startActivityForResult(intent, CROP_FROM_CAMERA);
		} catch (ActivityNotFoundException e) {
			;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A result other than RESULT_OK, such as a cancelled crop, stops the avatar chain at that
		// step.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {

			case SELECT_LOCAL_PIC:
				uploadSelectPicture(data);
				break;
			case PICK_FROM_CAMERA:
				cropPic(mImageCaptureUri);
				break;
			case CROP_FROM_CAMERA:
				// Shows the local crop at once, before the upload finishes.
				niAvatar.setImageUrl(Constants.APP_IMAGE_CACHE_DIR + "/avatar_crop.jpg", 2, IShowDubbingApplication.getInstance().getImageLoader(), true);
				picFile = new File(Constants.APP_IMAGE_CACHE_DIR, "avatar_crop.jpg");
				compressPicFile = new File(Constants.APP_IMAGE_CACHE_DIR, "compressphoto.jpg");
				// Any earlier compressed file is removed before AppUtils.compressToFile writes a
				// new one.
				if (compressPicFile.exists())
					compressPicFile.delete();
				// Uploads only if compression succeeded and no earlier upload is running;
				// UploadAvatarTask reads compressPicFile from the field.
				if (AppUtils.compressToFile(picFile.getAbsolutePath(), compressPicFile) && TaskUtils.checkIfFinished(uploadAvatarTask)) {
					uploadAvatarTask = new UploadAvatarTask(context).execute();
				}
				break;
			default:
				break;
			}
		}
	}

	private void uploadSelectPicture(Intent data) {
		// The picker reports a "cancel" flag in its extras; data and its extras are dereferenced
		// without checks.
		boolean cancel = data.getExtras().getBoolean("cancel");
		if (cancel) {
			CLog.d(TAG, "uploadSelectPicture cancel");
		} else {
			@SuppressWarnings("unchecked")
			Map<Integer, ImageItem> selectedMap = (Map<Integer, ImageItem>) data.getSerializableExtra("SELECT_MAP");
			if (selectedMap == null || selectedMap.size() == 0) {
				CLog.d(TAG, "uploadSelectPicture selectedMap == null || selectedMap.size() == 0");
				return;
			}

			Collection<ImageItem> imageItems = selectedMap.values();
			if (imageItems != null) {
				Iterator<ImageItem> iterator = imageItems.iterator();
				// Only the first value the map's iterator returns is cropped; any further
				// selections are ignored.
				if (iterator.hasNext()) {
					ImageItem imageItem = iterator.next();
					CLog.d(TAG, "uploadSelectPicture imagePath:" + imageItem.getImagePath());
					cropPic(Uri.parse("file://" + imageItem.getImagePath()));
				}
			}

		}
	}

	@Override
	public void onTimeSelected(int year, int month, int day) {
		cdhTime.dismiss();
		// Zero-pads month and day: (2010, 3, 7) gives "2010-03-07", the same layout
		// getTimeFromBirthDay parses.
		birthday = year + "-" + (month < 10 ? "0" : "") + month + "-" + (day < 10 ? "0" : "") + day;
		tvBirthDay.setText(birthday);
		modifyUser = new User();
		modifyUser.birthday = birthday;
		new ModifyUserInfoTask(context, modifyUser, this).execute();
	}

	/**
	 * Uploads compressPicFile through NetInterface.changeAvatar; a null result from changeAvatar
	 * produces no broadcast and no toast.
	 */
	private class UploadAvatarTask extends ProgressTask<User> {

		protected UploadAvatarTask(Context context) {
			super(context);
		}

		@Override
		protected User getData() throws Exception {
			return NetInterface.getInstance().changeAvatar(context, compressPicFile);
		}

		@Override
		protected void onLoadFinished(User result) {
			if (result != null) {
				BroadCastReceiverUtil.sendBroadcast(context, "com.prilavex.child.peiyin.intent.action.USER_DATA");
				ToastUtils.show(context, R.string.success);
			}
		}

	}

	@Override
	protected void onResume() {
		// Re-read on every resume so edits made in the nickname, signature and school screens show
		// here.
		user = IShowDubbingApplication.getInstance().getUser_2();
		tvNickname.setText(user.nickname);
		tvSchool.setText(user.school_str);
		tvSignature.setText(user.signature);
		super.onResume();
	}

	@Override
	public void onSuccess() {
		// Broadcast after each successful field update, so listeners for this action can reload
		// the user.
		BroadCastReceiverUtil.sendBroadcast(context, "com.prilavex.child.peiyin.intent.action.USER_DATA");
	}

	@Override
	public void onSexSelected(int sex) {
		cdhSex.dismiss();
		modifyUser = new User();
		// The helper's index is used directly as both the label index and the stored sex code.
		tvSex.setText(sexStr[sex]);
		modifyUser.sex = sex;
		new ModifyUserInfoTask(context, modifyUser, this).execute();
	}

	@Override
	public void onLocationSelected(SelectLocationViewHelper.StrStrMap province, SelectLocationViewHelper.StrStrMap city) {
		cdhCity.dismiss();
		// Shows "province·city", but only the city key is sent as the new area.
		tvArea.setText(province.Value + "·" + city.Value);
		modifyUser = new User();
		modifyUser.area = city.key;
		new ModifyUserInfoTask(context, modifyUser, this).execute();
	}

	@Override
	public void onLeftButtonClick() {
		finish();
	}

	@Override
	public void onRightButtonClick() {
	}
}
