/*
 * Handles a successful person-space response for PicBookListFragment. It stores the illustration
 * count as the fragment's published count and writes it into the published tab label. It then
 * passes the server's recycle count to setRecycleCount. It runs only after initView has created
 * the tabs, because initData starts the request after initView returns.
 */
package com.fz.childmodule.mine.dublist;

import app.util.CommonHelper;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.personhome.person_home.FZPersonSpace;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PicBookListFragment$2 extends FZNetBaseSubscriber<FZResponse<FZPersonSpace>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PicBookListFragment fragment;

    public PicBookListFragment$2(PicBookListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(FZResponse<FZPersonSpace> response) {
        // When an installed patch reports isSupported, the patch has already handled the call and
        // this body is skipped.
        if(!PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 17421, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
            super.onSuccess(response);
            this.fragment.publishedCount = response.data.getIllustration();
            CommonHelper.setTextBuilderInt((new StringBuilder()).append(this.fragment.getString(R.string.module_mine_text_published)).append("("), this.fragment.publishedCount, "", this.fragment.publishedTab);
            this.fragment.setRecycleCount(response.data.picbook_recycle_count);
        }
    }
}
