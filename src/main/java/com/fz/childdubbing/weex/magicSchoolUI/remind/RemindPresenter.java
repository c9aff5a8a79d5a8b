/*
 * Adds no members; it joins RemindContract.Presenter to what FZBasePresenter already provides.
 */
package com.fz.childdubbing.weex.magicSchoolUI.remind;

import com.fz.lib.childbase.FZBasePresenter;

public class RemindPresenter extends FZBasePresenter implements RemindContract.Presenter {
}
