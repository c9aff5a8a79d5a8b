/*
 * Renders a Weex "text" attribute as a single-line-width-capped TextView with a sound icon drawn
 * after the text, and reports its laid-out height back to JavaScript. initComponentHostView reads
 * the attributes into fields and builds the view; the "text" property setter then relies on those
 * fields (type, maxWidth) to pick the icon, size the view and attach listeners. After the first
 * global layout, the height is converted from pixels into 750-wide design units and sent as
 * "labelLoaded"; taps are sent as "audioButtonClicked".
 */
package com.fz.childmodule.stage.weex.component;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fz.childmodule.stage.R;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.weex.WXSDKInstance;
import org.apache.weex.ui.action.BasicComponentData;
import org.apache.weex.ui.component.WXComponent;
import org.apache.weex.ui.component.WXComponentProp;
import org.apache.weex.ui.component.WXVContainer;

/**
 * 富文本带图标音频播放的自定义weex 组件
 */
public class RichTextViewComponent extends WXComponent {
    /**
     * Filled from the component attributes in initComponentHostView, before the property setter
     * reads them.
     */
    public String text;
    public String textColor;
    public int maxWidth;
    public int fontSize;
    public String type;
    public static final String TAG = "RichTextViewComponent";
    /**
     * Every constructor only forwards to the matching WXComponent constructor.
     */
    public RichTextViewComponent(WXSDKInstance instance, WXVContainer parent, int type, BasicComponentData basicComponentData) {
        super(instance, parent, type, basicComponentData);
    }

    public RichTextViewComponent(WXSDKInstance instance, WXVContainer parent, String instanceId, boolean isLazy, BasicComponentData basicComponentData) {
        super(instance, parent, instanceId, isLazy, basicComponentData);
    }

    public RichTextViewComponent(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }

    public RichTextViewComponent(WXSDKInstance instance, WXVContainer parent, boolean isLazy, BasicComponentData basicComponentData) {
        super(instance, parent, isLazy, basicComponentData);
    }

    @Override
    public TextView initComponentHostView(@NonNull Context context) {
        text = (String) getBasicComponentData().getAttrs().get("text");
        type = (String) getBasicComponentData().getAttrs().get("type");
        // A missing or non-numeric "maxWidth" or "fontSize" attribute makes Integer.parseInt
        // throw, so both must be numeric strings.
        maxWidth = Integer.parseInt((String)getBasicComponentData().getAttrs().get("maxWidth"));
        fontSize = Integer.parseInt((String)getBasicComponentData().getAttrs().get("fontSize"));
        textColor = (String) getBasicComponentData().getAttrs().get("textColor");
        TextView textView = new TextView(context);
        textView.setTextSize(fontSize);
        textView.setTextColor(getContext().getResources().getColor(R.color.c3));
        return textView;
    }

    @WXComponentProp(name = "text")
    public void setText(String tel) {
        FZLogger.debug(TAG, "setTel, text == " + tel);
        TextView textView = (TextView) getHostView();
        Drawable drawable = null;
        // Only type "magic2" gets the voice icon, bold text and centred gravity; any other value,
        // including null, uses the plain sound icon.
        if ("magic2".equals(type)) {
            drawable = getContext().getResources().getDrawable(R.drawable.answer_icon_voice);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            textView.setGravity(Gravity.CENTER);
        } else {
            drawable = getContext().getResources().getDrawable(R.drawable.child_stage_icon_sound);
        }

        // An ImageSpan draws nothing unless its drawable has bounds, so the intrinsic size is
        // used.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        ImageSpan imgSpan = new ImageSpan(drawable);
        // The appended space is the character the icon replaces, e.g. "abc" becomes "abc " and the
        // span covers index 3 to 4, so the icon sits after the text.
        String replaceStr = tel + " ";
        SpannableString spanString = new SpannableString(replaceStr);
        spanString.setSpan(imgSpan, replaceStr.length() -1, replaceStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // maxWidth is in 750-unit design width, e.g. 600 on a 1080 px screen gives 600/750*1080 =
        // 864 px.
        float temMaxWidth = maxWidth * 1.0f / 750;
        textView.setMaxWidth((int) (FZUtils.getScreenWidth(getContext()) * temMaxWidth));
        textView.setMinHeight(FZUtils.dpToPx(getContext(), 40));
        ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        textView.setLayoutParams(layoutParams);

        textView.setText(spanString);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fireaudioButtonClicked();
            }
        });
        textView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int height = textView.getMeasuredHeight();
        final int width = textView.getMeasuredWidth();
        final Drawable finalDrawable = drawable;
        // Measurement here happens before layout, so the reported size is taken once the view has
        // actually been laid out.
        textView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first means the height is reported only once per setText
                // call.
                textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                FZLogger.debug(TAG, "height == " + textView.getMeasuredHeight() + ", width == " + textView.getMeasuredWidth());
                // Height is at least the 40 dp minimum, plus the icon's minimum height added on
                // top.
                fireEvent(getContext(), textView.getWidth(),
                        Math.max(textView.getMeasuredHeight(), FZUtils.dpToPx(getContext(), 40))
                        + finalDrawable.getMinimumHeight());
            }
        });
        return ;
    }

    /**
     * 用于传递标签高度回Js层,方便js根据高度添加标签
     * @param context
     * @param width  标签实际宽度
     * @param height 标签实际高度
     */
    private void fireEvent(Context context, int width, int height) {
        Log.d(TAG, "fireEvent, width == " + width + ", height == " + height);
        Map<String, Object> params = new HashMap<>();
        // Converts pixels back to 750-unit design width, e.g. 200 px on a 1080 px screen gives
        // 200*750/1080 = 138.8, truncated to 138.
        params.put("labelNatureHeight", (int)((height * 1.0f * 750) / FZUtils.getScreenWidth(context)));
        fireEvent("labelLoaded", params);
    }

    /**
     * 点击时，通知js层音频按钮被点击
     */
    private void fireaudioButtonClicked() {
        Log.d(TAG, "发送点击事件到js");
        Map<String, Object> params = new HashMap<>();
        // The click event carries no data, only its name.
        fireEvent("audioButtonClicked", params);
    }
}
