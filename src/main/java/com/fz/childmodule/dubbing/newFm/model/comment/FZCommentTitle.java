/*
 * Stores a title string and returns it through the comment-title contract; the public field can
 * still be reassigned directly.
 */
package com.fz.childmodule.dubbing.newFm.model.comment;

import com.meituan.robust.ChangeQuickRedirect;

public class FZCommentTitle implements FZICommentTitle {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String title;


    public FZCommentTitle(String title) {
        this.title = title;
    }

    @Override
    public String getTitle() {
        return title;
    }

}
