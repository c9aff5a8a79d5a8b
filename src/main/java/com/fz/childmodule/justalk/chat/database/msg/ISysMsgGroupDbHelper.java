/*
 * Empty interface; it declares no methods for implementers to provide.
 */
package com.fz.childmodule.justalk.chat.database.msg;

public interface ISysMsgGroupDbHelper {
}
