/*
 * An empty marker object; its type alone carries the event.
 */
package com.fz.childmodule.dubbing.data.eventbus;

import com.fz.lib.childbase.data.IKeep;

public class DubReSetEvent implements IKeep {
}
