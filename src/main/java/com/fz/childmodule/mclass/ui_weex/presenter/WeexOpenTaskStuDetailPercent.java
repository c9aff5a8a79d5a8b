package com.fz.childmodule.mclass.ui_weex.presenter;

import com.fz.lib.childbase.FZBasePresenter;

/**
 * Presenter of the Weex open-task detail page of a student: the page does its own requests, so this one only holds the
 * page's subscriptions for the base activity.
 */
public class WeexOpenTaskStuDetailPercent extends FZBasePresenter {
}
