/*
 * Declares a class with no members, so it carries no state or behaviour.
 */
package com.fz.childmodule.justalk.push;

public class MsgNotificationControl {}
