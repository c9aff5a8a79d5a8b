/*
 * Builds the all-books page: the factory stores the category id in the arguments and attaches a
 * PicAllBookPresenter made from the same id. The three adapter factories wrap lists taken from
 * that presenter, so the presenter must be set before any adapter is created. Books use
 * LandHomeBookLineCategoryVH rows, and the status and difficulty filters both use
 * LandHomeTagListItemVH rows. The created adapters are also kept in the inherited bookAdapter,
 * statusAdapter and difficultyAdapter fields for later use by the parent class.
 */
package com.fz.childmodule.picbook.ui;

import android.os.Bundle;

import com.fz.childmodule.picbook.childmodule_picbook.R;
import com.fz.childmodule.picbook.data.bean.PicBookHomeCategory;
import com.fz.childmodule.picbook.data.impl.ITagItem;
import com.fz.childmodule.picbook.ui.constract.PicAllBookConstract;
import com.fz.childmodule.picbook.ui.presenter.PicAllBookPresenter;
import com.fz.childmodule.picbook.vh.LandHomeBookLineCategoryVH;
import com.fz.childmodule.picbook.vh.LandHomeTagListItemVH;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class LandPicAllBookFragment extends PicAllBookFragment {

    public static LandPicAllBookFragment newInstance(final String categoryId) {
        LandPicAllBookFragment fragment = new LandPicAllBookFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CATEGORY_ID, categoryId);
        fragment.setArguments(args);
        // The presenter is built here, before the fragment is returned, because every
        // create*Adapter override casts mPresenter and reads its lists.
        PicAllBookConstract.Presenter presenter = new PicAllBookPresenter(fragment, categoryId);
        fragment.setPresenter(presenter);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.picbook_fragment_land_pic_all_book;
    }

    @Override
    public CommonRecyclerAdapter<PicBookHomeCategory.IllustrationListsBean> createBookAdapter() {
        // The adapter is backed by the presenter's illustration list rather than by a list owned
        // by the fragment.
        bookAdapter = new CommonRecyclerAdapter<PicBookHomeCategory.IllustrationListsBean>(((PicAllBookConstract.Presenter) mPresenter).getIllustrationLists()) {
            @Override
            public BaseViewHolder createViewHolder(int viewType) {
                // Each book row gets the presenter's category id when it is created.
                return new LandHomeBookLineCategoryVH(((PicAllBookConstract.Presenter) mPresenter).getCategoryId());
            }
        };

        return bookAdapter;
    }

    @Override
    public CommonRecyclerAdapter<ITagItem> createStatusAdapter() {
        // Status and difficulty filters share the same tag row type and differ only in the
        // presenter list they wrap.
        statusAdapter = new CommonRecyclerAdapter<ITagItem>(((PicAllBookConstract.Presenter) mPresenter).getTagItems()) {
            @Override
            public BaseViewHolder createViewHolder(int viewType) {
                return new LandHomeTagListItemVH();
            }
        };
        return statusAdapter;
    }

    @Override
    public CommonRecyclerAdapter<ITagItem> createDifficultyAdapter() {
        difficultyAdapter = new CommonRecyclerAdapter<ITagItem>(((PicAllBookConstract.Presenter) mPresenter).getDifficultyItems()) {
            @Override
            public BaseViewHolder createViewHolder(int viewType) {
                return new LandHomeTagListItemVH();
            }
        };
        return difficultyAdapter;
    }
}
