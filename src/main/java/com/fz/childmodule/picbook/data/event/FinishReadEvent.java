/*
 * A marker type with no fields; it carries no data beyond its type.
 */
package com.fz.childmodule.picbook.data.event;

import com.fz.lib.childbase.data.IKeep;

public class FinishReadEvent implements IKeep {
}
