/*
 * Styles a score TextView by mapping an integer score to a text color and a background drawable,
 * with three variants for different screens. Each method tests upper bounds from low to high, and
 * the first bound the score does not exceed wins. In the lowest band the text is cleared and no
 * color is set. Any exception while styling, such as from a null view, is swallowed, which leaves
 * the view unchanged or only partly styled.
 */
package com.fz.childmodule.dubbing.utils;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fz.childmodule.dubbing.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 打分view文字工具
 */

public class ScoreViewUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    //配音控制打分框的颜色和底色
    public static void applyScoreStyle(Context context, int score, TextView textView) {
        if (PatchProxy.proxy(new Object[]{context, new Integer(score), textView}, null, changeQuickRedirect, true, 7166, new Class[]{Context.class, Integer.TYPE, TextView.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            // The bands are 70 and below, 71 to 80, 81 to 90, and above 90. For example, 85 fails
            // the first two tests and gets the level3 drawable with the great color.
            if (score <= 70) {
                // The text color is not touched here, so the view keeps whatever color it had
                // before.
                textView.setText("");
                textView.setBackgroundResource(R.drawable.module_dub_all_level1);
            } else if (score <= 80) {
                textView.setTextColor(ContextCompat.getColor(context, R.color.m_dub_score_good));
                textView.setBackgroundResource(R.drawable.module_dub_all_level2);
            } else if (score <= 90) {
                textView.setTextColor(ContextCompat.getColor(context, R.color.m_dub_score_great));
                textView.setBackgroundResource(R.drawable.module_dub_all_level3);
            } else {
                // Any score above 90, including values over 100, lands in this band.
                textView.setTextColor(ContextCompat.getColor(context, R.color.m_dub_score_excellent));
                textView.setBackgroundResource(R.drawable.module_dub_all_level4);
            }
        } catch (Exception e) {
        }
    }

    //跟读查看打分详情
    public static void applyScoreDetailStyle(Context context, int score, TextView textView) {
        if (PatchProxy.proxy(new Object[]{context, new Integer(score), textView}, null, changeQuickRedirect, true, 7167, new Class[]{Context.class, Integer.TYPE, TextView.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            // Same bands and colors as applyScoreStyle. Only the _showdetail drawables differ.
            if (score <= 70) {
                textView.setText("");
                textView.setBackgroundResource(R.drawable.module_dub_all_level1_showdetail);
            } else if (score <= 80) {
                textView.setTextColor(ContextCompat.getColor(context, R.color.m_dub_score_good));
                textView.setBackgroundResource(R.drawable.module_dub_all_level2_showdetail);
            } else if (score <= 90) {
                textView.setTextColor(ContextCompat.getColor(context, R.color.m_dub_score_great));
                textView.setBackgroundResource(R.drawable.module_dub_all_level3_showdetail);
            } else {
                textView.setTextColor(ContextCompat.getColor(context, R.color.m_dub_score_excellent));
                textView.setBackgroundResource(R.drawable.module_dub_all_level4_showdetail);
            }
        } catch (Exception e) {
        }
    }

    //跟读视频合并控制打分框的颜色和底色
    public static void applyScoreImageStyle(Context context, int score, TextView textView) {
        if (PatchProxy.proxy(new Object[]{context, new Integer(score), textView}, null, changeQuickRedirect, true, 7164, new Class[]{Context.class, Integer.TYPE, TextView.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            // The lowest band ends at 60 here, not 70. A score of 65 gets the good style, while
            // the other two methods would show it at the lowest level.
            if (score <= 60) {
                textView.setText("");
                textView.setBackgroundResource(R.drawable.dub_img_fighting);
            } else if (score <= 80) {
                textView.setTextColor(ContextCompat.getColor(context, R.color.m_dub_score_good));
                textView.setBackgroundResource(R.drawable.dub_img_good);
            } else if (score <= 90) {
                textView.setTextColor(ContextCompat.getColor(context, R.color.m_dub_score_great));
                textView.setBackgroundResource(R.drawable.dub_img_great);
            } else {
                // Scores above 90 get the excellent color and drawable, the same split as the
                // other methods above 80.
                textView.setTextColor(ContextCompat.getColor(context, R.color.m_dub_score_excellent));
                textView.setBackgroundResource(R.drawable.dub_img_excellent);
            }
        } catch (Exception e) {
        }
    }
}
