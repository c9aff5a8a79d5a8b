/*
 * Binds a category entry, made of a title, a subtitle and a selected flag, to a data-binding row
 * layout. findView creates the binding from the inflated row and updateView then hands it the
 * item, so findView must run before updateView.
 */
package com.fz.module.main.homepages.newFm.view;

import com.fz.module.main.R;
import android.view.View;

import com.fz.module.main.databinding.MMainItemHomeCategoryBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

public class HomeCategoryVH extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public MMainItemHomeCategoryBinding binding;

    /**
     * Plain item model; selected starts false because the constructor sets only title and
     * subtitle.
     */
    public static class HomeCategory {
        public static ChangeQuickRedirect changeQuickRedirect;
        public boolean selected;
        public String subtitle;
        public String title;

        public HomeCategory(String title, String subtitle) {
            this.title = title;
            this.subtitle = subtitle;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.m_main_item_home_category;
    }

    @Override
    public void findView(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 33368, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The binding is created once per holder and reused for every item this recycled row
            // shows.
            this.binding = MMainItemHomeCategoryBinding.bindView(view);
        }
    }

    @Override
    public void updateView(Object obj, int position) {
        if (!PatchProxy.proxy(new Object[]{obj, new Integer(position)}, this, changeQuickRedirect, false, 33370, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // The item is cast without a check, so this holder can only be given HomeCategory
            // items.
            HomeCategory homeCategory = (HomeCategory) obj;
            if (!PatchProxy.proxy(new Object[]{homeCategory, new Integer(position)}, this, changeQuickRedirect, false, 33369, new Class[]{HomeCategory.class, Integer.TYPE}, Void.TYPE).isSupported) {
                this.binding.setCategory(homeCategory);
                // Applies the new values now rather than on the next frame, so the recycled row is
                // measured and drawn with this item's values.
                this.binding.executePendingBindings();
            }
        }
    }
}
