/*
 * Compound item for a study report that inflates a layout holding a name, a value, a unit and an
 * up marker, then fills them through setInfo.
 */
package com.fz.childmodule.mclass.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.childmodule.mclass.R;

public class StudyReportItemInfoView extends FrameLayout {
    public TextView nameView;
    public TextView valueView;
    public TextView unitView;
    public ImageView upIcon;
    public TextView upValueView;

    public StudyReportItemInfoView(Context context) {
        super(context);
    }

    public StudyReportItemInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor inflates the layout and binds the views, so setInfo relies on the
        // view being created through it, as XML inflation does.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.child_class_widget_studyreport_iteminfo, this, true);
        initView(view);
    }

    public StudyReportItemInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initView(View rootView) {
        nameView = (TextView) rootView.findViewById(R.id.mTvName);
        valueView = (TextView) rootView.findViewById(R.id.mTvValue);
        unitView = (TextView) rootView.findViewById(R.id.mTvUnit);
        upIcon = (ImageView) rootView.findViewById(R.id.mImgUp);
        upValueView = (TextView) rootView.findViewById(R.id.mTvUpValue);
    }

    public void setInfo(String name, String value, String unit, String up) {
        nameView.setText(name);
        valueView.setText(value);
        unitView.setText(unit);
        // The up icon shows only for a non-empty value that is not "0" and has no leading minus:
        // "3" shows it with that text, while "-2", "0", "" or null hide it.
        if (!TextUtils.isEmpty(up) && !"0".equals(up) && !up.startsWith("-")) {
            upIcon.setVisibility(VISIBLE);
            upValueView.setText(up);
        } else {
            upIcon.setVisibility(GONE);
        }
    }
}
