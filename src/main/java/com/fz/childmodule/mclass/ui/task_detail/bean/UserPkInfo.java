/*
 * Serializable holder for a single total-minutes count.
 */
package com.fz.childmodule.mclass.ui.task_detail.bean;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;

@Keep
public class UserPkInfo implements IKeep, Serializable {
    public int total_minutes;
}
