/*
 * Exposes a sort string and an integer percentage through getPrecent.
 */
package com.fz.childmodule.mclass.data.impl;

public interface ImplExerciseTch {

    String getSort();
    int getPrecent();
}
