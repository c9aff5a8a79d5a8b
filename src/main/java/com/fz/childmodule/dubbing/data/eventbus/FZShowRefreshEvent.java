/*
 * A field-less event type, and it does not implement IKeep.
 */
package com.fz.childmodule.dubbing.data.eventbus;

public class FZShowRefreshEvent {
}
