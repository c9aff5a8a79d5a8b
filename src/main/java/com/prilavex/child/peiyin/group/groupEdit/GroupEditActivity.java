/*
 * Lets a user edit a chat group's name, description, tags and avatar, then submits the changes.
 * initDatas copies the group from the intent into groupEditBeanOld and into an editable copy,
 * groupEditBeanNew. The text watchers, the tag picker result and the crop result write into the
 * new bean, and changeCommitButton turns the confirm button on only while the two beans differ and
 * the name is not empty. A new avatar goes from the camera or album to cropPic, then is compressed
 * and sent by UploadPhotoTask, which starts GroupEditTask when it finishes; without a new avatar,
 * GroupEditTask starts at once. OnLoadFinished saves the server's copy of the group, broadcasts it
 * and closes the screen.
 */
package com.prilavex.child.peiyin.group.groupEdit;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.welvonor.publicutils.BroadCastReceiverUtil;
import com.welvonor.publicutils.TaskUtils;
import com.welvonor.publicutils.ToastUtils;
import com.prilavex.child.peiyin.Constants;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseActivity;
import com.prilavex.child.peiyin.database.DataBaseHelper;
import com.prilavex.child.peiyin.database.group.ChatGroup;
import com.prilavex.child.peiyin.database.group.unprogressmatter.UnprogressedMatter;
import com.prilavex.child.peiyin.group.groupCreating.GroupTagActivity;
import com.prilavex.child.peiyin.group.groupCreating.GroupTempBean;
import com.prilavex.child.peiyin.group.groupTagFormat.GroupTypeAndTagUtils;
import com.prilavex.child.peiyin.localaImageManager.PickPhotoActivity;
import com.prilavex.child.peiyin.localaImageManager.entity.ImageItem;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.task.OnLoadFinishListener;
import com.prilavex.child.peiyin.model.task.ProgressTask;
import com.prilavex.child.peiyin.util.AppUtils;
import com.prilavex.child.peiyin.view.ActionBarViewHelper;
import com.prilavex.child.peiyin.view.CustomDialogHelper;

import java.io.File;
import java.util.Collection;
import java.util.Map;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

/**
 * Implements OnLoadFinishListener so GroupEditTask can report back through OnLoadFinished, and
 * OnActionBarButtonClick to receive the back and confirm buttons.
 */
@ContentView(R.layout.group_edit_activity)
public class GroupEditActivity extends BaseActivity implements View.OnClickListener, OnLoadFinishListener, ActionBarViewHelper.OnActionBarButtonClick{
	@InjectView(R.id.group_icon_edit)
	private View groupIconClick;
	@InjectView(R.id.group_name_edit)
	private View groupNameClick;
	@InjectView(R.id.group_tag_edit)
	private View groupTagClick;
	/**
	 * Description field; msgWatcher copies its text into groupEditBeanNew.info.
	 */
	@InjectView(R.id.group_detail_edit)
	private EditText groupEdit;
	private CustomDialogHelper customDialogHelper;
	@InjectView(R.id.group_name)
	private EditText etGroupName;
	@InjectView(R.id.group_icon)
	private NetworkImageView nivGroupIcon;
    private ActionBarViewHelper actionBarViewHelper;
    private ChatGroup chatGroup;
    /**
     * groupEditBeanOld is the unchanged copy of the group; groupEditBeanNew collects the edits and
     * is the bean that GroupEditTask sends.
     */
    private GroupEditBean groupEditBeanNew, groupEditBeanOld;
    private TextView tv_commit;
    /**
     * The request codes 3, 4, 5 and 6 are all different, so onActivityResult can route each
     * returning result to its own case.
     */
    private final int SELECT_GROUP_TAG = 6;
    /**
     * Tag ids as one string, first derived from the group's label JSON and later replaced by the
     * "TagIds" extra from the tag picker.
     */
    private String tagIds;
    /**
     * Last result of the tag picker; it stays null until the picker returns, and afterwards it
     * preselects tags when the picker is opened again.
     */
    private GroupTempBean groupTempBean;
    
	/**
	 * The group is passed as a Serializable extra under "ChatGroup", the key that initDatas reads
	 * back.
	 */
	public static Intent createIntent(Context context, ChatGroup chatGroup){
		Intent intent = new Intent(context, GroupEditActivity.class);
		intent.putExtra("ChatGroup", chatGroup);
		return intent;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initDatas must run first because initViews reads chatGroup.
		initDatas();
		initViews();
	}
	
	private void initDatas(){
		chatGroup = (ChatGroup)getIntent().getSerializableExtra("ChatGroup");
	    tagIds = GroupTypeAndTagUtils.getTagIdStringFromJson(chatGroup.getGroupLabel());
		groupEditBeanOld = new GroupEditBean();
		groupEditBeanOld.id = chatGroup.getGroupId();
		groupEditBeanOld.name = chatGroup.getGroupName();
		groupEditBeanOld.info = chatGroup.getGroupDesc();
		groupEditBeanOld.category_id = GroupTypeAndTagUtils.getGroupTypeIdFromJson(chatGroup.getGroupCategory());
		groupEditBeanOld.tag_id = tagIds;
		// The copy starts equal to the original, with headIconIsChange 0, so the confirm button
		// stays off until something is edited.
		groupEditBeanNew = new GroupEditBean(groupEditBeanOld);
	}
	
    private void initViews(){
        actionBarViewHelper = new ActionBarViewHelper(this, getSupportActionBar(), this, getString(R.string.edit_class_data), R.drawable.back, 0, null, getString(R.string.app_ok));
        actionBarViewHelper.show();
        tv_commit = actionBarViewHelper.getTvRight();
        // The watchers are added only after the setText calls below, so filling in the fields does
        // not count as an edit and leaves this button off.
        tv_commit.setEnabled(false);
        etGroupName.setText(chatGroup.getGroupName());
        groupEdit.setText(chatGroup.getGroupDesc());
        nivGroupIcon.setImageUrl(chatGroup.getGroupAvatar(), IShowDubbingApplication.getInstance().getImageLoader());
        
        groupIconClick.setOnClickListener(this);
        groupNameClick.setOnClickListener(this);
        groupTagClick.setOnClickListener(this);
        etGroupName.addTextChangedListener(nameWatcher);
        groupEdit.addTextChangedListener(msgWatcher);
    }

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.group_icon_edit:{
			// The bottom menu is built on the first avatar tap and reused afterwards; the cancel,
			// take_photo and select_from_album cases rely on it already existing, because only its
			// buttons send those ids.
			if(customDialogHelper == null){
	            initPicSelectDialog();
	        }
	        customDialogHelper.show();
	        break;
		}
		case R.id.cancel:
            customDialogHelper.dismiss();
            break;
		case R.id.group_tag_edit:
			GroupTempBean bean = new GroupTempBean();
			bean.groupName = chatGroup.getGroupName();
			bean.groupType = GroupTypeAndTagUtils.getGroupTypeFromJson(chatGroup.getGroupCategory());
			// A tag choice made earlier on this screen takes precedence over the labels stored on
			// the group, so reopening the picker shows the choice that has not been saved yet.
			if(groupTempBean != null && groupTempBean.groupTag != null){
				bean.groupTag = groupTempBean.groupTag;
			}else{
				bean.groupTag = GroupTypeAndTagUtils.getTagListFromJson(chatGroup.getGroupLabel());
			}
			startActivityForResult(GroupTagActivity.createIntent(this, bean), SELECT_GROUP_TAG);
			break;
		case R.id.take_photo:{
            customDialogHelper.dismiss();
            // Both photo sources write files into Constants.APP_IMAGE_CACHE_DIR, so when
            // existSDCard reports no card they show a toast instead.
            if(AppUtils.existSDCard()) {
                takePhoto();
            }else{
                ToastUtils.show(this, R.string.has_no_sd_card);
            }
            break;
        }
        case R.id.select_from_album:{
            customDialogHelper.dismiss();
            if(AppUtils.existSDCard()) {
                selectFromAlbum();
            }else{
                ToastUtils.show(this, R.string.has_no_sd_card);
            }
            break;
        }
        default:
            break;
		}
	}
	
	@SuppressLint("InflateParams")
    private void initPicSelectDialog(){
        View v = LayoutInflater.from(this).inflate(R.layout.menu_from_buttom, null);
        // Sends clicks on the menu's three buttons to this activity's onClick.
        AppUtils.setViewsOnclickListener(new int[] {
                R.id.select_from_album, R.id.take_photo, R.id.cancel
        }, v, this);
        FrameLayout.LayoutParams llp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        customDialogHelper = new CustomDialogHelper(this,
                R.style.MyDialogStyle);
        customDialogHelper.setContentView(v, llp);
    }
	
	/**
	 * Where the camera writes the full-size photo; takePhoto sets it and the PICK_FROM_CAMERA
	 * result reads it.
	 */
	private Uri mImageCaptureUri = null;
    private final int SELECT_LOCAL_PIC = 3;
    private final int PICK_FROM_CAMERA = 4;
    private final int CROP_FROM_CAMERA = 5;
    /**
     * Crop output file set by cropPic; after cropping it is shown in nivGroupIcon, and
     * commitHearIcon compresses it.
     */
    private File picFile = null;
    
    private void takePhoto(){
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File file = new File(Constants.APP_IMAGE_CACHE_DIR);
        if(!file.exists()) {
            file.mkdirs();
        }
        // The file name is fixed, so each new capture overwrites the previous one.
        mImageCaptureUri = Uri.fromFile(new File(Constants.APP_IMAGE_CACHE_DIR, "avatar_ori.jpg"));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
        // If no app can handle the capture intent, the exception is caught and nothing further
        // happens.
        try {
            startActivityForResult(intent, PICK_FROM_CAMERA);
        } catch (ActivityNotFoundException e) {
        }
    }
    
    /**
     * The picked images return under SELECT_LOCAL_PIC and are handled in uploadSelectPicture.
     */
    private void selectFromAlbum(){
    	startActivityForResult(PickPhotoActivity.createIntent(this, 1), SELECT_LOCAL_PIC);
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result returns before changeCommitButton, so the button keeps its
        // current state.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case SELECT_LOCAL_PIC:{
            	uploadSelectPicture(data);
                break;
            }
            case CROP_FROM_CAMERA:{
                // A crop result without data returns early, so the avatar is not marked as
                // changed.
                if (data == null) {
                    return;
                } else {
                	nivGroupIcon.setImageUrl(
							picFile.getAbsolutePath(), 2, IShowDubbingApplication.getInstance().getImageLoader(), true);
					// The original bean keeps 0, so this makes the beans differ, which turns
					// confirm on and makes onRightButtonClick upload the avatar first.
					groupEditBeanNew.headIconIsChange = 1;
                }
                break;
            }
            case PICK_FROM_CAMERA:{
                // The camera step only produces the full photo, which goes straight to the
                // cropper; its result comes back as CROP_FROM_CAMERA.
                cropPic(mImageCaptureUri);
                break;
            }
            case SELECT_GROUP_TAG:{
                tagIds = data.getStringExtra("TagIds");
                groupTempBean = (GroupTempBean) data.getSerializableExtra("GroupTempBean");
                groupEditBeanNew.tag_id = tagIds;
            	break;
            }
            default:
                break;
        }

        // Every handled result ends here, so a tag or avatar change updates the confirm button.
        changeCommitButton();
    }

    private File compressPicFile = null;
    private void uploadSelectPicture(Intent data){
    	// A true "cancel" extra means nothing was picked, and nothing is cropped.
    	boolean cancel = data.getExtras().getBoolean("cancel");
    	if (!cancel) {
    		@SuppressWarnings("unchecked")
			Map<Integer, ImageItem> selectedMap = (Map<Integer, ImageItem>) data.getSerializableExtra("SELECT_MAP");
    		if (selectedMap != null && selectedMap.size() != 0) {
    			Collection<ImageItem> imageItems = selectedMap.values();
    			if (imageItems != null) {
    				// only the first selected image is cropped
    				for (ImageItem imageItem : imageItems) {
    					cropPic(Uri.parse("file://" + imageItem.getImagePath()));
    					break;
    				}
    			}
    		}
    	}
    }
    private AsyncTask<?, ?, ?> uploadPhotoTask;
    private void commitHearIcon(){
    	// A new compression and upload starts only when checkIfFinished reports the previous
    	// upload task as finished, so repeated taps do not start a second upload.
    	if(TaskUtils.checkIfFinished(uploadPhotoTask)){
    		compressPicFile = new File(Constants.APP_IMAGE_CACHE_DIR, "compressphoto.jpg");
    		// Any compressed file left by an earlier attempt is deleted before compressing again,
    		// so it cannot be reused.
    		if(compressPicFile.exists()){
    			compressPicFile.delete();
    		}
    		// The upload starts only if compression succeeds; otherwise this call creates no
    		// upload task.
    		if(AppUtils.compressToFile(picFile.getAbsolutePath(), compressPicFile)){
    			uploadPhotoTask = new UploadPhotoTask(this).execute();
    		}
    	}
    }

    TextWatcher nameWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
        		int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        	// Each change copies the whole name into the new bean and checks the button again; an
        	// empty name turns it off even when other fields have changed.
        	groupEditBeanNew.name = s.toString();
        	changeCommitButton();
        }
    };
    
    TextWatcher msgWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
        		int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        	// Works like nameWatcher, but for the description.
        	groupEditBeanNew.info = s.toString();
    		changeCommitButton();
        }
    };

    private void changeCommitButton(){
    		// Example: with the original name "Art", typing "Arts" makes the beans differ and
    		// turns the button on; deleting the "s" makes them equal again and turns it off.
    		// Because isTheSame treats null as different, a field that is null in both beans also
    		// keeps them unequal.
    		if(groupEditBeanOld.isSame(groupEditBeanNew) 
    				|| etGroupName.getText().toString().length() == 0){
    			tv_commit.setEnabled(false);
    		}else{
    			tv_commit.setEnabled(true);
    		}
    }

    /**
     * 图片裁剪
     */
    private void cropPic(Uri uri) {
        // Uses the system crop action with a 1:1 aspect ratio and writes JPEG output to
        // groupPhoto.jpg, deleting any older copy first; camera and album photos both come back
        // through CROP_FROM_CAMERA.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        picFile = new File(Constants.APP_IMAGE_CACHE_DIR, "groupPhoto.jpg");
        if(picFile.exists()){
        	picFile.delete();
        }
        intent.putExtra("aspectX", 1);// 宽高比例
        intent.putExtra("aspectY", 1);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(picFile));
        intent.putExtra("outputFormat", "JPEG");
        startActivityForResult(intent, CROP_FROM_CAMERA);
    }
	/**
	 * Uploads compressPicFile as the group's new avatar, then starts GroupEditTask so the text
	 * edits are sent after the avatar.
	 */
	private class UploadPhotoTask extends ProgressTask<GroupImageUrl>{

		protected UploadPhotoTask(Context context) {
			super(context);
		}

		@Override
		protected GroupImageUrl getData() throws Exception {
			// Reads compressPicFile, the field that commitHearIcon filled just before starting
			// this task.
			return NetInterface.getInstance().changeGroupAvatar(context, compressPicFile, chatGroup.getGroupId());
		}

		@Override
        protected void onLoadFinished(GroupImageUrl t){
			if(t != null && t.image != null){
				ToastUtils.show(context, R.string.intl_modify_succeed);
				chatGroup.setGroupAvatar(t.image);
			}
			// Runs after every upload result, including a null one, so the text edits are still
			// sent; chatGroup's avatar is updated only when an image came back.
			new GroupEditTask(GroupEditActivity.this, GroupEditActivity.this, groupEditBeanNew).execute();
        }
	}
	
	@Override
	public void OnLoadFinished(String taskName, Object result) {
		// Only GroupEditTask results are handled; the server's avatar, name, label and description
		// replace the local ones before the group is saved and broadcast.
		if("GroupEditTask".equals(taskName)){
			ChatGroup temp = (ChatGroup)result;
			chatGroup.setGroupAvatar(temp.getGroupAvatar());
			chatGroup.setGroupName(temp.getGroupName());
			chatGroup.setGroupLabel(temp.getGroupLabel());
			chatGroup.setGroupDesc(temp.getGroupDesc());
			//更新数据库
			DataBaseHelper.getInstance().saveOrUpdateChatGroup(chatGroup);
			//更新群列表
			BroadCastReceiverUtil.sendBroadcast(this, "com.prilavex.child.peiyin.intent.action.CHANGE_GROUP_SUCCESS", "ChatGroup", chatGroup);
			ToastUtils.show(this, R.string.intl_modify_succeed);
			// finish leads to onDestroy, which broadcasts the updated group once more.
			finish();
		}
	}
	
	@Override
	protected void onDestroy(){
		//发送群聊到未处理消息
		UnprogressedMatter matter = UnprogressedMatter.createUnprogressMatterFromGroup(getApplicationContext(), chatGroup, IShowDubbingApplication.getInstance().getUser_2().uid);
		if(matter != null){
			sendBroadcast(matter);
		}
		//发送群聊>chatGroup更新
        BroadCastReceiverUtil.sendBroadcast(this, "com.prilavex.child.peiyin.intent.action.NEW_GROUP_CREATE", "key_chat_group", chatGroup);
		super.onDestroy();
	}

	/**
	 * This overload takes an UnprogressedMatter, so it is separate from
	 * Context.sendBroadcast(Intent); LocalBroadcastManager delivers the intent only inside this
	 * app's process.
	 */
	private void sendBroadcast(UnprogressedMatter matter){
		Intent intent = new Intent();
		intent.setAction("com.prilavex.child.peiyin.services.message.WAIT_PROCESS_NOTIFICATION");
		intent.putExtra("key_system_message_type", "key_system_wait_proocess");
		intent.putExtra("key_system_message_data", matter);
		LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
	}
	
	@Override
	public void onLeftButtonClick() {
		// Back closes the screen and discards all unsaved edits.
		finish();
	}
	@Override
	public void onRightButtonClick() {
		// An empty name, or a name made only of digits, is rejected with a toast before anything
		// is sent.
		String name = etGroupName.getText().toString();
	    if(name.length() == 0){
            ToastUtils.show(this, R.string.name_not_null);
        }else if(AppUtils.checkIsAllDigit(name)){
	        	ToastUtils.show(this,getResources().getString(R.string.cannotbefullnumber));
	    }
        else{
            // The avatar upload and the info edit run as separate tasks; while an upload runs,
            // the edit is started when the upload finishes.
            if(groupEditBeanNew.headIconIsChange==1){
                commitHearIcon();
            }
            if(TaskUtils.checkIfFinished(uploadPhotoTask)){
                new GroupEditTask(this, this, groupEditBeanNew).execute();
            }
        }
	}
}
