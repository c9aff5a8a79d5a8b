/*
 * Server page of album photos: num and the list of FZPhoto entries. Each FZPhoto also carries
 * UI-only flags (isAdd, isSelectMode, isSelected, position), and the static helpers copy entries
 * into Photo objects.
 */
package com.fz.childmodule.mine.personhome.person_album;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;

import java.util.ArrayList;
import java.util.List;

@Keep
public class FZPhotoAlbum implements IKeep {
	public int num;
	public List<FZPhoto> lists;

	public static class FZPhoto implements IKeep {
		public long photo_id;
		public int isavatar;
		public long iscover;
		public String photo;
		public String big_photo;
		public boolean isAdd;
		public boolean isSelectMode;
		public boolean isSelected;
		public int position;
		/**
		 * Copies six fields; isAdd, isSelectMode and position are not carried over.
		 */
		public static Photo changeToPhoto(FZPhoto fzPhoto) {
			Photo photo = new Photo();
			photo.photo_id = fzPhoto.photo_id;
			photo.isavatar = fzPhoto.isavatar;
			photo.iscover = fzPhoto.iscover;
			photo.photo = fzPhoto.photo;
			photo.big_photo = fzPhoto.big_photo;
			photo.isSelected = fzPhoto.isSelected;
			return photo;
		}
	}

	/**
	 * Builds a new list in the same order; a null input list throws NullPointerException in the
	 * for-each.
	 */
	public static ArrayList<Photo> changeToPhotoList(List<FZPhotoAlbum.FZPhoto> photoAlbumList) {
		ArrayList<Photo> photoList = new ArrayList<>();
		for (FZPhoto photo : photoAlbumList) {
			photoList.add(FZPhoto.changeToPhoto(photo));
		}
		return photoList;
	}
}
