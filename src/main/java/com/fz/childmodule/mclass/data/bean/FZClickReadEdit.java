/*
 * Edit payload of an int book id and a list of pages, each with page, catalogue and track ids.
 */
package com.fz.childmodule.mclass.data.bean;

import java.util.ArrayList;

public class FZClickReadEdit {
    public int book_id;
    public ArrayList<Page> page;

    public static class Page {
        public String page_id;
        public String catalogue_id;
        public String track_id;
    }
}
