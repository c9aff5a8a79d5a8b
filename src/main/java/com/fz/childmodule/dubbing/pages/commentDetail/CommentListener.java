package com.fz.childmodule.dubbing.pages.commentDetail;

/**
 * Empty marker interface that declares no methods.
 */
public interface CommentListener {
}
