/*
 * Android text field that shows a clear icon at its right end while it holds text and is enabled,
 * and empties itself when that icon is tapped. The constructor picks the icon and registers the
 * field as its own text and focus listener. afterTextChanged and setEnabled then decide visibility
 * through setClearIconVisible. onTouchEvent reacts only while the right drawable is present. An
 * optional listener also hears the back key while the input method is up.
 */
package com.fz.lib.childbase.widget;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.fz.lib.childbase.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FZClearEditText extends androidx.appcompat.widget.AppCompatEditText implements android.view.View.OnFocusChangeListener, TextWatcher {

    public static ChangeQuickRedirect changeQuickRedirect;
    public EditTextImeBackListener imeBackListener;
    /**
     * Held separately because the right compound drawable slot is emptied whenever the icon is
     * hidden.
     */
    public android.graphics.drawable.Drawable clearIcon;

    public FZClearEditText(android.content.Context context) {
        this(context, null);
    }

    public FZClearEditText(android.content.Context context, android.util.AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public FZClearEditText(android.content.Context context, android.util.AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28866, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Forces the right padding to 7dp, replacing any from XML or style; at density 2.0 that is
        // 14px.
        int rightPadding = (int)android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 7.0F, getResources().getDisplayMetrics());
        setPadding(getPaddingLeft(), getPaddingTop(), rightPadding, getPaddingBottom());
        clearIcon = getCompoundDrawables()[2];
        // A drawableRight from XML wins. It is not hidden here, so it stays shown on an empty
        // field until the first text change or setEnabled call.
        if(clearIcon == null)
            clearIcon = getResources().getDrawable(R.drawable.btn_clear_text);
        // setCompoundDrawables, used by setClearIconVisible, draws a drawable only once its bounds
        // are set, so the intrinsic size is fixed here once.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, android.view.KeyEvent event) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 28867, new Class[]{int.class, KeyEvent.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean)proxyResult.result).booleanValue();
        }
        // The listener fires once per back release while the keyboard is up.
        if(event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && imeBackListener != null)
            imeBackListener.onImeBack(this, getText().toString());
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onTouchEvent(android.view.MotionEvent event) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 28868, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean)proxyResult.result).booleanValue();
        }
        if(getCompoundDrawables()[2] != null) {
            // The hit zone is the icon's width just left of the right padding, with both ends
            // excluded. For example, width 300, padding 14 and icon 40 give x strictly between 246
            // and 286.
            boolean touchable = event.getX() > (float)(getWidth() - getPaddingRight() - clearIcon.getIntrinsicWidth()) && event.getX() < (float)(getWidth() - getPaddingRight());
            // The text is cleared on release and the event still goes on to the base class.
            if(touchable && event.getAction() == MotionEvent.ACTION_UP)
                setText("");
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(android.view.View v, boolean hasFocus) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 28870, new Class[]{Editable.class}, Void.TYPE).isSupported) {
            return;
        }
        // While the field is disabled, text changes leave the icon hidden. The setText("") from a
        // tap lands here with length 0 and hides the icon.
        if(isEnabled())
            setClearIconVisible(s.length() > 0);
    }

    public void setClearIconVisible(boolean visible) {
        if (PatchProxy.proxy(new Object[]{new Byte(visible ? (byte)1 : 0)}, this, changeQuickRedirect, false, 28869, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        Drawable right = visible ? clearIcon : null;
        // The other three compound drawables are kept as they are.
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    public void setOnEditTextImeBackListener(EditTextImeBackListener imeBackListener) {
        this.imeBackListener = imeBackListener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (PatchProxy.proxy(new Object[]{new Byte(enabled ? 1 : (byte) 0)}, this, changeQuickRedirect, false, 28873, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Disabling always hides the icon; enabling shows it again only when text is present.
        if(enabled)
            setClearIconVisible(getText().length() > 0);
        else
            setClearIconVisible(false);
        super.setEnabled(enabled);
    }

    public interface EditTextImeBackListener {
        void onImeBack(FZClearEditText ctrl, String text);
    }
}
