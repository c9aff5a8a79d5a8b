/*
 * Chat list adapter that maps each IMessage to one of three row layouts: received messages on the
 * left, sent messages on the right, and a HeadMore header row. getItemViewType picks the type and
 * createViewHolder builds the matching holder, handing each message holder the fragment's
 * presenter.
 */
package com.fz.childmodule.mine.im.ui.base;

import com.fz.childmodule.mine.im.data.javabean.HeadMore;
import com.fz.childmodule.mine.im.data.javaimpl.IMessage;
import com.fz.childmodule.mine.im.vh.ChatLeftViewHolder;
import com.fz.childmodule.mine.im.vh.ChatRightViewHolder;
import com.fz.childmodule.mine.im.vh.HeadMoreViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonAdapter;

import java.util.List;

public class ImFragment$5 extends CommonAdapter<IMessage> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ImFragment fragment;

    public ImFragment$5(ImFragment fragment, List data) {
        super(data);
        this.fragment = fragment;
    }

    @Override
    public int getViewTypeCount() {
        // ListView needs every value from getItemViewType to be below this count, so the types 0,
        // 1 and 2 fit exactly and a fourth type would need this raised.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 18385, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // HeadMore is tested first, so a header row gets type 2 whatever its isSend value;
        // otherwise sent messages are 1 and received ones 0.
        if (getItem(position) instanceof HeadMore) {
            return 2;
        }
        return getItem(position).isSend() ? 1 : 0;
    }

    @Override
    public BaseViewHolder<IMessage> createViewHolder(int viewType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 18386, new Class[]{Integer.TYPE}, BaseViewHolder.class);
        if (proxy.isSupported) {
            return (BaseViewHolder) proxy.result;
        }
        if (viewType == 0) {
            return new ChatLeftViewHolder(this.fragment.presenter);
        }
        if (viewType != 1) {
            // Any type other than 0, 1 or 2 falls back to a left-side holder instead of failing.
            return viewType != 2 ? new ChatLeftViewHolder(this.fragment.presenter) : new HeadMoreViewHolder();
        }
        return new ChatRightViewHolder(this.fragment.presenter);
    }
}
