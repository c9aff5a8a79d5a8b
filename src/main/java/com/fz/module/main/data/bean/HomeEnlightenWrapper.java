/*
 * Holds the album list of the home enlighten section.
 */
package com.fz.module.main.data.bean;

import com.fz.lib.childbase.data.IKeep;

import java.util.List;

public class HomeEnlightenWrapper implements IKeep {
    public List<FZHomeWrapper.Album> albumList;
}
