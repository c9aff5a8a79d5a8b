/*
 * One-method callback given a TranslateInfo and wordOff; @Keep keeps it unshrunk.
 */
package com.fz.childmodule.dubbing.service;

import android.support.annotation.Keep;

@Keep
public interface TranslateRequestCallBack {
    void translateCallBack(TranslateInfo info, String wordOff);
}
