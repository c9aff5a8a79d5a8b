/*
 * A screen that asks for the four-character teenager-mode password a second time and compares it
 * with the one passed in through createIntent. Typed characters go into a hidden EditText, and its
 * watcher copies them into four TextView boxes and highlights the next empty box. When four
 * characters match, the change path sends the old and new passwords through defaultChange, and
 * otherwise defaultOpen stores the password. The $2 or $3 subscriber then returns the result and
 * closes the screen.
 */
package com.fz.childmodule.mine.setting.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.CommonHelper;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.R2;
import com.fz.childmodule.mine.net.MineModel;
import com.fz.lib.childbase.FZBaseActivity;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscription;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.Map;

public class FZTeenagerSetCodeAgainActivity extends FZBaseActivity {
    /**
     * Holds the first entry; keeps this empty default only when getIntent() returns null.
     */
    public String teenagerPassword = "";
    public String oldPassword = "";
    /**
     * True when an existing password is being changed; it chooses the titles and whether a match
     * calls defaultChange or defaultOpen.
     */
    public boolean changePwd;
    public MineModel mineModel;
    public CompositeDisposable disposables;
    public String newPassword;

    @BindView(R2.id.et_focus)
    public EditText etFocus;
    @BindView(R2.id.textNum1)
    public TextView textNum1;
    @BindView(R2.id.textNum2)
    public TextView textNum2;
    @BindView(R2.id.textNum3)
    public TextView textNum3;
    @BindView(R2.id.textNum4)
    public TextView textNum4;
    @BindView(R2.id.tv_teenager_hint)
    public TextView teenagerHint;
    public TextView[] textNums;

    public static Intent createIntent(Context context, String password, String oldPwd, boolean isChangePwd) {
        Intent intent = CommonHelper.createExtraIntent(context, FZTeenagerSetCodeAgainActivity.class, "teenager_password", password);
        intent.putExtra("key_is_change_pwd", isChangePwd);
        intent.putExtra("teenager_old_pwd", oldPwd);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FZLogger.error("aaa", "FZTeenagerSetCodeAgainActivity");
        setContentView(R.layout.module_mine_activity_teenager_setting_code);
        if (getIntent() != null) {
            changePwd = getIntent().getBooleanExtra("key_is_change_pwd", false);
            teenagerPassword = getIntent().getStringExtra("teenager_password");
            oldPassword = getIntent().getStringExtra("teenager_old_pwd");
        }
        // Binding must come before the hint and boxes below are used, since those fields stay null
        // until ButterKnife.bind runs.
        ButterKnife.bind(this);
        mineModel = new MineModel();
        disposables = new CompositeDisposable();
        if (changePwd){
            mTvTitle.setText("重新设置密码");
            teenagerHint.setText("确认新密码");
        }else {
            mTvTitle.setText("设置密码");
            teenagerHint.setText("确认密码");
        }

        if (changePwd) {
            findViewById(R.id.lv_teenager_open_success).setVisibility(View.GONE);
        } else {
            findViewById(R.id.lv_teenager_open_success).setVisibility(View.GONE);
        }


        textNums = new TextView[4];
        textNums[0] = textNum1;
        textNums[1] = textNum2;
        textNums[2] = textNum3;
        textNums[3] = textNum4;
        // The first box starts highlighted to mark where the first character will land; the
        // EditText cursor is hidden because the boxes show the input.
        textNum1.setSelected(true);
        etFocus.setCursorVisible(false);
        etFocus.addTextChangedListener(textWatcher);
        etFocus.requestFocus();
        showKeyboard();
    }


    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Redraws all four boxes from the whole text on every change. For input "12": j=0
            // highlights textNums[1] and shows "1"; j=1 highlights textNums[2] and shows "2"; j=2
            // and j=3 are cleared, which leaves textNums[2] as the only highlight. On empty input
            // only textNums[0] is highlighted, and with four characters the last pass highlights
            // none.
            String code = etFocus.getText().toString().trim();
            for (int j = 0; j < 4; j++) {
                if (code.length() == 0){
                    if (j == 0){
                        textNums[j].setSelected(true);
                        textNums[j].setText("");
                    }else {
                        textNums[j].setSelected(false);
                    }
                }else if (j < code.length()){
                    for (int i = 0; i < 4; i++) {
                        if (i == j+1){
                            textNums[i].setSelected(true);
                        }else {
                            textNums[i].setSelected(false);
                        }
                    }
                    textNums[j].setText(String.valueOf(code.charAt(j)));
                }else {
                    textNums[j].setText("");
                }
            }
            // Submits only at exactly four characters; a mismatch shows a toast and leaves the
            // text for the user to edit.
            if (code.length() == 4) {
                if (teenagerPassword.equals(code)) {
                    if (changePwd) {
                        // newPassword must be set first, because defaultChange reads it into the
                        // request.
                        newPassword = code;
                        defaultChange();
                    } else {
                        defaultOpen();
                    }
                } else {
                    FZToast.showShortToast(FZTeenagerSetCodeAgainActivity.this, "两次密码不一致");
                }
            }
        }

    };

    private void defaultOpen() {
        // Sends the confirmed password with the second argument "1"; the subscription goes into
        // disposables alongside the activity's other requests.
        disposables.add(FZNetBaseSubscription.subscribe(mineModel.setTeenagerPassword(teenagerPassword, "1"),
                new FZTeenagerSetCodeAgainActivity$3(this)));
    }

    public static void trackOpenResult(FZTeenagerSetCodeAgainActivity activity) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("click_results", "开启");
    }

    private void defaultChange() {
        // Sends oldPassword from the intent and the confirmed newPassword as the "oldPassword" and
        // "password" fields.
        disposables.add(FZNetBaseSubscription.subscribe(
                mineModel.netApi.resetWhitePassword(CommonHelper.hashMapOfTwo("oldPassword", oldPassword, "password", newPassword)),
                new FZTeenagerSetCodeAgainActivity$2(this)));
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    @OnClick({R2.id.textNum1, R2.id.textNum2, R2.id.textNum3, R2.id.textNum4})
    public void onClick(View view) {
        int id = view.getId();
        // Tapping any box returns focus to the hidden EditText and reopens the keyboard, since the
        // boxes themselves take no input.
        if (id == R.id.textNum1 || id == R.id.textNum2 || id == R.id.textNum3 || id == R.id.textNum4) {
            etFocus.requestFocus();
            showKeyboard();
        }
    }

    public void showKeyboard() {
        // Asks for the soft keyboard on etFocus 200 ms later, on the UI thread through textNum1,
        // after the focus request has already been made.
        textNum1.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(etFocus, 0);
            }
        }, 200);

    }
}
