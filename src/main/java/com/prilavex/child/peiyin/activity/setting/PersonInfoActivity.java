/*
 * Lets the signed-in user view and edit their profile: gender, birthday, grade and school identity
 * are changed in place through pickers, while nickname, signature, school and password open other
 * screens. Each picker builds a User holding only the new value and sends it with
 * ModifyUserInfoTask, whose onSuccess posts events and broadcasts. Avatar and cover changes share
 * one chain: a bottom menu, then album or camera, then the crop activity, then compression, then
 * an upload task. The isAvatarEdit flag, set when a menu is opened, is read at every later step to
 * decide the crop ratio and which upload runs.
 */
package com.prilavex.child.peiyin.activity.setting;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvonor.publicutils.BroadcastUtils;
import com.welvonor.publicutils.TaskUtils;
import com.welvonor.publicutils.ToastUtils2;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.config.AppPaths;
import com.prilavex.child.peiyin.baseclass.BaseActivity;
import refactor.thirdParty.image.ImageLoader2;
import com.prilavex.child.peiyin.activity.view.BottomMenuDialog;
import com.prilavex.child.peiyin.activity.view.TitleBar;
import com.prilavex.child.peiyin.navigation.Navigator;
import com.prilavex.child.peiyin.model.entity.User;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.model.proxy.UserProxy;
import com.prilavex.child.peiyin.model.task.ModifyUserInfoTask;
import com.prilavex.child.peiyin.model.task.ProgressTask;
import com.prilavex.child.peiyin.util.Logger;
import com.prilavex.child.peiyin.util.ViewUtils;
import com.obnolia.imagepicker.ImagePickerActivity;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import refactor.business.event.UserInfoEvent;
import refactor.business.me.my_center.FZEventUpdateMyCenterInfo;
import refactor.common.baseUi.picker.DatePickerDialog;
import refactor.common.baseUi.picker.OptionPickerDialog;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_person_info)
public class PersonInfoActivity extends BaseActivity implements View.OnClickListener,TitleBar.TitleBarListener,ModifyUserInfoTask.IOnSuccess{

	/**
	 * Holds this instance so that anonymous listeners and helpers can pass it as the Context.
	 */
	private PersonInfoActivity activity;
	private TitleBar titleBar;
	@InjectView(R.id.avatar)
	private ImageView avatarImg;
	@InjectView(R.id.nickname)
	private TextView nickname;
	@InjectView(R.id.sex)
	private TextView demo;
	
	@InjectView(R.id.birthday)
	private TextView birthday;
	@InjectView(R.id.school)
	private TextView school;
	@InjectView(R.id.grade)
	private TextView grade;
	@InjectView(R.id.signature)
	private TextView intro;
	
	@InjectView(R.id.tv_identity)
	private TextView tvIdentity;
	@InjectView(R.id.tv_id)
	private TextView tvId;
	
	/**
	 * Index 0 is the "nothing" option, so stored sex values 1 and 2 index the man and woman labels
	 * directly.
	 */
	public String[] genderOptions;

	private User user;
	/**
	 * Set only when the identity picker sends a change, so onSuccess knows whether to post
	 * UserInfoEvent.
	 */
	private boolean identityChanged;
	private BottomMenuDialog avatarDialog;
	private BottomMenuDialog coverDialog;
	/**
	 * True after the avatar menu is opened, false after the cover menu; read again when the crop
	 * result returns.
	 */
	private boolean isAvatarEdit;
	/**
	 * Request codes that onActivityResult switches on to move the photo from one step to the next.
	 */
	private final int requestAlbum = 3;
	private final int requestCamera = 4;
	private final int requestCrop = 5;
	/**
	 * File the camera writes to; it is read again when the camera result starts the crop.
	 */
	private Uri cameraUri;
	private Uri cropUri;
	private File cropFile = null;
	private File compressedFile = null;
	/**
	 * Kept so that onDestroy can cancel them and so that a new upload starts only when
	 * TaskUtils.canExecute accepts the previous task.
	 */
	private AsyncTask<?, ?, ?> avatarTask;
	private AsyncTask<?, ?, ?> coverTask;
	
	public static Intent createIntent(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, PersonInfoActivity.class);

		return intent;
	}
	
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		
		// When initData returns false, the screen ends before any view is built.
		if(!initData()) {
			finish();
			return;
		}
		
		initViews();
		
		initClickListeners();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pending uploads are cancelled with interruption when the screen is destroyed.
		if(avatarTask != null)
			avatarTask.cancel(true);
		if(coverTask != null)
			coverTask.cancel(true);
	}

	private boolean initData() {
		activity = this;
		user = UserProxy.getInstance().getUser();
		editedUser = new User();

		return true;
	}

	/**
	 * 控件初始化
	 */
	protected void initViews() {
		titleBar = new TitleBar(activity, getActionBar(), this, getString(R.string.personal_info), R.drawable.back,
				0, null, null);
		titleBar.init();
		genderOptions = new String[] { getResources().getString(R.string.intl_nothing), 
				getResources().getString(R.string.intl_man), 
				getResources().getString(R.string.intl_woman), };

		if(null != user) {
			ImageLoader2.getInstance().displayImage(avatarImg, user.avatar, R.drawable.default_avatar, R.drawable.default_avatar);
			
			// Values above 2 are reset to 0 so the three-entry genderOptions array stays in range;
			// for example, sex 5 shows the "nothing" label.
			if (user.sex > 2) {
				user.sex = 0;
			}
			demo.setText(genderOptions[user.sex]);
			// Grade is stored 1-based: grade 3 shows the array entry at index 2, and grade 0
			// leaves the field unchanged.
			if(user.grade > 0)
				grade.setText(getResources().getStringArray(R.array.grade)[user.grade - 1]);
			birthday.setText(user.birthday);
			showIdentity(user.school_identity);
			tvId.setText(String.valueOf(user.user_number));
		}
	}

	/**
	 * 控件点击事件
	 */
	protected void initClickListeners() {
		int[] clickIDs = {
				R.id.rl_avatar,
				R.id.rl_nickname,
				R.id.rl_sex,
				R.id.rl_school,
				R.id.rl_grade,
				R.id.rl_birthday,
				R.id.rl_change_pwd,
				R.id.rl_signature ,
				R.id.layout_identity,
				R.id.layout_change_cover
		};
		ViewUtils.setOnClickListeners(clickIDs, activity, activity);

	}
	
	/**
	 * 1 shows teacher and 2 shows student; any other value leaves the text as it was.
	 */
	private void showIdentity(int i) {
		if(i == 1)
			tvIdentity.setText(R.string.teacher_a);
		else if(i == 2)
			tvIdentity.setText(R.string.student);
	}

	/**
	 * Replaced by a new User on each pick, so every update request carries only the field just
	 * chosen.
	 */
	private User editedUser;
	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		// Both bottom menus inflate the same layout with this listener, so cancel dismisses
		// whichever menus exist.
		case R.id.cancel:
			if(avatarDialog != null)
				avatarDialog.dismissMenu();
			if(coverDialog != null)
				coverDialog.dismissMenu();
			break;
		case R.id.rl_avatar:
			// The menu is built on the first tap and reused after that.
			if(avatarDialog == null)
				showAvatarMenu();
			avatarDialog.showMenu();
			// Records the target so that crop and upload later treat the image as an avatar.
			isAvatarEdit = true;
			break;
		case R.id.layout_change_cover:
			if(coverDialog == null)
				showCoverMenu();
			coverDialog.showMenu();
			isAvatarEdit = false;
			break;
		case R.id.rl_nickname:
			Navigator.getInstance().openEditNickname(activity);
			break;
		case R.id.rl_sex:
			OptionPickerDialog optionPickerView = new OptionPickerDialog(this,
                        new String[]{activity.getString(R.string.intl_man), activity.getString(R.string.intl_woman)},
                        new cn.qqtheme.framework.a.c_2.a_2() {
				@Override
				public void a(int index, String s) {
					editedUser = new User();
                    // Picker index 0 is "man": genderOptions[1] is shown and sex 1 is sent.
                    demo.setText(genderOptions[index + 1]);
                    editedUser.sex = index + 1;
                    new ModifyUserInfoTask(activity, editedUser, PersonInfoActivity.this).execute();
				}
			});
            optionPickerView.showPicker();
			break;
		case R.id.rl_birthday:
			DatePickerDialog dp = new DatePickerDialog(this, 0, new cn.qqtheme.framework.a.a_2.c_2() {

				@Override
				public void a(String year, String month, String day) {
					// The picker's parts are joined with hyphens; for example, 2010, 05, 01 gives
					// "2010-05-01".
					String dateStr = year + "-" + month + "-" + day;
					birthday.setText(dateStr);
					editedUser = new User();
					editedUser.birthday = dateStr;
					new ModifyUserInfoTask(activity, editedUser, PersonInfoActivity.this).execute();
				}
			});

			dp.showPicker();
			break;
		case R.id.rl_signature:
			Navigator.getInstance().openEditSignature(activity);
			break;
		case R.id.rl_change_pwd:
			startActivity(new Intent(this,ChangePwdActivity.class));
			break;
		case R.id.layout_identity:
			OptionPickerDialog optionIdentityPickerView = new OptionPickerDialog(this,
                        new String[]{activity.getString(R.string.teacher_a), activity.getString(R.string.student)},
                        new cn.qqtheme.framework.a.c_2.a_2() {
				@Override
				public void a(int index, String s) {
					editedUser = new User();
					// Picker index 0 (teacher) becomes identity 1 and index 1 (student) becomes
					// identity 2, matching showIdentity.
					showIdentity(index + 1);
					editedUser.school_identity = index + 1;
					identityChanged = true;
					new ModifyUserInfoTask(activity, editedUser, PersonInfoActivity.this).execute();
				}
			});
            optionIdentityPickerView.showPicker();
			break;
		case R.id.rl_school:
			SelectSchoolActivity.launchForResult(this, true, 0);
			break;
		case R.id.rl_grade:
			OptionPickerDialog optionGradePickerView = new OptionPickerDialog(this,
                        activity.getResources().getStringArray(R.array.grade),
                        new cn.qqtheme.framework.a.c_2.a_2() {
				@Override
				public void a(int index, String s) {
					editedUser = new User();
					grade.setText(s);
					// Stored 1-based so that initViews can read the label back with grade - 1.
					editedUser.grade = index + 1;
					new ModifyUserInfoTask(activity, editedUser, PersonInfoActivity.this).execute();
				}
			});
            optionGradePickerView.showPicker();
			break;
		case R.id.select_from_album:
			if(avatarDialog != null)
				avatarDialog.dismissMenu();
			if(coverDialog != null)
				coverDialog.dismissMenu();
			// Both image sources need external storage; without it only a toast is shown.
			if(ViewUtils.hasSdCard()){
				openAlbum();
			} else {
				ToastUtils2.show(activity, R.string.has_no_sd_card);
			}
			
			break;
		case R.id.take_photo:
			if(avatarDialog != null)
				avatarDialog.dismissMenu();
			if(coverDialog != null)
				coverDialog.dismissMenu();
			if(ViewUtils.hasSdCard()){
				openCamera();
			} else {
				ToastUtils2.show(activity, R.string.has_no_sd_card);
			}
			
			break;
		default:
			break;
		}
	}
	
	private void showAvatarMenu() {
		View v = LayoutInflater.from(activity).inflate(R.layout.menu_from_buttom, null);
		TextView info = (TextView) v.findViewById(R.id.info);
		info.setText(R.string.change_avatar);
		ViewUtils.setOnClickListeners(new int[]{
				R.id.select_from_album, 
				R.id.take_photo,
				R.id.cancel
		}, v, PersonInfoActivity.this);
		android.widget.FrameLayout.LayoutParams params = new android.widget.FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		avatarDialog = new BottomMenuDialog(activity, R.style.MyDialogStyle);
		avatarDialog.setMenuView(v, params);
	}
	
	private void showCoverMenu() {
		View v = LayoutInflater.from(activity).inflate(R.layout.menu_from_buttom, null);
		TextView info = (TextView) v.findViewById(R.id.info);
		info.setText(R.string.change_background);
		ViewUtils.setOnClickListeners(new int[]{
				R.id.select_from_album, 
				R.id.take_photo,
				R.id.cancel
		}, v, PersonInfoActivity.this);
		android.widget.FrameLayout.LayoutParams params = new android.widget.FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		coverDialog = new BottomMenuDialog(activity, R.style.MyDialogStyle);
		coverDialog.setMenuView(v, params);
	}
	
	/**
	 * The picked paths come back under requestAlbum in the "picked_image_list" extra.
	 */
	private void openAlbum() {
		startActivityForResult(ImagePickerActivity.a(this, 1), requestAlbum);

	}
	
	private void openCamera() {
		// The camera writes its full-size photo to avatar_ori.jpg in IMAGE_DIR, and the directory
		// is created first if it is missing.
		Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
		File path = new File(AppPaths.IMAGE_DIR);
		if (!path.exists()) {
			path.mkdirs();
		}
		File photo = new File(path, "avatar_ori.jpg");
		cameraUri = Uri.fromFile(photo);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
		// When no camera app handles the intent, the exception is caught and nothing happens.
		try {
			startActivityForResult(intent, requestCamera);
		} catch (ActivityNotFoundException e) {
			
		}
	}
	
	private void startCrop(Uri uri) {
		// The crop output goes to avatar_crop.jpg, the same name the requestCrop branch reads
		// back.
		File photo = new File(AppPaths.IMAGE_DIR, "avatar_crop.jpg");
		cropUri = Uri.fromFile(photo);
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		// Avatars are cropped square (1:1), covers wide at 15:8.
		if (isAvatarEdit) {
			intent.putExtra("aspectX", 1);
			intent.putExtra("aspectY", 1);
		} else {
			intent.putExtra("aspectX", 15);
			intent.putExtra("aspectY", 8);
		}
		intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
		startActivityForResult(intent, requestCrop);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// A cancelled or failed camera, album or crop step stops the chain here.
		if (resultCode != RESULT_OK)
			return;
		
		switch(requestCode) {
		case requestCamera:
			startCrop(cameraUri);
			break;
		case requestAlbum:
			handleAlbumResult(data);
			break;
		case requestCrop:
			// A cropped avatar is shown at once, before the upload finishes.
			if (isAvatarEdit)
				ImageLoader2.getInstance().displayImage(avatarImg, AppPaths.IMAGE_DIR + "/avatar_crop.jpg", true, R.drawable.default_avatar, R.drawable.default_avatar);
			
			// The crop file is compressed into compressphoto.jpg, and both upload tasks send that
			// file.
			cropFile = new File(AppPaths.IMAGE_DIR, "avatar_crop.jpg");
			compressedFile = new File(AppPaths.IMAGE_DIR, "compressphoto.jpg");
			// Any earlier compressed photo is deleted before compressImage writes to the same
			// path.
			if (compressedFile.exists()) {
				compressedFile.delete();
			}
			// Nothing is uploaded when compression reports failure.
			if(ViewUtils.compressImage(cropFile.getAbsolutePath(), compressedFile)){
				if (isAvatarEdit) {
					if (TaskUtils.canExecute(avatarTask)) {
						avatarTask = new ChangeAvatarTask(activity).execute();
					}
				} else {
					if (TaskUtils.canExecute(coverTask)) {
						coverTask = new ChangeCoverTask(activity).execute();
					}
				}
			}
			break;
		}
	}
	
	private void handleAlbumResult(Intent intent) {

		if(null == intent) {
			return;
		}

		List<String> list = intent.getStringArrayListExtra("picked_image_list");

		if(null != list && list.size() > 0){
			// only the first picked image is cropped
			for (String imagePath : list){
				Logger.debug("PersonInfoActivity","uploadSelectPicture imagePath:" + imagePath);
				// The picked path is turned into a file Uri for the crop intent.
				Uri uri = Uri.parse("file://" + imagePath);
				startCrop(uri);
				break;
			}
		}
	}

	@Override
	protected void onResume() {
		// Nickname, school and signature are edited on other screens, so they are reread from
		// UserProxy every time this screen resumes.
		user = UserProxy.getInstance().getUser();
		nickname.setText(user.nickname);
		school.setText(user.school_str);
		intro.setText(user.signature);
		super.onResume();
	}

	@Override
	public void onSuccess() {
		EventBus.getDefault().post(new FZEventUpdateMyCenterInfo());
		BroadcastUtils.sendBroadcast(activity, "com.prilavex.child.peiyin.intent.action.USER_DATA");
		BroadcastUtils.sendBroadcast(activity, "com.prilavex.child.peiyin.intent.action.MODIFY_USERDATA");
		// UserInfoEvent is posted only for an identity change, and the flag is cleared so later
		// edits do not repeat it.
		if(identityChanged) {
			EventBus.getDefault().post(new UserInfoEvent(true));
			identityChanged = false;
		}
	}

	@Override
	public void onLeftClick() {
		finish();
	}

	@Override
	public void onRightClick() {
	}
	
	/**
	 * Uploads compressedFile as the new avatar. getData returns the User from changeAvatar, and
	 * onTaskFinishedBase casts it back before handing it on.
	 */
	private class ChangeAvatarTask extends ProgressTask {
		
		@Override
		protected Object getData() throws Exception {
			return uploadAvatar();
		}
		
		@Override
		protected void onTaskFinishedBase(Object object) {
			onAvatarUploaded((User) object);
		}

		protected ChangeAvatarTask(Context context) {
			super(context);
		}
		
		protected User uploadAvatar() throws Exception {
			return NetInterface.getInstance().changeAvatar(context, compressedFile);
		}
		
		protected void onAvatarUploaded(User user) {
			// A null user skips the broadcast, the event, the new image and the toast.
			if (null != user) {
				BroadcastUtils.sendBroadcast(context, "com.prilavex.child.peiyin.intent.action.USER_DATA");
				EventBus.getDefault().post(new FZEventUpdateMyCenterInfo());
				ImageLoader2.getInstance().displayImage(avatarImg, user.avatar, R.drawable.default_avatar, R.drawable.default_avatar);
				ToastUtils2.show(context, R.string.success);
			}
		}
	}
	
	/**
	 * Uploads compressedFile as the cover image; the result is treated as a String and is not
	 * displayed on this screen.
	 */
	private  class ChangeCoverTask extends ProgressTask {
		
		@Override
		protected Object getData() throws Exception {
			return uploadCover();
		}
		
		@Override
		protected void onTaskFinishedBase(Object object) {
			onCoverUploaded((String) object);
		}

		protected ChangeCoverTask(Context context) {
			super(context);
		}
		
		protected String uploadCover() throws Exception {
			return NetInterface.getInstance().changeCover(context, compressedFile);
		}
		
		protected void onCoverUploaded(String cover) {
			// A null result skips the broadcast, the event and the success toast.
			if (null != cover) {
				BroadcastUtils.sendBroadcast(context, "com.prilavex.child.peiyin.intent.action.USER_DATA");
				EventBus.getDefault().post(new FZEventUpdateMyCenterInfo());
				ToastUtils2.show(context, R.string.success);
			}
		}
	}
}
