package com.fz.childmodule.mclass.data.eventbus;

import androidx.annotation.Keep;

/**
 * describe 禁用相关event
 */
@Keep
public class FZEventForbid {

}
