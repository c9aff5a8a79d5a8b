/*
 * Holds PopularContentBean.enlighten: a titled module with its list of QiMengAlbum entries.
 */
package com.fz.childmodule.square.ui.squareHome.hot.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class QiMengWrapper {

    public String id;
    public String title;
    public String module;
    public List<QiMengAlbum> album;
}
