/*
 * Shows a category's title and selected state on a single text view. setCategory stores the
 * category, sets bit 0x1 in dirtyFlags, notifies observers with id 9 and requests a rebind.
 * invalidateAll sets bit 0x2 for a full refresh. executeBindings clears the flags under the lock
 * and, when either bit was set, writes the title and selection to the label. Most methods ask
 * PatchProxy first.
 */
package com.fz.module.main.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fz.module.main.homepages.newFm.view.HomeCategoryVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class MMainItemHomeCategoryBindingImpl extends MMainItemHomeCategoryBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final TextView labelText;
    
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x2.
     */
    public long dirtyFlags = -1;

    public MMainItemHomeCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Only one binding slot is mapped, and slot 0 is cast to the TextView that receives the
        // category.
        this.labelText = (TextView) mapBindings(bindingComponent, root, 1, null, null)[0];
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setCategory(@Nullable HomeCategoryVH.HomeCategory category) {
        if (PatchProxy.proxy(new Object[]{category}, this, changeQuickRedirect, false, 32673, new Class[]{HomeCategoryVH.HomeCategory.class}, Void.TYPE).isSupported) return;
        this.category = category;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32674, new Class[0], Void.TYPE).isSupported) return;
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HomeCategoryVH.HomeCategory category = this.category;

        java.lang.String categoryTitle = null;

        boolean categorySelected = false;

        // Example: setCategory(c) leaves the flags at 0x1, 0x1 & 0x3 is nonzero, and the label
        // takes c.title and c.selected.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null category clears the text and leaves the label unselected.
                if (category != null) {
                    categoryTitle = category.title;
                    categorySelected = category.selected;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.labelText, categoryTitle);
            this.labelText.setSelected(categorySelected);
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
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32671, new Class[0], Void.TYPE).isSupported) return;
        synchronized(this) {
                // Assigns rather than ORs, which is enough because 0x2 lies inside the 0x3 mask
                // that executeBindings checks.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{variableId, variable}, this, changeQuickRedirect, false, 32672, new Class[]{int.class, Object.class}, boolean.class);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        boolean variableSet = true;
        // Only id 9 is accepted; any other id leaves state untouched and returns false.
        if (9 == variableId) {
            setCategory((HomeCategoryVH.HomeCategory) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
