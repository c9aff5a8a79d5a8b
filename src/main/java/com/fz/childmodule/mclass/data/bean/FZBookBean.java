/*
 * Serializable book id with its list of pages, where each page names its page, catalogue and track
 * ids. @Keep keeps these classes from being shrunk.
 */
package com.fz.childmodule.mclass.data.bean;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;
import java.util.List;

@Keep
public class FZBookBean implements IKeep, Serializable {
    public String book_id;

    public List<PageId> page;
    @Keep
    public static class PageId implements Serializable{
        public String page_id;
        public String catalogue_id;
        public String track_id;
    }
}
