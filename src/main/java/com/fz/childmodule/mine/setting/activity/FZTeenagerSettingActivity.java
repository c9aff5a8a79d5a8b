/*
 * Collects a four-character password through a hidden EditText, copies each character into four
 * display boxes, and then submits it to switch teenager mode on or off. The caller's boolean extra
 * sets the direction. onCreate stores it in teenagerOpen, which chooses the hint text, the "1"/"0"
 * flag that updateAlbumPwd sends, and how TeenagerModeSubscriber reports the result. Tapping any
 * box refocuses the hidden field and reopens the keyboard. The text watcher redraws the boxes on
 * every edit and submits once exactly four characters are present, and onDestroy disposes any
 * request still collected in disposables.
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

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.R2;
import com.fz.childmodule.mine.net.MineModel;
import com.fz.lib.childbase.FZBaseActivity;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;

public class FZTeenagerSettingActivity extends FZBaseActivity {
    /**
     * Each method first asks PatchProxy whether a patch handles the call. When isSupported is
     * true, the patch's result is used and the body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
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
    /**
     * Holds the four boxes in input order. It is built in onCreate after binding, and the text
     * watcher is attached only after that, so the watcher can rely on it.
     */
    public TextView[] digitViews;
    @BindView(R2.id.tv_teenager_hint)
    public TextView teenagerHint;
    @BindView(R2.id.tv_teenager_tip_hint)
    public TextView teenagerTipHint;

    /**
     * Holds the in-flight password request so that onDestroy can cancel it.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    public MineModel mineModel = new MineModel();
    /**
     * True when this screen is switching teenager mode on, false when switching it off. It is read
     * from the launch intent and also by TeenagerModeSubscriber.
     */
    public boolean teenagerOpen = false;

    /**
     * Stores open under "teenager_isopen". TeenagerControlActivity passes the inverse of the
     * user's current flag, so true means the mode is to be switched on.
     */
    public static Intent createIntent(Context from , boolean open) {
        // The boolean travels through the Object[] argument list boxed as a Byte of 1 or 0.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{from, new Byte(open ? (byte) 1 : (byte) 0)}, null,
                changeQuickRedirect, true, 20118, new Class[]{Context.class, boolean.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        Intent intent = new Intent(from, FZTeenagerSettingActivity.class);
        intent.putExtra("teenager_isopen",open);
        return intent;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 20119,
                new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_mine_teenager_setting_code);
        ButterKnife.bind(this);
        mTvTitle.setText("输入密码");
        // Defaults to false, so an intent without the extra is treated as switching the mode off.
        teenagerOpen = getIntent().getBooleanExtra("teenager_isopen", false);
        if(teenagerOpen){
            teenagerHint.setText(R.string.module_mine_teenager_to_open);
        }else {
            teenagerHint.setText(R.string.module_mine_teenager_to_off);
        }
        teenagerTipHint.setText(R.string.module_mine_teenager_forget_password);
        // Index i shows the i-th typed character, so this order must match the layout's
        // left-to-right boxes.
        digitViews = new TextView[]{textNum1, textNum2, textNum3, textNum4};
        // Highlights the first box as the current position before anything is typed.
        digitViews[0].setSelected(true);

        // The real text lives in etFocus. Its cursor is hidden so that only the boxes show the
        // input.
        etFocus.setCursorVisible(false);
        etFocus.addTextChangedListener(textWatcher);
        etFocus.requestFocus();
        showKeyboard();
    }

    public void showKeyboard() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20124, new Class[0], void.class).isSupported) {
            return;
        }
        // The keyboard request is posted with a 200 ms delay, so it runs later on the UI thread
        // rather than immediately inside onCreate or the click handler.
        etFocus.postDelayed(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20129, new Class[0],
                        void.class).isSupported) {
                    return;
                }
                InputMethodManager inputManager = (InputMethodManager)
                        getSystemService(INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(etFocus, 0);
            }
        }, 200);
    }

    @OnClick({
            R2.id.textNum1,
            R2.id.textNum2,
            R2.id.textNum3,
            R2.id.textNum4})
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20122, new Class[]{View.class},
                void.class).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Any of the four boxes does the same thing: it gives focus back to the hidden field,
        // which is the only place typing goes.
        int i = v.getId();
        if (i == R.id.textNum1
                || i == R.id.textNum2
                || i == R.id.textNum3
                || i == R.id.textNum4) {
            etFocus.requestFocus();
            showKeyboard();
        }
        // Click tracking runs on both paths, including the one where a patch handles the call.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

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
            if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 20126,
                    new Class[]{Editable.class}, void.class).isSupported) {
                return;
            }
            // Reads the field itself and trims it, so leading or trailing spaces do not count
            // toward the four characters.
            String content = etFocus.getText().toString().trim();

            // Example with "12": i=0 writes "1" and highlights box 1; i=1 writes "2" and
            // highlights box 2; i=2 and i=3 clear their text. The last highlight wins, so it rests
            // on the next empty box. With four characters j=4 matches no box, and nothing stays
            // highlighted.
            for (int i = 0; i < 4; i++) {
                // 清空
                if (content.length() == 0) {
                    // When the field is empty, the first box is highlighted and cleared and the
                    // other three are unhighlighted.
                    if (i == 0) {
                        digitViews[i].setSelected(true);
                        digitViews[i].setText("");
                    } else {
                        digitViews[i].setSelected(false);
                    }

                } else {
                    // 输入
                    if (i < content.length()) {
                        // Rebuilds the whole highlight set on each pass, so only box i+1 stays
                        // selected.
                        for (int j = 0; j < 4; j++) {
                            if (j == i + 1) {
                                digitViews[j].setSelected(true);
                            } else {
                                digitViews[j].setSelected(false);
                            }
                        }
                        digitViews[i].setText(String.valueOf(content.charAt(i)));
                    } else {
                        digitViews[i].setText("");
                    }
                }
            }

            // Submits only at exactly four characters. Deleting and retyping the fourth character
            // sends the request again.
            if (content.length() == 4) {
                updateAlbumPwd(content);
            }
        }
    };
    /**
     * 提交密码并切换青少年模式
     * @param pwd 输入的四位密码
     */
    private void updateAlbumPwd(String pwd){
        if (PatchProxy.proxy(new Object[]{pwd}, this, changeQuickRedirect, false, 20120, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        // The flag sent to the server is "1" when switching the mode on and "0" when switching it
        // off.
        String white = teenagerOpen ? "1" : "0";
        // The subscription is kept in disposables so that onDestroy can cancel it.
        // TeenagerModeSubscriber receives the reply and finishes this screen on success.
        disposables.add(FZNetBaseSubscription.subscribe(mineModel.updateAlbumPassword(pwd, white), new TeenagerModeSubscriber(this)));

    }

    /**
     * 记录打开或关闭青少年模式的点击结果
     */
    public static void trackClickResult(FZTeenagerSettingActivity thiz, String status){
        if (PatchProxy.proxy(new Object[]{thiz, status}, null, changeQuickRedirect, true, 20125,
                new Class[]{FZTeenagerSettingActivity.class, String.class}, void.class).isSupported) {
            return;
        }
        if (PatchProxy.proxy(new Object[]{status}, thiz, changeQuickRedirect, false, 20121, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        // Any status other than "0" is recorded as switched on. status must not be null, because
        // equals is called on it.
        String result = status.equals("0")?"关闭":"开启";
        HashMap<String , String> props = new HashMap<>();
        props.put("click_results", result);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20123, new Class[0], void.class).isSupported) {
            return;
        }
        super.onDestroy();
        disposables.dispose();
        // A disposed CompositeDisposable immediately disposes anything added to it later, so a
        // fresh one replaces it.
        disposables = new CompositeDisposable();
    }
}
