/*
 * Values this module asks an implementor for: uc_id, uid, VIP state, two guider checks and grade.
 */
package com.fz.childmodule.picbook.data.impl;

/**
 * function：常量
 */

public interface IConstantsProvider {
    String getUc_id();

    int getUid();

    boolean isVip();

    boolean isGuider();

    boolean isGuider(boolean has);

    int getGrade();
}
