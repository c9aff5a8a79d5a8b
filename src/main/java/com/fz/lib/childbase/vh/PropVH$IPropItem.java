/*
 * Declares an interface with no methods, so implementing it costs nothing.
 */
package com.fz.lib.childbase.vh;

public interface PropVH$IPropItem {
}
