/*
 * Shows one book page as an image with a select toggle over it. The image is loaded through
 * ChildImageLoader, and a placeholder shows the loading state, hides on success, or shows an error
 * whose retry loads again. The toggle flips isSelect on the presenter's PageBean, refuses a new
 * selection once the parent pager fragment counts 5, and then calls selectListener. A presenter
 * must be set before onCreateView, the parent must be an FZCollationViewPagerFragment, and
 * setSelectListener must be called before the toggle is clicked.
 */
package com.fz.childmodule.mclass.ui.c_read_viewpager_list;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.ui.collation_home.model.FZCollationPreference;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.imageloader.LoaderOptionsFactory;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;
import com.fz.lib.imageloader.DrawableRequestListener;
import com.fz.lib.logger.FZLogger;

public class FZPageFragment extends FZBaseFragment<FZPageContract.IPresenter>
        implements View.OnClickListener, FZPageContract.IView {

    private View rootView;

    Unbinder unbinder;
    @BindView(R.id.imgBg)
    ImageView imgBg;
    @BindView(R.id.img_choose)
    ImageView mImgChoose;

    ChildPlaceHolderView placeHolder;
    /**
     * True only after a non-null image has arrived; it is reset by load failures and at view
     * creation.
     */
    boolean imageLoaded;
    FZCollationPreference preference;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.child_class_fz_fragment_page, container, false);
        initView();
        return rootView;
    }

    private void initView() {
        // Binding must run first, because the lines after it use mImgChoose and loadImage uses
        // imgBg.
        unbinder = ButterKnife.bind(this, rootView);
        mImgChoose.setOnClickListener(this);
        mImgChoose.setSelected(mPresenter.getPage().isSelect);


        preference = new FZCollationPreference(mActivity);
        placeHolder = new ChildPlaceHolderView(mActivity);
        // Attaches the placeholder over the inflated root, so its loading and error states cover
        // the page image.
        placeHolder.attach(rootView);
        placeHolder.setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry runs the whole load again, starting from the loading state.
                loadImage();
            }
        });
        imageLoaded = false;

        mImgChoose.setSelected(mPresenter.getPage().isSelect);
        loadImage();
    }

    public void loadImage() {
        // Loading shows at once, and the listener callbacks replace it with the image or the error
        // view.
        placeHolder.showLoading();
        try {
            ChildImageLoader.getInstance().loadImage(mActivity, imgBg, mPresenter.getPage().getPagePic(),
                    LoaderOptionsFactory.create(R.color.c7).setCornerRadius(0).setUrl(mPresenter.getPage().getPagePic()).setListener(new DrawableRequestListener() {
                        @Override
                        public boolean onResourceReady(Drawable resource) {
                            try {
                                FZLogger.debug(TAG, "loadImg .. onSuccess .. ");
                                // A success callback with no drawable counts as a failure, so the
                                // error view and its retry appear.
                                if (resource == null) {
                                    imageLoaded = false;
                                    placeHolder.showError();
                                } else {
                                    imageLoaded = true;
                                    placeHolder.hide();
                                }
                            } catch (Exception e) {
                            }
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(Exception e) {
                            // A failure shows the error view so the page can be retried.
                            try {
                                imageLoaded = false;
                                placeHolder.showError();
                            } catch (Exception ex) {
                            }
                            return false;
                        }
                    }));
        } catch (Exception e) {
            e.printStackTrace();
            placeHolder.hide();
        }

    }

    private onSelectListener selectListener;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_choose) {
            // The limit is checked only when a page is being selected, so a selected page can
            // always be deselected, even at 5.
            if (!mPresenter.getPage().isSelect) {
                FZCollationViewPagerFragment parentFm = (FZCollationViewPagerFragment) getParentFragment();
                // The count comes from the parent pager, so the limit covers all pages together;
                // picking a sixth page shows the toast and leaves isSelect unchanged.
                int size = parentFm.selectedCount;
                if (size >= 5) {
                    showToast("一次作业最多选择5页哦");
                    return;
                }
            }
            // The flag lives on the shared PageBean rather than in this fragment, so it survives
            // the view being rebuilt and the parent can count it.
            mPresenter.getPage().isSelect = !mPresenter.getPage().isSelect;
            mImgChoose.setSelected(mPresenter.getPage().isSelect);
            // Called after every toggle, in both directions, so the listener can recount
            // selectedCount.
            selectListener.onSelect();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views when the view is destroyed; this relies on initView having run,
        // since unbinder is set there.
        unbinder.unbind();
    }

    public void setSelectListener(onSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public interface onSelectListener {
        void onSelect();
    }
}
