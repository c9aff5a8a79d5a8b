/*
 * Empty type implementing IKeep, with no fields or methods.
 */
package com.fz.childmodule.mclass.data.bean;

import com.fz.lib.childbase.data.IKeep;

public class EventBean implements IKeep {
}
