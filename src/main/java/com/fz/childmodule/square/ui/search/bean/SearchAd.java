/*
 * Plain data holder pairing a url string with a pic string.
 */
package com.fz.childmodule.square.ui.search.bean;

import com.fz.lib.childbase.data.IKeep;

public class SearchAd implements IKeep {
    public String url;
    public String pic;
}
