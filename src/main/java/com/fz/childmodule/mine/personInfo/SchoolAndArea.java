/*
 * Gson-mapped area or school entry: JSON id and initial fill code and header, and the other fields
 * keep their JSON names.
 */
package com.fz.childmodule.mine.personInfo;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 省和学校json
 *
 */
@Keep
public class SchoolAndArea implements Serializable{
    public static final long serialVersionUID = 1L;

    public String area_id;
    @SerializedName("id")
    public String code;
    @SerializedName("initial")
    public String header;
    public String school_name;
}
