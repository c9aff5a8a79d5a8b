package com.fz.lib.childbase.photopicker;

import java.util.ArrayList;
import java.util.List;

/**
 * A folder of pictures on the device (or all pictures): its name, cover and pictures, and
 * whether it is the album shown.
 */
public class FZAlbum {
    public String name;
    public String coverPath;
    public List<FZPicture> pictures = new ArrayList<>();
    public boolean selected;
}
