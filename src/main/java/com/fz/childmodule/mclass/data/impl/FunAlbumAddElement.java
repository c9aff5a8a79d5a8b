/*
 * Reports an element id and a type string; the three TYPE constants declare the type values.
 */
package com.fz.childmodule.mclass.data.impl;

public interface FunAlbumAddElement {

    String TYPE_COURSE = "course";
    String TYPE_ALBUM = "album";
    String TYPE_DUB_LIST = "dub_list";

    String funAlbumAddElementId();

    String funAlbumAddElementType();

}
