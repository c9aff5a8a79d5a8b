/*
 * Plain holder of an int status and a String queryId, with no logic.
 */
package com.fz.childmodule.mine.im.data.javabean;

import com.fz.lib.childbase.data.IKeep;

public class CheckSendMsg implements IKeep {

    public int status;
    public String queryId;

}
