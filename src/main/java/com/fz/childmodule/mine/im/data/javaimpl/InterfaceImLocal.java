package com.fz.childmodule.mine.im.data.javaimpl;

/**
 * Empty interface declaring no methods.
 */
public interface InterfaceImLocal {
}
