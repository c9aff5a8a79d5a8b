/*
 * Receives the class-list response for FZJoinClassPresenter and passes response.data straight to
 * the presenter's view; presenter.classList is not updated.
 */
package com.fz.childmodule.match.ui.presenter;

import com.fz.childmodule.match.data.javabean.FZClassBean;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class FZJoinClassPresenter$1 extends FZNetBaseSubscriber<FZResponse<List<FZClassBean>>> {

    public final FZJoinClassPresenter presenter;
    
    public FZJoinClassPresenter$1( FZJoinClassPresenter presenter ){
        super();
        this.presenter = presenter;
    }
    
    @Override
    public void onFail( String s ){
        // When PatchProxy reports isSupported, a patch has handled the call, and the base onFail
        // is skipped.
        if( !PatchProxy.proxy( new Object[]{ s }, this, changeQuickRedirect, false, 9091, new Class[]{
            String.class
        }, Void.TYPE ).isSupported )
            super.onFail( s );
    }
    
    @Override
    public void onSuccess( FZResponse<List<FZClassBean>> fzresponse ){
        if( PatchProxy.proxy( new Object[]{ fzresponse }, this, changeQuickRedirect, false, 9090, new Class[]{
            com.fz.lib.net.bean.FZResponse.class
        }, Void.TYPE ).isSupported ){
            return;
        } else {
            // data is passed through unchanged, with no null or empty check here.
            List<FZClassBean> list = fzresponse.data;
            presenter.view.showClassList(list);
            return;
        }
    }

    /**
     * Static and shared by every instance; passed into each PatchProxy.proxy call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
