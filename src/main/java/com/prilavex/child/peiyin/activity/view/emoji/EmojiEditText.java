/*
 * An EditText subclass whose three constructors all go through init, which stores the context and
 * attaches a text watcher and a focus-change listener.
 */
package com.prilavex.child.peiyin.activity.view.emoji;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

public class EmojiEditText extends EditText {

	private Context context;

	public EmojiEditText(Context context) {
		super(context);
		init(context);
	}

	public EmojiEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);

	}

	public EmojiEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);

	}

	private void init(Context context) {
		this.context = context;
		// None of the three TextWatcher callbacks here or the focus callback below takes any
		// action, so editing and focus behave as in a plain EditText.
		addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		// A view holds one focus listener, so a later setOnFocusChangeListener call from outside
		// replaces this one.
		setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {

			}
		});
	}

}
