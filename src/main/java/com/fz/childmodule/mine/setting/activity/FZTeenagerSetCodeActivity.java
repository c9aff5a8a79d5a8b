/*
 * Screen where the user enters a four-character code, either as a first code or, in change mode,
 * as a new code replacing oldPwd. A hidden-cursor EditText collects keystrokes, and codeWatcher
 * mirrors each character into four TextView boxes and moves the highlight to the next empty box.
 * Tapping any box refocuses the EditText and reopens the keyboard. Once exactly four characters
 * are present, the code, oldPwd and the mode go to FZTeenagerSetCodeAgainActivity under request
 * code 2. When that screen returns result code 2, this one reports RESULT_OK with open=true and
 * finishes.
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

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fz.childmodule.mine.R;
import com.fz.lib.childbase.FZBaseActivity;
import com.fz.lib.logger.FZLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZTeenagerSetCodeActivity extends FZBaseActivity {
    /**
     * Robust patch hook: if a patch here handles a method, PatchProxy.proxy reports supported and
     * the original body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Last complete four-character entry; stays empty until the watcher first sees four
     * characters.
     */
    public String code = "";
    /**
     * The four boxes in display order, built in onCreate after binding; codeWatcher indexes it 0
     * to 3, so it must exist before any text change.
     */
    public TextView[] numberViews;
    /**
     * Existing password supplied by the caller; null when the extra is absent, and passed on
     * unchanged to the next screen.
     */
    public String oldPwd;

    @BindView(2131427538)
    public EditText etFocus;
    /**
     * Change mode: picks a different title and hint texts, and is forwarded to the next screen.
     */
    public boolean isChangePwd;

    @BindView(2131428424)
    public TextView textNum1;

    @BindView(2131428425)
    public TextView textNum2;

    @BindView(2131428426)
    public TextView textNum3;

    @BindView(2131428427)
    public TextView textNum4;

    @BindView(2131428641)
    public TextView mTvBottomHint;

    @BindView(2131428640)
    public TextView mTvSubTitle;

    /**
     * The two extra keys must match the ones read back in onCreate; a missing change flag reads as
     * false there.
     */
    public static Intent createIntent(Context context, boolean changePwd, String oldPwd) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, new Byte(changePwd ? (byte) 1 : (byte) 0), oldPwd}, null, changeQuickRedirect, true, 20083, new Class[]{Context.class, Boolean.TYPE, String.class}, Intent.class);
        if (proxyResult.isSupported) {
            return (Intent) proxyResult.result;
        }
        Intent intent = new Intent(context, FZTeenagerSetCodeActivity.class);
        intent.putExtra("key_is_change_pwd", changePwd);
        intent.putExtra("key_old_pwd", oldPwd);
        return intent;
    }

    public TextWatcher codeWatcher = new TextWatcher() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override // android.text.TextWatcher
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override // android.text.TextWatcher
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }

        @Override // android.text.TextWatcher
        public void afterTextChanged(Editable editable) {
            if (PatchProxy.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 20090, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                return;
            }
            // The whole field is reread and trimmed on every change, so the boxes are redrawn from
            // the full text rather than from the edited range.
            String typed = FZTeenagerSetCodeActivity.this.etFocus.getText().toString().trim();
            // Example for typed "12": i=0 writes "1" and selects box 2, i=1 writes "2" and selects
            // box 3, and i=2 and i=3 clear their text, leaving the third box highlighted as the
            // next entry point.
            for (int i = 0; i < 4; i++) {
                // On empty input the first box is highlighted and cleared; the other boxes are
                // only deselected.
                if (typed.length() == 0) {
                    if (i == 0) {
                        FZTeenagerSetCodeActivity.this.numberViews[i].setSelected(true);
                        FZTeenagerSetCodeActivity.this.numberViews[i].setText("");
                    } else {
                        FZTeenagerSetCodeActivity.this.numberViews[i].setSelected(false);
                    }
                } else if (i < typed.length()) {
                    // Only box i+1 is selected here, and because i rises, the pass for i =
                    // length-1 decides the highlight. At length 4 that index is 4, past the array,
                    // so no box stays selected.
                    for (int box = 0; box < 4; box++) {
                        if (box == i + 1) {
                            FZTeenagerSetCodeActivity.this.numberViews[box].setSelected(true);
                        } else {
                            FZTeenagerSetCodeActivity.this.numberViews[box].setSelected(false);
                        }
                    }
                    FZTeenagerSetCodeActivity.this.numberViews[i].setText(String.valueOf(typed.charAt(i)));
                } else {
                    FZTeenagerSetCodeActivity.this.numberViews[i].setText("");
                }
            }
            // Only an exact length of four launches the next step; each later edit that brings the
            // length back to four launches it again.
            if (typed.length() == 4) {
                FZTeenagerSetCodeActivity.this.code = typed;
                FZTeenagerSetCodeActivity activity = FZTeenagerSetCodeActivity.this;
                // Request code 2 plays no part on return, because onActivityResult checks only the
                // result code.
                activity.startActivityForResult(FZTeenagerSetCodeAgainActivity.createIntent(activity, activity.code, FZTeenagerSetCodeActivity.this.oldPwd, FZTeenagerSetCodeActivity.this.isChangePwd), 2);
            }
        }
    };

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 20084, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(bundle);
        FZLogger.error("aaa", "FZTeenagerSetCodeActivity");
        setContentView(R.layout.module_mine_activity_teenager_setting_code);
        ButterKnife.bind(this);
        // Extras are read only when an intent exists; otherwise isChangePwd stays false and oldPwd
        // stays null.
        if (getIntent() != null) {
            this.isChangePwd = getIntent().getBooleanExtra("key_is_change_pwd", false);
            this.oldPwd = getIntent().getStringExtra("key_old_pwd");
        }
        // Change mode also swaps the subtitle and bottom hint; first-time setup keeps the layout's
        // own hint texts and changes only the title.
        if (this.isChangePwd) {
            this.mTvTitle.setText("重新设置密码");
            this.mTvSubTitle.setText(R.string.module_mine_teenager_password_new);
            this.mTvBottomHint.setText(R.string.module_mine_teenager_forget_password);
        } else {
            this.mTvTitle.setText("设置密码");
        }
        // This must follow ButterKnife.bind, which fills the textNum fields, and it must precede
        // attaching the watcher, which indexes this array.
        this.numberViews = new TextView[]{this.textNum1, this.textNum2, this.textNum3, this.textNum4};
        // The first box starts highlighted, matching what the watcher shows for empty input.
        this.textNum1.setSelected(true);
        // The EditText only collects input and the characters appear in the boxes, so its own
        // cursor is hidden.
        this.etFocus.setCursorVisible(false);
        this.etFocus.addTextChangedListener(this.codeWatcher);
        this.etFocus.requestFocus();
        showKeyboard();
    }

    @OnClick({2131428424, 2131428425, 2131428426, 2131428427})
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Even when a patch handles the click, the analytics tracking call still runs before
        // returning.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 20087, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        int id = view.getId();
        // Any of the four boxes does the same thing: refocus the single input field and reopen the
        // keyboard, because the boxes themselves take no text.
        if (id == R.id.textNum1 || id == R.id.textNum2 || id == R.id.textNum3 || id == R.id.textNum4) {
            this.etFocus.requestFocus();
            showKeyboard();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void showKeyboard() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20089, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The call is posted on textNum1's queue with a 200 ms delay, so it runs after the focus
        // request made just before showKeyboard is called.
        this.textNum1.postDelayed(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // java.lang.Runnable
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20091, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                ((InputMethodManager) FZTeenagerSetCodeActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(FZTeenagerSetCodeActivity.this.etFocus, 0);
            }
        }, 200L);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, changeQuickRedirect, false, 20085, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
        // Any other result code, including a cancel, leaves this screen open; the EditText keeps
        // its four characters, so no new launch happens until the text changes.
        if (resultCode != 2) {
            return;
        }
        // Reports open=true to whoever started this screen, then closes it.
        Intent result = new Intent();
        result.putExtra("open", true);
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20086, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20088, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
    }
}
