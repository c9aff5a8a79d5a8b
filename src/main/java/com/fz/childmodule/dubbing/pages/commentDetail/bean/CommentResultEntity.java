/*
 * Data holder pairing a comment id with an audio string.
 */
package com.fz.childmodule.dubbing.pages.commentDetail.bean;

import com.fz.module.common.data.IKeep;

public class CommentResultEntity implements IKeep {
    public String comment_id;
    public String audio;
}
