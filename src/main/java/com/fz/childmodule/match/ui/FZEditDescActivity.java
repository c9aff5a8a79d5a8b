package com.fz.childmodule.match.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fz.lib.childbase.FZBaseActivity;
import com.fz.lib.ui.widget.SimpleDialog;
import com.fz.lib.utils.FZUtils;

/**
 * Edits a description (contest or activity introduction): at most maxLength and at least
 * minLength characters. "完成" answers RESULT_CODE with the text under "result_value"; leaving a
 * changed text asks first when an exit tip is given.
 */
public class FZEditDescActivity extends FZBaseActivity {

    /** The result code the screen answers with when the text is confirmed. */
    public static final int RESULT_CODE = 1703210524;
    public static final String KEY_RESULT_VALUE = "result_value";

    private static final String KEY_MAX = "key_max";
    private static final String KEY_MIN = "key_min";
    private static final String KEY_TEXT = "key_text";
    private static final String KEY_TITLE = "key_title";
    private static final String KEY_HINT = "key_hint";
    private static final String KEY_MULTI_LINE = "key_multi_line";
    private static final String KEY_EXIT_TIP = "key_exit_tip";

    public EditText editText;
    public TextView countText;
    public int maxLength;
    public int minLength;
    public String originText;
    public String exitTip;

    public static Intent createIntent(Context context, int maxLength, int minLength, String text, String title,
                                      String hint, boolean multiLine, String exitTip) {
        return new Intent(context, FZEditDescActivity.class)
                .putExtra(KEY_MAX, maxLength)
                .putExtra(KEY_MIN, minLength)
                .putExtra(KEY_TEXT, text)
                .putExtra(KEY_TITLE, title)
                .putExtra(KEY_HINT, hint)
                .putExtra(KEY_MULTI_LINE, multiLine)
                .putExtra(KEY_EXIT_TIP, exitTip);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        maxLength = intent.getIntExtra(KEY_MAX, 400);
        minLength = intent.getIntExtra(KEY_MIN, 0);
        originText = intent.getStringExtra(KEY_TEXT) == null ? "" : intent.getStringExtra(KEY_TEXT);
        exitTip = intent.getStringExtra(KEY_EXIT_TIP);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = FZUtils.dpToPx(this, 15);
        layout.setPadding(padding, padding, padding, padding);
        editText = new EditText(this);
        editText.setGravity(Gravity.TOP | Gravity.START);
        editText.setHint(intent.getStringExtra(KEY_HINT));
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        if (intent.getBooleanExtra(KEY_MULTI_LINE, true)) {
            editText.setMinLines(6);
        } else {
            editText.setSingleLine(true);
        }
        editText.setText(originText);
        editText.setSelection(editText.getText().length());
        layout.addView(editText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        countText = new TextView(this);
        countText.setGravity(Gravity.END);
        layout.addView(countText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(layout);

        mTvTitle.setText(intent.getStringExtra(KEY_TITLE));
        mTvTitleRight.setVisibility(View.VISIBLE);
        mTvTitleRight.setText("完成");
        mTvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateCount();
            }
        });
        updateCount();
    }

    private void updateCount() {
        countText.setText(editText.getText().length() + "/" + maxLength);
    }

    private void confirm() {
        String text = editText.getText().toString().trim();
        if (text.length() < minLength) {
            showToast("至少输入" + minLength + "个字");
            return;
        }
        setResult(RESULT_CODE, new Intent().putExtra(KEY_RESULT_VALUE, text));
        finish();
    }

    @Override
    public void onBackPressed() {
        boolean changed = !originText.equals(editText.getText().toString());
        if (changed && !TextUtils.isEmpty(exitTip)) {
            SimpleDialog dialog = new SimpleDialog(this).setMessage(exitTip);
            dialog.listener = new SimpleDialog.OnDialogClickListener() {
                @Override
                public void onCancelClick(View view) {
                }

                @Override
                public void onConfirmClick(View view) {
                    FZEditDescActivity.super.onBackPressed();
                }
            };
            dialog.show();
        } else {
            super.onBackPressed();
        }
    }
}
