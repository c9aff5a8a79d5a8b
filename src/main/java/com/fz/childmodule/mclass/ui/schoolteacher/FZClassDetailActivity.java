/*
 * Shows one class's details and lets the user edit them. The FZClassBean passed in the intent is
 * bound into fixed child positions of each row. A FZClassDetailPresenter loads fresh class info
 * and members and reports back through the IView methods. Management rights come from
 * classBean.level, and bindClassInfo uses them to switch which rows are editable and visible.
 * Edits go through SimpleModifyTextActivity and onSave, a grade picker, the school selector and
 * the avatar picker, while sharing and photo results go to the FZClassDetailActivity$7 and $8
 * listeners. Results go back to the caller with code 1081226.
 */
package com.fz.childmodule.mclass.ui.schoolteacher;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.qqtheme.framework.picker.OptionPicker;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.login.service.ILoginProvider;
import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.R2;
import com.fz.childmodule.mclass.constant.ClassSPConstant;
import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mclass.ui.class_memberList.ClazzMemberListActivity;
import com.fz.childmodule.mclass.ui.classsetting.bean.FZClassMemberBean;
import com.fz.childmodule.mclass.ui.classsetting.vh.FZClassDetailMemberVH;
import com.fz.childmodule.mclass.ui.schoolteacher.contract.FZClassDetailContract;
import com.fz.childmodule.mclass.ui.schoolteacher.presenter.FZClassDetailPresenter;
import com.fz.childmodule.mclass.util.ClassUtil;
import com.fz.childmodule.mine.personInfo.SchoolAndArea;
import com.fz.childmodule.mine.service.IModuleMineProvider;
import com.fz.lib.childbase.FZBaseActivity;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.data.javaimpl.IFileConstants;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.photopicker.FZPhotoPickerDialog;
import com.fz.lib.childbase.utils.BroadCastReceiverUtil;
import com.fz.lib.childbase.utils.FZHeadIconHelper;
import com.fz.lib.childbase.widget.FZNoScrollGridView;
import com.fz.lib.childbase.widget.FZOptionPicker;
import com.fz.lib.childbase.widget.FZShareDialog;
import com.fz.lib.loginshare.share.ShareEntity;
import com.fz.lib.ui.widget.SimpleDialog;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description：
 * 1.班级信息 - 人界面
 * 2.班级设置 - 人界面
 */

public class FZClassDetailActivity extends FZBaseActivity<FZClassDetailContract.IPresenter> implements FZClassDetailContract.IView, View.OnClickListener
        , BroadCastReceiverUtil.OnReceiveBroadcast, SimpleModifyTextActivity.OnSaveButtonClickListener{
    /**
     * Extra key written by getStartIntent and read in onCreate; both must use the same key.
     */
    private static final String CLASS_BEAN = "class";
    public FZPhotoPickerDialog photoPickerDialog;
    @BindView(R2.id.imgTeacherAvatar)
    public ImageView imgTeacherAvatar;
    @BindView(R2.id.text_teacher_nmae)
    public TextView textTeacherNmae;
    @BindView(R2.id.imgClassAvatar)
    public ImageView imgClassAvatar;
    /**
     * Each row layout is read by position: child 1 is cast to TextView for the value, and child 2
     * is an indicator shown only to managers. Reordering a row's children breaks these casts.
     */
    @BindView(R2.id.layoutClassName)
    public LinearLayout layoutClassName;
    @BindView(R2.id.layoutGradeName)
    public LinearLayout layoutGradeName;
    @BindView(R2.id.layoutSchoolName)
    public LinearLayout layoutSchoolName;
    @BindView(R2.id.layoutManagerName)
    public LinearLayout layoutManagerName;
    @BindView(R2.id.layoutClassAvatar)
    public LinearLayout layoutClassAvatar;
    @BindView(R2.id.gridMember)
    public FZNoScrollGridView gridMember;
    @BindView(R2.id.layoutMemberMore)
    public LinearLayout layoutMemberMore;
    @BindView(R2.id.layoutMember)
    public RelativeLayout layoutMember;
    @BindView(R2.id.layoutInvite)
    public LinearLayout layoutInvite;
    @BindView(R2.id.text_class_num)
    public TextView textClassNum;
    @BindView(R2.id.btnQuit)
    public TextView btnQuit;
    @BindView(R2.id.layoutManagerLine)
    public View layoutManagerLine;
    @BindView(R2.id.layoutEditName)
    public LinearLayout layoutEditTeacherName;


    /**
     * Set by ARouter inject in onCreate; initPhotoPicker dereferences it, so inject must run
     * first.
     */
    @Autowired(name = "/login/router/moduleLogin/iloginprovider")
    public ILoginProvider mILoginProvider;
    @BindView(R2.id.img_icon)
    public ImageView mImgIcon;
    @Autowired(name = "/mine/router/IModuleMineProvider")
    public IModuleMineProvider iModuleMineProvider;
    @BindView(R2.id.layout_manage)
    public View mLayoutManage; // 管理
    @BindView(R2.id.layoutMyName)
    public LinearLayout layoutMyName;
    @BindView(R2.id.line_myname)
    public View lineMyName;

    /**
     * Replaced whole by showClassInfo and changed field by field by the edit callbacks. It is
     * handed back to the caller in onBackPressed and showMemberEmpty.
     */
    public FZClassBean classBean;
    /**
     * Created once by the first bindClassInfo; showMembers calls setDatas on it, so bindClassInfo
     * must run before any member result arrives.
     */
    public CommonAdapter memberAdapter;
    public BroadcastReceiver shareReceiver;
    public FZShareDialog shareDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.child_class_fz_activity_class_detail);
        // Injection runs before initPhotoPicker, which reads mILoginProvider.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        if (intent != null) {
            classBean = (FZClassBean) intent.getSerializableExtra(CLASS_BEAN);
        }
        // Without a bean there is nothing to bind, so the activity finishes before the presenter,
        // dialogs or receiver are created.
        if (classBean == null) {
            finish();
            return;
        }
        // The presenter must exist before bindClassInfo, which asks it for the member list.
        mPresenter = new FZClassDetailPresenter(this, classBean);
        bindClassInfo();
        initShare();
        initPhotoPicker();
        // Loads start only after binding, so their callbacks find the adapter and views ready.
        mPresenter.loadClassInfo();
        mPresenter.loadMembers();
        // Kept so onDestroy can unregister it; a member-deletion broadcast triggers onBroadcast.
        shareReceiver = BroadCastReceiverUtil.registerReceiver(this, new String[]{ClassSPConstant.DELETE_CLAZZ_MEMBER_ACTION
        }, this);
    }

    @Override
    public void setPresenter(FZClassDetailContract.IPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showProgress() {
        showProgressDialog(null);
    }

    @Override
    public void hideProgress() {
        dimissProgressDialog();
    }

    @Override
    public void showToast(int id) {
        FZToast.showShortToast(this, getResources().getString(id));
    }

    @Override
    public void showToast(String info) {
        FZToast.showShortToast(this, info);
    }

    @Override
    public void showTip(String name) {
        // Applies a new class name to the title's right text, the bean and the class name row.
        mTvTitleRight.setText(name);
        classBean.name = name;
        ((TextView) layoutClassName.getChildAt(1)).setText(name);

        showToast(R.string.child_class_intl_modify_succeed);

    }

    /**
     * Builds the launch intent with the bean under the key onCreate reads.
     */
    public static Intent getStartIntent(Context context, FZClassBean classBean) {
        Intent intent = new Intent(context, FZClassDetailActivity.class);
        intent.putExtra(CLASS_BEAN, classBean);
        return intent;
    }

    @Override
    public void showName(String key) {
        showToast(R.string.child_class_intl_modify_succeed);

        // Loads the avatar from the uploaded key that the photo picker listener passes in.
        ChildImageLoader.getInstance().loadImage(this, imgClassAvatar, key);
    }

    @Override
    public void showClassInfo(FZClassBean classBean) {
        this.classBean = classBean;
        // Levels 1 and 2 count as managers, and any other level, for example 3, gets the member
        // view. isManager stays false until this runs, so the first bind in onCreate always shows
        // the member layout.
        isManager = classBean.level == 1 ||
                classBean.level == 2;
        bindClassInfo();
    }

    @Override
    public void showGrade(String grade) {
        // A null or empty grade is shown as empty text.
        if (TextUtils.isEmpty(grade)) {
            grade = "";
        }

        showToast(R.string.child_class_intl_modify_succeed);

        ((TextView) layoutGradeName.getChildAt(1)).setText(grade);

    }

    /**
     * Builds an adapter that creates one FZClassDetailMemberVH per grid item.
     */
    private CommonAdapter initMembers() {
        CommonAdapter memberAdapter = new CommonAdapter<FZClassMemberBean>() {
            @Override
            public BaseViewHolder<FZClassMemberBean> createViewHolder(int viewType) {
                return new FZClassDetailMemberVH();
            }
        };

        return memberAdapter;
    }

    /**
     * Called from onCreate and from showClassInfo. It rebinds every row from classBean and
     * reassigns listeners, and it builds the member adapter only on the first call.
     */
    public void bindClassInfo() {

        mTvTitle.setText(getResources().getString(R.string.child_class_class_detail));
        ChildImageLoader.getInstance().loadAvatar(this, imgTeacherAvatar, classBean.teacher_avatar);
        FZHeadIconHelper.applyHeadIcon(mImgIcon, classBean);
        textTeacherNmae.setText(classBean.nick_name);
        if (TextUtils.isEmpty(classBean.image)) {
            imgClassAvatar.setImageDrawable(getResources().getDrawable(R.drawable.child_class_study_img_class));
        } else {
            ChildImageLoader.getInstance().loadImage(this, imgClassAvatar, classBean.image);
        }

        ((TextView) layoutClassName.getChildAt(1)).setText(classBean.name);
        ((TextView) layoutGradeName.getChildAt(1)).setText(classBean.getGradeName());
        ((TextView) layoutSchoolName.getChildAt(1)).setText(classBean.school);
        // Prefers the loaded member count and falls back to the bean's cur_num. For example, no
        // members loaded yet and cur_num 30 shows "30".
        if (mPresenter.getMembers() != null && mPresenter.getMembers().size() > 0) {
            ((TextView) layoutMemberMore.getChildAt(1)).setText(mPresenter.getMembers().size() + "");
        } else {
            TextView view = (TextView) layoutMemberMore.getChildAt(1);
            view.setText(classBean.cur_num + "");
        }
        TextView textClassCode = (TextView) layoutInvite.getChildAt(1);
        textClassCode.setText(classBean.code + "");
        textClassNum.setText(classBean.id + "");

        layoutMemberMore.setOnClickListener(this);
        btnQuit.setOnClickListener(this);

        layoutInvite.setOnClickListener(this);

        if (isManager) {
            ((TextView) layoutInvite.getChildAt(0)).setText("");
            // Level 1 hides the quit button and makes the teacher name editable; any other manager
            // level hides that indicator and removes the listener.
            if (classBean.level == 1) {
                btnQuit.setText("");
                btnQuit.setVisibility(View.GONE);
                layoutEditTeacherName.getChildAt(1).setVisibility(View.VISIBLE);
                layoutEditTeacherName.setOnClickListener(this);

            } else {
                btnQuit.setText("");
                layoutEditTeacherName.getChildAt(1).setVisibility(View.GONE);
                layoutEditTeacherName.setOnClickListener(null);
            }

            layoutClassName.setOnClickListener(this);
            layoutGradeName.setOnClickListener(this);
            layoutSchoolName.setOnClickListener(this);
            layoutClassAvatar.setOnClickListener(this);

            mLayoutManage.setOnClickListener(this);


            // Only level 1 makes the manage entry visible; for level 2 its visibility is left as
            // it was.
            if (classBean.level == 1) {
                mLayoutManage.setVisibility(View.VISIBLE);
            }

            // Level 2 also gets an editable manager name row showing user_nick_name.
            if (classBean.level == 2) {
                layoutManagerName.setVisibility(View.VISIBLE);
                layoutManagerLine.setVisibility(View.VISIBLE);
                layoutManagerName.setOnClickListener(this);
                ((TextView) layoutManagerName.getChildAt(1)).setText(classBean.user_nick_name);
            }

            layoutClassName.getChildAt(2).setVisibility(View.VISIBLE);
            layoutGradeName.getChildAt(2).setVisibility(View.VISIBLE);
            layoutSchoolName.getChildAt(2).setVisibility(View.VISIBLE);
            layoutClassAvatar.getChildAt(2).setVisibility(View.VISIBLE);

            layoutMyName.setVisibility(View.GONE);
            lineMyName.setVisibility(View.GONE);
        } else {

            // Members see no edit indicators or manage entry, and instead get an editable row with
            // their own name.
            mLayoutManage.setVisibility(View.GONE);

            layoutEditTeacherName.getChildAt(1).setVisibility(View.GONE);
            layoutClassName.getChildAt(2).setVisibility(View.GONE);
            layoutGradeName.getChildAt(2).setVisibility(View.GONE);
            layoutSchoolName.getChildAt(2).setVisibility(View.GONE);
            layoutClassAvatar.getChildAt(2).setVisibility(View.GONE);

            ((TextView) layoutMyName.getChildAt(1)).setText(classBean.user_nick_name);

            ((TextView) layoutInvite.getChildAt(0)).setText("");

            btnQuit.setText("");
            layoutMyName.setVisibility(View.VISIBLE);
            lineMyName.setVisibility(View.VISIBLE);

            layoutMyName.setOnClickListener(this);
        }
        // Long press copies the class code. Returning true consumes the gesture, so the
        // short-click share dialog does not also open.
        layoutInvite.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (classBean != null) {
                    ClassUtil.copyToClipboard(FZClassDetailActivity.this, classBean.code);
                    showToast(R.string.child_class_copy_to_clipboard);
                }
                return true;
            }
        });

        // Guarded so repeated binds keep the same adapter and its current data.
        if (memberAdapter == null){
            memberAdapter = initMembers();
            gridMember.setAdapter(memberAdapter);
            gridMember.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    FZClassMemberBean classMemberBean = (FZClassMemberBean) memberAdapter.getItem(position);

                }
            });
        }
    }

    @Override
    public void showDescription(String info) {
        ((TextView) layoutSchoolName.getChildAt(1)).setText(info);
        // Keeps the bean's school in step with the row.
        classBean.school = info;
        showToast(R.string.child_class_intl_modify_succeed);
    }

    @Override
    public void showMembers(List<FZClassMemberBean> members) {
        // The label shows the full count, but the grid shows at most five. For example, 8 members
        // show "8" with members 0 to 4 in the grid.
        layoutMember.setVisibility(View.VISIBLE);
        ((TextView) layoutMemberMore.getChildAt(1)).setText(members.size() + "");

        // Copies into a new list so the adapter does not hold a subList view backed by the
        // caller's list.
        List<FZClassMemberBean> subList = new ArrayList<FZClassMemberBean>();
        if (members.size() <= 5) {
            subList.addAll(members);
        } else {
            subList.addAll(members.subList(0, 5));
        }

        memberAdapter.setDatas(subList);
    }

    @Override
    public void showMemberEmpty() {
        // The toast depends on isManager. The bean goes back with quit set to true, and the screen
        // closes.
        showToast(isManager ? R.string.child_class_delete_succeed : R.string.child_class_delete_fail);
        Intent data = new Intent();
        data.putExtra("position", 0);
        data.putExtra("quit", true);
        data.putExtra("class", classBean);
        setResult(1081226, data);
        finish();
    }


    @Override
    public void showNickname(String name) {

        // Picks the name field by role. A level-2 manager updates user_nick_name in the manager
        // row, a level-1 manager updates nick_name in the teacher row, and a member updates
        // user_nick_name in the my name row.
        if (isManager) {
            if (classBean.level == 2){
                classBean.user_nick_name = name;
                ((TextView) layoutManagerName.getChildAt(1)).setText(classBean.user_nick_name);
            }else {
                textTeacherNmae.setText(name);
                classBean.nick_name = name;
            }
        } else {
            ((TextView) layoutMyName.getChildAt(1)).setText(name);
            classBean.user_nick_name = name;
        }
        showToast(R.string.child_class_intl_modify_succeed);
    }

    // 分享
    private FZShareDialog initShare() {
        // shareEntity is built when the activity is constructed, so it can be filled here. The URL
        // comes from the class bean, so classBean must already be set.
        shareEntity.title = "" + classBean.name + "";
        shareEntity.coverUrl = "";
        shareEntity.text = "趣味配音,学习不烦";
        shareEntity.url = classBean.share_url;
        shareEntity.type = 0;
        // This value is overwritten with true when a share succeeds.
        extras.put("share_is_success", 1);
        shareDialog = new FZShareDialog(mActivity, new FZClassDetailActivity$7(this));
        return shareDialog;
    }

    private FZPhotoPickerDialog initPhotoPicker() {

        // Uses the logged-in uid as the picker name; this throws if injection left mILoginProvider
        // null.
        String name = mILoginProvider.getUser().uid + "";
        photoPickerDialog = new FZPhotoPickerDialog(name, mActivity, new FZClassDetailActivity$8(this));
        // Cropping is off, so picked files go straight to the $8 listener for preview and upload.
        photoPickerDialog.isNeedCrop = false;

        return photoPickerDialog;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //处理图片
        if (photoPickerDialog != null) {
            // Every result goes to the picker first, so it can pick up its own requests before the
            // codes below are checked.
            photoPickerDialog.onActivityResult(requestCode, resultCode, data);
        }

        // Request 10 comes from the manage screen. It is checked before the RESULT_OK test because
        // its codes are 50 and 51, which that test would drop. Code 50 reloads members, and code
        // 51 passes 50 on to the caller and closes.
        if (requestCode == 10) {

            if (resultCode == 50) {

                mPresenter.loadMembers();
            } else if (resultCode == 51) {
                setResult(50);
                finish();
            }
            return;
        }

        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 44:

                String forumnialName = data.getParcelableExtra("single_uri").toString();
                ChildImageLoader.getInstance().loadImage(FZClassDetailActivity.this, imgClassAvatar, forumnialName);
                break;
            case 3:
                if (data == null) {
                    return;
                }
                ArrayList<String> imgUris = data.getStringArrayListExtra("picked_image_list");

                if (imgUris != null && imgUris.size() > 0) {
                    // Only the first picked image is cropped, because the loop breaks after one
                    // pass.
                    for (String imgName : imgUris) {
                        startCrop(Uri.parse("file://" + imgName));
                        break;
                    }
                }

                break;
            case 4:
                startCrop(cropSourceUri);

                break;
            default:
                break;
        }

        // 选择学校也使用请求码 3
        if (requestCode == 3) {
            // data is non-null here, because case 3 returned on null. A result without
            // school_value gives null and sends no update.
            SchoolAndArea schoolAndArea = (SchoolAndArea) data.getSerializableExtra("school_value");
            if (schoolAndArea != null) {
                mPresenter.updateClassInfo("school", schoolAndArea.school_name);
            }
        }
    }

    public final void startCrop(Uri uri) {
        // Each crop writes to the same fixed file in the image cache, replacing the previous
        // output, with a 1:1 aspect ratio and request code 5.
        cropOutputUri = Uri.fromFile(new File(IFileConstants.APP_IMAGE_CACHE_DIR, "avatar_crop.jpg"));

        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropOutputUri);
        startActivityForResult(intent, 5);
    }

    @Override
    public void onBackPressed() {
        // Returns the edited bean only when the presenter reports a change. setResult runs before
        // super so the result is already set when the activity finishes.
        if (mPresenter.isClassChanged()) {
            Intent data = new Intent();
            data.putExtra("position", 0);
            data.putExtra("class", classBean);
            setResult(1081226, data);
        }

        super.onBackPressed();

    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.layout_manage)
        {
            List<FZClassMemberBean> memberBeanList = mPresenter.getMembers();
            // The raw cast requires the presenter's member list to be an ArrayList.
            startActivityForResult(FZClassManageActivity.createIntent(mActivity, classBean,
                    (ArrayList)memberBeanList), 10);
        }
        else if (i == R.id.layoutClassAvatar) {
            photoPickerDialog.show();

        }
        else if (i == R.id.select_from_album) {
            throw new NullPointerException();
        }
        else if (i == R.id.take_photo) {
            throw new NullPointerException();
        }
        else if (i == R.id.cancel) {
            throw new NullPointerException();
        }
        else if (i == R.id.layoutClassName) {
            String className = getString(R.string.child_class_clazz_name_short);

            // The title string passed here comes back as the tag in onSave, which uses it to
            // choose the update, so these titles must stay distinct.
            startActivity(SimpleModifyTextActivity.createIntent(this, className, classBean.name, 20, this));
        }
        else if (i == R.id.layoutEditName) {
            String teacherNickName = getString(R.string.child_class_teacher_nickname);

            startActivity(SimpleModifyTextActivity.createIntent(this, teacherNickName, classBean.nick_name,
                    20, this));
        }
        else if (i == R.id.layoutManagerName) {
            String managerNickName = getString(R.string.child_class_manager_nickname);
            startActivity(SimpleModifyTextActivity.createIntent(this, managerNickName, classBean.user_nick_name, 20, this));
        }
        else if (i == R.id.layoutMyName) {
            String myName = getString(R.string.child_class_my_name);
            startActivity(SimpleModifyTextActivity.createIntent(this, myName, classBean.user_nick_name, 20, this));
        }
        else if (i == R.id.layoutGradeName) {
            //选择年级
            new FZOptionPicker(this, mActivity.getResources().getStringArray(R.array.child_class_grade_2), new OptionPicker.OnOptionPickListener() {
                @Override
                public void onOptionPicked(int index, String item) {
                    // Sends the picked position as text. For example, picking the third grade
                    // sends "2".
                    mPresenter.updateGrade("" + index);
                }
            }).show();
        }
        else if (i == R.id.layoutSchoolName) {
            // Uses request code 3, which onActivityResult checks for school_value.
            startActivityForResult(iModuleMineProvider.getSchoolSelectIntent(mActivity, false, ""), 3);
        }
        else if (i == R.id.layoutMemberMore) {
            List<FZClassMemberBean> list = mPresenter.getMembers();
            // Opens the full list only once members have loaded and the list is not empty.
            if (list != null && list.size() > 0) {
                Intent intent = ClazzMemberListActivity.createIntentWithType(this, classBean
                        , list, false, "teacher");
                startActivity(intent);
            }
        }
        else if (i == R.id.layoutInvite) {
            shareDialog.show();

        }
        else if (i == R.id.btnQuit) {

                // Both branches confirm and then call quitClass. Only the message differs: level-1
                // managers get a localized string and everyone else a fixed one.
                if (isManager && classBean.level == 1) {
                    confirmDialog = new SimpleDialog(this);
                    confirmDialog.dialogClickListener = new SimpleDialog.OnDialogClickListener() {
                        @Override
                        public void onCancelClick(View v) {

                        }

                        @Override
                        public void onConfirmClick(View v) {
                            mPresenter.quitClass();
                        }
                    };
                    confirmDialog.setMessage(getString(R.string.child_class_intl_sure_exitclass));
                } else {
                    confirmDialog = new SimpleDialog(this);
                    confirmDialog.dialogClickListener = new SimpleDialog.OnDialogClickListener() {
                        @Override
                        public void onCancelClick(View v) {

                        }

                        @Override
                        public void onConfirmClick(View v) {
                            mPresenter.quitClass();
                        }
                    };
                    confirmDialog.setMessage("确定退出该班级");
                }
               confirmDialog.show();

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // shareReceiver stays null when onCreate finished early, and any exception from
            // unregistering is swallowed.
            BroadCastReceiverUtil.unregisterReceiver(this, shareReceiver);
        } catch (Exception e) {
        }
    }

    @Override
    public void onBroadcast(Context context, Intent intent) {

        try {
            if (intent.getAction() == ClassSPConstant.DELETE_CLAZZ_MEMBER_ACTION) {
                // After a member deletion, both members and class info are reloaded, so counts and
                // role-dependent rows are rebound.
                mPresenter.loadMembers();
                mPresenter.loadClassInfo();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onSave(String tag, String newName) {
        // The tag is the title used in onClick. Any of the three name titles sends transferOwner
        // with the new text, the class name title sends updateClassInfo with "group", and any
        // other tag is ignored.
        if (getString(R.string.child_class_my_name).equals(tag)
                || getString(R.string.child_class_teacher_nickname).equals(tag)
                || getString(R.string.child_class_manager_nickname).equals(tag)
                ) {
            mPresenter.transferOwner(newName);
        } else if (getString(R.string.child_class_clazz_name_short).equals(tag)) {
            mPresenter.updateClassInfo("group", newName);
        }
    }

    /**
     * Created during construction, before onCreate, and filled by initShare.
     */
    public final ShareEntity shareEntity = new ShareEntity();
    /**
     * Set by startCrop each time to the fixed crop output file.
     */
    public Uri cropOutputUri = null;
    public Uri cropSourceUri = null;
    /**
     * 确认框
     */
    public SimpleDialog confirmDialog;
    /**
     * Derived from classBean.level in showClassInfo and read by the bind, nickname, quit and
     * delete paths.
     */
    public boolean isManager;
    public String shareContent;

    /**
     * Holds share_is_success, which initShare sets to 1 and the share callback sets to true.
     */
    public Map<String, Object> extras = new HashMap<>();


}
