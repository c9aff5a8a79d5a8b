/*
 * Shows an album's audio lessons as a list and turns taps into playback, purchase prompts or
 * opening the audio detail screen. Every decision reads the presenter's course detail and data
 * list: a sold-out course ignores taps, and an unbought course fires a buy event for items that
 * are not audition items. Row play buttons call back through FZFmCourseContentVH.OnPlayListener,
 * while the presenter calls refreshItem and showScrollToCurrent to update rows and scroll. Resume
 * and login re-read progress or unlock items through the presenter and redraw. Each method skips
 * its own body when PatchProxy.proxy reports isSupported.
 */
package com.fz.childmodule.dubbing.newFm.pages.courseDetail;

import android.view.View;
import android.widget.RelativeLayout;

import com.fz.childmodule.dubbing.newFm.FZEventFmCourseContentBuy;
import com.fz.childmodule.dubbing.newFm.baseUI.ListDataFragment.FZLazyFetchListDataFragment;
import com.fz.childmodule.dubbing.newFm.model.bean.FZFmCourseAudioDetail;
import com.fz.childmodule.dubbing.newFm.model.bean.FZFmCourseContent;
import com.fz.childmodule.dubbing.newFm.pages.audioDetail.FZFmCourseAudioDetailActivity;
import com.fz.childmodule.dubbing.newFm.view.viewholder.FZBaseViewHolder;
import com.fz.childmodule.dubbing.newFm.view.viewholder.FZFmCourseContentVH;
import com.fz.lib.media.audio.FZAudioPlayManager;
import com.fz.lib.utils.FZUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FZFmCourseContentFragment
        extends FZLazyFetchListDataFragment<FZFmCourseContentContract.Presenter, FZFmCourseContent>
        implements FZFmCourseContentContract.View, FZFmCourseContentVH.OnPlayListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Index of the row whose play button was last pressed, or -1 before any press; it is written
     * and read only in onPlayClick.
     */
    public int playingPosition = -1;
    /**
     * Assigned from outside this class; showScrollToCurrent collapses it without animation before
     * scrolling.
     */
    public AppBarLayout appBarLayout;

    @Override
    public void setupList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4665, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Both paging and pull-to-refresh are turned off, matching the presenter, which loads the
        // album in one request and clears hasMore.
        swipeRefreshView.setLoadMoreEnable(false);
        super.setupList();
        swipeRefreshView.setRefreshEnable(false);
        // Moves the empty view to 70dp below the top of its RelativeLayout parent, sized to its
        // content.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) swipeRefreshView.getEmptyView().getView().getLayoutParams();
        lp.topMargin = FZUtils.dpToPx(mActivity, 70);
        lp.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        swipeRefreshView.getEmptyView().getView().setLayoutParams(lp);
    }

    @Override
    public void onItemClick(View itemView, int position) {
        if (PatchProxy.proxy(new Object[]{itemView, new Integer(position)}, this, changeQuickRedirect, false, 4666, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Converts the adapter position to an index into the presenter's data list; every lookup
        // below uses this index.
        final int realPosition = adapter.getDataRealPosition(position);
        if (mPresenter.getFmCourseDetail().isSoldOut()) {
            return;
        }
        //未购买，且不可试听，点击只用于购买
        if (!mPresenter.isBuy() && !mPresenter.getDataList().get(realPosition).isAudition()) {
            //发送购买事件
            EventBus.getDefault().post(new FZEventFmCourseContentBuy());
            return;
        }
        // Playback starts only if the item is not already playing and has a URL, but the detail
        // screen opens either way, so tapping a playing row just opens its detail.
        if (!mPresenter.getDataList().get(realPosition).isPlaying && mPresenter.getDataList().get(realPosition).getAudioUrl() != null) {
            mPresenter.playAudio(realPosition);
        }
        openAudioDetail(realPosition);
    }

    @Override
    public void onPlayClick(int position) {
        // A sold-out course ignores play taps, as it does item clicks.
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 4669, new Class[]{Integer.TYPE}, Void.TYPE).isSupported || mPresenter.getFmCourseDetail().isSoldOut()) {
            return;
        }

        if (mPresenter.getDataList().get(position).getAudioUrl() != null) {
            // Records this row unless it is already the one playing; playAudio then starts,
            // switches or toggles playback.
            if (!FZAudioPlayManager.getInstance().isPlaying() || position != playingPosition) {
                playingPosition = position;
            }
            mPresenter.playAudio(position);
        }
        // Items that are not free to listen also open the detail screen, so a tap on a locked row
        // still navigates.
        if (!mPresenter.getDataList().get(position).isFreeListen()) {
            openAudioDetail(position);
        }
    }

    /**
     * Bundles the course detail, the full data list and the tapped index into an
     * FZFmCourseAudioDetail and starts FZFmCourseAudioDetailActivity with it.
     */
    public void openAudioDetail(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 4670, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        FZFmCourseAudioDetail fzFmCourseAudioDetail = new FZFmCourseAudioDetail();
        fzFmCourseAudioDetail.fmCourseDetail = mPresenter.getFmCourseDetail();
        fzFmCourseAudioDetail.fmCourseContentList = mPresenter.getDataList();
        fzFmCourseAudioDetail.position = position;
        startActivity(FZFmCourseAudioDetailActivity.newIntent(mActivity, fzFmCourseAudioDetail, ""));
    }

    @Override
    public void refreshItem(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 4671, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The presenter passes its data index, and it is used here directly as the adapter
        // position.
        adapter.notifyItemChanged(position);
    }

    /**
     * 滚动到当前播放的内容
     * @param list
     */
    @Override
    public void showScrollToCurrent(List<FZFmCourseContent> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 4672, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Any exception during the lookup or the scroll is printed and swallowed, so the list
        // stays as shown.
        try {
            if (!FZUtils.isNotEmptyList(list)) {
                return;
            }

            // Takes the first entry with isCurrent set; for example, if the fourth item was played
            // last, currentPostion becomes 3. If no entry is current, nothing scrolls.
            int currentPostion = -1;
            for (FZFmCourseContent content : list) {
                if (content.isCurrent) {
                    currentPostion = list.indexOf(content);
                    break;
                }
            }
            if (currentPostion == -1) {
                return;
            }
            // The app bar is collapsed first, without animation, and the list is then scrolled to
            // the row.
            appBarLayout.setExpanded(false, false);
            scrollUtil.scrollToPosition(currentPostion, swipeRefreshView.getRecyclerView());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoginSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4673, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onLoginSuccess();
        // After login, items are unlocked again for a bought course and the list is redrawn;
        // unlockAllFreeContent does nothing for an unbought course.
        mPresenter.unlockAllFreeContent();
        showList(false);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4664, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        // Re-reads saved listening progress from the database on every resume, for example after
        // returning from the audio detail screen.
        mPresenter.updateList();
    }

    @Override
    public BaseViewHolder createItemViewHolder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4674, new Class[0], BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        }
        PatchProxyResult holderResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4667, new Class[0], FZBaseViewHolder.class);
        if (holderResult.isSupported) {
            return (FZBaseViewHolder) holderResult.result;
        }
        // Each row gets an FZFmCourseContentVH built with this fragment, which implements its
        // OnPlayListener.
        FZBaseViewHolder viewHolder = new FZFmCourseContentVH(this);
        return viewHolder;
    }


    @Override
    public void showEmpty() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4668, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.showEmpty();
    }
}
