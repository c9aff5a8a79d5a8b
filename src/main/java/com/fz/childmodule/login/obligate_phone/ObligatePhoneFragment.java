/*
 * Runs the reserve-phone form: a phone field, a code field, a get-code button with a 60-second
 * countdown, and a confirm button. A text watcher enables the buttons from the field lengths. The
 * code button asks the presenter for a code, and the confirm button raises a tip dialog; onConfirm
 * then asks the presenter to check or verify the entered number. The View callbacks
 * showTieUpBindDialog and onVerifySuccess show a tie-up dialog, and confirming it ends the
 * activity with RESULT_OK. countDown and handler are shared with ObligatePhoneFragment$2, which
 * updates the code button.
 */
package com.fz.childmodule.login.obligate_phone;

import android.app.Activity;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fz.childmodule.login.R;
import com.fz.childmodule.login.R2;
import com.fz.childmodule.login.dialog.TieUpBindPhoneDialog;
import com.fz.childmodule.login.dialog.TipTieUpDialog;
import com.fz.lib.base.fragment.MvpFragment;
import com.fz.lib.ui.view.ClearEditText;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ObligatePhoneFragment extends MvpFragment<ObligatePhoneContract.Presenter>
        implements ObligatePhoneContract.View, TieUpBindPhoneDialog.tieupClickListener, TipTieUpDialog.DialogButtonClickListener {


    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R2.id.tieUpPhone)
    public Button tieUpPhone;
    @BindView(R2.id.tvCode)
    public TextView mTvCode;

    /**
     * Set in initView and released in onDestroyView, so the bound view fields are null once the
     * view is destroyed.
     */
    public Unbinder unbinder;
    @BindView(R2.id.et_code)
    public ClearEditText mEtCode;
    @BindView(R2.id.et_phonenum)
    public ClearEditText mEtPhoneNum;

    /**
     * Created once in initView with this fragment as its button listener, whereas
     * tieUpBindPhoneDialog is rebuilt on each showTieUpBindDialog.
     */
    public TipTieUpDialog tipTieUpDialog;
    public TieUpBindPhoneDialog tieUpBindPhoneDialog;

    @Override
    public int getContentId() {
        return R.layout.module_login_fragment_obligate_phone;
    }


    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7955, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        unbinder = ButterKnife.bind(this, mRootView);
        hideToolbar();

        mEtCode.addTextChangedListener(textWatcher);
        mEtPhoneNum.addTextChangedListener(textWatcher);
        tipTieUpDialog = new TipTieUpDialog(mActivity, ObligatePhoneFragment.this);
    }

    /**
     * One watcher is shared by both edit fields and is built with the fragment, so it exists
     * before initView attaches it.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 7963, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                return;
            }
            // The confirm button needs at least 11 characters of phone and 4 of code; for example,
            // 11 and 3 leaves it disabled.
            if (mEtPhoneNum.getText().toString().length() < 11
                    || mEtCode.getText().toString().length() < 4) {

                tieUpPhone.setEnabled(false);
            } else {
                tieUpPhone.setEnabled(true);
            }
            // The code button depends only on the phone length and is enabled from 11 characters.
            if (mEtPhoneNum.getText().toString().length() >= 11) {
                mTvCode.setEnabled(true);
                mTvCode.setTextColor(getResources().getColor(R.color.c1));
            } else {
                mTvCode.setEnabled(false);
                mTvCode.setTextColor(getResources().getColor(R.color.c6));
            }
        }
    };

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7956, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Unbinding after the parent's teardown clears the view fields and click listeners; a
        // second unbind would throw.
        super.onDestroyView();
        unbinder.unbind();
    }


    @OnClick({R2.id.tieUpPhone, R2.id.tvCode})
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Both the patched path and the normal path record the click for analytics before
        // returning.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7957, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (view.getId() == R.id.tieUpPhone) {
            tipTieUpDialog.show();
        } else if (view.getId() == R.id.tvCode) {
            mPresenter.requestCode(mEtPhoneNum.getText().toString(), 0, "0");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void startCountDown() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7959, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        resetCountDown();
    }

    private void resetCountDown() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7958, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Starts a fresh 60-step countdown, and the first run is posted without delay, so the
        // button shows 60s at once.
        countDown = 60;
        handler.post(new ObligatePhoneFragment$2(this));
    }

    /**
     * Read and decremented by ObligatePhoneFragment$2 on each tick.
     */
    public int countDown;

    @Override
    public void onConfirm() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7962, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // isObligate picks the call: checkCode when false, verifyPhone when true, both with the
        // current phone and code text.
        if (!mPresenter.isObligate()) {
            mPresenter.checkCode(mEtPhoneNum.getText().toString(), mEtCode.getText().toString());
        } else {
            mPresenter.verifyPhone(mEtPhoneNum.getText().toString(), mEtCode.getText().toString());
        }

    }


    @Override
    public void showTieUpBindDialog(String face) {
        if (PatchProxy.proxy(new Object[]{face}, this, changeQuickRedirect, false, 7960, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Builds a new dialog each time, showing the given string, with this fragment receiving
        // its confirm click.
        tieUpBindPhoneDialog = new TieUpBindPhoneDialog(mActivity, face, this);
        tieUpBindPhoneDialog.show();
    }

    @Override
    public void onVerifySuccess(String message) {
        // verifyPhone already showed the dialog; it is shown here only if it is not up.
        if (tieUpBindPhoneDialog == null || !tieUpBindPhoneDialog.isShowing()) {
            showTieUpBindDialog(message);
        }
    }

    @Override
    public void onTieUpConfirm() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7961, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Returns RESULT_OK to whoever started the activity for a result, then closes it.
        tieUpBindPhoneDialog.dismiss();
        mActivity.setResult(Activity.RESULT_OK);
        mActivity.finish();
    }

    /**
     * Created with the fragment on the Looper of the constructing thread; the countdown runnable
     * posts through it.
     */
    public Handler handler = new Handler();
}
