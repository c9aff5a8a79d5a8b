/*
 * Follow-up reading test holder that adds a picture to what the base follow-up holder shows.
 * findView lets the base find its views first and then finds the image view. Both updateView and
 * bindData are routed to bindPictureTest, which runs the base bindData and then loads the picture
 * with rounded corners.
 */
package com.fz.childmodule.studypark.vh;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.fz.childmodule.studypark.R;
import com.fz.childmodule.studypark.data.javabean.BaseFollowUpTest;
import com.fz.childmodule.studypark.data.javabean.FollowUpPictureTest;
import com.fz.childmodule.studypark.data.javaimpl.TestListener;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.dub.DubService;
import com.fz.lib.lib_grade.GradeEngine;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 跟读测试——句应用
 */
public class FollowUpPictureTestVH<D extends FollowUpPictureTest> extends BaseFollowUpTestVH {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ImageView pictureView;

    public FollowUpPictureTestVH(@NonNull TestListener testListener, @NonNull DubService dubService, @NonNull GradeEngine gradeEngine, boolean seeAnswer) {
        // The listener, dub service, grade engine and seeAnswer flag are passed unchanged to the
        // base holder.
        super(testListener, dubService, gradeEngine, seeAnswer);
    }

    @Override
    public void findView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 25434, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base must find its views first, or the fields it binds later would be null.
        super.findView(itemView);
        pictureView = itemView.findViewById(R.id.img_picture);
    }

    @Override
    public void updateView(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 25437, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Unchecked cast to the type parameter; data of another type fails on the call below.
        bindPictureTest((D) data, position);
    }

    @Override
    public void bindData(BaseFollowUpTest test, int position) {
        if (PatchProxy.proxy(new Object[]{test, new Integer(position)}, this, changeQuickRedirect, false, 25436, new Class[]{BaseFollowUpTest.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Callers that bind through the base class's method still get the picture, because both
        // entry points lead to bindPictureTest.
        bindPictureTest((D) test, position);
    }

    public void bindPictureTest(D pictureTest, int position) {
        if (PatchProxy.proxy(new Object[]{pictureTest, new Integer(position)}, this, changeQuickRedirect, false, 25435, new Class[]{FollowUpPictureTest.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Calls super directly; calling this.bindData here would loop back into bindPictureTest.
        super.bindData(pictureTest, position);

        // The image is made visible on every bind, and the corner radius is 3 dp converted to
        // pixels.
        pictureView.setVisibility(View.VISIBLE);
        ChildImageLoader.getInstance().loadRoundImage(mContext, pictureView, pictureTest.getPic(),
                FZUtils.dpToPx(mContext, 3));
    }
}
