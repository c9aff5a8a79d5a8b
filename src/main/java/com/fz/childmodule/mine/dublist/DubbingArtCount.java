/*
 * Serializable holder for three counts of a user's dubbing works, kept in public fields.
 */
package com.fz.childmodule.mine.dublist;

import java.io.Serializable;

public class DubbingArtCount implements Serializable {
    private static final long serialVersionUID = 1L;
    public int shows;//发表
    public int photos;
    public int collects;//收藏
}
