/*
 * Reading summary holding read and listen counts as strings, plus a prompt text.
 */
package com.fz.childmodule.picbook.data.bean;

import com.fz.lib.childbase.data.IKeep;

public class PicBookIndex implements IKeep {

    /**
     * read_num : 12
     * listen_num : 0
     */

    public String read_num;
    public String listen_num;
    public String prompt_content;
}
