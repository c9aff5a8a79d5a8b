/*
 * Serializable holder of two public strings, kept from shrinking by @Keep.
 */
package com.fz.childmodule.dubbing.base;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class Nature implements Serializable {

    public String top;

    public String sub;

}
