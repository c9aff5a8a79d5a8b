/*
 * Handles the reply to a load-more request for NewFmViewModel: a non-empty page advances the
 * offset, adds the one-time "more" title, appends each audio bean to the current list value as a
 * single-item wrapper, and republishes that list with HAVE_MORE. An empty page or a failure sets
 * NO_MORE and leaves the list as it was.
 */
package com.fz.module.main.homepages.newFm.model;

import androidx.annotation.Nullable;

import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.ui.refreshview.LoadingState;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class NewFmViewModel$2 extends FZNetBaseSubscriber<FZResponse<List<FZNewFmAudio.AudioBean>>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final NewFmViewModel viewModel;

    public NewFmViewModel$2(NewFmViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(FZResponse<List<FZNewFmAudio.AudioBean>> listFZResponse) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{listFZResponse}, this, changeQuickRedirect, false, 33251, new Class[]{FZResponse.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listFZResponse}, this, changeQuickRedirect, false, 33251, new Class[]{FZResponse.class}, Void.TYPE);
            return;
        }
        super.onSuccess(listFZResponse);
        if (listFZResponse.data != null && listFZResponse.data.size() > 0) {
            // The offset advances only on a non-empty page. With pageSize 20, two loaded pages
            // move it from 0 to 20 to 40, and an empty page leaves it where it was.
            viewModel.offset += viewModel.pageSize;
            // This runs before the beans are added, so the title sits above them when the list
            // value is the view model's items list.
            viewModel.addMoreTitle();
            List<Object> dataList = viewModel.dataList.getValue();
            if (dataList == null) {
                dataList = new ArrayList<>();
            }

            // If mapping one bean throws, the beans mapped before it stay, the rest of the page is
            // dropped, and the list is still published with HAVE_MORE.
            try {
                for (FZNewFmAudio.AudioBean bean : listFZResponse.data) {
                    dataList.add(FZSingleFmWrapper.mapper(bean));
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            viewModel.dataList.setValue(dataList);
            viewModel.loadingState.setValue(LoadingState.HAVE_MORE);
        } else {
            viewModel.loadingState.setValue(LoadingState.NO_MORE);
        }
    }

    @Override
    public void onFail(@Nullable String s) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, 33252, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, 33252, new Class[]{String.class}, Void.TYPE);
            return;
        }
        super.onFail(s);
        viewModel.loadingState.setValue(LoadingState.NO_MORE);
    }
}
