/*
 * Holds a button title and a loading flag that starts false.
 */
package com.fz.childmodule.dubbing.newFm.model.comment;

import com.fz.lib.childbase.data.IKeep;

public class FZCommentLoadMore implements IKeep {
    public String btnTitle;
    public boolean isLoading;

    public FZCommentLoadMore(String btnTitle) {
        this.btnTitle = btnTitle;
    }
}
