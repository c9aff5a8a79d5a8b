/*
 * Binds an FZDubbingCourseBean to a dubbing list row. findView caches the row's views, and
 * updateView casts the item and passes it to updateViewInner. updateViewInner loads the rounded
 * cover, sets the title and the formatted create time, and switches between two check icons by
 * edit mode. Taps on the normal check icon go through FunDubListItemVH$1 to the Callback, carrying
 * the toggled selection state.
 */
package com.fz.childmodule.mclass.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.FZDubbingCourseBean;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.text.SimpleDateFormat;

public class FunDubListItemVH extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Callback callback;
    public ImageView coverImage;
    public TextView titleView;
    public TextView createTimeView;
    public ImageView checkView;
    public ImageView editCheckView;

    public interface Callback {
        void onCheckClick(int position, boolean selected);
    }

    public FunDubListItemVH(Callback callback) {
        this.callback = callback;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_vh_fun_dub_list_item;
    }

    @Override
    public void findView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 16074, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The lookups run only when neither Robust hook intercepts, and updateViewInner relies on
        // these fields being set.
        if (!PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 16077, new Class[]{View.class}, Void.TYPE).isSupported) {
            coverImage = (ImageView) itemView.findViewById(R.id.img_cover);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            createTimeView = (TextView) itemView.findViewById(R.id.tv_create_time);
            checkView = (ImageView) itemView.findViewById(R.id.img_check);
            editCheckView = (ImageView) itemView.findViewById(R.id.img_edit_check);
        }
    }

    @Override
    public void updateView(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 16078, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        updateViewInner((FZDubbingCourseBean) data, position);
    }

    private void updateViewInner(FZDubbingCourseBean item, int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 16075, new Class[]{FZDubbingCourseBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ChildImageLoader.getInstance().loadRoundImage(mContext, coverImage, item.pic, FZUtils.dpToPx(mContext, 8));
        titleView.setText(item.getTitle());
        createTimeView.setVisibility(View.VISIBLE);
        createTimeView.setText(formatCreateTime(item.create_time));
        // Both icons show the bean's own flags, isSelected and isEditSelected. A change made
        // through the callback only appears after the row is bound again.
        checkView.setSelected(item.isSelected);
        checkView.setOnClickListener(new FunDubListItemVH$1(this, position, item));
        // isEditMode picks exactly one icon: true shows editCheckView and hides checkView, and
        // false does the reverse. editCheckView gets no listener in this holder.
        checkView.setVisibility(item.isEditMode ? View.GONE : View.VISIBLE);
        editCheckView.setSelected(item.isEditSelected);
        editCheckView.setVisibility(item.isEditMode ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns the create time as "yyyy-MM-dd HH:mm". createTime is first passed through
     * Utils.toMillis, and SimpleDateFormat.format treats the resulting Number as milliseconds
     * since the epoch in the device's default time zone.
     */
    private String formatCreateTime(long createTime) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(createTime)}, this, changeQuickRedirect, false, 16076, new Class[]{Long.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The "HH" pattern is a 24-hour clock, so 14:05 prints as 14:05.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(Long.valueOf(Utils.toMillis(createTime)));
    }
}
