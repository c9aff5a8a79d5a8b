/*
 * Holds a list of subtitle entries, stored and returned as the same reference through a plain
 * getter and setter.
 */
package com.prilavex.child.peiyin.Room.Dub;

import com.fz.childmodule.dubbing.newFm.model.Srt;

import java.util.List;

public class DubEntity {
    private List<Srt> srtList;

    public List<Srt> getSrtList() {
        return srtList;
    }

    public void setSrtList(List<Srt> srtList) {
        this.srtList = srtList;
    }
}
