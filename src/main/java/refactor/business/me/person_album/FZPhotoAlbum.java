/*
 * Holds one page of album results and converts its photos into the app's Photo entity for the
 * picture viewer, copying each field one to one.
 */
package refactor.business.me.person_album;

import com.prilavex.child.peiyin.model.entity.Photo;

import java.util.ArrayList;
import java.util.List;

import refactor.common.base.FZBean;

public class FZPhotoAlbum implements FZBean {
    public int num;
    public List<FZPhoto> lists;

    public static class FZPhoto implements FZBean {
        public long photo_id;
        public String photo;
        public String big_photo;
        public int isavatar; //是否头像，0/1
        public long iscover; //是否封面
        public boolean isSelected;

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
     * Builds a new list in input order. A null list throws NullPointerException in the loop, and
     * an empty list gives an empty ArrayList.
     */
    public static ArrayList<Photo> changeToPhotoList(List<FZPhoto> fzPhotos) {
        ArrayList<Photo> photos = new ArrayList<>();
        for (FZPhoto fzPhoto : fzPhotos) {
            photos.add(FZPhoto.changeToPhoto(fzPhoto));
        }
        return photos;
    }
}
