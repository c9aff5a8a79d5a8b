/*
 * Declares a view holder typed to FZPhoto with no members.
 */
package com.fz.childmodule.mine.personhome.person_album;

import com.pelbelor.commonadapter.BaseViewHolder;

public class FZPhotoVH extends BaseViewHolder<FZPhotoAlbum.FZPhoto> {
}
