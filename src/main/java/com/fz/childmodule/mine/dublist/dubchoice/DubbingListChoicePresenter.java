/*
 * Loads one user's dubbing works page by page from MineModel and keeps single-choice selection as
 * a flag on the items themselves. Before each page is handed on, it tags the first pinned and
 * first normal work so rows can show section headers. The two assigned flags survive across pages,
 * so each header appears once per refresh rather than once per page; refresh clears them.
 */
package com.fz.childmodule.mine.dublist.dubchoice;

import com.fz.childmodule.mine.net.MineModel;
import com.fz.childmodule.mine.service.DubbingArt;
import com.fz.lib.childbase.FZListDataPresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;

import java.util.List;

public class DubbingListChoicePresenter extends FZListDataPresenter<DubbingListChoiceContract.View, MineModel, DubbingArt> implements DubbingListChoiceContract.Presenter {

    private boolean topAssigned;
    private boolean normalAssigned;
    private final String userId;
    private String keyword;

    public DubbingListChoicePresenter(DubbingListChoiceFragment view, MineModel model, String userId) {
        super(view, model);
        this.userId = userId;
    }

    @Override
    public void refresh() {
        super.refresh();
        normalAssigned = false;
        topAssigned = false;
    }

    @Override
    public void selectItem(int position) {
        // Every item is rewritten, so at most one stays selected; a position outside the list
        // clears all selections. The list is then redrawn.
        for (int i = 0; i < mDataList.size(); i++) {
            mDataList.get(i).isSelected = i == position;
        }
        mView.showList(hasMore);
    }

    /**
     * Returns the first item flagged selected, or null when none is, which the activity treats as
     * nothing to return.
     */
    public DubbingArt getSelectedArt() {
        for (DubbingArt art : mDataList) {
            if (art.isSelected) {
                return art;
            }
        }
        return null;
    }

    @Override
    protected void loadData() {
        mSubscriptions.add(FZNetBaseSubscription.subscription(mModel.getDubbingArts(userId, pageOffset, pageSize, keyword), new FZNetBaseSubscriber<FZResponse<List<DubbingArt>>>() {
            @Override
            public void onSuccess(FZResponse<List<DubbingArt>> result) {
                super.onSuccess(result);
                handleData(assignSortTags(result.data));
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
            }
        }));
    }

    // Marks the first pinned item (-1) and the first normal item (-2) so the list shows section headers.
    private List<DubbingArt> assignSortTags(List<DubbingArt> arts) {
        // Example: a first page with sort values 3, 0, 5, 0 becomes -1, -2, 5, 0. A later page
        // with 2, 0 stays unchanged because both flags are already set. The original sort value of
        // a tagged item is overwritten.
        for (DubbingArt artBook : arts) {
            if (artBook.sort != 0 && !topAssigned) {
                artBook.sort = -1;
                topAssigned = true;
            } else if (artBook.sort == 0 && !normalAssigned) {
                artBook.sort = -2;
                normalAssigned = true;
            }
        }
        return arts;
    }

}
