/*
 * Empty marker interface for a player's top bar; it declares no methods.
 */
package com.fz.lib.media.impl;

public interface TopBar {
}
