/*
 * Holds one course feedback record that Gson turns into JSON by field name. @Keep keeps those
 * field names intact in a shrunk build.
 */
package com.fz.childmodule.dubbing.daguan;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

@Keep
public class LoveReport {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String TABLE_NAME = "LoveReport";
    public String course_id;

    /**
     * Defaults to "course" and is never set by the constructor.
     */
    public String rec_type = "course";
    public String request_id;
    public String type;
    public int data_from;
    public String scene_type;

    /**
     * The argument order differs from the field order: data_from comes second and the request id
     * fourth.
     */
    public LoveReport(String course_id, int data_from, String type, String requestId, String scena_type) {
        this.course_id = course_id;
        this.type = type;
        this.data_from = data_from;
        this.request_id = requestId;
        this.scene_type = scena_type;
    }

    @Override
    public String toString() {
        // When a patch handles toString, its string is returned instead of the text built below.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2600, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // data_from and rec_type are left out of this text, so it does not show everything that is
        // sent.
        return "FZLoveReport{" +
                "course_id='" + course_id + '\'' +
                ", request_id='" + request_id + '\'' +
                ", type='" + type + '\'' +
                ", scene_type='" + scene_type + '\'' +
                '}';
    }
}
