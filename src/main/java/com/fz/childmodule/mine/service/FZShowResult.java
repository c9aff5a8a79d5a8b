/*
 * Empty Serializable result type, kept by @Keep from shrinking and renaming.
 */
package com.fz.childmodule.mine.service;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class FZShowResult implements Serializable {

    public static final long serialVersionUID = 1L;

}
