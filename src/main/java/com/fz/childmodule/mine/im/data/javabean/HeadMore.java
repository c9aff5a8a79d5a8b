/*
 * Subclass of ImMessage that adds no fields or behavior; imType stays 0.
 */
package com.fz.childmodule.mine.im.data.javabean;

import androidx.annotation.Keep;

@Keep
public class HeadMore extends ImMessage {
}
