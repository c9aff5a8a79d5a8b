/*
 * Serializable holder of a title plus video and audio URLs.
 */
package com.fz.childmodule.mine.data.javabean;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;

public class DubShowBean implements Serializable, IKeep {
    public String title;
    public String videoUrl;
    public String audioUrl;
}
