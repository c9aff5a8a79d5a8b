/*
 * One pickable picture: its file path plus the selection flag that FZPictureVH shows.
 */
package com.fz.lib.childbase.photopicker;

public class FZPicture {
    public String path;
    public int pictureId;
    public boolean selected;

    public FZPicture(int pictureId,
                     String path) {
        this.path = path;
    }
}
