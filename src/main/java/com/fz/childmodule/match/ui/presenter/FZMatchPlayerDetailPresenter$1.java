/*
 * Handles the player-detail response for FZMatchPlayerDetailPresenter. On success it shows the
 * detail and a flag that is true only when the user's mobile is non-empty. On failure it runs the
 * base handling and then shows the view's error state.
 */
package com.fz.childmodule.match.ui.presenter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.fz.childmodule.match.data.javabean.FZContestUserDetail;
import com.fz.childmodule.match.ui.contract.FZMatchPlayerDetailContract;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZMatchPlayerDetailPresenter$1 extends FZNetBaseSubscriber<FZResponse<FZContestUserDetail>> {

    public final FZMatchPlayerDetailPresenter presenter;
    
    public FZMatchPlayerDetailPresenter$1( FZMatchPlayerDetailPresenter fzmatchplayerdetailpresenter ){
        super();
        presenter = fzmatchplayerdetailpresenter;
    }
    
    @Override
    public void onFail( @Nullable String s ){
        // isSupported means a patch handled the call. In that case both the base onFail and
        // showError are skipped.
        if( !PatchProxy.proxy( new Object[]{ s }, this, changeQuickRedirect, false, 9101, new Class[]{
            String.class
        }, Void.TYPE ).isSupported ){
            super.onFail( s );
            presenter.view.showError();
        }
    }
    
    @Override
    public void onSuccess( FZResponse<FZContestUserDetail> fzresponse ){
        if( PatchProxy.proxy( new Object[]{ fzresponse }, this, changeQuickRedirect, false, 9100, new Class[]{
            com.fz.lib.net.bean.FZResponse.class
        }, Void.TYPE ).isSupported ){
            return;
        } else {
            // The base success handling runs before the view is updated.
            super.onSuccess( fzresponse );
            FZMatchPlayerDetailContract.View view = presenter.view;
            FZContestUserDetail fzcontestuserdetail = fzresponse.data;
            boolean flag;
            // Reads fzresponse.data.user, so both data and user must be non-null. A null or empty
            // mobile gives false.
            if( !TextUtils.isEmpty( fzresponse.data.user.mobile ) )
                flag = true;
            else
                flag = false;
            view.showDetail(fzcontestuserdetail, flag);
            return;
        }
    }

    /**
     * Static and shared by every instance; passed into each PatchProxy.proxy call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
