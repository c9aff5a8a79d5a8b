/*
 * Places medal icons next to a ranked user's name once the row's views have positions, as the last
 * step of the chain built in CourseRankItemVH.updateView. It measures the horizontal gap between
 * the name and the support button and turns it into a count of 25dp slots. It then adds up to that
 * many 19dp images to the holder's medal layout, each loaded from its medal's pic.
 */
package com.fz.childmodule.dubbing.course.view;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fz.childmodule.dubbing.course.model.CourseRank;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.functions.Consumer;

import java.util.List;

public class CourseRankItemVH$1 implements Consumer<Boolean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final List medals;
    public final CourseRankItemVH holder;

    public CourseRankItemVH$1(CourseRankItemVH courseRankItemVH, List list) {
        this.holder = courseRankItemVH;
        this.medals = list;
    }

    @Override
    public void accept(Boolean ready) throws Exception {
        // If the hot-patch hook reports isSupported, a patch has handled the call and nothing
        // below runs.
        if (PatchProxy.proxy(new Object[]{ready}, this, changeQuickRedirect, false, 2582, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!PatchProxy.proxy(new Object[]{ready}, this, changeQuickRedirect, false, 2581, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
            int[] locationName = new int[2];
            this.holder.textName.getLocationInWindow(locationName);
            int[] locationSupport = new int[2];
            this.holder.btnSupport.getLocationInWindow(locationSupport);
            // Free width between the end of the name and the support button decides how many medals fit
            float distance = (float) ((locationSupport[0] - locationName[0]) - this.holder.textName.getWidth());
            // A gap of exactly zero still allows one medal, while a negative gap rounds to zero or
            // below, so none are added. Example: a 160px gap with a 25dp slot of 50px gives 160 /
            // 50 = 3.2, rounded to 3 medals.
            int maxCount = distance == 0.0f ? 1 : Math.round(distance / FZUtils.dpToPx(this.holder.mContext, 25));
            int i = 0;
            while (i < this.medals.size() && i < maxCount) {
                ImageView imageView = new ImageView(this.holder.mContext);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The view is added before its layout params are read, because the parent assigns
                // them on add. The cast that follows requires medalLayout to be a LinearLayout.
                this.holder.medalLayout.addView(imageView);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                layoutParams.width = FZUtils.dpToPx(this.holder.mContext, 19);
                layoutParams.height = FZUtils.dpToPx(this.holder.mContext, 19);
                layoutParams.leftMargin = FZUtils.dpToPx(this.holder.mContext, 5);
                imageView.setLayoutParams(layoutParams);
                ChildImageLoader.getInstance().loadFrame(this.holder.mContext, imageView, ((CourseRank.RankMedalItem) this.medals.get(i)).pic);
                i++;
            }
        }
    }
}
