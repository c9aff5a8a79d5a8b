/*
 * Declares no members, so an instance carries no data beyond its type and IKeep.
 */
package com.fz.module.main.data.event;

import com.fz.lib.childbase.data.IKeep;

public class RefreshPetMessageEvent implements IKeep {
}
