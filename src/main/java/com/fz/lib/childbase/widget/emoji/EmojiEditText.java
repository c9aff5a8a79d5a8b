/*
 * An AppCompatEditText whose every constructor calls initListeners, which attaches a text watcher
 * and a focus listener. Both listeners have empty callbacks, so editing and focus behave as in the
 * base class.
 */
package com.fz.lib.childbase.widget.emoji;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

public class EmojiEditText extends AppCompatEditText {
    public EmojiEditText(Context context) {
        super(context);
        initListeners(context);
    }

    public EmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initListeners(context);
    }

    public EmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initListeners(context);
    }

    public final void initListeners(Context mContext) {
        // Each construction adds one watcher, and its callbacks do nothing with the text.
        this.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // setOnFocusChangeListener keeps a single listener, so a caller that sets its own replaces
        // this one.
        this.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean isFocus) {
            }
        });
    }
}
