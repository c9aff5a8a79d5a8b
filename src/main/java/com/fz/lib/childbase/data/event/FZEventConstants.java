/*
 * Empty class that declares no fields or methods.
 */
package com.fz.lib.childbase.data.event;

public class FZEventConstants {
}
