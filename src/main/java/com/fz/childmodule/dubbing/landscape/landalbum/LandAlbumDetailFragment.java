/*
 * Landscape variant of the album detail list. It swaps in landscape item and header view holders,
 * lays the list out as a four-column grid and paints it white. Choosing a course opens the
 * landscape course detail screen. The superclass calls these hooks, and setupList runs the base
 * setup first so the grid manager set here is applied on top of it.
 */
package com.fz.childmodule.dubbing.landscape.landalbum;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.album.AlbumDetailFragment;
import com.fz.childmodule.dubbing.course.CourseDetailActivity;
import com.fz.childmodule.dubbing.course.model.CourseDetail;
import com.fz.childmodule.dubbing.landscape.landalbum.view.LandAlbumItemVH;
import com.fz.childmodule.dubbing.landscape.landcourse.LandCourseDetailActivity;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class LandAlbumDetailFragment extends AlbumDetailFragment {

    public static LandAlbumDetailFragment newInstance(String albumId) {
        LandAlbumDetailFragment fragment = new LandAlbumDetailFragment();
        Bundle bundle = new Bundle();
        // The album id is stored under this key, not "albumId", so anything reading these
        // arguments must use this key.
        bundle.putString("key_album_play_key_info", albumId);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public BaseViewHolder<CourseDetail> createViewHolder() {
        // The holder is kept in the inherited itemVH field as well as returned.
        itemVH = new LandAlbumItemVH();
        return itemVH;
    }

    @Override
    public void addHeaderToAdapter(CommonRecyclerAdapter<CourseDetail> adapter) {
        headerVH = new LandAlbumHeaderVH();
        adapter.addHeader(headerVH);
    }

    @Override
    public void setupList() {
        super.setupList();

        GridLayoutManager gridLayoutManager=new GridLayoutManager(mActivity,4);
        // The header takes the whole row, each course one of the four columns
        refreshView.setGridLayoutManager(gridLayoutManager, new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Assumes exactly one header at position 0. For example, position 5 is a course
                // and takes 1 span, so four courses fill each row.
                if (position<1) {
                    return 4;
                } else {
                    return 1;
                }
            }
        });
        refreshView.setBackgroundColor(mActivity.getResources().getColor(R.color.white));

    }

    @Override
    public void startCourseDetail(CourseDetail courseDetail) {
        // Passes the course and album ids with the presenter's institution id and album source,
        // and adds the jump source and the presenter's page origin as extras.
        startActivity(LandCourseDetailActivity.createFeedJumpIntent(mActivity, courseDetail.getId(), courseDetail.getAlbumId(), mPresenter.getInstitutionId(), mPresenter.getAlbumSource()).putExtra("key_jump_from", "专辑详情页").putExtra(CourseDetailActivity.KEY_ALBUM_PAGE_FROM, mPresenter.getPageFrom()));
    }

}
