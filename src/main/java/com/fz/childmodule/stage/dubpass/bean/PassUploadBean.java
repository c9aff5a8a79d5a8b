/*
 * Holds one answer's record as five public fields, all set by the constructor. toString first
 * defers to a Robust patch when one is registered in changeQuickRedirect.
 */
package com.fz.childmodule.stage.dubpass.bean;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

@Keep
public class PassUploadBean implements IKeep, Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;
    public int answer_results;
    public int is_auto_generation;
    public String kp_id;
    public int grasp_type;
    public int exercise_type;

    /**
     * Stores each argument without checks. The kp argument becomes kp_id, and a null kp stays
     * null.
     */
    public PassUploadBean(int answer_results, int is_auto_generation, String kp, int grasp_type, int exercise_type) {
        this.answer_results = answer_results;
        this.is_auto_generation = is_auto_generation;
        this.kp_id = kp;
        this.grasp_type = grasp_type;
        this.exercise_type = exercise_type;
    }

    @Override
    public String toString() {
        PatchProxyResult change = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 22124, new Class[]{}, String.class);
        if (change.isSupported) {
            return (String) change.result;
        }
        // For example, arguments (1, 0, "k1", 2, 3) print PassUploadBean{answer_results=1,
        // is_auto_generation=0, kp_id='k1', grasp_type=2, exercise_type=3}, and a null kp_id
        // prints as 'null'.
        return "PassUploadBean{" +
                "answer_results=" + answer_results +
                ", is_auto_generation=" + is_auto_generation +
                ", kp_id='" + kp_id + '\'' +
                ", grasp_type=" + grasp_type +
                ", exercise_type=" + exercise_type +
                '}';
    }
}
