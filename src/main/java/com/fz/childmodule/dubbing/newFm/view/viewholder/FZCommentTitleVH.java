/*
 * Holder for the comment title row, relying entirely on FZBaseViewHolder.
 */
package com.fz.childmodule.dubbing.newFm.view.viewholder;

public class FZCommentTitleVH extends FZBaseViewHolder<Object> {

}
