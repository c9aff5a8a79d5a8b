/*
 * Empty marker interface; classes that implement it gain no members.
 */
package com.fz.lib.childbase.data;

public interface IKeep {
}
