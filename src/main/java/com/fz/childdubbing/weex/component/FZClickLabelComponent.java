/*
 * Renders a Weex label as a bold, centered TextView that can highlight a character range in green,
 * color words by score, and report which word was tapped. The text, startIndex and endIndex props
 * rebuild the displayed text through updateTextView, which then splits it at spaces and puts a
 * clickable span on each word. The wordsScore prop paints score colors onto the current text and
 * from then on stops updateTextView from rebuilding it. After its first layout, setText reports
 * the label's height as "labelLoaded", and word taps are reported as "clickLabelClicked". Every
 * method first hands its arguments to PatchProxy and returns at once, with the proxy's result if
 * it has one, when the proxy marks the call as supported.
 */
package com.fz.childdubbing.weex.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSONObject;
import com.fz.childmodule.dubbing.DubPreferenceHelper;
import com.fz.childmodule.dubbing.dub.model.DubbingScore;
import com.fz.childmodule.dubbing.utils.CustomMovementMethod;
import com.fz.childmodule.stage.service.R;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.weex.WXSDKInstance;
import org.apache.weex.ui.action.BasicComponentData;
import org.apache.weex.ui.component.WXComponent;
import org.apache.weex.ui.component.WXComponentProp;
import org.apache.weex.ui.component.WXVContainer;

/**
 * Host view is always a TextView, so methods cast getHostView() without checks; the fields below
 * carry prop values between the separate prop setters.
 */
public class FZClickLabelComponent extends WXComponent {
    public FZClickLabelComponent(WXSDKInstance instance, WXVContainer parent, int type, BasicComponentData basicComponentData) {
        super(instance, parent, type, basicComponentData);
    }

    public FZClickLabelComponent(WXSDKInstance instance, WXVContainer parent, String type, boolean lazy, BasicComponentData basicComponentData) {
        super(instance, parent, type, lazy, basicComponentData);
    }

    public FZClickLabelComponent(WXSDKInstance instance, WXVContainer parent, boolean lazy, BasicComponentData basicComponentData) {
        super(instance, parent, lazy, basicComponentData);
    }

    public FZClickLabelComponent(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "FZClickLabelComponent";

    /**
     * Width limit in units of a 750-wide design, turned into pixels in setText.
     */
    public int maxWidth;
    public int fontSize;
    public String text;
    public int startIndex;
    public int endIndex;
    /**
     * Once this list is non-empty, updateTextView returns without touching the text, so score
     * colors are not wiped by later index changes.
     */
    public ArrayList wordsScore;

    /**
     * Colors each scored word on the text already in the view, which must be Spannable; setText
     * sets it with BufferType.SPANNABLE and updateTextView sets a SpannableStringBuilder.
     */
    private void showResult(ArrayList result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 818, new Class[]{ArrayList.class}, Void.TYPE).isSupported) {
            return;
        }

        TextView tvResult = ((TextView) getHostView());
        Spannable spannable = (Spannable) tvResult.getText();
        int end = 0;
        int start = 0;
        // Each search starts where the previous match ended, so repeated words match in order; a
        // word not found gives start -1 and no span.
        for (int i = 0; i < result.size(); i++) {
            // Each entry is expected to be a fastjson JSONObject carrying word, start, end, dur,
            // score and audioUrl.
            JSONObject data = (JSONObject) result.get(i);
            if (TextUtils.isEmpty(data.getString("word"))) {
                continue;
            }
            // Matching is case-insensitive by lowercasing both the text and the word.
            start = spannable.toString().toLowerCase().indexOf(data.getString("word").toLowerCase(), end);
            end = start + data.getString("word").length();
            DubbingScore mDubbingScore = new DubbingScore();
            mDubbingScore.end = end;
            mDubbingScore.startTime = data.getInteger("start");
            mDubbingScore.endTime = data.getInteger("end");
            mDubbingScore.durTime = data.getInteger("dur");
            mDubbingScore.start = start;
            mDubbingScore.color = 0;
            mDubbingScore.score = data.getInteger("score");
            mDubbingScore.audioUrl = data.getString("audioUrl");
            int color;
            // Thresholds: below 60 uses c10, 80 and up uses c1, anything between uses c3; a score
            // of 75 gets c3.
            if (data.getInteger("score") < 60) {
                color = R.color.c10;
                // The error-tip preference is set once, on the first low-scoring word.
                if (!DubPreferenceHelper.instance.isSrtErrorTip()) {
                    DubPreferenceHelper.instance.setSrtErrorTip(true);
                }
            } else if (data.getInteger("score") >= 80) {
                color = R.color.c1;
            } else {
                color = R.color.c3;
            }
            if (start >= 0 && end <= spannable.length()) {
                spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), color)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

    }

    /**
     * Rebuilds the text with the current indices and then adds word click spans; both indices at 0
     * means plain text, and a start above end leaves the view as it is.
     */
    private void updateTextView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 821, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if (wordsScore != null && wordsScore.size() > 0) {
            return;
        }

        if (startIndex == 0 && endIndex == 0) {
            TextView textView = (TextView) getHostView();
            SpannableStringBuilder ssb = new SpannableStringBuilder(text);
            textView.setText(ssb);
            getEachWord(textView);
            return;
        }

        if (startIndex > endIndex) {
            return;
        }

        TextView textView = (TextView) getHostView();
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        // Same green highlight as the initial view; EXCLUSIVE_INCLUSIVE lets text inserted at the
        // range's end join the highlight.
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#4DD250")), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        textView.setText(ssb);
        getEachWord(textView);
    }


    @Override
    public TextView initComponentHostView(@NonNull Context context) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 816, new Class[]{Context.class}, TextView.class);
        if (patchProxyResult.isSupported) {
            return (TextView) patchProxyResult.result;
        }
        // All five attributes arrive as strings; a missing or non-numeric value makes
        // Integer.parseInt throw.
        text = (String) getBasicComponentData().getAttrs().get("text");
        maxWidth = Integer.parseInt((String) getBasicComponentData().getAttrs().get("maxWidth"));
        fontSize = Integer.parseInt((String) getBasicComponentData().getAttrs().get("fontSize"));
        startIndex = Integer.parseInt((String) getBasicComponentData().getAttrs().get("startIndex"));
        endIndex = Integer.parseInt((String) getBasicComponentData().getAttrs().get("endIndex"));
        TextView tv_view = new TextView(context);
        tv_view.setTextSize(fontSize);//文字大小

        tv_view.setTextColor(getContext().getResources().getColor(R.color.c3));
        tv_view.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//粗体
        tv_view.setLineSpacing(0, 1.2f);
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        // startIndex and endIndex must lie within text with start not above end, or setSpan
        // throws.
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#4DD250")), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_view.setText(ssb);

        return tv_view;
    }

    @WXComponentProp(name = "wordsScore")
    public void wordsScore(ArrayList data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 817, new Class[]{ArrayList.class}, Void.TYPE).isSupported) {
            return;
        }
        this.wordsScore = data;
        showResult(data);
    }

    @WXComponentProp(name = "startIndex")
    public void setStartIndex(String startIndex) {
        if (PatchProxy.proxy(new Object[]{startIndex}, this, changeQuickRedirect, false, 819, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Each index prop redraws on its own, so a new start can briefly exceed the old end;
        // updateTextView skips that state.
        this.startIndex = Integer.parseInt(startIndex);
        updateTextView();
    }

    @WXComponentProp(name = "endIndex")
    public void setEndIndex(String endIndex) {
        if (PatchProxy.proxy(new Object[]{endIndex}, this, changeQuickRedirect, false, 820, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.endIndex = Integer.parseInt(endIndex);
        updateTextView();
    }

    /**
     * Converts the pixel height into 750-wide design units: a 120 px height on a 1080 px screen
     * gives 120 * 750 / 1080 = 83; the width is only logged.
     */
    private void fireEvent(Context context, int width, int height) {
        if (PatchProxy.proxy(new Object[]{context, new Integer(width), new Integer(height)}, this, changeQuickRedirect, false, 823, new Class[]{Context.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        Log.d(TAG, "fireEvent, width == " + width + ", height == " + height);
        Map<String, Object> params = new HashMap<>();
        params.put("labelNatureHeight", (int) (height * 1.0f * (float) 750 / (float) FZUtils.getScreenWidth(context)));
        fireEvent("labelLoaded", params);
    }


    @WXComponentProp(name = "text")
    public void setText(final String text) {
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 822, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        FZLogger.debug(TAG, "setTel, text == " + text);
        // Carriage returns become spaces so they count as word breaks in getEachWord.
        this.text = text.replaceAll("\r", " ");
        TextView textView = (TextView) getHostView();
        // maxWidth 600 on a 1080 px screen gives 600 / 750 * 1080 = 864 px.
        float maxDpWith = maxWidth * 1.0f / 750;
        textView.setMaxWidth((int) (maxDpWith * FZUtils.getScreenWidth(getContext())));
        textView.setMinHeight(FZUtils.dpToPx(getContext(), 40));
        ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        textView.setLayoutParams(layoutParams);
        // SPANNABLE buffer lets showResult cast the text to Spannable and add spans in place.
        textView.setText(text.replaceAll("\r", " "), TextView.BufferType.SPANNABLE);
        // Measures at exactly the maximum width with free height so the line layout matches the
        // width limit.
        textView.measure(View.MeasureSpec.makeMeasureSpec(textView.getMaxWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        textView.setMovementMethod(CustomMovementMethod.getInstance());
        textView.setGravity(Gravity.CENTER);

        final TextView hostView = textView;

        // Runs once after the next layout; the listener removes itself first so later layouts do
        // not fire the event again.
        hostView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 833, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                hostView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int height = 0;
                int lineCount = hostView.getLineCount();
                hostView.getLineSpacingExtra();
                hostView.getPaddingBottom();
                hostView.getPaddingTop();
                Paint.FontMetrics fm = hostView.getPaint().getFontMetrics();
                // Line height is taken as the font's descent minus ascent plus 20 px, times the
                // line count: a 50 px font over 3 lines gives (50 + 20) * 3 = 210.
                float fontHeight = fm.descent - fm.ascent;
                fontHeight += 20f;
                height = (int) ((fontHeight) * lineCount);
                fireEvent(getContext(), hostView.getWidth(), height);
            }
        });

        // Rebuilds the text, so the range highlight and word click spans are applied to the new
        // text.
        updateTextView();
    }

    //TextView上的每一个单词添加点击事件
    private void getEachWord(TextView textView) {
        if (PatchProxy.proxy(new Object[]{textView}, this, changeQuickRedirect, false, 825, new Class[]{TextView.class}, Void.TYPE).isSupported) {
            return;
        }

        // Word boundaries come from a copy where newlines count as spaces and a trailing space is
        // added, so the last word also ends at a space index.
        Spannable spans = (Spannable) textView.getText();
        String tvCont = textView.getText().toString().replace("\n", " ").trim() + " ";
        Integer[] indices = getIndices(tvCont);

        int start = 0;
        int end = 0;
        int length = spans.length();

        //对于每一个单词创建一个ClickSpan对象
        for (int i = 0; i < indices.length; i++) {
            ClickableSpan clickSpan = getClickableSpan();

            // Clamped to the text length so the padded final space never runs past the real text.
            end = indices[i] < length ? indices[i] : length;

            // Adjacent spaces give start equal to end, and no empty span is added.
            if (start < end) {
                spans.setSpan(clickSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // Stops once a word reaches the end of the text.
            if (end == length) {
                return;
            }

            start = end + 1;
        }
    }

    //返回指定字符的索引值
    private Integer[] getIndices(String tvCont) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{tvCont}, this, changeQuickRedirect, false, 826, new Class[]{String.class}, Integer[].class);
        if (patchProxyResult.isSupported) {
            return (Integer[]) patchProxyResult.result;
        }
        // Collects every position of a space in order; text with no space gives an empty array.
        int index = tvCont.indexOf(' ', 0);
        ArrayList<Integer> indices = new ArrayList<>();
        while (index != -1) {
            indices.add(index);
            index = tvCont.indexOf(' ', index + 1);
        }
        return indices.toArray(new Integer[0]);
    }

    //创建ClickableSpan对象
    private ClickableSpan getClickableSpan() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 827, new Class[]{}, ClickableSpan.class);
        if (patchProxyResult.isSupported) {
            return (ClickableSpan) patchProxyResult.result;
        }
        // Each word gets its own span object; the empty updateDrawState keeps the default link
        // color and underline off, so words look like plain text.
        return new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
            }

            @Override
            @SensorsDataInstrumented
            public void onClick(View widget) {
                // The click is still reported to Sensors Data on both the early-return path and
                // the normal path.
                if (PatchProxy.proxy(new Object[]{widget}, this, changeQuickRedirect, false, 834, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                    return;
                }

                //单词被点击后执行的业务逻辑
                TextView tv = (TextView) widget;

                // The word is read from the TextView's current selection. A selection reaching the
                // very end of the text is reported as well.
                if (tv.getSelectionStart() >= 0 && tv.getSelectionEnd() <= tv.length()) {
                    // The tapped word is taken from the TextView's selection, not from the span's
                    // own range.
                    String selectedWord = tv.getText().subSequence(tv.getSelectionStart(), tv.getSelectionEnd()).toString();

                    //去掉非字母
                    selectedWord = deleteNonAlpha(selectedWord);

                    if (!TextUtils.isEmpty(selectedWord)) {
                        fireEventWord(selectedWord);
                    } else {
                        FZLogger.debug(TAG, "没有找到相关单词");
                    }
                } else {
                    FZLogger.debug(TAG, "没有找到相关单词");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }
        };
    }

    /**
     * Strips non-letters from both ends and keeps inner ones: "\"don't,\"" becomes "don't"; text
     * with no letter returns null, which the caller treats as empty.
     */
    private String deleteNonAlpha(String text) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 828, new Class[]{String.class}, String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        String strStart = null;
        for (int index = 0; index < text.length(); index++) {
            char ch = text.charAt(index);
            if (Character.isLetter(ch)) {
                strStart = text.substring(index);
                break;
            }
        }
        if (strStart == null) {
            return null;
        }

        String strEnd = null;
        // Scans back from the end of the already left-trimmed string, so a letter is always found
        // here.
        for (int index = strStart.length() - 1; index >= 0; --index) {
            char ch = strStart.charAt(index);
            if (Character.isLetter(ch)) {
                strEnd = strStart.substring(0, index + 1);
                break;
            }
        }

        return strEnd;
    }

    /**
     * Sends the cleaned word to the page as the "word" field of a "clickLabelClicked" event.
     */
    private void fireEventWord(String word) {
        if (PatchProxy.proxy(new Object[]{word}, this, changeQuickRedirect, false, 824, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("word", word);
        fireEvent("clickLabelClicked", params);
    }
}
