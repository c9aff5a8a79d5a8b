/*
 * Builds one TextView text from several strings laid end to end, each tappable and colored on its
 * own, with clicks reaching the listener as the string's index.
 */
package com.fz.childmodule.login.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * @FileName: com.fz.childmodule.login.utils.TextClickUtils.java
 */

public class TextClickUtils {
    /**
     * @param textView 指定设置的textView
     * @param clickItem 需要设置为可点击的字符串
     * @param colors 字体色
     * @param clickListener  点击事件监听
     */
    public static void setClickableText(Context context,
                                        TextView textView,
                                        ArrayList<String> clickItem,
                                        ArrayList<Integer> colors,
                                        Clickable.ClickListener clickListener) {
        // Items are joined with no separator, so any spacing must be inside the strings; an empty
        // list gives empty text.
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < clickItem.size(); i++) {
            String item = clickItem.get(i);
            buffer.append(item);
        }
        SpannableString spanStr = new SpannableString(buffer.toString());  //使用SpannableString来拼接可点击的内容
        //加ClickSpan
        int start = 0, end = 0;
        // Each item covers [end, end + length): for ["Agree ", "Terms"] that is [0,6) with index 0
        // and [6,11) with index 1, and a zero-length item gets an empty span.
        for (int i = 0; i < clickItem.size(); i++) {
            start = end;
            end += clickItem.get(i).length();
            spanStr.setSpan(new Clickable(clickListener, i), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        //加字体色
        ArrayList<ForegroundColorSpan> spans = new ArrayList<>();
        for (int i = 0; i < colors.size(); i++) {
            ForegroundColorSpan span = new ForegroundColorSpan(colors.get(i));
            spans.add(span);
        }
        start = 0;
        end = 0;
        // Walks the same ranges again, so colors needs at least as many entries as clickItem or
        // spans.get(i) throws; extra colors are ignored.
        for (int i = 0; i < clickItem.size(); i++) {
            start = end;
            end += clickItem.get(i).length();
            spanStr.setSpan(spans.get(i), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setHighlightColor(Color.TRANSPARENT);  //设置高光色
        textView.setClickable(true);
        // LinkMovementMethod routes touches on the text to the ClickableSpan; the transparent
        // highlight set above hides the pressed-span background.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spanStr);
    }

}
