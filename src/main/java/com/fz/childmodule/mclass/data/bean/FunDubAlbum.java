/*
 * Dubbing album entry serving two kinds of source data, told apart by preparation_type: "1" reads
 * the album_* fields and preparation_time, "2" reads id, name and create_time, and "3" is the
 * default album. getCreateTime, getTitle and getId each branch on that type and return an empty
 * string for any type they do not handle.
 */
package com.fz.childmodule.mclass.data.bean;

import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.childbase.utils.Utils;

import java.text.SimpleDateFormat;

public class FunDubAlbum implements IKeep {

    public String id;
    public String name;
    public long create_time;
    public long assign_times;

    public String title;
    public String count;
    public String pic;

    public String preparation_type;
    public String preparation_id;//类型1对应 0 类型2对应专辑id
    public String preparation_time;
    public String album_id;
    public String album_title;

    /**
     * Matches the "3" branch in getTitle; getCreateTime and getId give empty strings for it.
     */
    public final static String TYPE_DEFAULT = "3";

    /**
     * get创建时间
     */
    public String getCreateTime() {
        // A new formatter is made on each call, so calls share no formatter state.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String time = "";
        if ("1".equals(preparation_type)) {
            //生产数据
            long longTime = getLongFromStr(preparation_time);
            // preparation_time is a numeric string; if it cannot be parsed, getLongFromStr
            // substitutes the current time, so the result shows the present moment instead of
            // failing.
            time = dateFormat.format(Utils.normalizeToMillis(longTime));
        } else if ("2".equals(preparation_type)) {
            //自定义数据
            time = dateFormat.format(Utils.normalizeToMillis(create_time));
        }
        return time;
    }

    /**
     * get专辑标题
     */
    public String getTitle() {
        String title = "";
        if ("1".equals(preparation_type)) {
            //生产数据
            title = album_title;
        } else if ("2".equals(preparation_type)) {
            //自定义数据
            title = name;
        } else if ("3".equals(preparation_type)) {
            title = "默认专辑";
        }
        return title;
    }

    /**
     * get id
     */
    public String getId() {
        String albumId = "";
        if ("1".equals(preparation_type)) {
            albumId = album_id;
        } else if ("2".equals(preparation_type)) {
            albumId = id;
        }
        return albumId;
    }

    /**
     * Parses a long, returning System.currentTimeMillis() for null or non-numeric input, e.g.
     * "abc" gives the current time.
     */
    public long getLongFromStr(String s) {
        long longTime = 0;
        try {
            longTime = Long.parseLong(s);
        } catch (Exception e) {
            longTime = System.currentTimeMillis();
        }
        return longTime;
    }
}
