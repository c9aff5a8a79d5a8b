package com.fz.childmodule.mine.service.data;

import java.io.Serializable;

/**
 * A city from the server's area list: id, name, its province, the index letter it is listed
 * under, and whether it is one of the hot cities (is_hot 1).
 */
public class City implements Serializable {

    public int id;
    public String name;
    public String prov_name;
    /** The index letter the list groups the city under. */
    public String header;
    public int is_hot;

    public String getName() {
        return name;
    }

    /** The index letter, never null (an empty header gives "#"). */
    public String getHeader() {
        return header == null || header.isEmpty() ? "#" : header;
    }
}
