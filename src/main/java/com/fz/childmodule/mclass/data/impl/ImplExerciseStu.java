/*
 * Exposes a sort string and whether the item is right.
 */
package com.fz.childmodule.mclass.data.impl;

public interface ImplExerciseStu {

    String getSort();
    boolean isRight();
}
