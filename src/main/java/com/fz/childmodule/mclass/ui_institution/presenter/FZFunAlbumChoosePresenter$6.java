/*
 * Merges the two responses that subscribe zips together: the nature list and the search
 * categories. It fills the presenter's natureItems and searchCate before the result reaches the
 * subscriber, so both are ready when the request completes.
 */
package com.fz.childmodule.mclass.ui_institution.presenter;

import android.text.TextUtils;

import com.fz.childmodule.mclass.data.bean.NatureItem;
import com.fz.childmodule.mclass.data.bean.SearchCate;
import com.fz.lib.net.bean.FZResponse;

import io.reactivex.functions.BiFunction;

import java.util.List;

public class FZFunAlbumChoosePresenter$6 implements BiFunction<FZResponse<List<NatureItem>>, FZResponse<SearchCate>, FZResponse<SearchCate>> {
    public final FZFunAlbumChoosePresenter presenter;

    public FZFunAlbumChoosePresenter$6(FZFunAlbumChoosePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public FZResponse<SearchCate> apply(FZResponse<List<NatureItem>> natureResponse,
                                        FZResponse<SearchCate> cateResponse) {
        // Clearing first makes each repeated subscribe rebuild the list rather than append
        // duplicates.
        presenter.natureItems.clear();
        // The first entry has the id "-1", which putIfValid drops, so choosing it sends no
        // nature_id at all.
        presenter.natureItems.add(new NatureItem("-1", "全部类型", true, false));
        // These ids match the branches in loadData: "dub_list" switches to the dub list request,
        // and "course" and "album" are sent as collect_type.
        presenter.natureItems.add(new NatureItem("dub_list", "配音单", false, false));
        presenter.natureItems.add(new NatureItem("album", "收藏专辑", false, false));
        presenter.natureItems.add(new NatureItem("course", "收藏视频", false, false));
        // The institution name comes from ModuleClassGlobalData, so the other label is used when
        // the id is empty or no name is stored for it.
        if (!TextUtils.isEmpty(presenter.institutionId) && !TextUtils.isEmpty(presenter.getInstitutionName())) {
            presenter.natureItems.add(new NatureItem("-100", presenter.getInstitutionName() + "教材", false, true));
        } else {
            presenter.natureItems.add(new NatureItem("-100", "经典教材", false, true));
        }
        // Server-supplied natures follow the fixed entries, so the fixed entries always keep their
        // positions.
        presenter.natureItems.addAll(natureResponse.data);
        presenter.searchCate = cateResponse.data;
        // Marks the first option of each group. Any exception here, such as null data or an empty
        // group, is swallowed, and the later groups stay unmarked.
        try {
            presenter.searchCate.grade.get(0).mIsSelected = true;
            presenter.searchCate.dif_level.get(0).mIsSelected = true;
            presenter.searchCate.sort.get(0).mIsSelected = true;
        } catch (Exception e) {
            // 轻度异常
        }
        // The category response is returned unchanged; only its data was stored on the presenter.
        return cateResponse;
    }
}
