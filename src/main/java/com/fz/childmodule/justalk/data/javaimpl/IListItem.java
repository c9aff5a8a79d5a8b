/*
 * Empty marker interface; it declares no methods for implementers.
 */
package com.fz.childmodule.justalk.data.javaimpl;

public interface IListItem {
}
