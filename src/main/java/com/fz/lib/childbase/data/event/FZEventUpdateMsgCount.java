/*
 * Marker event with no fields; implements the empty IKeep interface.
 */
package com.fz.lib.childbase.data.event;

import com.fz.lib.childbase.data.IKeep;

public class FZEventUpdateMsgCount implements IKeep{
}
