/*
 * Shows one subscription list in a fragment whose list loading comes from FZListDateFragment. A
 * presenter's getSubscribeType value decides both the click target and the recommendation layout.
 * onCreateView keeps the root view as container, so that showEmptyRecommends can later inflate a
 * recommendation block into it. createAdapter attaches a single footer holder that showRecommends
 * fills. Tapping a row calls updateNews on the item and redraws the list; for type 2 it also opens
 * the TV detail screen.
 */
package refactor.business.learn.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelbelor.commonadapter.BaseRecyclerAdapter;

import java.util.List;

import refactor.business.learn.contract.FZSubscribeContract;
import refactor.business.learn.model.bean.FZSubscribe;
import refactor.business.learn.view.viewholder.FZRecommendVH;
import refactor.business.learn.view.viewholder.FZSubscribeFootVH;
import refactor.business.learn.view.viewholder.FZSubscribeItemVH;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.business.tv.activity.FZTVDetailActivity;
import refactor.common.base.FZListDateFragment;
import refactor.common.baseUi.BaseViewHolder;

public class FZSubscribeFragment extends FZListDateFragment<FZSubscribeContract.IPresenter, FZSubscribe>
        implements FZSubscribeContract.IView {
    /**
     * Created on the first createAdapter call; showRecommends dereferences it without a check, so
     * createAdapter must have run first.
     */
    FZSubscribeFootVH footVH;
    ViewGroup container;
    FZRecommendVH<FZICourseVideo> recommendVH;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Keeps the base class's root view, cast to ViewGroup, so the empty-state recommendations
        // can be inflated into it later.
        this.container = (ViewGroup) super.onCreateView(inflater, container, savedInstanceState);
        return this.container;
    }

    @Override
    protected void onItemClick(View view, int position) {
        FZSubscribe subscribe = adapter.getItem(position);
        if (subscribe != null) {
            // Only type 2 opens the detail screen, passing the id as text plus latest_id; other
            // types only update the item.
            if (presenter.getSubscribeType() == 2) {
                startActivity(FZTVDetailActivity.createIntentWithVideo(context, subscribe.id + "",
                        subscribe.latest_id));
            }
            subscribe.updateNews();
            // Redraws every row, so the change made by updateNews shows without finding the holder
            // that displays this item.
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    protected BaseRecyclerAdapter<FZSubscribe> createAdapter() {
        BaseRecyclerAdapter<FZSubscribe> adapter = super.createAdapter();
        // The null check adds the footer only to the first adapter created here.
        if (footVH == null) {
            footVH = new FZSubscribeFootVH(presenter.getSubscribeType());
            adapter.addFooter(footVH);
        }
        return adapter;
    }

    @Override
    protected BaseViewHolder<FZSubscribe> createViewHolderFactory() {
        return new FZSubscribeItemVH();
    }

    @Override
    public void showRecommends(List<FZICourseVideo> datas) {
        footVH.bindData(datas, 0);
    }

    @Override
    public void showEmptyRecommends(List<FZICourseVideo> datas) {
        // Built and inflated into container only once; later calls rebind the same holder. Type 2
        // passes 0 as the first argument and other types pass 1; the second argument is 102 for
        // both.
        if (recommendVH == null) {
            if (presenter.getSubscribeType() == 2) {
                recommendVH = new FZRecommendVH<>(0, 102);
            } else {
                recommendVH = new FZRecommendVH<>(1, 102);
            }
            recommendVH.inflateInto(container);
        }
        recommendVH.bindData(datas, 0);
        recommendVH.showContent();
    }
}
