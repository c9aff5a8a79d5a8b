package com.fz.childmodule.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fz.childmodule.mine.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ModuleMaineActivityPrivateMsgControlBindingImpl extends ModuleMaineActivityPrivateMsgControlBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // view_line has no binding expression, so it is mapped by id into slot 3 instead of by
        // tag.
        viewIdMap.put(R.id.view_line, 3);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public ModuleMaineActivityPrivateMsgControlBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root, 1 and 2 are the tagged text views, 3 is view_line.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private ModuleMaineActivityPrivateMsgControlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (View) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Tags are cleared after mapping so they cannot be matched again.
        rootLayout.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass applies the listener.
        invalidateAll();
    }
    public long dirtyFlags = -1L;
    public OnClickListenerImpl clickListenerImpl;
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
      if(PatchProxy.proxy(new Object[]{clickListener}, this, changeQuickRedirect, false, 17134, new Class[]{android.view.View.OnClickListener.class}, void.class).isSupported){
          return;
      }
      super.clickListener = clickListener;
       synchronized(this) {
            // Bit 0x1 means the listener changed, and bit 0x2 means a full rebind.
            dirtyFlags |= 0x1L;
       }
       notifyPropertyChanged(2);
       super.requestRebind();
  }

    @Override
    public void executeBindings() {
       if(PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 17135, new Class[]{}, void.class).isSupported){
           return;
       }
        // Flags are copied and cleared under the lock, so changes made during binding are picked
        // up by the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = super.clickListener;
        OnClickListenerImpl clickListenerImpl = null;


        if ((dirtyFlags & 0x3L) != 0) {
                // A null listener leaves clickListenerImpl null, so both views end up with no
                // click handler.
                if (clickListener != null) {
                    // read clickListener::onClick

        clickListenerImpl = this.clickListenerImpl == null ? (this.clickListenerImpl = new OnClickListenerImpl()) : this.clickListenerImpl;
        // The wrapper is reused and only its delegate is swapped, so views already holding it
        // follow the new listener.
        clickListenerImpl.delegate = clickListener;
        }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.firstText.setOnClickListener(clickListenerImpl);
            this.secondText.setOnClickListener(clickListenerImpl);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
       if(PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 17132, new Class[]{}, void.class).isSupported){
           return;
       }
        synchronized(this) {
                // Assigned rather than or-ed; both 0x1 and 0x2 pass the 0x3 mask, so a full rebind
                // still re-applies the listener.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
      PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{variableId, variable}, this, changeQuickRedirect, false, 17133, new Class[]{int.class, Object.class}, boolean.class);
      if(patchProxyResult.isSupported){
          return (Boolean)patchProxyResult.result;
      }
          boolean variableSet = true;
        // Variable id 2 is the clickListener variable, the same id passed to
        // notifyPropertyChanged.
        if (2 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            // Unknown ids return false so the caller can tell the variable does not belong to this
            // layout.
            variableSet = false;
            }
        return variableSet;
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect changeQuickRedirect;
        public android.view.View.OnClickListener delegate;

        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View view) {
            if(PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17136, new Class[]{android.view.View.class}, void.class).isSupported){
                // Tracking still runs when a patch handles the click.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // delegate is non-null here because the wrapper is only attached after a non-null
            // delegate is set.
            this.delegate.onClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

}
