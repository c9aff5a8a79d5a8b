/*
 * Shows one class's details and lets a member or a manager change them. Every change goes to an
 * FZClassDetailContract presenter built around the same classBean, and rows update when the
 * presenter calls back. onCreate loads class info and members, and showClassInfo recomputes the
 * role and reruns bindData, which picks the manager or member layout and wires click targets. Text
 * edits come back through onTextModified, and grade and school picks go straight to the presenter.
 * An avatar goes from camera or album to a system crop, then is compressed and uploaded.
 * classBean, isManager and the photo URIs are state shared across these steps, and results go back
 * to the caller with position and the updated class.
 */
package refactor.business.school.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbelor.commonadapter.AdapterViewHolder;
import com.pelbelor.commonadapter.BaseListAdapter2;
import com.welvonor.publicutils.BroadcastUtils;
import com.welvonor.publicutils.ToastUtils2;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.config.AppPaths;
import com.prilavex.child.peiyin.baseclass.BaseActivity;
import com.prilavex.child.peiyin.activity.common.SimpleModifyTextActivity;
import com.prilavex.child.peiyin.activity.setting.SelectSchoolActivity;
import com.prilavex.child.peiyin.activity.view.BottomMenuDialog;
import com.prilavex.child.peiyin.activity.view.ConfirmDialog;
import com.prilavex.child.peiyin.activity.view.SlipButton;
import com.prilavex.child.peiyin.navigation.Navigator;
import refactor.thirdParty.image.ImageLoader2;
import com.prilavex.child.peiyin.model.entity.SchoolAndArea;
import com.prilavex.child.peiyin.util.ViewUtils;
import com.obnolia.imagepicker.ImagePickerActivity;

import router.core.IntentRouter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import refactor.business.FZIntentCreator;
import refactor.business.IconTypes;
import refactor.business.main.courseFilter.view.FZNoScrollGridView;
import refactor.business.school.contract.FZClassDetailContract;
import refactor.business.school.model.bean.FZClassBean;
import refactor.business.school.model.bean.FZClassMemberBean;
import refactor.business.school.presenter.FZClassDetailPresenter;
import refactor.business.school.view.viewholder.FZClassDetailMemberVH;
import refactor.common.base.FZBaseActivity;
import refactor.common.baseUi.picker.OptionPickerDialog;

/**
 * Acts as its own listener for clicks, broadcasts, text-edit results and the allow-join switch, so
 * all of those callbacks work on the fields below.
 */
public class FZClassDetailActivity extends FZBaseActivity<FZClassDetailContract.IPresenter>
        implements View.OnClickListener, BroadcastUtils.BroadcastListener,
        SimpleModifyTextActivity.ModifyTextListener, SlipButton.StateChangeListener,FZClassDetailContract.ClassDetailView {
    @BindView(R.id.img_icon)
    ImageView mImgIcon;
    @BindView(R.id.textTeacherNmae)
    TextView textTeacherNmae;
    @BindView(R.id.imgTeacherAvatar)
    ImageView imgTeacherAvatar;
    @BindView(R.id.layoutEditName)
    LinearLayout layoutEditTeacherName;
    @BindView(R.id.imgClassAvatar)
    ImageView imgClassAvatar;
    @BindView(R.id.layoutClassName)
    LinearLayout layoutClassName;
    @BindView(R.id.layoutGradeName)
    LinearLayout layoutGradeName;
    @BindView(R.id.layoutSchoolName)
    LinearLayout layoutSchoolName;
    /**
     * 班级成员
     */
    @BindView(R.id.layoutMemberMore)
    LinearLayout layoutMemberMore;
    @BindView(R.id.gridMember)
    FZNoScrollGridView gridMember;
    @BindView(R.id.layoutInvite)
    LinearLayout layoutInvite;
    @BindView(R.id.btnQuit)
    TextView btnQuit;
    @BindView(R.id.slipBtnAllow)
    SlipButton slipBtnAllow;
    @BindView(R.id.layoutMember)
    RelativeLayout layoutMember;
    @BindView(R.id.layoutAllow)
    RelativeLayout layoutAllow;
    @BindView(R.id.layout_manage)
    View mLayoutManage;
    @BindView(R.id.layoutMyName)
    LinearLayout layoutMyName;
    @BindView(R.id.lineMyName)
    View lineMyName;
    @BindView(R.id.layoutManagerName)
    LinearLayout layoutManagerName;
    @BindView(R.id.layoutManagerLine)
    View layoutManagerLine;
    @BindView(R.id.layoutClassAvatar)
    LinearLayout layoutClassAvatar;

    @BindView(R.id.textClassNum)
    TextView textClassNum;
    /**
     * Class being shown. The screen closes at once if it is still null after injection in
     * onCreate, and the show callbacks write edited values back into it so the results returned to
     * the caller carry the current state.
     */
    FZClassBean classBean;
    BaseListAdapter2<FZClassMemberBean> memberAdapter;
    /**
     * True when classBean.level is 1 or 2, as set in showClassInfo. It selects the manager layout
     * in bindData and the event names sent from onClick.
     */
    boolean isManager;
    /**
     * Returned as the "position" extra in both results set by this screen.
     */
    int position;
    BottomMenuDialog menuDialog;
    ConfirmDialog confirmDialog;
    /**
     * Handle from BroadcastUtils.register, kept so onDestroy can unregister it. It stays null when
     * onCreate returns early.
     */
    private BroadcastReceiver receiver;
    /**
     * Request codes for the avatar flow, matched in onActivityResult. An album pick and a camera
     * shot both lead to startCrop, and the crop result ends the flow.
     */
    public final int albumRequestCode = 3;
    public final int cameraRequestCode = 4;
    public final int cropRequestCode = 5;
    /**
     * Where the camera is told to write its photo. It is set in onClick before the camera starts
     * and read back in onActivityResult to start the crop.
     */
    Uri cameraUri = null;
    /**
     * Crop output location set by startCrop. onActivityResult reads the same avatar_crop.jpg path
     * once cropping is done.
     */
    Uri cropUri = null;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fz_activity_class_detail);
        IntentRouter.inject(this);
        ButterKnife.bind(this);
        // classBean must be filled by the injection step above. With no class there is nothing to
        // show, so the screen closes before any presenter is built.
        if (classBean == null) {
            finish();
            return;
        }
        // The presenter must be set before bindData, because bindData reads
        // mPresenter.getMembers() for the member count.
        setPresenter(new FZClassDetailPresenter(this, classBean));
        bindData();
        // This view takes class info and member lists only through showClassInfo and showMembers,
        // so those methods rebind the screen and fill the grid.
        mPresenter.getClassDetail();
        mPresenter.getClassMembers();
        receiver = BroadcastUtils.register(this,
                new String[]{
                }, this);
    }
    /**
     * Pushes classBean into every row and sets click wiring by role. It runs on create and again
     * after each showClassInfo, so each branch both shows and hides views and sets or clears
     * listeners rather than assuming a fresh layout.
     */
    void bindData() {
        mTvTitle.setText(getResources().getString(R.string.class_detail));
        ImageLoader2.getInstance().loadAvatar(this, imgTeacherAvatar, classBean.teacher_avatar,
                R.drawable.default_avatar, R.drawable.default_avatar);
        IconTypes.setClassIcon(mImgIcon, classBean);
        textTeacherNmae.setText(classBean.nick_name);

        ImageLoader2.getInstance().loadImage(this, imgClassAvatar, classBean.image,
                R.drawable.study_img_class, R.drawable.study_img_class);
        ((TextView) layoutClassName.getChildAt(1)).setText(classBean.name);
        ((TextView) layoutGradeName.getChildAt(1)).setText(classBean.getGradeName());
        ((TextView) layoutSchoolName.getChildAt(1)).setText(classBean.school);
        // Before the member list has loaded the presenter holds no members, so the count falls
        // back to classBean.cur_num. For example, with an empty list and cur_num 12 the row shows
        // 12.
        if (mPresenter.getMembers() != null && mPresenter.getMembers().size() > 0) {
            ((TextView) layoutMemberMore.getChildAt(1)).setText(mPresenter.getMembers().size() + "");
        } else {
            ((TextView) layoutMemberMore.getChildAt(1)).setText(classBean.cur_num + "");
        }
        ((TextView) layoutInvite.getChildAt(1)).setText("" + classBean.code);
        textClassNum.setText("" + classBean.id);
        layoutMemberMore.setOnClickListener(this);
        btnQuit.setOnClickListener(this);
        layoutInvite.setOnClickListener(this);
        if (isManager) {
            // The switch is on when joining is allowed: is_allow 1 turns it off and any other
            // value turns it on. showEditAllowed keeps the same mapping when it stores the new
            // value.
            slipBtnAllow.setSelectState(classBean.is_allow != 1);
            slipBtnAllow.setChangeListener(this);
            (((TextView) layoutInvite.getChildAt(0))).setText("");
            // Only level 1 gets the editable teacher name and the manage entry. Other manager
            // levels have the listener cleared, so a rebind after a level change does not leave it
            // active.
            if (classBean.level == 1) {
                btnQuit.setText("");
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
            if (classBean.level == 1)
                mLayoutManage.setVisibility(View.VISIBLE);
            // Level 2 edits its own nickname through the manager-name row, which shows
            // user_nick_name.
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
            // Managers never see the personal nickname row, because their name is handled by the
            // level-specific rows above.
            layoutMyName.setVisibility(View.GONE);
            lineMyName.setVisibility(View.GONE);
            layoutAllow.setVisibility(View.VISIBLE);
        } else {
            // Member branch: hides every edit indicator and the allow-join switch, and exposes
            // only the personal nickname row, which shows user_nick_name.
            mLayoutManage.setVisibility(View.GONE);
            layoutEditTeacherName.getChildAt(1).setVisibility(View.GONE);
            layoutClassName.getChildAt(2).setVisibility(View.GONE);
            layoutGradeName.getChildAt(2).setVisibility(View.GONE);
            layoutSchoolName.getChildAt(2).setVisibility(View.GONE);
            layoutClassAvatar.getChildAt(2).setVisibility(View.GONE);
            ((TextView) layoutMyName.getChildAt(1)).setText(classBean.user_nick_name);
            layoutAllow.setVisibility(View.GONE);
            (((TextView) layoutInvite.getChildAt(0))).setText("");
            btnQuit.setText("");
            layoutMyName.setVisibility(View.VISIBLE);
            lineMyName.setVisibility(View.VISIBLE);
            layoutMyName.setOnClickListener(this);
        }
        // A long press copies the invite code. Returning true consumes the event, so the normal
        // click that opens the invite screen does not also fire.
        layoutInvite.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (classBean != null) {
                    ViewUtils.copyToClipboard(classBean.code);
                    showToastRes(R.string.copy_to_clipboard);
                }
                return true;
            }
        });

        // The adapter and its grid listener are created once and reused by later rebinds, so
        // showMembers can call setData on it after the first bindData.
        if (memberAdapter == null) {
            memberAdapter = new BaseListAdapter2<FZClassMemberBean>() {
                @Override
                public AdapterViewHolder<FZClassMemberBean> createViewHolder(int itemType) {
                    return new FZClassDetailMemberVH();
                }
            };
            gridMember.setAdapter(memberAdapter);
            gridMember.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    FZClassMemberBean bean = (FZClassMemberBean) memberAdapter.getItem(position);
                }
            });
        }
    }

    /**
     * 班级成员
     *
     * @param members
     */
    @Override
    public void showMembers(List<FZClassMemberBean> members) {
        // Shows the full count in the member row but fills the grid with at most five members. For
        // 8 members the row reads 8 and the grid gets indices 0 to 4, copied into a new list
        // before being handed to the adapter.
        layoutMember.setVisibility(View.VISIBLE);
        ((TextView) layoutMemberMore.getChildAt(1)).setText(members.size() + "");
        List<FZClassMemberBean> list = new ArrayList<>();
        if (members.size() <= 5) {
            list.addAll(members);
        } else {
            list.addAll(members.subList(0, 5));
        }
        memberAdapter.setData(list);
    }

    @Override
    public void onClick(View view) {
        // Handles both the detail rows and the photo menu buttons take_photo, select_from_album
        // and cancel, since this activity is the click listener for all of them.
        switch (view.getId()) {
            case R.id.layoutEditName:
                // The title string passed here is how onTextModified later tells which field was
                // edited.
                Navigator.getInstance().startModifyText(this,
                        getString(R.string.teacher_nickname),
                        classBean.nick_name, 20, this);
                break;
            case R.id.layoutClassAvatar:
                // 修改班级头像
                if (menuDialog == null) {
                    // The menu dialog is built on the first avatar tap and kept, so later taps
                    // only show it again.
                    View v = LayoutInflater.from(this).inflate(
                            R.layout.menu_from_buttom, null);
                    ((TextView) v.findViewById(R.id.info))
                            .setText(R.string.change_class_avatar);
                    ViewUtils.setOnClickListener(new int[]{}, v, this);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    menuDialog = new BottomMenuDialog(this,
                            R.style.MyDialogStyle);
                    menuDialog.setMenuView(v, params);
                }
                menuDialog.showDialog();
                break;
            case R.id.layoutClassName:
                Navigator.getInstance().startModifyText(this,
                        getString(R.string.clazz_name_short),
                        classBean.name, 20, this);
                break;
            case R.id.layoutGradeName:
                // The picker index is zero-based, while the presenter gets a one-based grade
                // string: choosing the first entry sends "1".
                OptionPickerDialog picker = new OptionPickerDialog(this,
                        mActivity.getResources().getStringArray(R.array.grade), new cn.qqtheme.framework.a.c_2.a_2() {
                    @Override
                    public void a(int index, String item) {
                        mPresenter.editGradeName((index + 1) + "");
                    }
                });
                picker.showPicker();
                break;
            case R.id.layoutSchoolName:
                // The chosen school comes back in onActivityResult under REQ_SCHOOL.
                SelectSchoolActivity.launchForResult(mActivity, false, REQ_SCHOOL);
                break;
            case R.id.layoutMyName:
                // 我在班级的昵称
                Navigator.getInstance().startModifyText(this,
                        getString(R.string.my_name),
                        classBean.user_nick_name, 20, this);
                break;
            case R.id.layoutMemberMore:
                // Opening the member list needs the loaded members, so taps before they arrive do
                // nothing.
                if (mPresenter.getMembers() != null && mPresenter.getMembers().size() > 0) {
                    if (isManager) {
                        trackEvent("t_classdetail_member", null);
                    } else {
                        trackEvent("s_classdetail_member", null);
                    }
                    Navigator.getInstance().startClassMembers(this, classBean, mPresenter.getMembers(), false);
                }
                break;
            case R.id.layout_manage:
                // Opens class management with request code 10, whose result codes 50 and 51 are
                // handled first in onActivityResult. The cast requires getMembers to return an
                // ArrayList.
                Intent intent = IntentRouter.create(FZIntentCreator.class).classManageActivity(mActivity, classBean, (ArrayList<FZClassMemberBean>) mPresenter.getMembers());
                startActivityForResult(intent, 10);
                break;
            case R.id.layoutManagerName:
                // 管理员昵称
                Navigator.getInstance().startModifyText(this,
                        getString(R.string.manager_nickname),
                        classBean.user_nick_name, 20, this);
                break;
            case R.id.layoutInvite:
                if (isManager) {
                    trackEvent("t_classdetail_invite", null);
                } else {
                    trackEvent("s_classdetail_invite", null);
                }
                Navigator.getInstance().startInvite(this, classBean.share_url);
                overridePendingTransition(R.anim.fading_in_0_1, R.anim.fading_in_0_1);
                break;
            case R.id.btnQuit:
                // Only the level-1 manager dissolves the class and every other role leaves it, yet
                // both confirmations call the same presenter method.
                if (isManager && classBean.level == 1) {
                    // 解散班级
                    confirmDialog = new ConfirmDialog(this,
                            new ConfirmDialog.ConfirmDialogListener() {

                                @Override
                                public void onConfirm() {
                                    mPresenter.quitOrDelClass();
                                }

                                @Override
                                public void onCancel() {
                                }
                            },
                            getString(R.string.intl_sure_exitclass));
                } else {
                    confirmDialog = new ConfirmDialog(this,
                            new ConfirmDialog.ConfirmDialogListener() {

                                @Override
                                public void onConfirm() {
                                    mPresenter.quitOrDelClass();
                                }

                                @Override
                                public void onCancel() {
                                }
                            }, "确定退出该班级？");
                    // Tracked when the dialog is shown, not when the user confirms.
                    trackEvent("s_classdetail_exit", null);
                }
                confirmDialog.showDialog();
                break;
            case R.id.take_photo:
                // 照相机
                menuDialog.dismissDialog();
                // The photo goes to a fixed avatar_ori.jpg under AppPaths.IMAGE_DIR, overwriting
                // any earlier one. The directory is created first so the camera has a folder to
                // write into.
                if (ViewUtils.hasSdCard()) {
                    Intent cameraIntent = new Intent(
                            MediaStore.ACTION_IMAGE_CAPTURE);
                    File path = new File(AppPaths.IMAGE_DIR);
                    if (!path.exists()) {
                        path.mkdirs();
                    }
                    cameraUri = Uri.fromFile(new File(AppPaths.IMAGE_DIR,
                            "avatar_ori.jpg"));
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
                    // If no app handles the capture intent, the tap does nothing further.
                    try {
                        startActivityForResult(cameraIntent,
                                cameraRequestCode);
                    } catch (ActivityNotFoundException ex) {

                    }
                } else {
                    showToastRes(R.string.has_no_sd_card);
                }
                break;
            case R.id.select_from_album:
                // 系统相册
                menuDialog.dismissDialog();
                if (ViewUtils.hasSdCard()) {
                    // The picker is asked for one image, and its result comes back under
                    // albumRequestCode.
                    startActivityForResult(ImagePickerActivity.newIntent(this, 1),
                            albumRequestCode);
                } else {
                    showToastRes(R.string.has_no_sd_card);
                }
                break;
            case R.id.cancel:
                menuDialog.dismissDialog();
                break;
        }
    }

    @Override
    public void setPresenter(FZClassDetailContract.IPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void onStateChanged(boolean boolValue, View v) {
        // Only switching joining off is tracked. The new value goes to the presenter, and the
        // toast and is_allow update wait for showEditAllowed.
        if (!boolValue) {
            trackEvent("t_classdetail_closejoin", null);
        }
        mPresenter.editAllowStatus(boolValue);
    }

    @Override
    public void onAvatarCancel() {
        showProgress(null);
    }

    @Override
    public void onDialogDismiss() {
        hideProgress();
    }

    @Override
    public void showToastRes(int res) {
        // Uses the application context, so the toast does not depend on this activity, which may
        // finish right after showing it.
        ToastUtils2.showToast(IShowDubbingApplication.getInstance(), getResources().getString(res));
    }

    @Override
    public void showToastText(String toast) {
        ToastUtils2.showToast(IShowDubbingApplication.getInstance(), toast);
    }

    @Override
    public void onTextModified(BaseActivity baseActivity, String title,
                               String newValue) {
        // Title matching relies on the same localized strings passed to startModifyText in
        // onClick. All three nickname titles map to one presenter call, the class name goes
        // through editGroupName with "group", and any other title is ignored.
        if (getString(R.string.my_name).equals(title)) {
            mPresenter.editGroupNickName(newValue);
        } else if (getString(R.string.teacher_nickname).equals(title)) {
            mPresenter.editGroupNickName(newValue);
        } else if (getString(R.string.manager_nickname).equals(title)) {
            mPresenter.editGroupNickName(newValue);
        } else if (getString(R.string.clazz_name_short).equals(title)) {
            mPresenter.editGroupName("group",newValue);
        }
    }


    @Override
    public void showClassInfo(FZClassBean classBean) {
        // Replaces the class with the loaded one and recomputes the role before rebinding, so a
        // changed level switches layouts at once.
        this.classBean = classBean;
        isManager = (classBean.level == 1 || classBean.level == 2);
        bindData();
    }

    @Override
    public void showLoading() {
        showToastRes(isManager ? R.string.delete_succeed : R.string.quit_success);
        Intent data = new Intent();
        data.putExtra("position", position);
        data.putExtra("quit", true);
        data.putExtra("class", classBean);
        setResult(REQ_RETURN, data);
        finish();
    }

    @Override
    public void showGroupName(String avatarUrl) {
        showToastRes(R.string.intl_modify_succeed);
        ImageLoader2.getInstance().loadImage(FZClassDetailActivity.this,
                imgClassAvatar, avatarUrl,
                R.drawable.study_img_class,
                R.drawable.study_img_class);
    }

    @Override
    public void showGroupNickName(String value) {
        // Keeps classBean.name in step with the row, so the class returned from onBackPressed
        // carries the new value.
        mTvSubTitle.setText(value);
        classBean.name=value;
        ((TextView) layoutClassName.getChildAt(1)).setText(value);
        showToastRes(R.string.intl_modify_succeed);
    }

    @Override
    public void showGradeName(String value) {
        ((TextView) layoutSchoolName.getChildAt(1)).setText(value);
        classBean.school=value;
        showToastRes(R.string.intl_modify_succeed);
    }

    @Override
    public void showClassAvatar(String value) {
        showToastRes(R.string.intl_modify_succeed);
        ((TextView) layoutGradeName.getChildAt(1)).setText(value);
    }


    @Override
    public void showEditAllowed(boolean boolValue) {
        // Confirms only when the switch still matches the saved value, with selected meaning
        // allowed. The bean then stores 0 for allowed and 1 for not, the mapping bindData reads
        // back.
        if (boolValue && slipBtnAllow.isSelected() || !boolValue && !slipBtnAllow.isSelected()) {
            showToastRes(R.string.set_success);
            classBean.is_allow = boolValue ? 0 : 1;
        }
    }


    @Override
    public void showError(String value) {
        if (isManager) {
            if (classBean.level == 2) {
                classBean.user_nick_name=value;
                ((TextView) layoutManagerName.getChildAt(1))
                        .setText(classBean.user_nick_name);
            } else {
                textTeacherNmae.setText(value);
                classBean.nick_name=value;
            }
        } else {
            ((TextView) layoutMyName.getChildAt(1)).setText(value);
            classBean.user_nick_name=value;
        }
        showToastRes(R.string.intl_modify_succeed);
    }

    @Override
    public void onBackPressed() {
        // A result is set only when the presenter reports edits, so backing out untouched returns
        // no data. Otherwise the caller gets the position and the edited bean.
        if (mPresenter.isEdited()) {
            Intent data = new Intent();
            data.putExtra("position", position);
            data.putExtra("class", classBean);
            setResult(REQ_RETURN, data);
        }
        super.onBackPressed();
    }

    protected static final int REQ_SCHOOL = 1000;
    /**
     * Result code for both the back-with-edits result and the quit result; the quit result adds a
     * "quit" flag.
     */
    protected static final int REQ_RETURN = 1081226;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 10 is checked before resultCode because management reports with its own codes.
        // Code 50 reloads the member list, and 51 passes 50 on to this screen's caller and closes
        // it.
        if (requestCode == 10) {
            if (resultCode == 50) {
                mPresenter.getClassMembers();
            } else if (resultCode == 51) {
                setResult(50);
                finish();
            }
        } else if (resultCode == Activity.RESULT_OK) {
            // Every other request counts only when the result is RESULT_OK, so a cancelled camera,
            // crop or picker leaves state unchanged.
            switch (requestCode) {
                case albumRequestCode:
                    /**
                     * 相册结果返回
                     */
                    if (data == null) {
                        return;
                    }
                    List<String> images = data
                            .getStringArrayListExtra("picked_image_list");

                    // Only the first picked path is cropped, since the loop breaks after one. A
                    // missing or empty list ends the flow.
                    if (images != null && images.size() > 0) {
                        for (String image : images) {
                            startCrop(Uri.parse("file://" + image));
                            break;
                        }
                    }
                    break;
                // The camera returns no image in data, so the photo is read from cameraUri, which
                // was set before launch.
                case cameraRequestCode:
                    /**
                     * 拍照结果返回
                     */
                    startCrop(cameraUri);
                    break;
                case cropRequestCode:
                    /**
                     * 裁剪结果返回,结束
                     */
                    File cropedFile = new File(new File(AppPaths.IMAGE_DIR,
                            "avatar_crop.jpg").getAbsolutePath());

                    // Any old compressed file is deleted first, so the exists check below can only
                    // see the file written by this compression.
                    File compressFile = new File(AppPaths.IMAGE_DIR, "compressphoto.jpg");
                    if (compressFile.exists())
                        compressFile.delete();
                    boolean boolResult = ViewUtils
                            .compressImage(cropedFile.getAbsolutePath(), compressFile);

                    // Upload happens only when compression reports success and the output file is
                    // present.
                    if (boolResult && mPresenter != null && compressFile.exists()) {
                        mPresenter.updateClassAvatar(compressFile);
                    }
                    break;
                default:
                    break;
            }
            // School results fall through the switch default and are handled here, still inside
            // the RESULT_OK branch. The school name goes to the presenter under the "school" key.
            if (requestCode == REQ_SCHOOL) {
                SchoolAndArea schoolValue = (SchoolAndArea) data
                        .getSerializableExtra("school_value");
                if (schoolValue != null) {
                    mPresenter.editGroupName("school",schoolValue.school_name);
                }
            }
        }
    }

    /**
     * Asks a system crop activity for a square crop of the given image, with aspect 1 to 1. Output
     * goes to avatar_crop.jpg, the same file the crop result handler reads, so each crop
     * overwrites the last.
     */
    private void startCrop(Uri data) {
        cropUri = Uri.fromFile(new File(AppPaths.IMAGE_DIR, "avatar_crop.jpg"));
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(data, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("output", cropUri);
        startActivityForResult(intent, cropRequestCode);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // Refreshes both the member list and the class info when a member-deleted broadcast
            // arrives. Any exception thrown here is dropped.
            if ("com.prilavex.child.peiyin.intent.action.DELETE_CLAZZ_MEMBER".equals(intent.getAction())) {
                mPresenter.getClassMembers();
                mPresenter.getClassDetail();
            }
        } catch (Exception e) {

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // receiver stays null when onCreate returned early, and any exception from unregistering
        // is ignored.
        try {
            BroadcastUtils.unregister(this, receiver);
        } catch (Exception ex) {

        }
    }
}
