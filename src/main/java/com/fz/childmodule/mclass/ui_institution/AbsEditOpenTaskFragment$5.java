/*
 * RecyclerView adapter for the fragment's list of OpenTaskPubItem entries. getItemViewType maps
 * each item's key string to a view type, and createViewHolder builds the matching audio, image or
 * video holder. Each holder gets a delete listener that opens the fragment's confirmation dialog
 * for that item's path. Keys that map to no type fall back to UnKnowVH. Item types are read from
 * the presenter's list rather than from the constructor's list, so both must describe the same
 * positions.
 */
package com.fz.childmodule.mclass.ui_institution;

import com.fz.childmodule.mclass.data.bean.OpenTaskPubItem;
import com.fz.childmodule.mclass.ui_institution.contract.FZEditOpenTaskContract;
import com.fz.childmodule.mclass.vh.EditOpenTaskAudioVH;
import com.fz.childmodule.mclass.vh.EditOpenTaskImageVH;
import com.fz.childmodule.mclass.vh.EditOpenTaskVideoVH;
import com.fz.lib.childbase.common.UnKnowVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

public class AbsEditOpenTaskFragment$5 extends CommonRecyclerAdapter<OpenTaskPubItem> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final AbsEditOpenTaskFragment fragment;

    public AbsEditOpenTaskFragment$5(AbsEditOpenTaskFragment fragment, List list) {
        super(list);
        this.fragment = fragment;
    }

    @Override
    public BaseViewHolder createViewHolder(int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 13950, new Class[]{Integer.TYPE}, BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        }
        // viewType comes from getItemViewType: 1 builds the audio holder, 2 the image holder and 3
        // the video holder. A value of -1, or anything else, lands in default.
        switch (viewType) {
            case 1:
                return new EditOpenTaskAudioVH(new EditOpenTaskAudioVH.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onDelete(String filePath) {
                        if (!PatchProxy.proxy(new Object[]{filePath}, this, changeQuickRedirect, false, 13952, new Class[]{String.class}, Void.TYPE).isSupported) {
                            // Nothing is deleted here. The path goes to showDeleteConfirmDialog,
                            // and only that dialog's confirm button reaches the presenter.
                            AbsEditOpenTaskFragment.showDeleteConfirmDialog(AbsEditOpenTaskFragment$5.this.fragment, filePath);
                        }
                    }
                });
            case 2:
                return new EditOpenTaskImageVH(new EditOpenTaskImageVH.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onDelete(String filePath) {
                        if (!PatchProxy.proxy(new Object[]{filePath}, this, changeQuickRedirect, false, 13953, new Class[]{String.class}, Void.TYPE).isSupported) {
                            AbsEditOpenTaskFragment.showDeleteConfirmDialog(AbsEditOpenTaskFragment$5.this.fragment, filePath);
                        }
                    }
                });
            case 3:
                return new EditOpenTaskVideoVH(new EditOpenTaskVideoVH.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onDelete(String coverPath) {
                        if (!PatchProxy.proxy(new Object[]{coverPath}, this, changeQuickRedirect, false, 13954, new Class[]{String.class}, Void.TYPE).isSupported) {
                            AbsEditOpenTaskFragment.showDeleteConfirmDialog(AbsEditOpenTaskFragment$5.this.fragment, coverPath);
                        }
                    }
                });
            default:
                return new UnKnowVH();
        }
    }

    @Override
    public int getItemViewType(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 13951, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Reads the key of the item at position from the presenter's list. A null key would throw
        // NullPointerException at the string switch below.
        String key = ((OpenTaskPubItem) ((FZEditOpenTaskContract.Presenter) AbsEditOpenTaskFragment.getPresenterForItemType(this.fragment)).getListData().get(position)).key;
        int index;
        // Two-step mapping, traced: "3" gives index 0 and type 1 (audio), "2" gives index 1 and
        // type 2 (image), and "4" gives index 2 and type 3 (video). Any other key, such as "1",
        // gives index -1 and then type -1, which createViewHolder turns into UnKnowVH.
        switch (key) {
            case "2":
                index = 1;
                break;
            case "3":
                index = 0;
                break;
            case "4":
                index = 2;
                break;
            default:
                index = -1;
                break;
        }
        switch (index) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            default:
                return -1;
        }
    }
}
