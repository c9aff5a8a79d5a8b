/*
 * Marks an item that provides only a title string.
 */
package com.fz.childmodule.dubbing.newFm.model.comment;

import com.fz.lib.childbase.data.IKeep;

public interface FZICommentTitle extends IKeep {
    String getTitle();
}
