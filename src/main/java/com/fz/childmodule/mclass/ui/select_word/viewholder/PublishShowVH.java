/*
 * Shows a single summary line built from a PublishShow item: its publish text, then a grade label
 * looked up in a string array, then a term label, joined with hyphens. The holder registers itself
 * as click listener on the summary text and the filter icon, and forwards taps on either one
 * unchanged to the listener given at construction.
 */
package com.fz.childmodule.mclass.ui.select_word.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.PublishShow;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PublishShowVH<D extends PublishShow> extends FZBaseViewHolder implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public View.OnClickListener listener;
    public TextView textView;
    /**
     * Grade labels are loaded once in findView and indexed by grade in updateView, so findView
     * must run before the first bind.
     */
    public String[] grades;

    public PublishShowVH(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void findView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 12799, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        textView = view.findViewById(R.id.tv_publish_show);
        textView.setOnClickListener(this);
        view.findViewById(R.id.img_filter).setOnClickListener(this);

        grades = mContext.getResources().getStringArray(R.array.child_class_grade_search);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_item_publish_show;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12801, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Both views are registered in findView; the caller's listener can tell them apart by
        // v.getId().
        if (v.getId() == R.id.tv_publish_show || v.getId() == R.id.img_filter) {
            listener.onClick(v);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void updateView(Object item, int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 12802, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        PublishShow publishShow = (PublishShow) item;
        if (PatchProxy.proxy(new Object[]{publishShow, new Integer(position)}, this, changeQuickRedirect, false, 12800, new Class[]{PublishShow.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        // Null or empty publish text is skipped, so the result can start with the hyphen of the
        // grade or term part.
        if (!TextUtils.isEmpty(publishShow.getPublish())) {
            builder.append(publishShow.getPublish());
        }

        // Grade is 1-based, so grade g maps to grades[g - 1]. For example, with a 12-entry array
        // the check admits grades 1 to 9, which read grades[0] to grades[8]; any other grade,
        // including 0, adds no grade part.
        if (publishShow.getGrade() >= 1 && publishShow.getGrade() < grades.length - 2) {
            builder.append("-");
            builder.append(grades[publishShow.getGrade() - 1]);
        }

        // volume 1 is the first term, volume 2 the second term
        if (publishShow.getVolume() == 1) {
            builder.append("-");
            builder.append("上学期");
        } else if (publishShow.getVolume() == 2) {
            builder.append("-");
            builder.append("下学期");
        }

        // When none of the three parts apply, the builder is empty and the text is cleared.
        textView.setText(builder);
    }
}
