/*
 * RxJava error consumer for the player-detail request: any thrown error makes the presenter's view
 * show its error state.
 */
package com.fz.childmodule.match.ui.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.functions.Consumer;

public class FZMatchPlayerDetailPresenter$2 implements Consumer {

    public final FZMatchPlayerDetailPresenter presenter;
    
    public FZMatchPlayerDetailPresenter$2( FZMatchPlayerDetailPresenter fzmatchplayerdetailpresenter ){
        presenter = fzmatchplayerdetailpresenter;
    }
    
    /**
     * This typed overload holds the actual handling.
     */
    public void accept( Throwable throwable ){
        if( !PatchProxy.proxy( new Object[]{ throwable }, this, changeQuickRedirect, false, 9102, new Class[]{
            Throwable.class
        }, Void.TYPE ).isSupported )
            presenter.view.showError();
    }
    
    @Override
    public void accept( Object obj ) throws Exception{
        if( !PatchProxy.proxy( new Object[]{ obj }, this, changeQuickRedirect, false, 9103, new Class[]{
            Object.class
        }, Void.TYPE ).isSupported )
            accept( (Throwable)obj );
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
