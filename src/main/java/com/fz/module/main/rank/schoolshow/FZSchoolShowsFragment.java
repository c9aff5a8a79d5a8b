package com.fz.module.main.rank.schoolshow;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.childbase.FZListDataContract;
import com.fz.lib.childbase.FZListDataFragment;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.module.main.ProviderManager;
import com.fz.module.main.homepages.vh.HomeVideoSingleCourseVH;
import com.pelbelor.commonadapter.BaseViewHolder;

/**
 * A school's dubbing works, two to a row; a tap opens the work.
 */
public class FZSchoolShowsFragment extends FZListDataFragment<FZListDataContract.Presenter<FZICourseVideo>, FZICourseVideo> {

    @Override
    public BaseViewHolder<FZICourseVideo> createViewHolder() {
        return new HomeVideoSingleCourseVH();
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new GridLayoutManager(mActivity, 2);
    }

    @Override
    public void onItemClick(View view, int position) {
        FZICourseVideo video = mPresenter.getDataList().get(position);
        mActivity.startActivity(ProviderManager.getInstance().mDubProvider.openShow(mActivity, video.getId()));
    }
}
