/*
 * Groups the view and presenter of an Ins work's publish-success screen as nested interfaces, each
 * marked IKeep like the outer type. The presenter loads the work data, reports shares and offers
 * the preview, score flag, share items, a selected share position, the share entity and its
 * channel. The view is told to redraw its share options, show the loaded data or show an error.
 */
package com.fz.childmodule.dubbing.ui.contract;

import com.fz.childmodule.dubbing.data.bean.InsWorkInfo;
import com.fz.childmodule.dubbing.preview.DubbingPreview;
import com.fz.childmodule.dubbing.pubsuc.view.ShareItem;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;
import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.loginshare.share.ShareEntity;

import java.util.List;

public interface InsWorkPublishSucContract extends IKeep {

    interface View extends FZIBaseView<Presenter>, IKeep {
        void notifyShareViewChanged();
        void showData();
        void showError();
    }

    interface Presenter extends FZIBasePresenter, IKeep {
        void loadData();

        void reportShare();

        boolean showScore();

        DubbingPreview getDubPreview();

        InsWorkInfo getInsWorkInfo();

        int getShareType();


        List<ShareItem> getShareList();

        void setShareSelectPosition( int position );

        ShareEntity getShareEntity();

        String getShareChannle();
    }
}
