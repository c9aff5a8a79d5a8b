/*
 * Serializable holder for one scored segment, with its audio URL, colour, score and start, end and
 * duration values.
 */
package com.fz.childmodule.dubbing.dub.model;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;

public class DubbingScore implements IKeep, Serializable {
    public String audioUrl;
    public int color;
    public int durTime;
    public int end;
    public int endTime;
    public int score;
    public int start;
    public int startTime;
}
