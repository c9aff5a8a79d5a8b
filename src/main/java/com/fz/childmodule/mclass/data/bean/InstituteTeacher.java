/*
 * Empty class that carries no fields of its own, only the IKeep type.
 */
package com.fz.childmodule.mclass.data.bean;

import com.fz.lib.childbase.data.IKeep;

public class InstituteTeacher implements IKeep {
}
