/*
 * Holds the guess-you-like albums as one serializable list object.
 */
package com.fz.module.main.data.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class HomeGuessAlbumList implements Serializable {
    public List<HomeGuessAlbum> guessAlbums;
}
