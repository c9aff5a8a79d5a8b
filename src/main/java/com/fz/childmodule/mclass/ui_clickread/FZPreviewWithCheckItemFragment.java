/*
 * Shows one page picture of a preview inside a child fragment, with a check toggle for choosing
 * that page. onCreateView inflates the layout and calls initView, which binds the views, restores
 * the toggle from the presenter's current page, wraps the root in a placeholder view and starts
 * loadImage. loadImage moves the placeholder from loading to content or error, and the error
 * view's retry runs loadImage again through RetryListener. Taps on the toggle flip the page's
 * isSelect flag, capped by the parent fragment's selectedCount, and report through selectListener.
 */
package com.fz.childmodule.mclass.ui_clickread;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.R2;
import com.fz.childmodule.mclass.ui.collation_home.model.FZCollationPreference;
import com.fz.childmodule.mclass.ui_clickread.contract.FZPreviewWithCheckItemContract;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.imageloader.LoaderOptionsFactory;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;
import com.fz.lib.imageloader.DrawableRequestListener;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.logger.FZLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZPreviewWithCheckItemFragment extends FZBaseFragment<FZPreviewWithCheckItemContract.IPresenter> implements
        FZPreviewWithCheckItemContract.IView, View.OnClickListener {

    /**
     * Robust patch hook: each method first asks PatchProxy, and when a patch reports the call as
     * supported, the patch's result is returned and the rest of the body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Called after every accepted toggle; it must be set before the first tap, since onClick calls
     * it without a null check.
     */
    public onSelectListener selectListener;
    public interface onSelectListener {
        void isSelect();
    }

    @BindView(R2.id.img_choose)
    public ImageView mImgChoose;

    @BindView(R2.id.imgBg)
    public ImageView imgBg;

    public View rootView;
    public Unbinder unbinder;

    public ChildPlaceHolderView placeHolderView;
    /**
     * True only after the latest request delivered a non-null drawable; false after a null
     * drawable or a failed load.
     */
    public boolean imageLoaded;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 13602, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Inflated with attachToRoot false so the fragment manager attaches the view; rootView is
        // kept for binding and for the placeholder.
        rootView = inflater.inflate(R.layout.child_class_fz_fragment_page, container, false);
        initView();
        return rootView;
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13605, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Binding must come before any use of mImgChoose or imgBg; the returned Unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        mImgChoose.setOnClickListener(this);
        mImgChoose.setSelected(mPresenter.getCurrentPage().isSelect);//记录选择

        FZCollationPreference collationPreference = new FZCollationPreference(mActivity);
        placeHolderView = new ChildPlaceHolderView(mActivity);
        // addIfGroup puts the placeholder into rootView; loadImage relies on placeHolderView being
        // set here, so initView must run before any load or retry.
        placeHolderView.addIfGroup(rootView);
        placeHolderView.retryListener = new RetryListener(this);

        mImgChoose.setSelected(mPresenter.getCurrentPage().isSelect);//记录选择
        loadImage();
    }

    public void loadImage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13606, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Loading is shown first; the request listener switches to content or error.
        placeHolderView.showLoading();
        try {

            // The c7 colour fills the view while the picture loads; the URL comes from the
            // presenter's current page and is passed both in the options and to loadImage.
            LoaderOptions options = LoaderOptionsFactory.createWithPlaceholder(R.color.c7);
            options.animationMode = 1;
            options.url = mPresenter.getCurrentPage().getPagePic();
            options.requestListener = new DrawableRequestListener() {
                        @Override
                        public boolean onResourceReady( Drawable resource) {
                            PatchProxyResult result = PatchProxy.proxy(new Object[]{resource}, this, changeQuickRedirect, false, 13608, new Class[]{Drawable.class}, Boolean.TYPE);
                            if (result.isSupported) {
                                return (Boolean) result.result;
                            }
                            try {
                                FZLogger.debug(TAG,"loadImg .. onSuccess .. ");
                                // A ready callback with a null drawable counts as a failure and
                                // shows the error view instead of content.
                                if (resource == null) {
                                    imageLoaded =  false;
                                    placeHolderView.showError();

                                } else {
                                    imageLoaded =  true;
                                    placeHolderView.showContent();

                                }
                            } catch (Exception e) { }
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed( Exception e) {
                            // A failure shows the error view, whose retry reloads the page.
                            imageLoaded =  false;
                            placeHolderView.showError();
                            return false;
                        }
                    };
            ChildImageLoader.getInstance().loadImage(mActivity, imgBg, mPresenter.getCurrentPage().getPagePic(), options);

        } catch (Exception e) {
            e.printStackTrace();
            // If building or starting the request throws, the placeholder switches to content so
            // the page does not stay on the loading view.
            placeHolderView.showContent();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13603, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (v.getId() == R.id.img_choose) {
            // A selected page can always be deselected, but an unselected one only while the
            // parent's selectedCount is below 5. For example, with 5 pages chosen, tapping a sixth
            // shows the limit toast, while tapping one of the five unchecks it. The parent must be
            // an FZPreviewWithCheckFragment or the cast throws.
            if (mPresenter.getCurrentPage().isSelect || ((FZPreviewWithCheckFragment) getParentFragment()).selectedCount < 5) {
                // Flag and toggle view change together, so the view matches the page state that
                // initView restores when the view is recreated.
                mPresenter.getCurrentPage().isSelect = !mPresenter.getCurrentPage().isSelect;
                mImgChoose.setSelected(mPresenter.getCurrentPage().isSelect);

                selectListener.isSelect();
            } else {
                showToast("一次活动最多选择5页哦");
            }
        }
        // Click tracking runs after the click is handled, both when the limit is hit and when the
        // toggle flips.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13604, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // unbind clears the bound views; a second call would throw, because the binding drops its
        // target after the first.
        unbinder.unbind();
    }
}
