/*
 * Renders a subtitle line as a centered TextView in which given words and sentences are colored
 * green, then reports its laid-out height back to JS. initComponentHostView reads the text, data,
 * maxWidth and fontSize attributes into fields. The text prop setter then parses data as JSON
 * holding words and sentences arrays, builds the highlighted span with highStr, sizes the view and
 * sets the span on it. Because the setter reads the host view and the data field, it relies on
 * initComponentHostView having run first. Once layout settles, a labelLoaded event carries the
 * height.
 */
package com.fz.childmodule.stage.weex.component;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.util.CommonHelper;

import com.fz.childmodule.stage.R;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.weex.WXSDKInstance;
import org.apache.weex.ui.action.BasicComponentData;
import org.apache.weex.ui.component.WXComponent;
import org.apache.weex.ui.component.WXComponentProp;
import org.apache.weex.ui.component.WXVContainer;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * srt 富文本
 */
public class FZWeexSrtRichText extends WXComponent {
    public static final String TAG = "FZWeexSrtRichText";

    /**
     * Attribute values captured in initComponentHostView; data is the JSON source of the highlight
     * lists and maxWidth is on a 750-wide scale.
     */
    public String text;
    public String data;
    public int maxWidth;
    public int fontSize;
    /**
     * Refilled on each setText call from the data JSON and cleared first, so highlights from a
     * previous text don't carry over.
     */
    public ArrayList<String> wordList = new ArrayList<>();
    public ArrayList<String> sencenteList = new ArrayList<>();
    public FZWeexSrtRichText(WXSDKInstance instance, WXVContainer parent, String instanceId, boolean isLazy, BasicComponentData basicComponentData) {
        super(instance, parent, instanceId, isLazy, basicComponentData);
    }

    public FZWeexSrtRichText(WXSDKInstance instance, WXVContainer parent, int type, BasicComponentData basicComponentData) {
        super(instance, parent, type, basicComponentData);
    }

    public FZWeexSrtRichText(WXSDKInstance instance, WXVContainer parent, boolean isLazy, BasicComponentData basicComponentData) {
        super(instance, parent, isLazy, basicComponentData);
    }

    public FZWeexSrtRichText(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }

        @Override
        public TextView initComponentHostView ( @NonNull Context context){
            text = (String) getBasicComponentData().getAttrs().get("text");
            data = (String) getBasicComponentData().getAttrs().get("data");
            // maxWidth and fontSize arrive as strings and are parsed here; a non-numeric value
            // throws NumberFormatException while the view is being built.
            maxWidth = Integer.parseInt((String) getBasicComponentData().getAttrs().get("maxWidth"));
            fontSize = Integer.parseInt((String) getBasicComponentData().getAttrs().get("fontSize"));
            TextView myTextView = new TextView(context);
            myTextView.setTextSize(fontSize);
            myTextView.setTextColor(getContext().getResources().getColor(R.color.c3));
            return myTextView;
        }

    /**
     * 用于设置text富文本
     */
    @WXComponentProp(name = "text")
    public void setText(String text) {
        wordList.clear();
        sencenteList.clear();
        FZLogger.debug(TAG, "setText, text == " + text);
        final TextView myTextView = (TextView) this.getHostView();
        // Appends a trailing space to the incoming text; only the local parameter changes, and the
        // text field stays as read from the attributes.
        text =  CommonHelper.concatTwoStrings(text, " ");
        // Expects data shaped like {"words":[...],"sentences":[...]} with string entries; on a
        // JSONException the lists keep whatever was added before the failure and highlighting goes
        // on with those.
        try {
            JSONObject json = new JSONObject(data);
            String words = json.get("words").toString();
            String sentences = json.get("sentences").toString();
            JSONArray wordListTemp = new JSONArray(words);
            for (int i = 0; i < wordListTemp.length(); i++) {
                String object = (String) wordListTemp.get(i);
                wordList.add(object);
            }
            JSONArray sentenceTemp = new JSONArray(sentences);
            for (int i = 0; i < sentenceTemp.length(); i++) {
                String object = (String) sentenceTemp.get(i);
                sencenteList.add(object);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        myTextView.setGravity(Gravity.CENTER);

            SpannableString spannablestring = highStr(text, wordList, sencenteList);//定义方法去高亮部分

        // maxWidth 以 750 为屏幕宽度基准
        float element = maxWidth * 1.0f / 750.0f;
            // Example: maxWidth 375 on a 1080px-wide screen gives 375/750 = 0.5, so the view is
            // capped at 540px.
            myTextView.setMaxWidth((int) (element * FZUtils.getScreenWidth(getContext())));
            myTextView.setMinHeight(FZUtils.dpToPx(getContext(), 40));
            // Width fills the parent and height wraps the text, so the measured height reflects
            // how many lines the highlighted text wraps to under the max width.
            ViewGroup.LayoutParams layoutParams = myTextView.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            myTextView.setLayoutParams(layoutParams);

            myTextView.setText(spannablestring);
            // 布局完成后将实际高度通知js
            myTextView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removed on the first call so the height is reported once per setText rather
                    // than on every later layout pass.
                    myTextView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    FZLogger.debug(TAG, "height == " + myTextView.getMeasuredHeight() + ", width == " + myTextView.getMeasuredWidth());
                    // Reports at least 80dp of height even when the text measures shorter; for
                    // example, a single line measuring 50dp still reports the pixel value of 80dp.
                    FZWeexSrtRichText.this.fireEvent(getContext(), myTextView.getWidth(), Math.max(myTextView.getMeasuredHeight(), FZUtils.dpToPx(getContext(), 80)));

                }
            });

    }

        /**
         * Colors every match of each word and then each sentence; entries are matched as literal
         * text, so characters such as '.' or '(' match themselves.
         */
        public static SpannableString highStr (String content, ArrayList<String> words, ArrayList <String> sencentList)
        {
            SpannableString spanStr = new SpannableString(content);//创建模板
            Pattern pattern = null;
            Matcher matcher = null;
            //循环高亮词句
            for (int i = 0; i < words.size(); i++) {
                // Null entries are skipped; each remaining word is searched across the whole text,
                // so every occurrence is colored, not just the first.
                if (words.get(i) == null) {
                    continue;
                }
                //创建需要高亮文本的正则规则
                pattern = Pattern.compile(Pattern.quote(words.get(i)));
                matcher = pattern.matcher(spanStr);

                while ( matcher . find ()) {

                    int start = 0;
                    int end = 0;

                    start = matcher.start();
                    end = matcher.end();

                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#4DD250"));
                    spanStr.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置需要高亮的位置
                }
            }

            //循环高亮词句
            for (int j = 0; j < sencentList.size(); j++) {
                // Sentences are applied after words, so a sentence containing a highlighted word
                // adds a second span of the same green over it and the visible result is
                // unchanged.
                if (sencentList.get(j) == null) {
                    continue;
                }
                //创建需要高亮文本的正则规则
                pattern = Pattern.compile(Pattern.quote(sencentList.get(j)));
                matcher = pattern.matcher(spanStr);

                while ( matcher . find ()) {

                    int start = 0;
                    int end = 0;

                    start = matcher.start();
                    end = matcher.end();

                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#4DD250"));
                    spanStr.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置需要高亮的位置
                }
            }
                return spanStr;
        }

    /**
     * 发送事件到js
     */
    private void fireaudioButtonClicked() {
        // Sends audioButtonClicked with an empty parameter map.
        Log.d(TAG, "\u53d1\u9001\u70b9\u51fb\u4e8b\u4ef6\u5230js");
        HashMap<String, Object> params = new HashMap<>();
        this.fireEvent("audioButtonClicked", params);
    }

    /**
     * 发送事件
     */
    private void fireEvent(Context context, int width, int height) {
        // Only the height goes into the labelLoaded payload, as labelNatureHeight; width is logged
        // but not sent, and context is not used.
        Log.d(TAG, "fireEvent, width == " + width + ", height == " + height);
        HashMap<String, Object> params = new HashMap<>();
        params.put("labelNatureHeight", height);
        this.fireEvent("labelLoaded", params);
    }
}
