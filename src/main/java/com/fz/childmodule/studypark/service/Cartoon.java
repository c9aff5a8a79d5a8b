/*
 * Holds one cartoon course card as flat public fields, plus a nested BundleInfo. It is the Cartoon
 * that IStudyParkProvider's intent builders take.
 */
package com.fz.childmodule.studypark.service;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;
import java.util.List;

public class Cartoon implements IKeep, Serializable {
    public int status;
    public long create_time;
    public long update_time;
    public int sort;
    public int nextSort;
    public int isTodayLearned;
    public String id;
    public String title;
    public String pic;
    public String sale_pic;
    public String mini_add_teacher_url;
    public String mini_id;
    public String mini_path;
    public String buttonText;
    public String sale_album_pic;
    public String sale_switch;
    /**
     * Java serialization of a Cartoon only succeeds because BundleInfo is Serializable too.
     */
    public BundleInfo bundleInfo;
    public String displayType;
    public String sale_title;
    public String sale_tip;
    public String sale_tag;
    public String salePic;
    /**
     * nextSaleTime is a boxed Long and may be null, so unboxing it unchecked throws
     * NullPointerException.
     */
    public Long nextSaleTime;
    public String sale_icon;
    public int isBuy;
    public List<Integer> userPackIds;

}
