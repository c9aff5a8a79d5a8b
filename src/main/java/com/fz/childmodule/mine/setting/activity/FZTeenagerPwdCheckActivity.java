package com.fz.childmodule.mine.setting.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.net.MineModel;
import com.fz.lib.childbase.FZBaseActivity;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.childbase.compat.FZToast;

import java.util.HashMap;
import java.util.Map;

import butterknife.ButterKnife;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Asks for the current four-digit teenager-mode code before it may be changed; the server checks
 * the code, and a match opens FZTeenagerSetCodeActivity to set the new one.
 */
public class FZTeenagerPwdCheckActivity extends FZBaseActivity {

    public EditText etFocus;
    public TextView textNum1;
    public TextView textNum2;
    public TextView textNum3;
    public TextView textNum4;
    public TextView mTvSubTitle;
    public TextView mTvBottomHint;
    public TextView[] textNums;

    public MineModel mineModel;
    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_mine_activity_teenager_setting_code);
        ButterKnife.bind(this);
        mineModel = new MineModel();
        mTvTitle.setText("修改密码");
        mTvSubTitle.setText("请输入当前密码");
        textNums = new TextView[]{textNum1, textNum2, textNum3, textNum4};
        textNum1.setSelected(true);
        etFocus.setCursorVisible(false);
        etFocus.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String code = etFocus.getText().toString().trim();
                for (int i = 0; i < textNums.length; i++) {
                    textNums[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
                    textNums[i].setSelected(i == code.length());
                }
                if (code.length() == 4) {
                    checkPassword(code);
                }
            }
        });
        etFocus.requestFocus();
        showKeyboard();
    }

    public void checkPassword(final String code) {
        Map<String, String> params = new HashMap<>();
        params.put("password", code);
        disposables.add(FZNetBaseSubscription.subscribe(mineModel.netApi.checkWhitePassword(params),
                new FZNetBaseSubscriber<FZResponse>() {
                    @Override
                    public void onSuccess(FZResponse response) {
                        super.onSuccess(response);
                        startActivity(FZTeenagerSetCodeActivity.createIntent(FZTeenagerPwdCheckActivity.this, true, code));
                        finish();
                    }

                    @Override
                    public void onFail(String fail) {
                        super.onFail(fail);
                        FZToast.showShortToast(FZTeenagerPwdCheckActivity.this, "密码错误");
                        etFocus.setText("");
                    }
                }));
    }

    /**
     * Tapping any digit box brings the keyboard back for the hidden input field.
     */
    public void onClick(View view) {
        etFocus.requestFocus();
        showKeyboard();
    }

    public void showKeyboard() {
        textNum1.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(etFocus, 0);
                }
            }
        }, 200);
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }
}
