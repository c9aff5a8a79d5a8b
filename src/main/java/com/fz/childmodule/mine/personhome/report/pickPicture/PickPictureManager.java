/*
 * Holds one process-wide cache for album picking: the pictures fetched so far, the paging offset,
 * whether the last page had pictures, and the paths currently chosen. This lets a new
 * PickAlbumPicturePresenter resume where the last one stopped. getInstance creates it lazily with
 * double-checked locking.
 */
package com.fz.childmodule.mine.personhome.report.pickPicture;

import com.fz.lib.childbase.photopicker.FZPicture;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class PickPictureManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * volatile, so a thread that sees a non-null instance also sees it fully built.
     */
    public static volatile PickPictureManager instance;
    public int offset = 0;
    /**
     * Stays true until a fetched page comes back empty.
     */
    public boolean hasList = true;
    public List<FZPicture> pictures = new ArrayList<>();
    public List<String> selectedPaths = new ArrayList<>();

    public static PickPictureManager getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect,
                true, 19627, new Class[0],
                PickPictureManager.class);
        if (result.isSupported) {
            return (PickPictureManager) result.result;
        }
        if (instance == null) {
            synchronized (PickPictureManager.class) {
                if (instance == null) {
                    instance = new PickPictureManager();
                }
            }
        }
        return instance;
    }

    public void setSelectedPaths(List<String> selectedPaths) {
        if (PatchProxy.proxy(new Object[]{selectedPaths}, this, changeQuickRedirect,
                false, 19630, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // The existing list object is kept and refilled. A null argument throws from addAll after
        // the list has already been cleared.
        this.selectedPaths.clear();
        this.selectedPaths.addAll(selectedPaths);
    }
}
