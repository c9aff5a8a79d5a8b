/*
 * Shows one user's picture-book works as a list. The presenter loads the pages and
 * FZPersonPictureVH draws each row. Tapping a row opens that book's detail page through the
 * module's provider and records a click event, using the same keys that the presenter uses for
 * exposure events.
 */
package com.fz.childmodule.mine.personhome.person_picture;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.fz.childmodule.mine.MineProviderManager;
import com.fz.lib.childbase.FZListDataFragment;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.HashMap;

public class FZPersonPictureFragment extends FZListDataFragment<FZPersonPictureContract.IPresenter, FZPictureBook>
        implements FZPersonPictureContract.IView{
    @Override
    public BaseViewHolder<FZPictureBook> createViewHolder() {
        return new FZPersonPictureVH();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view =  super.onCreateView(inflater, container, savedInstanceState);
        // mRefreshView only exists after the base class has built the view, so pull-to-refresh can
        // only be switched off after super returns.
        mRefreshView.setRefreshEnable(false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mPresenter must already be attached at this point; isSelf chooses between the owner's
        // empty-list prompt and the visitor's.
        placeHolderView.emptyText = mPresenter.isSelf() ? "还没发过作品？快来露一手！" :"ta还没发过作品哦~";
    }

    @Override
    public void onItemClick(View view, int position) {
        FZPictureBook pictureBook = mAdapter.getItem(position);
        // The detail page takes the show id as a string, and its source label matches the
        // show_location value sent in the event below.
        MineProviderManager.getInstance().mPicBookProvider.startPicBookDetail(mActivity, pictureBook.getId() + "", "个人主页");

        HashMap<String, Object> params = new HashMap<>();
        params.put("nterbehavior", "点击");
        params.put("show_location","个人主页");
        params.put("picturebook_id",pictureBook.getIllustration().getId());
        params.put("picturebook_title", pictureBook.getIllustration().getTitle());
        params.put("show_id",pictureBook.getId());
        params.put("author_id",pictureBook.getUid());
        MineProviderManager.getInstance().mTrackProvider.track("personal_page_picturebook", params);


    }
}
