/*
 * Holds one book entry for the collection list, pairing server fields with local download,
 * progress and selection state that the list screen changes as it goes. book_type picks between
 * two kinds: for TYPE_REN_JIAO_BOOK the id comes from book_info and the download state comes from
 * the SDK; for the other kind it is whether a file exists at localPath.
 */
package com.fz.childmodule.mclass.ui.my_collation;

import com.fz.childmodule.mclass.third.renjiao.FZRenJiaoSDK;
import com.fz.lib.childbase.data.IKeep;

import java.io.File;
import java.io.Serializable;

public class FZMyCollation implements IKeep, Serializable {
    public static final int TYPE_BOOK = 0;
    public static final int TYPE_REN_JIAO_BOOK = 1;

    public int book_type;
    public String book_info; // id
    public String id;
    public String name;
    public String zip;
    public String pic;
    public String zip_time;
    public long update_time;

    public boolean isSelected;
    public boolean isShowProgress;
    public boolean isDownloading;
    public boolean isPause;
    public boolean isCanSelect;
    public int progress;
    public String localPath;
    public int downloadId;


    public boolean isRenJiao() {
        return book_type == TYPE_REN_JIAO_BOOK;
    }

    public String getId() {
        return isRenJiao() ? book_info : id;
    }

    public String getZipUrl() {
        return zip;
    }

    public boolean isDownloaded() {
        if (isRenJiao()) {
            return FZRenJiaoSDK.getInstance().isDownloaded(getId());
        } else {
            return isZipExists(localPath);
        }
    }

    /**
     * new File(filePath) throws NullPointerException when filePath is null.
     */
    public static boolean isZipExists(String filePath) {
        return new File(filePath).exists();
    }
}
