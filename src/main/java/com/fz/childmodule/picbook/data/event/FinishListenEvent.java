/*
 * A marker type with no fields, so its type is the whole message.
 */
package com.fz.childmodule.picbook.data.event;

import com.fz.lib.childbase.data.IKeep;

public class FinishListenEvent implements IKeep {
}
