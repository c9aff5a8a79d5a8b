package com.fz.childmodule.justalk.data.javaimpl;

/**
 * An item that names the kind of icon (avatar frame) drawn with it.
 */
public interface IGetType {
    /** The icon type; -1 when the item has none. */
    int getIconType();
}
