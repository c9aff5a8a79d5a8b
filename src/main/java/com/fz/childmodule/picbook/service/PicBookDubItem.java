/*
 * Holds five public string fields as one record, and is Serializable so it can be passed or stored
 * whole.
 */
package com.fz.childmodule.picbook.service;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;

public class PicBookDubItem implements IKeep, Serializable {
        public String page_id;
        public String start;
        public String end;
        public String aacAddress;
        public String score;
    }
