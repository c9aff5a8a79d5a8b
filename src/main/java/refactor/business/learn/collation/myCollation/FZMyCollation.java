/*
 * Holds one textbook entry: server fields (id, name, picture, zip URL, update time) plus client
 * state for selection and download progress.
 */
package refactor.business.learn.collation.myCollation;

import java.io.File;
import java.io.Serializable;

import refactor.common.base.FZBean;

public class FZMyCollation implements Serializable, FZBean {

    public String id;
    public String name;
    public String pic;
    public String zip;
    public long update_time;

    public boolean isCanSelect;
    public boolean isSelected;

    public boolean isShowProgress;
    public boolean isPause;
    public boolean isDownloading;
    public int progress;
    public int downloadId;
    public String localPath;

    public String getZipUrl() {
        return zip;
    }

    public static boolean isZipExists(String collationPath) {
        // True when anything exists at the path, whether file or directory; the contents are not
        // checked.
        return new File(collationPath).exists();
    }



}
