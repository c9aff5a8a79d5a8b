/*
 * Holds a school with its area id, bound by Gson; the fixed serialVersionUID keeps serialized
 * forms compatible.
 */
package com.fz.childmodule.mclass.data.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SchoolAndArea implements Serializable {

    public static final long serialVersionUID = 1L;

    /**
     * JSON keys "id" and "initial" land in code and header.
     */
    @SerializedName("id")
    public String code;
    @SerializedName("initial")
    public String header;
    public String school_name;
    public String area_id;
}
