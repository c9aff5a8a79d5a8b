/*
 * Holds a book id and its page references; the publishing presenter fills it and turns it into
 * JSON with Gson for the release request.
 */
package com.fz.childmodule.mclass.ui.c_read_publish_class;

import android.support.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;
import java.util.List;

/**
 * 作业布置课文阅读
 */
@Keep
public class FZBookBean implements IKeep, Serializable {

    String book_id;
    List<PageId> page;

    @Keep
    public static class PageId implements Serializable{
        String catalogue_id;
        String page_id;
    }
}
