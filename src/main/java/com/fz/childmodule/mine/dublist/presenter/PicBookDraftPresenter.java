/*
 * Shows the logged-in user's picture-book drafts, loaded once in the constructor through the
 * provider manager using the uid converted to a string. deleteDraft removes one draft through the
 * same manager and reports success at once. setEditMode marks every loaded draft selectable or
 * not.
 */
package com.fz.childmodule.mine.dublist.presenter;

import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.dublist.contract.PicBookDraftContract;
import com.fz.childmodule.mine.net.MineModel;
import com.fz.childmodule.mine.service.PicBookDraft;
import com.fz.lib.childbase.FZBasePresenter;

import java.util.List;

/**
 * 绘本草稿的presenter
 */
public class PicBookDraftPresenter extends FZBasePresenter implements PicBookDraftContract.Presenter {


    public PicBookDraftContract.View view;
    public final  List<PicBookDraft>  drafts;

    public PicBookDraftPresenter(PicBookDraftContract.View view, MineModel model) {
        this.view = view;
        view.setPresenter(this);
        int type = MineProviderManager.getInstance().mLoginProvider.getUser().uid;
        drafts = MineProviderManager.getInstance().getAllDraftPicBook(MineProviderManager.getInstance().mLoginProvider.getUser().uid
                + "", "");
    }

    @Override
    public void deleteDraft(PicBookDraft draft) {
            // The local drafts list is not changed here, and the view is notified as soon as the
            // call returns, with no result checked.
            MineProviderManager.getInstance().deleteDraftPicBook(draft);
         view.onDeleteSuccess();
    }

    @Override
    public void subscribe() {
        super.subscribe();

    }

    @Override
    public void setEditMode(boolean isCanSelect) {
        // Only flags the drafts; the view is not asked to redraw.
        for ( PicBookDraft dubbingArt : drafts) {
            dubbingArt.isCanSelect = isCanSelect;
        }
    }
}
