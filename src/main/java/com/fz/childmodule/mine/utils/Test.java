/*
 * Empty class; the Keep annotation stops code shrinking from removing it.
 */
package com.fz.childmodule.mine.utils;

import androidx.annotation.Keep;

@Keep
public class Test {

}
