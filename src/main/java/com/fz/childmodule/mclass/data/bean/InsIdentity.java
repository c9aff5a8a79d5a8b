/*
 * Institution identity of a user. institution_identity drives both the display label (2 teacher, 3
 * student, anything else non-institution user) and membership, and compareTo reports whether two
 * records match on all four fields.
 */
package com.fz.childmodule.mclass.data.bean;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;

/**
 * 机构用户身份信息
 */

public class InsIdentity implements Serializable, IKeep, Comparable {

    public String uid;
    public String institution_id;
    public int is_group_member;
    public int institution_identity;


    public String insIdentityStr() {
        String msg = "";

        switch (institution_identity) {
            case 2:
                msg = "老师";
                break;
            case 3:
                msg = "学生";
                break;
            default:
                msg = "非机构用户";
                break;
        }

        return msg;
    }

    /**
     * 是否机构成员 true
     */
    public boolean isInsMember() {
        boolean isMember = false;

        // Compares the decimal text of the int, so this is true exactly for identity 2 or 3, the
        // same codes insIdentityStr labels.
        if ("3".equals(String.valueOf(institution_identity)) || "2".equals(String.valueOf(institution_identity))) {
            isMember = true;
        }

        return isMember;
    }

    @Override
    public int compareTo(Object o) {
        // The cast selects the InsIdentity overload below instead of recursing; a non-InsIdentity
        // argument throws ClassCastException.
        return compareTo((InsIdentity) o);
    }

    /**
     * Returns 1 when uid, institution_id, membership and identity all match and 0 otherwise,
     * including for a null argument; a null uid or institution_id on this object is caught and
     * gives 0.
     */
    public int compareTo(InsIdentity insIdentity) {
        if (insIdentity == null) return 0;
        try {
            if (this.uid.equals(insIdentity.uid) && this.institution_id.equals(insIdentity.institution_id) &&
                    (this.is_group_member == insIdentity.is_group_member) && (this.institution_identity == insIdentity.institution_identity)) {
                return 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
        return 0;
    }
}
