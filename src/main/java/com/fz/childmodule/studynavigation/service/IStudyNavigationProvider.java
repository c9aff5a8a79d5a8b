/*
 * ARouter provider contract of the study navigation module. Other modules obtain an implementation
 * by PROVIDER_PATH and call these methods to get Intents for its report and pronunciation screens.
 * Each method returns an Intent, and the caller decides whether to start it.
 */
package com.fz.childmodule.studynavigation.service;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.fz.childmodule.studypark.service.Cartoon;

/**
 * 学习导航代码
 */
public interface IStudyNavigationProvider extends IProvider {
    /**
     * Route string that an implementation is registered under and that callers pass to ARouter;
     * both sides must use exactly this value.
     */
    public static final String PROVIDER_PATH = "/navigation/router/IModuleStudyNavigationProvider";

    Intent getStudyReportAcitivty(Context context);

    /**
     * getDubbingReport is overloaded. This form and the one with a subId put the boolean flag in
     * different places, so the order of arguments selects the overload.
     */
    Intent getDubbingReport(Context context, boolean isWordBook, String bookId);

    Intent getLandDubbingReport(Context context, String bookId, String subId, boolean isWordBook);

    Intent getDubbingReport(Context context, String bookId, String subId, boolean isWordBook);

    Intent getDubbingReport(Context context, String vid, boolean ifPlayStar);

    public Intent getStudyReportActivity(Context context, String jumpFrom);

    Intent getDubbingReportVisImage(Context context, boolean isWordBook, String bookId, Cartoon cartoon);

    /**
     * Takes ukPhonetic before usPhonetic, while FZSoundRectifyingActivity.createIntent takes
     * usPhonetic first, so an implementation that forwards to it must swap the two.
     */
    Intent getSoundRectifyingActivity(Context context, String word, String ukPhonetic, String usPhonetic, String badPhone, String from);
}
