/*
 * Defines the event-bus action string sent when a contest is created, prefixed with the app
 * package name.
 */
package com.fz.childmodule.match.data;

import com.fz.lib.childbase.data.ChildConstants;

/** 事件总线使用到的常量 **/
public interface IEventBusConstant {
    String contestCreateSucAction = ChildConstants.PACKAGENAME +".ACTION_CONTEST_CREATE_SUC";
}
