package com.fz.childmodule.mclass.ui_weex.presenter;

import com.fz.lib.childbase.FZBasePresenter;

/**
 * Presenter of the Weex open-task report pages (student and teacher): the page does its own requests, so this one only holds the
 * page's subscriptions for the base activity.
 */
public class WeexOpenTaskTeaPresenter extends FZBasePresenter {
}
