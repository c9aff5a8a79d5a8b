/*
 * Binds one click handler to the five clickable views of lib_ui_input_view. The constructor
 * locates the views through mapBindings, clears their tags and calls invalidateAll, which marks
 * the binding dirty and requests a rebind. setClickHandler stores a handler, sets its own dirty
 * bit and requests another rebind. executeBindings then swaps mDirtyFlags to zero under the object
 * lock. When either low bit was set, it installs a shared OnClickListenerImpl, or null when no
 * handler is set, on the button and the four images; that wrapper forwards each click and then
 * reports it to SensorsDataAutoTrackHelper.
 */
package com.fz.lib.ui.databinding;

import com.fz.lib.ui.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fz.lib.ui.view.emoji.EmojiEditText;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class LibUiInputViewBindingImpl extends LibUiInputViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Views found by id rather than by tag: tv_record_touch goes to slot 6 and et_input to slot 7 of
   * the bindings array.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tv_record_touch, 6);
    sViewsWithIds.put(R.id.et_input, 7);
  }
  // views
  @NonNull
  public final LinearLayout mboundView0;
  /**
   * Cached wrapper reused across rebinds; it is created on first need, and afterwards only its
   * value is replaced.
   */
  public OnClickListenerImpl mClickHandlerAndroidViewViewOnClickListener;

  public LibUiInputViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }
  
  private LibUiInputViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slots are not in field order: firstImage comes from slot 3, secondImage from 2, thirdImage
      // from 4 and fourthImage from 1. Slot 0 is the root LinearLayout and slot 5 the button.
      super(bindingComponent, root, 0
      , (Button) bindings[5]
      , (EmojiEditText) bindings[7]
      , (ImageView) bindings[3]
      , (ImageView) bindings[2]
      , (ImageView) bindings[4]
      , (ImageView) bindings[1]
      , (TextView) bindings[6]
      );
    // Clears the tags of the views just bound, then setRootTag ties this binding to the root.
    this.button.setTag(null);
    this.firstImage.setTag(null);
    this.secondImage.setTag(null);
    this.thirdImage.setTag(null);
    this.fourthImage.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30774, new Class[0], Void.TYPE).isSupported) {
return;
}
    synchronized(this) {
        // This assigns rather than ORs. The all-ones starting value drops to bit 0x2, which still
        // falls inside the 0x3 mask that executeBindings checks.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    PatchProxyResult result1 = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 30775, new Class[]{int.class, Object.class}, boolean.class);
    if (result1.isSupported) {
      return ((Boolean)result1.result).booleanValue();
    }
        boolean variableSet = true;
        // Only variable id 2 is handled; any other id returns false and changes nothing.
        if (2 == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
if(PatchProxy.proxy(new Object[]{ClickHandler}, this, changeQuickRedirect, false, 30776, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE).isSupported) {
return;
}
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x1 marks the handler as changed. For example, flags 0x1 & 0x3 is nonzero, so
            // the next executeBindings reapplies the listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // The constructor registers 0 observed fields, so every change report returns false.
      switch (localFieldId) {
        }
        return false;
    }

  @Override
  public void executeBindings() {
if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30777, new Class[0], Void.TYPE).isSupported) {
return;
}
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked step means a change made during binding
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = mClickHandler;
        OnClickListenerImpl clickHandlerAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null handler the local stays null, so the views below get a null
                // listener. The cached wrapper keeps its old value but is not installed.
                if (clickHandler != null) {
                    // reuse the cached listener wrapper
                    clickHandlerAndroidViewViewOnClickListener = mClickHandlerAndroidViewViewOnClickListener;
                    if (clickHandlerAndroidViewViewOnClickListener == null) {
                        clickHandlerAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        mClickHandlerAndroidViewViewOnClickListener = clickHandlerAndroidViewViewOnClickListener;
                    }
                    clickHandlerAndroidViewViewOnClickListener.value = clickHandler;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.button.setOnClickListener(clickHandlerAndroidViewViewOnClickListener);
            this.firstImage.setOnClickListener(clickHandlerAndroidViewViewOnClickListener);
            this.secondImage.setOnClickListener(clickHandlerAndroidViewViewOnClickListener);
            this.thirdImage.setOnClickListener(clickHandlerAndroidViewViewOnClickListener);
            this.fourthImage.setOnClickListener(clickHandlerAndroidViewViewOnClickListener);
        }
    }

  public static class OnClickListenerImpl implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public View.OnClickListener value;

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
      if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 30778, new Class[]{View.class}, void.class).isSupported) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        return;
      }
      // value is assigned in executeBindings before the wrapper is ever set on a view.
      value.onClick(view);
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
  }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
