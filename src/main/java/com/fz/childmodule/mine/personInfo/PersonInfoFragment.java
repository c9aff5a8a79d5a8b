/*
 * Shows the signed-in user's profile and lets each row change one field. onCreateView binds the
 * views, reads the current user and sets up a photo picker dialog. It also fills in avatar, frame,
 * sex, birthday, identity and number. onResume rereads nickname, grade, area, school and signature
 * from the login provider's user, so edits made on other screens show up on return. Sex and
 * birthday picks are written into user and sent through mPresenter.updateUser. Photos go from the
 * dialog to a Qiniu upload, then to updateAvatar or updateCover, chosen by uploadingAvatar.
 */
package com.fz.childmodule.mine.personInfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.util.CommonHelper;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.OptionPicker;

import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.R2;
import com.fz.childmodule.mine.learnstage.LearnStageActivity;
import com.fz.childmodule.mine.personInfo.changeCity.ChangeRankCityActivity;
import com.fz.childmodule.mine.wheelpicker.FZDatePicker;
import com.fz.childmodule.mine.wheelpicker.FZOptionPicker;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.imageloader.FZImageBridge;
import com.fz.lib.childbase.photopicker.FZPhotoPickerDialog;
import com.fz.lib.childbase.utils.LocationUtil;
import com.fz.lib.trans.FZTransManager;
import com.fz.lib.trans.upload.IUploadListener;
import com.fz.lib.trans.upload.QiNiuUploadTask;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.qiniu.android.http.ResponseInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;

import org.json.JSONObject;

/**
 * Describe： 修改个人信息
 */
public class PersonInfoFragment extends FZBaseFragment<PersonInfoContract.Presenter> implements PersonInfoContract.View, FZPhotoPickerDialog.OnPhotoPickListener {
    /**
     * Every PatchProxy check in this class reads this field; a redirect registered for a method id
     * makes that method return early with the redirect's result.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by ButterKnife in onCreateView and released in onDestroyView, so the bound views are
     * only usable between those two calls.
     */
    public Unbinder unbinder;
    @BindView(2131427421)
    public ImageView avatar;
    @BindView(R2.id.nickname)
    public TextView nickname;
    @BindView(2131427591)
    public TextView tvGrade;
    @BindView(2131427430)
    public TextView tvTirthday;
    @BindView(R2.id.sex)
    public TextView sex;
    @BindView(R2.id.area)
    public TextView area;
    @BindView(R2.id.school)
    public TextView school;
    @BindView(R2.id.signature)
    public TextView signature;
    @BindView(2131427959)
    public ImageView mImgFrame;
    @BindView(R2.id.tv_identity)
    public TextView tvIdentity;
    @BindView(R2.id.tv_id)
    public TextView tvId;
    /**
     * Index matches the stored user.sex value: 0 is the "nothing" text, 1 man and 2 woman.
     */
    public String[] sexOptions;
    public FZPhotoPickerDialog photoPickerDialog;
    /**
     * Set by onClick just before the dialog opens, but read only in the upload's onDone. Its value
     * at upload completion decides whether the key goes to updateAvatar or updateCover.
     */
    public boolean uploadingAvatar;
    /**
     * Taken from CommonHelper in onCreateView and may be null. The sex and birthday pickers change
     * this object in place and send it to the presenter.
     */
    public User user;


    /**
     * Indexed by grade minus one in onResume; the last entry also stands for every grade above 7.
     */
    public String[] gradeNames = {"1年级及以下", "2年级", "3年级", "4年级", "5年级", "6年级", "初中及以上"};

    public PersonInfoFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 19187, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 19188, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        View root = inflater.inflate(R.layout.module_mine_fragment_person_info, container, false);
        unbinder = ButterKnife.bind(this, root);

        // user may be null here, so it is only dereferenced behind a null check.
        user = CommonHelper.currentMineUser();
        // The user's uid, as text, is passed to the dialog, or "" when there is no current user.
        // fileSuffix starts as "user_avatar" and is reset on each avatar or cover click.
        photoPickerDialog = new FZPhotoPickerDialog(user != null ? user.getUid() + "" : "", mActivity, this);
        photoPickerDialog.pickType = 2;
        photoPickerDialog.fileSuffix = "user_avatar";

        // Built from string resources so the position of each entry matches the sex codes 0, 1 and
        // 2.
        sexOptions = new String[]{getResources().getString(R.string.module_mine_text_nothing), getResources().getString(R.string.module_mine_text_man), getResources().getString(R.string.module_mine_text_woman)};

        if (user != null) {
            nickname.setText(user.nickname);
            ChildImageLoader.getInstance().loadAvatar(mActivity, avatar, user.avatar);
            ChildImageLoader.getInstance().loadImage(mActivity, mImgFrame, user.avatar_frame);
            // Values above 2 are reset to 0 on the user object so sexOptions[user.sex] stays in
            // range. For example, a stored 5 becomes 0 and shows the "nothing" text.
            if (user.sex > 2) {
                user.sex = 0;
            }
            sex.setText(sexOptions[user.sex]);
            tvTirthday.setText(user.birthday);
            updateIdentity(user);
            tvId.setText(String.valueOf(user.user_number));
        }
        return root;
    }

    /**
     * SVIP>VIP>普通用户
     *
     * @param user
     */
    private void updateIdentity(User user) {
        // SVIP is checked first, so a user for whom both isSVip and isGeneralVip hold is shown as
        // SVIP. Anyone matching neither is shown as a normal user.
        if (PatchProxy.proxy(new Object[]{user}, this, changeQuickRedirect, false, 19191, new Class[]{User.class}, Void.TYPE).isSupported) {
            return;
        }
        if (user.isSVip()) {
            tvIdentity.setText("SVIP");
        } else if (user.isGeneralVip() && !user.isSVip()) {
            tvIdentity.setText("VIP");
        } else {
            tvIdentity.setText("普通用户");
        }
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19192, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // Unbinding after super.onDestroyView clears the view fields, so nothing may touch them
        // after this point.
        unbinder.unbind();
    }

    @OnClick({R2.id.layout_change_cover, R2.id.rl_nickname, R2.id.layout_change_sign, R2.id.rl_sex, R2.id.rl_school, R2.id.rl_grade,
            R2.id.rl_change_pwd, R2.id.rl_area, R2.id.rl_birthday, R2.id.layout_identity, R2.id.rl_avatar})
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 19190, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The identity and change-password ids reach empty branches, so those clicks are only
        // tracked.
        int i = view.getId();
            if (i == R.id.layout_change_cover) {
                // A cover pick clears uploadingAvatar and switches the dialog's suffix to
                // "user_cover"; the avatar branch below sets both back.
                uploadingAvatar = false;
                photoPickerDialog.fileSuffix = "user_cover";
                photoPickerDialog.show();
            } else if (i == R.id.layout_identity) {

            } else if (i == R.id.rl_avatar) {
                uploadingAvatar = true;
                photoPickerDialog.fileSuffix = "user_avatar";
                photoPickerDialog.show();
            } else if (i == R.id.rl_nickname) {
                // The nickname and signature rows open the same activity and differ only in the
                // boolean flag, true for nickname.
                startActivity(ChangeNickNameActivity.createIntent(mActivity, true));
            } else if (i == R.id.layout_change_sign) {
                startActivity(ChangeNickNameActivity.createIntent(mActivity, false));
            } else if (i == R.id.rl_sex) {
                // 选择性别
                new FZOptionPicker(mActivity, new String[]{mActivity.getString(R.string.module_mine_intl_man), mActivity.getString(R.string.module_mine_intl_woman)}, new OptionPicker.OnOptionPickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onOptionPicked(int index, String item) {
                        if (PatchProxy.proxy(new Object[]{new Integer(index), item}, this, changeQuickRedirect, false, 19199, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // The picker lists only man and woman, so index 0 maps to sexOptions[1]
                        // and code 1, and index 1 to code 2. The "nothing" value can't be chosen
                        // here.
                        sex.setText(sexOptions[index + 1]);
                        user.sex = index + 1;
                        mPresenter.updateUser(user);
                    }
                }).show();
            } else if (i == R.id.rl_school) {
                SelectSchoolActivity.launchForResult(mActivity, true, 0);
            } else if (i == R.id.rl_grade) {
                // Grade and area changes are not read back here; onResume picks them up from the
                // login provider when this page returns.
                startActivity(LearnStageActivity.createIntent(mActivity, false));
            } else if (i == R.id.rl_birthday) {
                // 选择出生日期
                FZDatePicker picker = new FZDatePicker(mActivity, 0, new DatePicker.OnYearMonthDayPickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        if (PatchProxy.proxy(new Object[]{year, month, day}, this, changeQuickRedirect, false, 19200, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        // The picker's year, month and day strings are joined with hyphens in that
                        // order, with no padding added here. The result is both shown and stored
                        // on user.birthday.
                        String time = year + "-" + month + "-" + day;
                        tvTirthday.setText(time);
                        user.birthday = time;
                        mPresenter.updateUser(user);
                    }
                });
                picker.show();
            } else if (i == R.id.rl_change_pwd) {

            } else if (i == R.id.rl_area) {
                startActivity(ChangeRankCityActivity.createIntent(mActivity, true, "选择城市"));
            }
        // Runs after every click, including ids that match no branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 头像修改
     *
     * @param user
     */
    @Override
    public void refreshUserInfo(User user) {
        if (PatchProxy.proxy(new Object[]{user}, this, changeQuickRedirect, false, 19195, new Class[]{User.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the avatar image is reloaded from the given user. The success toast is shown
        // whenever this is called.
        ChildImageLoader.getInstance().loadAvatar(mActivity, avatar, user.avatar);
        FZToast.showShortToast(mActivity, "上传成功");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 19197, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // The dialog only exists once onCreateView has run; a result that arrives before then is
        // dropped.
        if (photoPickerDialog != null) {
            photoPickerDialog.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onPhotoPickSuc(File file) {
        if (PatchProxy.proxy(new Object[]{file}, this, changeQuickRedirect, false, 19193, new Class[]{File.class}, Void.TYPE).isSupported) {
            return;
        }
        uploadFile(file);
    }


    /**
     * Cancel and failure are ignored: no message is shown and uploadingAvatar keeps its last
     * value.
     */
    @Override
    public void onPhotoCancle() {

    }

    @Override
    public void onPhotoPickFail(String msg) {

    }

    private void uploadFile(final File file) {
        if (PatchProxy.proxy(new Object[]{file}, this, changeQuickRedirect, false, 19194, new Class[]{File.class}, Void.TYPE).isSupported) {
            return;
        }
        // The upload key is the file's base name, and the token comes from upload_pictoken on the
        // login provider's user.
        String fileName = getFileName(file.getPath());
        QiNiuUploadTask task = FZTransManager.getInstance().createUploadTask(file, fileName, MineProviderManager.getInstance().mLoginProvider.getUser().upload_pictoken);
        task.listener = new IUploadListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onStart() {
            }

            @Override
            public void onUploading(int progress) {
            }

            @Override
            public void onDone(String key, ResponseInfo info, JSONObject response) {
                if (PatchProxy.proxy(new Object[]{key, info, response}, this, changeQuickRedirect, false, 19201, new Class[]{String.class, ResponseInfo.class, JSONObject.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The local file path is recorded under the returned key before the presenter is
                // told, whichever of the two updates follows.
                FZImageBridge.getInstance().putLocalPath(key, file.getPath());
                if (uploadingAvatar) {
                    mPresenter.updateAvatar(key);
                } else {
                    mPresenter.updateCover(key);
                }
            }

            // Upload errors are dropped without a message, so the profile stays as it was.
            @Override
            public void onError(ResponseInfo info) {
            }
        };
        task.upload();
    }


    /**
     * Returns the part after the last "/". For "/a/b/c.jpg" the last slash is at 4, so index is 5
     * and the result is "c.jpg". A path with no slash gives index 0 and the whole path. A path
     * ending in "/", an empty path or a null path gives "".
     */
    private String getFileName(String path) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{path}, this, changeQuickRedirect, false, 19198, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        String fileName = "";
        if (!TextUtils.isEmpty(path)) {
            int index = path.lastIndexOf("/") + 1;
            if (index < path.length()) {
                fileName = path.substring(index, path.length());
            }
        }
        return fileName;
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19189, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        // Reads the login provider's user on each resume rather than the user field, so changes
        // saved on other screens appear here.
        User loginuser = MineProviderManager.getInstance().mLoginProvider.getUser();
        // The stored area code is turned into a full city name; an empty result is shown as "".
        String area_str = LocationUtil.getFullCityName(mActivity, loginuser.area);
        area.setText(TextUtils.isEmpty(area_str) ? "" : area_str);
        nickname.setText(loginuser.nickname);
        int grade = loginuser.grade;
        if (grade > 0) {
            // Grades 1 to 6 map to their own entry and anything higher clamps to the last. For
            // example, grade 9 gives min(8, 6) = 6, the last entry. Grade 0 or below clears the
            // text.
            tvGrade.setText(gradeNames[Math.min(grade - 1, gradeNames.length - 1)]);
        } else {
            tvGrade.setText("");
        }
        school.setText(loginuser.school_str);
        signature.setText(loginuser.signature);
    }
}
