/*
 * A marker type with no fields; any receiver reacts to the type alone.
 */
package com.fz.childmodule.picbook.data.event;

import com.fz.lib.childbase.data.IKeep;

public class PicSetEvent implements IKeep {
}
