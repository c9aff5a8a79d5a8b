package com.fz.lib.childbase.common;

import android.view.View;
import android.view.ViewGroup;

import com.fz.lib.childbase.R;
import com.fz.lib.childbase.data.ChildConstants;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

public class UnKnowVH extends BaseViewHolder<Object> {
    @Override
    public void findView(View itemView) {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.lib_childbase_vh_unknow;
    }

    @Override

    public void updateView(Object entity, int position) {
        // When a Robust patch is installed for this method, its result replaces the body. This
        // check heads every method below.
        if(PatchProxy.proxy(new Object[]{entity,new Integer(position)}, this, changeQuickRedirect,false, 27494,new Class[]{Object.class,int.class},Void.TYPE).isSupported)
        {
            return;
        }
        // In release builds the row is shrunk to 1 px high, so it takes almost no space. Other
        // builds keep the layout's own height.
        if(ChildConstants.IS_RELEASE){
            ViewGroup.LayoutParams layoutParams = mItemView.getLayoutParams();
            layoutParams.height = 1;
            mItemView.setLayoutParams(layoutParams);
        }
    }
public static ChangeQuickRedirect changeQuickRedirect;
    }
