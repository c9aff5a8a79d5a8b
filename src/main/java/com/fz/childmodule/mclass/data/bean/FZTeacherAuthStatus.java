/*
 * Serializable record of a teacher's verification request: four STATUS_VERIFY_* constants name the
 * int status codes, and the other fields carry the reason plus the submitted name, school, mobile,
 * picture and certificate details.
 */
package com.fz.childmodule.mclass.data.bean;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;

@Keep
public class FZTeacherAuthStatus implements Serializable, IKeep {
    public final static int STATUS_VERIFY_NO = 0;
    public final static int STATUS_VERIFY_ING = 1;
    public final static int STATUS_VERIFY_ALLOW = 2;
    public final static int STATUS_VERIFY_UNALLOW = 3;

    public int status;
    public String reason;
    public String real_name;
    public String school;
    public String mobile;
    public String feedback;
    public String pic;
    public String school_name;
    public String cert_name;
}
