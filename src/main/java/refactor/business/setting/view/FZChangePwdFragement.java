/*
 * Runs the change-login-password screen. onCreate creates the presenter with a SettingModel, and
 * onCreateView inflates the layout and binds the views. Pressing ok runs validateForm; only when
 * every check passes does it send the old and new passwords to mPresenter.changePwd. The
 * presenter's onPwdChanged callback shows a toast and closes the screen. The eye icon switches the
 * new-password field between hidden and visible text.
 */
package refactor.business.setting.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvonor.publicutils.BlankChecker;
import com.welvonor.publicutils.ToastUtils2;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.activity.view.ClearEditText;
import com.prilavex.child.peiyin.util.ViewUtils;

import refactor.business.setting.model.SettingModel;
import refactor.business.setting.contract.FZChangePwdContract;
import refactor.business.setting.presenter.FZChangePwdPresenter;
import refactor.common.base.FZBaseFragment;

/**
 * 修改登录密码
 */

public class FZChangePwdFragement extends FZBaseFragment<FZChangePwdContract.Presenter> implements FZChangePwdContract.ChangePwdView {
    @BindView(R.id.old_password)
    ClearEditText oldPassword;
    @BindView(R.id.new_password)
    ClearEditText newPassword;
    @BindView(R.id.new_password_again)
    ClearEditText newPasswordAgain;
    @BindView(R.id.password_hide_show_iv)
    ImageView passwordHideShowIv;
    @BindView(R.id.ll_user)
    LinearLayout llUser;
    @BindView(R.id.ok)
    Button ok;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new FZChangePwdPresenter(this, new SettingModel());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.change_pwd, container, false);
        ButterKnife.bind(this, v);
        return v;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * Only ok and the eye icon have cases; clicks on the other three ids leave the switch without
     * doing anything.
     */
    @OnClick({R.id.ok, R.id.password_hide_show_iv, R.id.llPass, R.id.llUser, R.id.llTitleMiddle})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ok:
                // Passes both passwords untrimmed, even though the match check trims them.
                if (validateForm())
                    mPresenter.changePwd(oldPassword.getText().toString(), newPassword.getText().toString());
                break;
            case R.id.password_hide_show_iv:
                // The icon's selected state doubles as the visibility flag; true shows the text.
                passwordHideShowIv.setSelected(!passwordHideShowIv.isSelected());
                if (passwordHideShowIv.isSelected()) {
                    newPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    newPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // Puts the caret back at the end after the input type changes, so typing continues
                // after the existing text.
                if (newPassword.getText().length() != 0) {
                    newPassword.setSelection(newPassword.getText().length());
                }
                break;
        }
    }


    /**
     * Checks run in order: old password, new password and repeat must be non-blank, then the new
     * password and repeat must match after trimming. The first failure shows a toast and falls
     * through to false. The match trims but the length check does not, so "abc123 " and "abc123"
     * pass the match and count as 7 characters.
     */
    private boolean validateForm() {
        if (BlankChecker.isEmpty(oldPassword.getText().toString())) {
            ToastUtils2.show(mActivity, "请输入旧密码");
        } else if (BlankChecker.isEmpty(newPassword.getText().toString())) {
            ToastUtils2.show(mActivity, "请输入新密码");
        } else if (BlankChecker.isEmpty(newPasswordAgain.getText().toString())) {
            ToastUtils2.show(mActivity, "请再输入一次新密码");
        } else if (!newPassword.getText().toString().trim().equals(newPasswordAgain.getText().toString().trim())) {
            ToastUtils2.show(mActivity, "您两次输入的新密码不一致");
        } else {
            return checkPasswordLength();
        }
        return false;
    }

    private boolean checkPasswordLength() {
        int length = newPassword.getText().toString().length();

        // Accepts lengths 6 to 19 inclusive: 5 and 20 are rejected, 6 and 19 pass on to the next
        // check.
        if (length < 6 || length > 19) {
            ToastUtils2.show(mActivity, R.string.password_length_error);
        } else {
            // Any further password rules are left to ViewUtils.isValidPassword, and its result is
            // returned.
            return ViewUtils.isValidPassword(mActivity, newPassword.getText().toString());
        }

        return false;
    }

    @Override
    public void onPwdChanged() {
        ToastUtils2.show(mActivity, R.string.intl_modify_succeed);
        // finish comes from the base class and closes the screen after success.
        finish();
    }

}
