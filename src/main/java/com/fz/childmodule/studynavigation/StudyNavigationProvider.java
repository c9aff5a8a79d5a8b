/*
 * Implements IStudyNavigationProvider so other code can obtain this module's screens as Intents.
 * ARouter registers the class under the @Route path, so it can be fetched by that string. Each
 * method builds an Intent through the target activity's static factory and returns it; the caller
 * must start it. Every method first offers the call to the Robust PatchProxy hook and returns that
 * Intent when isSupported is true. The class keeps no state.
 */
package com.fz.childmodule.studynavigation;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.childmodule.studynavigation.dubReport.DubbingReportActivity;
import com.fz.childmodule.studynavigation.landdubreport.LandDubbingReportActivity;
import com.fz.childmodule.studynavigation.report.ReportActivity;
import com.fz.childmodule.studynavigation.service.IStudyNavigationProvider;
import com.fz.childmodule.studynavigation.soundRectifying.activity.FZSoundRectifyingActivity;
import com.fz.childmodule.studypark.service.Cartoon;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * This path string is the lookup key; anything fetching this provider by path must use exactly
 * this value.
 */
@Route(path = "/navigation/router/IModuleStudyNavigationProvider")
public class StudyNavigationProvider implements IStudyNavigationProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Nothing is set up here, so the provider is usable as soon as it exists.
     */
    @Override
    public void init(Context context) {
    }

    @Override
    public Intent getSoundRectifyingActivity(Context activity, String title, String picUrl, String videoId, String datUrl, String rightAnswer) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{activity, title, picUrl, videoId, datUrl, rightAnswer}, this, changeQuickRedirect, false, 24011, new Class[]{Context.class, String.class, String.class, String.class, String.class, String.class}, Intent.class);
        if (proxyResult.isSupported) {
            return (Intent) proxyResult.result;
        }
        // All six arguments are passed through in the same order, so this parameter order must
        // match createIntent's.
        return FZSoundRectifyingActivity.createIntent(activity, title, picUrl, videoId, datUrl, rightAnswer);
    }

    @Override
    public Intent getStudyReportAcitivty(Context activity) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 24012, new Class[]{Context.class}, Intent.class);
        if (proxyResult.isSupported) {
            return (Intent) proxyResult.result;
        }
        // Passes an empty video id. getStudyReportActivity below calls the same factory with a
        // real id.
        return ReportActivity.creatIntent(activity, "");
    }

    @Override
    public Intent getDubbingReport(Context activity, boolean isNew, String shareUrl) {
        // The boolean goes to the patch hook as a Byte of 1 or 0, while the type list declares
        // Boolean.TYPE. Keep this pairing when adding parameters.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{activity, new Byte(isNew ? (byte) 1 : 0), shareUrl}, this, changeQuickRedirect, false, 24013, new Class[]{Context.class, Boolean.TYPE, String.class}, Intent.class);
        if (proxyResult.isSupported) {
            return (Intent) proxyResult.result;
        }
        // Each of the three getDubbingReport overloads maps to a createIntent overload with the
        // same argument types. Reordering parameters therefore changes which factory is called.
        return DubbingReportActivity.createIntent(activity, isNew, shareUrl);
    }

    @Override
    public Intent getDubbingReportVisImage(Context activity, boolean isNew, String shareUrl, Cartoon cartoon) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{activity, new Byte(isNew ? (byte) 1 : 0), shareUrl, cartoon}, this, changeQuickRedirect, false, 24014, new Class[]{Context.class, Boolean.TYPE, String.class, Cartoon.class}, Intent.class);
        if (proxyResult.isSupported) {
            return (Intent) proxyResult.result;
        }
        // Same as getDubbingReport(Context, boolean, String), but also carries a Cartoon through a
        // separately named factory.
        return DubbingReportActivity.createIntentVisImage(activity, isNew, shareUrl, cartoon);
    }

    @Override
    public Intent getDubbingReport(Context context, String vid, boolean ifPlayStar) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, vid, new Byte(ifPlayStar ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 24015, new Class[]{Context.class, String.class, Boolean.TYPE}, Intent.class);
        if (proxyResult.isSupported) {
            return (Intent) proxyResult.result;
        }
        // Here the vid String comes before the boolean, which selects a different createIntent
        // overload than the one above.
        return DubbingReportActivity.createIntent(context, vid, ifPlayStar);
    }

    @Override
    public Intent getDubbingReport(Context context, String vid, String threeStepQuestionNum, boolean ifDubbing) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, vid, threeStepQuestionNum, new Byte(ifDubbing ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 24016, new Class[]{Context.class, String.class, String.class, Boolean.TYPE}, Intent.class);
        if (proxyResult.isSupported) {
            return (Intent) proxyResult.result;
        }
        // threeStepQuestionNum stays a String here and is not parsed.
        return DubbingReportActivity.createIntent(context, vid, threeStepQuestionNum, ifDubbing);
    }

    @Override
    public Intent getLandDubbingReport(Context context, String vid, String playingInfoId, boolean fromExercise) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, vid, playingInfoId, new Byte(fromExercise ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 24017, new Class[]{Context.class, String.class, String.class, Boolean.TYPE}, Intent.class);
        if (proxyResult.isSupported) {
            return (Intent) proxyResult.result;
        }
        // Goes to LandDubbingReportActivity rather than DubbingReportActivity; vid and
        // playingInfoId pass through unchanged.
        return LandDubbingReportActivity.createIntent(context, vid, playingInfoId, fromExercise);
    }

    @Override
    public Intent getStudyReportActivity(Context context, String vid) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, vid}, this, changeQuickRedirect, false, 24018, new Class[]{Context.class, String.class}, Intent.class);
        if (proxyResult.isSupported) {
            return (Intent) proxyResult.result;
        }
        // Same factory as getStudyReportAcitivty, but with the caller's video id instead of an
        // empty string.
        return ReportActivity.creatIntent(context, vid);
    }
}
