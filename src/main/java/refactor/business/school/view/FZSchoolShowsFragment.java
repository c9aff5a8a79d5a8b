/*
 * School shows list: a two-column grid of course videos built on FZListDateFragment, which
 * supplies the adapter.
 */
package refactor.business.school.view;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.prilavex.child.peiyin.activity.dubbingart.HotRankInfoActivity;

import refactor.business.FZIntentCreator;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.business.main.view.viewholder.FZCourseVideoVH;
import refactor.business.school.contract.FZSchoolShowsContract;
import refactor.common.base.FZListDateFragment;
import refactor.common.baseUi.BaseViewHolder;
import router.core.IntentRouter;

public class FZSchoolShowsFragment extends FZListDateFragment<FZSchoolShowsContract.IPresenter, FZICourseVideo> implements FZSchoolShowsContract.SchoolShowsView {
    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        GridLayoutManager manager = new GridLayoutManager(mActivity, 2);
        return manager;
    }

    @Override
    protected void onItemClick2(View itemView, int position) {
        // A null item at this position is ignored. Otherwise the video's id, parsed as an int,
        // opens the dubbing info screen with 0 as its second argument.
        FZICourseVideo video = adapter.getItem(position);

        if (video == null) return;

        startActivity(HotRankInfoActivity
                .createIntentForDubbing(mActivity, Integer.parseInt(video.getId()), 0));
    }

    @Override
    protected BaseViewHolder<FZICourseVideo> createViewHolderFactory() {
        // One view holder factory serves every row. Tapping a row's head opens the person home
        // page for the uid it reports.
        FZCourseVideoVH vh = new FZCourseVideoVH();
        vh.setHeadClickListener(new FZCourseVideoVH.OnHeadClickListener() {
            @Override
            public void onHeadClick(String uid) {
                startActivity(IntentRouter
                        .get(FZIntentCreator.class)
                        .personHomeActivity(mActivity, uid));
            }
        });
        return vh;
    }
}
