/*
 * Ad entry with a title, picture and URL, all strings.
 */
package com.fz.childmodule.studypark.data.javabean;

import com.fz.lib.childbase.data.IKeep;

public class SelectedTextbookAd implements IKeep {
    public String title;
    public String pic;
    public String url;
}
