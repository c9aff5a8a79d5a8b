/*
 * Receives the result of the category request started by HomeFmCourseViewModel.loadCategories and
 * publishes it through that view model's LiveData. A non-empty response becomes a fixed first tab
 * with id "0", followed by one tab per returned category in response order, and the state changes
 * to SHOW_CONTENT. An empty response sets EMPTY and a failure sets ERROR, and in both cases no
 * list is published.
 */
package com.fz.module.main.homepages.newFm.view;

import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.ui.refreshview.LoadingState;
import com.fz.lib.utils.FZUtils;
import com.fz.module.main.homepages.newFm.model.FZCategory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

// Turns the category response into tab items, with a preselected first tab.
public class HomeFmCourseViewModel$1 extends FZNetBaseSubscriber<FZResponse<List<FZCategory>>> {

    public final HomeFmCourseViewModel viewModel;

    public HomeFmCourseViewModel$1(HomeFmCourseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(FZResponse<List<FZCategory>> response) {
        super.onSuccess(response);
        List<HomeCategoryVH.HomeCategory> categories = new ArrayList<>();
        if (FZUtils.isNotEmptyList(response.data)) {
            // The fixed leading tab starts selected, which matches the fragment showing its audio
            // child first.
            HomeCategoryVH.HomeCategory category = new HomeCategoryVH.HomeCategory("\u63a8\u8350", "0");
            category.selected = true;
            categories.add(category);
            Iterator<FZCategory> iterator = response.data.iterator();
            while (iterator.hasNext()) {
                FZCategory item = iterator.next();
                HomeCategoryVH.HomeCategory c = new HomeCategoryVH.HomeCategory(item.name, item.id);
                categories.add(c);
            }
            // The state is set before the list, so the fragment's observers reveal the tab row and
            // container before the tabs are filled.
            viewModel.loadingState.setValue(LoadingState.SHOW_CONTENT);
            viewModel.categories.setValue(categories);
            return;
        }
        viewModel.loadingState.setValue(LoadingState.EMPTY);
    }

    @Override
    public void onFail(String error) {
        viewModel.loadingState.setValue(LoadingState.ERROR);
    }
}
