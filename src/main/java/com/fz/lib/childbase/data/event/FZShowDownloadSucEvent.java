/*
 * Event holding only a public courseId, null until assigned.
 */
package com.fz.lib.childbase.data.event;

import com.fz.lib.childbase.data.IKeep;

public class FZShowDownloadSucEvent implements IKeep {
    public String courseId;
}
