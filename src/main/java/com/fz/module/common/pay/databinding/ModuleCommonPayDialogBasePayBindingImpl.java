/*
 * Data binding for the base pay dialog layout. It looks up the layout's views, keeps three
 * variables (loader options, image URL, click listener) and applies them to the views in batches.
 * Each setter stores its value, marks a bit in mDirtyFlags and requests a rebind. executeBindings
 * later snapshots and clears those bits and updates only the views whose inputs changed. The
 * setters, setVariable, invalidateAll and executeBindings first ask PatchProxy.proxy whether the
 * call is redirected through changeQuickRedirect, and if so return early without running their own
 * bodies.
 */
package com.fz.module.common.pay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fz.module.common.pay.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ModuleCommonPayDialogBasePayBindingImpl extends ModuleCommonPayDialogBasePayBinding  {
    /**
     * Passed to every PatchProxy.proxy call in this class; when a call reports isSupported, the
     * method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array built by mapBindings. Slots 8 to 28
        // are found by id here; slots 0 to 7 are not listed and are located by mapBindings without
        // an id entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.space_top, 9);
        sViewsWithIds.put(R.id.tv_discount_ticket_title, 10);
        sViewsWithIds.put(R.id.tv_discount_ticket, 11);
        sViewsWithIds.put(R.id.img_arrow_right, 12);
        sViewsWithIds.put(R.id.group_discount, 13);
        sViewsWithIds.put(R.id.tv_use_balance_title, 14);
        sViewsWithIds.put(R.id.tv_use_balance, 15);
        sViewsWithIds.put(R.id.img_check_use_balance, 16);
        sViewsWithIds.put(R.id.group_balance, 17);
        sViewsWithIds.put(R.id.view_line, 18);
        sViewsWithIds.put(R.id.space_wait_pay, 19);
        sViewsWithIds.put(R.id.tv_wait_pay_title, 20);
        sViewsWithIds.put(R.id.tv_wait_pay, 21);
        sViewsWithIds.put(R.id.pb_loading, 22);
        sViewsWithIds.put(R.id.tv_wechat_pay_title, 23);
        sViewsWithIds.put(R.id.img_check_wechat_pay, 24);
        sViewsWithIds.put(R.id.group_wechat_pay, 25);
        sViewsWithIds.put(R.id.tv_alipay_title, 26);
        sViewsWithIds.put(R.id.img_check_alipay, 27);
        sViewsWithIds.put(R.id.group_alipay, 28);
    }
    // variables
    public com.fz.module.common.pay.databinding.ModuleCommonPayDialogBasePayBindingImpl.OnClickListenerImpl mOnClickListener;

    public ModuleCommonPayDialogBasePayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the size of the bindings array, one slot for each index 0 to 28 read by the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ModuleCommonPayDialogBasePayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each mapped slot to its view type, in the order the superclass constructor takes
        // them.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[28]
            , (androidx.constraintlayout.widget.Group) bindings[17]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (androidx.constraintlayout.widget.Group) bindings[25]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[22]
            , (android.widget.Space) bindings[9]
            , (android.widget.Space) bindings[19]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[5]
            );
        // Once mapping is done, the tags on these views are cleared and the root is tagged with
        // this binding. invalidateAll then schedules the first full bind.
        this.collectText.setTag(null);
        this.difficultyText.setTag(null);
        this.wordsNumText.setTag(null);
        this.payButton.setTag(null);
        this.selectTypeThreeButton.setTag(null);
        this.zanRankText.setTag(null);
        this.couponButton.setTag(null);
        this.selectTypeTwoButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // When PatchProxy reports support, the call is handled there and nothing below runs.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31871, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Overwrites rather than ORs. 0x8 is part of every mask executeBindings tests (0xa, 0xb,
        // 0xc), so the next pass reapplies visibility, listeners and the image.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, because mDirtyFlags starts
            // as all ones and invalidateAll sets 0x8. Any setter makes it true again until the
            // next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        Object[] objArr = new Object[2];
        objArr[0] = variableId;
        objArr[1] = variable;
        // A redirected call returns the proxied boolean. Otherwise the variable id picks the
        // setter, and an unknown id returns false.
        PatchProxyResult proxyResult = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 31872, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        boolean variableSet = true;
        // Ids 10, 1 and 2 are the same ids each setter passes to notifyPropertyChanged. A value of
        // the wrong type makes the cast throw ClassCastException.
        if (10 == variableId) {
            setLoaderOptions((com.fz.lib.imageloader.LoaderOptions) variable);
        }
        else if (1 == variableId) {
            setImageUrl((java.lang.String) variable);
        }
        else if (2 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLoaderOptions(@Nullable com.fz.lib.imageloader.LoaderOptions LoaderOptions) {
        if (PatchProxy.proxy(new Object[]{LoaderOptions}, this, changeQuickRedirect, false, 31873, new Class[]{com.fz.lib.imageloader.LoaderOptions.class}, Void.TYPE).isSupported) {
            return;
        }
        // The value is stored outside the lock and only its bit, 0x1, is set under it. 0x1 falls
        // only in mask 0xb, so only the image bind reruns.
        this.mLoaderOptions = LoaderOptions;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setImageUrl(@Nullable java.lang.String ImageUrl) {
        if (PatchProxy.proxy(new Object[]{ImageUrl}, this, changeQuickRedirect, false, 31874, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Bit 0x2 falls in masks 0xa and 0xb, so a new URL recomputes visibility and rebinds the
        // image but leaves the listeners alone.
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        if (PatchProxy.proxy(new Object[]{ClickListener}, this, changeQuickRedirect, false, 31875, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // Bit 0x4 falls only in mask 0xc, so a new listener rewires the seven clickable views
        // without touching the image.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so nothing here requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31876, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Snapshot and clear under the lock, so a setter called while the views are updating sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read after the lock is released. A value set between the snapshot and these
        // reads is applied now, and its bit still triggers one more pass.
        com.fz.lib.imageloader.LoaderOptions loaderOptions = mLoaderOptions;
        int ImageViewBindingAdapterGetRealVisibilityOfImageUrl = 0;
        java.lang.String imageUrl = mImageUrl;
        android.view.View.OnClickListener clickListener = mClickListener;
        android.view.View.OnClickListener androidViewViewOnClickListenerMClickListener = null;
        boolean ImageViewBindingAdapterIsEmptyOfImageUrl = false;
        android.view.View.OnClickListener androidViewViewOnClickListenerMClickListenerWithParams = null;

        // Worked example: after only setImageUrl, dirtyFlags is 0x2. 0x2 & 0xb and 0x2 & 0xa are
        // nonzero, so visibility is recomputed; 0x2 & 0xc is 0, so the listeners are skipped.
        if ((dirtyFlags & 0xbL) != 0) {
            if((dirtyFlags & 0xaL) != 0) {
                // hide the image when no url is set
                ImageViewBindingAdapterIsEmptyOfImageUrl = com.fz.lib.utils.FZUtils.isEmptyString(imageUrl);
                if(ImageViewBindingAdapterIsEmptyOfImageUrl) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }

                // GONE when isEmptyString reports the URL empty, VISIBLE otherwise. It is applied
                // below only under the same 0xa mask that computes it.
                ImageViewBindingAdapterGetRealVisibilityOfImageUrl = ImageViewBindingAdapterIsEmptyOfImageUrl ? View.GONE : View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {



                // When clickListener is null this stays null, so the views get a null listener
                // while mOnClickListener keeps its previous delegate.
                com.fz.module.common.pay.databinding.ModuleCommonPayDialogBasePayBindingImpl.OnClickListenerImpl androidViewViewOnClickListenerMClickListenerObjInAndroidViewViewOnClickListener = null;
                if (clickListener != null) {
                    // Created lazily once; later binds reuse the same wrapper and only swap its
                    // delegate, so the views keep one stable listener object.
                    if (mOnClickListener == null) {
                        androidViewViewOnClickListenerMClickListenerObjInAndroidViewViewOnClickListener = new com.fz.module.common.pay.databinding.ModuleCommonPayDialogBasePayBindingImpl.OnClickListenerImpl();
                        mOnClickListener = androidViewViewOnClickListenerMClickListenerObjInAndroidViewViewOnClickListener;
                    }
                    else {
                        androidViewViewOnClickListenerMClickListenerObjInAndroidViewViewOnClickListener = mOnClickListener;
                    }
                    androidViewViewOnClickListenerMClickListenerObjInAndroidViewViewOnClickListener.delegate = clickListener;
                }
                androidViewViewOnClickListenerMClickListener = androidViewViewOnClickListenerMClickListenerObjInAndroidViewViewOnClickListener;

                androidViewViewOnClickListenerMClickListenerWithParams = androidViewViewOnClickListenerMClickListener;
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {
            // Visibility is set before bindImage below, in the same pass.
            this.collectText.setVisibility(ImageViewBindingAdapterGetRealVisibilityOfImageUrl);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // All seven views share the one wrapper, so a click on any of them reaches the same
            // delegate.
            this.collectText.setOnClickListener(androidViewViewOnClickListenerMClickListenerWithParams);
            this.difficultyText.setOnClickListener(androidViewViewOnClickListenerMClickListenerWithParams);
            this.payButton.setOnClickListener(androidViewViewOnClickListenerMClickListenerWithParams);
            this.selectTypeThreeButton.setOnClickListener(androidViewViewOnClickListenerMClickListenerWithParams);
            this.zanRankText.setOnClickListener(androidViewViewOnClickListenerMClickListenerWithParams);
            this.couponButton.setOnClickListener(androidViewViewOnClickListenerMClickListenerWithParams);
            this.selectTypeTwoButton.setOnClickListener(androidViewViewOnClickListenerMClickListenerWithParams);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Runs when the options, the URL or a full invalidate changed, and receives the URL
            // even when visibility was set to GONE above.
            com.fz.lib.imageloader.ImageViewBindingAdapter.bindImage(this.collectText, imageUrl, loaderOptions);
        }
    }


    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Within this class the wrapper reaches a view only after its delegate has been set to a
         * non-null listener.
         */
        public android.view.View.OnClickListener delegate;
        @SensorsDataInstrumented
        @Override
        public void onClick(android.view.View arg0) {
            // A redirected click still records the click with SensorsDataAutoTrackHelper but skips
            // the delegate. Otherwise the delegate runs first and the click is recorded after it.
            if (PatchProxy.proxy(new Object[]{arg0}, this, changeQuickRedirect, false, 31877, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
                return;
            }
            this.delegate.onClick(arg0); 
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
