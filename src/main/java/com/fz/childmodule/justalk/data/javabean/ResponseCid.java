/*
 * Server reply carrying only the call id, cid, as a long.
 */
package com.fz.childmodule.justalk.data.javabean;

import com.fz.lib.childbase.data.IKeep;

public class ResponseCid implements IKeep {

    public long cid;

}
