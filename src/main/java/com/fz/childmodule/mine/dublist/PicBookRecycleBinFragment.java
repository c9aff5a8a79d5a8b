/*
 * Lists picture books in the recycle bin, reusing the list screen from AbsRecycleBinFragment.
 * newInstance stores the count-change callback on the fragment and builds a
 * PicBookRecycleBinPresenter around it. initAdapter reads rows from the presenter in mPresenter,
 * so that presenter must be set before the adapter is built. A tap on a row either goes to the
 * presenter's restoreItem or opens the book detail and records a tracking event. Each method first
 * asks PatchProxy whether a patch handles the call and, if so, returns that result instead of
 * running its own body.
 */
package com.fz.childmodule.mine.dublist;

import android.view.View;

import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.data.javaimpl.ShowCountChangedImpl;
import com.fz.childmodule.mine.dublist.contract.RecycleBinContract;
import com.fz.childmodule.mine.dublist.presenter.PicBookRecycleBinPresenter;
import com.fz.childmodule.mine.dublist.vh.PicBookShowRecycleBinItemVH;
import com.fz.childmodule.mine.personhome.person_picture.FZPictureBook;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * Description 绘本回收站 Fragment
 */
public class PicBookRecycleBinFragment extends AbsRecycleBinFragment {

    /**
     * Hook handed to every PatchProxy.proxy call in this class; the anonymous adapter and listener
     * each declare their own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /** 创建绘本回收站实例 */
    public static PicBookRecycleBinFragment newInstance(ShowCountChangedImpl showCountChanged) {
        // When a patch reports isSupported, its result is returned and the normal construction
        // below is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{showCountChanged}, null, changeQuickRedirect, true, 17458, new Class[]{ShowCountChangedImpl.class}, PicBookRecycleBinFragment.class);
        if (result.isSupported) {
            return (PicBookRecycleBinFragment) result.result;
        }

        PicBookRecycleBinFragment picBookRecycleBinFragment = new PicBookRecycleBinFragment();
        picBookRecycleBinFragment.showCountChanged = showCountChanged;
        // Only the fragment is passed in and the presenter reference is not kept here; later code
        // reaches it through mPresenter.
        new PicBookRecycleBinPresenter(picBookRecycleBinFragment);
        return picBookRecycleBinFragment;
    }

    @Override
    public void initAdapter() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17459, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The adapter wraps the presenter's own data list, so rows follow whatever the presenter
        // puts in that list.
        adapter = new CommonRecyclerAdapter<FZPictureBook>(((RecycleBinContract.Presenter)mPresenter).getDataList()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<FZPictureBook> createViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 17460, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                // Every viewType gets the same holder type.
                return new PicBookShowRecycleBinItemVH();
            }
        };
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(View view, int position) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 17461, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // The presenter's isAllSelected reports edit mode: there a tap selects or unselects
                // the row (restoreItem); otherwise it opens the picture book.
                if (((RecycleBinContract.Presenter)mPresenter).isAllSelected()) {
                    ((RecycleBinContract.Presenter)mPresenter).restoreItem(position);
                } else {
                    //  进入绘本展示
                    FZPictureBook fzPictureBook = (FZPictureBook) ((RecycleBinContract.Presenter)mPresenter).getDataList().get(position);
                    // The numeric id is passed as a string, along with a fixed source label.
                    MineProviderManager.getInstance().mPicBookProvider.startPicBookDetail(mActivity, String.valueOf(fzPictureBook.id),"回收站");
                    // Tracking runs after navigation and any exception, such as a missing
                    // illustration, is swallowed so the tap still succeeds.
                    try {
                        Map<String, Object> params = new HashMap<>();
                        params.put("click_location" , fzPictureBook.illustration.getTitle());
                        MineProviderManager.getInstance().mTrackProvider.track("mypicbook_click", params);
                    } catch (Exception e) {

                    }
                }
            }
        });
    }


    @Override
    public int getShowType() {
        return 1;
    }
}
