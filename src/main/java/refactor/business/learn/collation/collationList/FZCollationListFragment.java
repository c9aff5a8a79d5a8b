/*
 * Shows textbooks in a two-column grid driven by the presenter. Tapping an item that is not in
 * progress state opens its detail screen. Tapping an item that shows progress but is idle posts a
 * download event, marks it downloading and has the presenter poll its progress. An OK result from
 * the detail screen is passed up and closes the host activity, and the empty state's button closes
 * it too.
 */
package refactor.business.learn.collation.collationList;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.prilavex.child.peiyin.R;

import org.greenrobot.eventbus.EventBus;

import router.core.IntentRouter;
import refactor.business.FZIntentCreator;
import refactor.business.event.DownloadStateEvent;
import refactor.business.learn.collation.myCollation.FZMyCollation;
import refactor.business.learn.collation.myCollation.FZMyCollationVH;
import refactor.common.base.FZListDateFragment;
import refactor.common.baseUi.BaseViewHolder;

/**
 * 课本首页
 */

public class FZCollationListFragment extends FZListDateFragment<FZCollationListContract.Presenter, FZMyCollation>
       implements FZCollationListContract.View2 {

    @Override
    protected void setupItemClickListener() {
        super.setupItemClickListener();
        // Runs after the base click setup. It turns pull-to-refresh off and builds an empty view
        // whose text names the publisher, so presenter must already be set when this runs.
        refreshView.getRecyclerView().setBackgroundColor(Color.WHITE);
        refreshView.setRefreshEnable(false);
        refreshView.getEmptyView().setImage(R.drawable.search_default_image);
        refreshView.getEmptyView().setText(
                getString(R.string.no_publish_book, presenter.getPublishName()));
    }

    @Override
    protected void onItemClick2(View v, int pos) {
        FZMyCollation collation = adapter.getItem(pos);
        if (collation == null) {
            return;
        }
        // An item whose progress state is hidden opens its detail page as a result request with
        // code 0.
        if (!collation.isShowProgress) {
            //进入详情页面
            startActivityForResult(IntentRouter.create(FZIntentCreator.class).collationDetailActivity(
                    activity, presenter.getDataList().get(pos).id), 0);
        } else if (!collation.isDownloading){
            //下载
            EventBus.getDefault().post(new DownloadStateEvent(collation.id, true, true));
            // Set before calling the presenter so that a second tap is ignored. forceDownload true
            // makes the presenter start a poller even if the downloader does not yet report the
            // item as running.
            collation.isDownloading = true;
            presenter.updateDbCollation(collation, true);
        }
    }

    @Override
    protected BaseViewHolder<FZMyCollation> createViewHolderFactory() {
        return new FZMyCollationVH();
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new GridLayoutManager(activity, 2);
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        // The empty view's button only closes the host activity, which returns the user to the
        // screen that opened it.
        refreshView.getEmptyView().setButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.finish();
                    }
                }
                , "重新选择");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result, whatever its request code, is passed to the caller and closes this
        // screen.
        if (resultCode == Activity.RESULT_OK) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }

    @Override
    public void refreshItem(int position) {
        adapter.notifyItemChanged(position);
    }
}
