/*
 * A white strip with a 1px line along its bottom that shows filter names in one horizontal row,
 * separated by small dots. The first non-empty setTips call builds one TextView per name and keeps
 * them in textViews. Later calls only rewrite those labels by index, so the first call fixes how
 * many labels exist. Exceptions are swallowed: a later list longer than the first stops the update
 * after the existing labels.
 */
package refactor.business.main.courseFilter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.galvetor.fltv.R;

import java.util.ArrayList;

import refactor.common.utils.DensityUtil;

public class FZCourseFilterTipView extends RelativeLayout {

    private Context context;
    private ArrayList<TextView> textViews;

    public FZCourseFilterTipView(Context context) {
        super(context);


        initView(context);
    }

    public FZCourseFilterTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FZCourseFilterTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        this.setBackgroundResource(R.color.white);

        View line = new View(context);
        line.setBackgroundResource(com.prilavex.child.peiyin.R.color.c7);

        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        // RelativeLayout treats any non-zero subject for this rule as true, so the line is pinned
        // to the bottom edge.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, LayoutParams.MATCH_PARENT);

        line.setLayoutParams(layoutParams);

        this.addView(line);
    }

    public void setTips(ArrayList<String> names) {
        // Null or empty input leaves any labels already shown unchanged.
        if (names == null || names.size() <= 0) {
            return;
        }
        try {
            if (textViews == null) {
                textViews = new ArrayList<>();
                LinearLayout linearLayout = new LinearLayout(context);
                linearLayout.setGravity(Gravity.CENTER_VERTICAL);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);

                LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                // The 1px bottom margin keeps the row off the divider line.
                layoutParams.bottomMargin = 1;
                this.addView(linearLayout, layoutParams);
                int index = 0;
                for (String name : names) {
                    View ovalView = null;
                    LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    // Dots are 3dp squares with 10dp on each side.
                    LinearLayout.LayoutParams ovalParams = new LinearLayout.LayoutParams(DensityUtil.dip2px(context, 3), DensityUtil.dip2px(context, 3));
                    ovalParams.leftMargin = DensityUtil.dip2px(context, 10);
                    ovalParams.rightMargin = DensityUtil.dip2px(context, 10);
                    // A dot follows every name except the last, and only the first name gets the
                    // 15dp left margin. For example, names A, B and C give "A • B • C", and a
                    // single name gets no dot.
                    if (index == 0) {
                        textViewParams.leftMargin = DensityUtil.dip2px(context, 15);
                        if (index < names.size() - 1) {
                            ovalView = new View(context);
                        }
                    } else if (index > 0 && index < names.size() - 1) {
                        ovalView = new View(context);
                    }

                    TextView textView = new TextView(context);
                    textViews.add(textView);
                    textView.setText(name);
                    textView.setTextSize(13);
                    textView.setTextColor(context.getResources().getColor(com.prilavex.child.peiyin.R.color.c1));
                    textView.setLayoutParams(textViewParams);
                    linearLayout.addView(textView);

                    if (ovalView != null) {
                        ovalView.setBackgroundResource(com.prilavex.child.peiyin.R.drawable.btn_bg_oval_green_normal);
                        ovalView.setLayoutParams(ovalParams);
                        linearLayout.addView(ovalView);
                    }
                    index++;
                }
            } else {
                // Each new name overwrites the label at the same position; labels beyond the new
                // list's length keep their old text.
                int index = 0;
                for (String name : names) {
                    textViews.get(index).setText(name);
                    index++;
                }
            }

        } catch (Exception e) {

        }
    }
}
