/*
 * Raw word record; IntensifyWordItem.mapper keeps its text fields, intensify and grasp, and drops
 * mixture_id, route_id, audio and create_time.
 */
package com.fz.childmodule.dubbing.nwords.model.bean;

import com.fz.module.common.data.IKeep;

public class IntensifyWordsEntity implements IKeep {

    public String id;
    public String mixture_id;
    public String route_id;
    public String word;
    public String phonetic;
    public String audio;
    public String translate;
    public String create_time;
    public int intensify;
    public int grasp;
}
