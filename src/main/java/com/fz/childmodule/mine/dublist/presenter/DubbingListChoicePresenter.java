/*
 * Loads pages of DubbingArt items filtered by filterKey and lets the user pick exactly one.
 * loadData asks the model for the page at pageOffset and pageSize, rewrites some sort values
 * through addNotInRecommendTag, then passes the list to the inherited handleData. Two flags record
 * whether each marker has been handed out. They persist across pages, and only refresh clears
 * them.
 */
package com.fz.childmodule.mine.dublist.presenter;

import com.fz.childmodule.mine.dublist.DubbingListChoiceFragment;
import com.fz.childmodule.mine.dublist.dubchoice.DubbingListChoiceContract;
import com.fz.childmodule.mine.net.MineModel;
import com.fz.childmodule.mine.service.DubbingArt;
import com.fz.lib.childbase.FZListDataPresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;

import java.util.List;

/**
 * 配音的选择列表presenter
 */

public class DubbingListChoicePresenter extends FZListDataPresenter<DubbingListChoiceContract.View,MineModel,DubbingArt> implements DubbingListChoiceContract.Presenter {

    public final String filterKey;
    public boolean zeroSortAssigned;
    public boolean nonZeroSortAssigned;

    public DubbingListChoicePresenter(DubbingListChoiceFragment view,MineModel model, String filterKey) {
        super(view, model);
        this.filterKey = filterKey;
    }

    @Override
    public void selectItem(int position) {
        for (int i = 0; i < dataList.size(); i++) {
            DubbingArt art = dataList.get(i);
            // Single choice: every other row is cleared, and a position outside the list leaves
            // nothing selected.
            art.isSelected = (i == position);
        }

        view.showList(hasMore);
    }

    @Override
    public void loadData() {
        mSubscriptions.add(
                FZNetBaseSubscription.subscribe(model.getDubbingListByType(filterKey,pageOffset,pageSize,null), new FZNetBaseSubscriber<FZResponse<List<DubbingArt>>>() {
                    @Override
                    public void onSuccess(FZResponse<List<DubbingArt>> data) {
                        super.onSuccess(data);

                        // Markers are applied before handleData, so the stored items already carry
                        // them.
                        List<DubbingArt> list = addNotInRecommendTag(data.data);

                        handleData(list);
                    }
                    @Override
                    public void onFail(String e) {
                        // Failure only runs the base handler, and the view gets no error call
                        // here.
                        super.onFail(e);
                    }
                })

        );
    }

    /**
     * 给第一个非零sort和第一个零sort的作品分别打上标记
     */
    private List<DubbingArt> addNotInRecommendTag(List<DubbingArt> data) {
        // With sorts [5, 0, 3, 0] on the first page, item 0 becomes -1 and item 1 becomes -2. The
        // rest keep their sorts, and later pages get no markers until refresh.
        for (DubbingArt art : data) {
            if (art.sort != 0 && !nonZeroSortAssigned) {
                art.sort = -1;
                nonZeroSortAssigned = true;
            }else if (art.sort == 0 && !zeroSortAssigned) {
                art.sort = -2;
                zeroSortAssigned = true;
            }
        }

        return data;
    }

    @Override
    public void refresh() {
        super.refresh();
        // Both flags reset, so the next loaded page can receive the markers again.
        nonZeroSortAssigned = zeroSortAssigned = false;
    }
}
