/*
 * Filters what an input method may insert into an edit field against a regular expression held in
 * patternBuilder. init reads the lib_ui_limit attribute and, when it is 0 or no attributes are
 * given, calls buildPattern to fill the builder. onCreateInputConnection wraps the platform
 * connection in LimitInputConnection, whose commitText refuses text that does not match the full
 * pattern, while key events and selection changes pass straight through. Only text committed
 * through the input connection is checked; setText and other direct edits are not. Most methods
 * first consult the Robust PatchProxy hook.
 */
package com.fz.lib.ui.view;

import com.fz.lib.ui.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

import app.util.CommonHelper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.regex.Pattern;

public class LimitEditText extends AppCompatEditText {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 输入匹配规则
     */
    public StringBuilder patternBuilder = new StringBuilder();

    public LimitEditText(Context context) {
        super(context);
        init(context, null);
    }

    public LimitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public LimitEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * 构建正则表达式
     */
    public final void buildPattern() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31060, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Each call appends to the existing builder, so the pattern is only correct if this runs
        // once per view; init calls it at most once.
        patternBuilder.append("")
                .append("")
                .append("")
                .append("");
    }

    public final void init(Context context, AttributeSet attrs) {

        if (PatchProxy.proxy(new Object[]{context, attrs}, this, changeQuickRedirect, false, 31058, new Class[]{Context.class, AttributeSet.class}, Void.TYPE).isSupported) {
            return;
        }

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.lib_ui_LimitEditText, 0, 0);
            // Any value other than 0 leaves patternBuilder empty, which turns off filtering in
            // commitText.
            int limitPattern = typedArray.getInt(R.styleable.lib_ui_LimitEditText_lib_ui_limit, 0);

            if (limitPattern == 0) {
                buildPattern();
            }

            typedArray.recycle();

        } else {
            buildPattern();
        }
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{outAttrs}, this, changeQuickRedirect, false, 31059, new Class[]{EditorInfo.class}, InputConnection.class);
        if (result.isSupported) {
            return (InputConnection) result.result;
        }

        // Returns null when the platform gives no connection, so the wrapper is only created
        // around a real target; mutable is false.
        return super.onCreateInputConnection(outAttrs) != null ? new LimitInputConnection(super.onCreateInputConnection(outAttrs), false) : null;
    }

    /**
     * 重载InputConnection
     */
    public class LimitInputConnection extends InputConnectionWrapper implements InputConnection {
        public static ChangeQuickRedirect changeQuickRedirect;

        public LimitInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        @Override
        public boolean commitText(CharSequence text, int newCursorPosition) {

            PatchProxyResult result = PatchProxy.proxy(new Object[]{text, new Integer(newCursorPosition)}, this, changeQuickRedirect, false, 31061, new Class[]{CharSequence.class, Integer.TYPE}, Boolean.TYPE);
            if (result.isSupported) {
                return (Boolean) result.result;
            }

            // Pattern.matches requires the whole committed chunk to match, not just a substring.
            // The regex is rebuilt and compiled on every commit, so changes to patternBuilder take
            // effect on the next commit.
            if (!TextUtils.isEmpty(patternBuilder.toString()) && !Pattern.matches(CommonHelper.newBuilderOf("")
                    .append(patternBuilder.toString())
                    .append("").
                    toString(), text.toString())) {
                // Returning false refuses the commit, so nothing is inserted and the cursor does
                // not move.
                return false;
            }

            return super.commitText(text, newCursorPosition);
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {

            PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 31062, new Class[]{KeyEvent.class}, Boolean.TYPE);
            if (result.isSupported) {
                return (Boolean) result.result;
            }

            // Key events are forwarded unchanged, so characters sent as key events bypass the
            // pattern check.
            return super.sendKeyEvent(event);
        }

        @Override
        public boolean setSelection(int start, int end) {

            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(start), new Integer(end)}, this, changeQuickRedirect, false, 31063, new Class[]{Integer.TYPE, Integer.TYPE}, Boolean.TYPE);
            if (result.isSupported) {
                return (Boolean) result.result;
            }

            return super.setSelection(start, end);
        }
    }
}
