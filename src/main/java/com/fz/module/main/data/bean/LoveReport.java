/*
 * Describes one course report record: course id, request id, type, scene type and data_from, with
 * rec_type defaulting to "course". TABLE_NAME holds the string "LoveReport", and toString prints
 * the ids and types.
 */
package com.fz.module.main.data.bean;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

@Keep
public class LoveReport {
    public static final String TABLE_NAME = "LoveReport";
    public static ChangeQuickRedirect changeQuickRedirect;
    public String rec_type = "course";
    public String course_id;
    public String request_id;
    public String type;
    public String scene_type;
    public int data_from;

    /**
     * rec_type is not a parameter, so every report built here keeps "course" unless the field is
     * later reassigned.
     */
    public LoveReport(String course_id, int data_from, String type, String request_id, String scene_type) {
        this.course_id = course_id;
        this.type = type;
        this.data_from = data_from;
        this.request_id = request_id;
        this.scene_type = scene_type;
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32336, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The output leaves out rec_type and data_from. For example, course_id "9" prints as
        // course_id='9' next to the other quoted fields, and a null field prints as null.
        StringBuilder sb = new StringBuilder();
        sb.append("FZLoveReport{");
        sb.append("course_id='").append(course_id).append('\'');
        sb.append(", request_id='").append(request_id).append('\'');
        sb.append(", type='").append(type).append('\'');
        sb.append(", scene_type='").append(scene_type).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
