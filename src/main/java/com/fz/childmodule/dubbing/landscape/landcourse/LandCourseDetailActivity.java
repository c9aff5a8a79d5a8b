/*
 * Landscape version of the course detail screen: it reuses CourseDetailActivity but supplies a
 * LandCourseDetailFragment and overrides lockPortrait with an empty body. Six static factories
 * build the launch intent, each putting the course id under "course_id" through
 * CommonHelper.createExtraIntent and adding extras for its entry point. They also reset the shared
 * retryCount in FZApplicationGlobalData to 0: unconditionally in four of them, and only when no
 * institute id is given in the webview and feed variants. As in the other classes here, each
 * method first offers the call to PatchProxy.
 */
package com.fz.childmodule.dubbing.landscape.landcourse;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.util.CommonHelper;

import com.fz.childmodule.dubbing.course.CourseDetailActivity;
import com.fz.childmodule.dubbing.course.CourseDetailFragment;
import com.fz.childmodule.dubbing.service.DaGuanExtra;
import com.fz.lib.childbase.common.FZApplicationGlobalData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class LandCourseDetailActivity extends CourseDetailActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static Intent createIntent(Context context, String courseId){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, courseId}, null, changeQuickRedirect, true, 3953,
                new Class[]{Context.class, String.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        // The retry counter lives in an application-wide singleton, so this reset happens when the
        // intent is built, before the activity starts, and is visible to every reader of that
        // singleton.
        FZApplicationGlobalData.getInstance().retryCount = 0;
        return CommonHelper.createExtraIntent(context, LandCourseDetailActivity.class,
                "course_id",
                courseId);
    }

    public static Intent createIntentWithExtra(Context context,String courseId,DaGuanExtra daGuanExtra){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, courseId, daGuanExtra}, null,
                changeQuickRedirect, true, 3956, new Class[]{Context.class, String.class, DaGuanExtra.class},
                Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        FZApplicationGlobalData.getInstance().retryCount = 0;
        Intent intent = CommonHelper.createExtraIntent(context, LandCourseDetailActivity.class,
                "course_id",
                courseId);
        // The same course intent as createIntent, plus the DaGuanExtra object under the
        // "daGuanExtra" key.
        intent.putExtra("daGuanExtra",daGuanExtra);

        return intent;
    }

    public static Intent createCourseIntent(Context context, String courseId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, courseId}, null, changeQuickRedirect, true, 3955,
                new Class[]{Context.class, String.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        FZApplicationGlobalData.getInstance().retryCount = 0;
        return CommonHelper.createExtraIntent(context, LandCourseDetailActivity.class, "course_id", courseId);
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3961, new Class[0],
                Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // Both fragment factories funnel to createCourseDetailFragment, so overriding that one changes the
        // fragment for both.
        return createCourseDetailFragment();
    }

    @Override
    public CourseDetailFragment createCourseDetailFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3960, new Class[0],
                CourseDetailFragment.class);
        if (result.isSupported) {
            return (CourseDetailFragment) result.result;
        }
        // Returns a new LandCourseDetailFragment on each call.
        return new LandCourseDetailFragment();
    }

    /**
     * Empty body, so whatever the base class's lockPortrait does is not done on this screen.
     */
    @Override
    public void lockPortrait() {
        // do nothing
    }

    public static Intent createScrollRankIntent(Context context, String courseId,boolean is_scrollRank) {
        // The boolean goes into the patch hook's argument array boxed as a Byte, 1 for true and 0
        // for false.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, courseId, new Byte(is_scrollRank ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 3954, new Class[]{Context.class, String.class, boolean.class},
                Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        FZApplicationGlobalData.getInstance().retryCount = 0;
        Intent intent = CommonHelper.createExtraIntent(context, LandCourseDetailActivity.class, "course_id", courseId);
        intent.putExtra("key_is_scrollrank",is_scrollRank);
        return intent;
    }

    public static Intent createWebviewIntent(Context context, String courseId, String instituteId,boolean isfreeGrade,String punch_id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, courseId, instituteId,
                new Byte(isfreeGrade ? (byte) 1 : (byte) 0), punch_id}, null, changeQuickRedirect, true, 3959,
                new Class[]{Context.class, String.class, String.class, boolean.class, String.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        // TextUtils.isEmpty treats null and "" alike, so either one resets the counter; a
        // non-empty institute id leaves it unchanged.
        if (TextUtils.isEmpty(instituteId)) {
            FZApplicationGlobalData.getInstance().retryCount = 0;
        }
        Intent intent = CommonHelper.createExtraIntent(context, LandCourseDetailActivity.class, "course_id", courseId);
        // Marks the launch as coming from a webview and always tags the jump source as
        // punch_course_detail, alongside the institute id, free-grade flag and punch id.
        intent.putExtra("isfrom_webview",true);
        intent.putExtra("INS_ID", instituteId);
        intent.putExtra("class_task_is_free_grade", isfreeGrade);
        intent.putExtra("punch_id", punch_id);
        intent.putExtra("KEY_JUMP_FROM_FEED", "punch_course_detail");
        return intent;
    }

    public static Intent createFeedJumpIntent(Context context, String courseId, String studio_id, @Nullable String instituteId, String course_from) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, courseId, studio_id, instituteId, course_from},
                null, changeQuickRedirect, true, 3958,
                new Class[]{Context.class, String.class, String.class, String.class, String.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        if (TextUtils.isEmpty(instituteId)) {
            FZApplicationGlobalData.getInstance().retryCount = 0;
        }
        Intent intent = CommonHelper.createExtraIntent(context, LandCourseDetailActivity.class, "course_id", courseId);
        // The studio id travels under the "album_id" key.
        intent.putExtra("album_id", studio_id);
        intent.putExtra("INS_ID", instituteId);
        // course_from "1" and "2" choose the feed tag; any other value, including null, adds no
        // KEY_JUMP_FROM_FEED extra, and calling equals on the literal keeps a null course_from
        // from throwing.
        if ("1".equals(course_from)) {
            intent.putExtra("KEY_JUMP_FROM_FEED", "dubbing_course_detail");
        } else if ("2".equals(course_from)) {
            intent.putExtra("KEY_JUMP_FROM_FEED", "material_course_detail");
        }
        return intent;
    }
}
