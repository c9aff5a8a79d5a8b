/*
 * Serializable record pairing a day-of-year number with a task id string that starts empty.
 */
package com.fz.childmodule.match.data.javabean;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;

public class RemindRecord implements Serializable, IKeep {
    public int dayOfYear;
    public String taskIds = "";
}
