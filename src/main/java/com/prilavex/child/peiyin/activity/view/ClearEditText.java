/*
 * An EditText that shows a clear icon at its right end while it has focus and holds text, and
 * empties itself when a finger lifts over that icon. Focus and text-change callbacks keep the icon
 * in step, and input is capped at 19 characters.
 */
package com.prilavex.child.peiyin.activity.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.prilavex.child.peiyin.R;

public class ClearEditText extends EditText implements TextWatcher, View.OnFocusChangeListener{
	/**
	 * 删除按钮
	 */
	private Drawable clearIconDrawable;

	public ClearEditText(Context context) {
		this(context, null);
	}

	public ClearEditText(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.editTextStyle);
	}

	public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
        initView();
	}

	private void initView() {
		// 获取EditText右侧的drawable
		clearIconDrawable = getCompoundDrawables()[2];
		// A right drawable from the layout is reused as the icon; otherwise ico_delete_all is
		// loaded.
		if (clearIconDrawable == null) {
            clearIconDrawable = getResources().getDrawable(R.drawable.ico_delete_all);
		}

		// Bounds are set because setCompoundDrawables draws each drawable at its own bounds.
		clearIconDrawable.setBounds(0, 0, clearIconDrawable.getIntrinsicWidth(),
                clearIconDrawable.getIntrinsicHeight());
		// 默认设置不可见
		setClearIconVisible(false);

		// 设置焦点改变的监听
		setOnFocusChangeListener(this);
		// 设置输入框里面内容发生改变的监听
		addTextChangedListener(this);
        // setFilters replaces any existing filters, so a length limit from the layout is
        // overridden by this 19-character limit.
        setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(19) });
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent event) {
        // 点击右侧清除图标区域时清空内容
		if (getCompoundDrawables()[2] != null && event.getAction() == MotionEvent.ACTION_UP) {
			// The right drawable is non-null only while the icon is shown, so this hit test
			// applies only then. It covers the band between the icon's left edge and the right
			// padding. Clearing the text fires onTextChanged, which hides the icon.
			boolean touchable = event.getX() > (getWidth()
					- getPaddingRight() - clearIconDrawable.getIntrinsicWidth())
					&& (event.getX() < ((getWidth() - getPaddingRight())));
			if (touchable) {
				this.setText("");
			}
		}
        boolean b = false;
        try {
            b = super.onTouchEvent(event);
        } catch (Throwable e) {
        }
		return b;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			setClearIconVisible(getText().length() > 0);
		} else {
			setClearIconVisible(false);
		}
	}

	protected void setClearIconVisible(boolean visible) {
		Drawable right = visible ? clearIconDrawable : null;
		setCompoundDrawables(getCompoundDrawables()[0],
				getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
	}


	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
        setClearIconVisible(s.length() > 0);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {

	}

}
