/*
 * Empty marker interface with no members.
 */
package com.fz.lib.childbase.widget.kpswitch.impl;

public interface IFSPanelConflictLayout {
}
