/*
 * Lets the user edit one named text value and hand it back through a callback. createIntent packs
 * the name, default value and maximum length into extras and keeps the callback in a static field.
 * onCreate then reads the extras, sets up the title bar, and prepares the input field with its
 * watcher, filters, default text and cursor. Pressing save checks the trimmed text, passes it to
 * the stored callback and closes the page. onDestroy clears the stored callback.
 */
package com.fz.childmodule.mclass.ui.schoolteacher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.util.EmojiInputFilter;
import com.fz.childmodule.mclass.util.LimitLengthInputFilter;
import com.fz.lib.childbase.FZBaseActivity;
import com.fz.lib.childbase.compat.FZToast;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 校园模块 类 修改 Activity
 */

public class SimpleModifyTextActivity extends FZBaseActivity implements
        View.OnClickListener {
    /**
     * Passed to every PatchProxy.proxy call in this class. When the proxy reports isSupported, the
     * method returns at once, using the proxy's result in place of its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 创建修改文本页面的 Intent，并保存回调
     *
     * @param context      context
     * @param name         名字
     * @param defaultValue 默认值
     * @param maxLength    最大长度
     * @param listener     listener
     * @return intent
     */
    public static Intent createIntent(Context context, String name, String defaultValue, int
            maxLength, OnSaveButtonClickListener listener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, name, defaultValue, new Integer(maxLength),
                listener}, null, changeQuickRedirect, true, 12487, new Class[]{Context
                .class, String.class, String.class, Integer.TYPE, OnSaveButtonClickListener.class},
                Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        Intent intent = new Intent(context, SimpleModifyTextActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("default_value", defaultValue);
        intent.putExtra("max_length", maxLength);
        // The callback lives in a static field, not in the Intent. A later createIntent call
        // therefore replaces it, and only one callback is held at a time.
        saveListener = listener;
        return intent;
    }

    public String name;
    public SimpleModifyTextActivity activity;
    public String hint;
    public EditText editText;
    public String defaultValue;
    public View cancelView;
    public int maxLength;
    /**
     * Set by createIntent, read when save passes its checks, and reset to null in onDestroy.
     */
    public static OnSaveButtonClickListener saveListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 12488, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.child_class_activity_change_text);
        ButterKnife.bind(this);
        // Order matters here. initView calls name.trim(), so initData must fill name first.
        // initListener uses editText and cancelView, which initView looks up.
        initData();
        initView();
        initListener();
    }

    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12490, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        activity = this;
        Intent intent = getIntent();
        if (intent != null) {
            name = intent.getStringExtra("name");
            defaultValue = intent.getStringExtra("default_value");
            // When the extra is missing, the length defaults to 20.
            maxLength = intent.getIntExtra("max_length", 20);
        }
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12489, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mTvTitle.setText(getString(R.string.child_class_modify) + name.trim());
        mTvTitleRight.setText("保存");
        mTvTitleRight.setVisibility(View.VISIBLE);
        mTvTitleRight.setBackgroundResource(R.drawable.child_class_bg_white_to_gray_selector);
        mTvTitleRight.setTextColor(R.drawable.child_class_color_green_text);
        editText = (EditText) findViewById(R.id.text);
        cancelView = findViewById(R.id.cancel);
        mTvTitleRight.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        // Save starts disabled. Only the text watcher in initListener turns it on, once the field
        // holds text.
        mTvTitleRight.setEnabled(false);
    }

    /**
     * 初始化输入框状态
     * 1. 绑定监听
     * 2. 限制长度、过滤表情
     * 3. 设置默认文字
     * 4. 设置光标位置
     */
    private void initListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12491, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // With an empty name or a maxLength of 0 or less, this returns before adding the watcher,
        // filters, hint and default text. The field then starts blank and save can never become
        // enabled.
        if (TextUtils.isEmpty(name) || maxLength <= 0) {
            return;
        }
        // For example, with maxLength 20 the hint is the please-input string, then the name, then
        // "(2-20字符)". The lower bound 2 matches the length check in onClick.
        hint = new StringBuilder().append(getString(R.string.child_class_please_input)).append
                (name).append("(2-").append(maxLength).append("字符)").toString();
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (PatchProxy.proxy(new Object[]{s, new Integer(start), new Integer(before),
                        new Integer(count)}, this, changeQuickRedirect, false, 12494, new Class[]{CharSequence.class, Integer.TYPE, Integer
                        .TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Non-empty text shows the clear button and enables save in colour c3. Empty text
                // hides the clear button with INVISIBLE, which keeps its space, and disables save
                // in colour c4.
                if (s != null && s.length() != 0) {
                    cancelView.setVisibility(View.VISIBLE);
                    mTvTitleRight.setEnabled(true);
                    mTvTitleRight.setTextColor(getResources().getColor(R.color.c3));
                } else {
                    cancelView.setVisibility(View.INVISIBLE);
                    mTvTitleRight.setEnabled(false);
                    mTvTitleRight.setTextColor(getResources().getColor(R.color.c4));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });

        //限制长度、过滤表情
        LimitLengthInputFilter limitLengthInputFilter = new LimitLengthInputFilter(this, maxLength
                , String.format(getString(R.string.child_class_simple_modify_text), name, String
                .valueOf(maxLength)));

        // setFilters replaces any earlier filters. The length filter comes first and carries a
        // message built from the name and maxLength. The emoji filter comes second.
        editText.setFilters(new InputFilter[]{limitLengthInputFilter, new EmojiInputFilter(this)});

        //设置默认文字
        editText.setHint(hint);
        // The watcher is already attached and the filters already set, so this text goes through
        // the filters. A non-empty default also enables save and shows the clear button right
        // away.
        editText.setText(defaultValue);

        //设置光标位置
        int cursorStartPos = 0;
        if (!TextUtils.isEmpty(defaultValue)) {
            // The cursor goes to the end of the default text. For "abc" it sits at 3. A null or
            // empty default puts it at 0.
            cursorStartPos = defaultValue.length();
        }
        editText.setSelection(cursorStartPos);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // On the patched path, only the click is tracked before returning.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12492, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        int id = v.getId();
        if (id == R.id.cancel) {
            // 清除
            editText.setText("");
        } else if (id == R.id.tv_title_right) {
            String trim = editText.getText().toString().trim();
            // Unchanged text closes the page without calling the callback. A null default never
            // equals the trimmed text, not even "", so blank input falls through to the empty
            // check.
            if (TextUtils.equals(trim, defaultValue)) {
                // 相同退出
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (TextUtils.isEmpty(trim)) {
                FZToast.showShortToast(activity, new StringBuilder().append(name).append(getString(R.string
                        .child_class_not_null)).toString());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            // The trimmed text must be at least 2 characters long. For example, "a" shows a toast
            // and keeps the page open, while "ab" reaches the callback.
            if (trim.length() < 2) {
                FZToast.showShortToast(activity, (name + "长度不能少于" + 2 + "个字符哦!"));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }


            if (saveListener != null) {
                // The callback receives the name given to createIntent and the trimmed input.
                saveListener.onSave(name, trim);
            }
            finish();
        }
        // Clicks that fall through or save successfully are tracked here. The early returns above
        // call the tracker themselves.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12493, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Clears the shared static reference, so the caller's callback is no longer held after
        // this page is destroyed.
        saveListener = null;
        super.onDestroy();
    }

    public interface OnSaveButtonClickListener {
        void onSave(String title, String input);
    }
}
