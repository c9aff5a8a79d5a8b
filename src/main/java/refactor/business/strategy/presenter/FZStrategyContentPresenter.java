/*
 * Drives one strategy album's course list and the audio playback of a selected course. refreshData
 * and loadMore page through the album's contents in steps of ROWS, marking every fetched item with
 * the purchase flag of the detail info given to setStrategyDetailInfo, so that info has to be set
 * before the first page arrives. Playback goes through one FZMusicPlayer: preparPlay loads a URL,
 * and the prepared listener starts playback and a 100 ms progress poller. The completion and error
 * listeners update the item chosen with setCurItem, and the view redraws that single row through
 * showCurrentItem using the item's position.
 */
package refactor.business.strategy.presenter;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;

import com.welvonor.publicutils.ToastUtils2;
import com.prilavex.child.peiyin.R;

import java.util.ArrayList;
import java.util.List;

import refactor.business.strategy.contract.FZStrategyContentContract;
import refactor.business.strategy.model.FZMusicPlayer;
import refactor.business.strategy.model.StrategyModel;
import refactor.business.strategy.model.bean.FZStrategyContentInfo;
import refactor.business.strategy.model.bean.FZStrategyDetailInfo;
import refactor.common.base.FZBasePresenter;
import refactor.service.net.FZResponse;
import refactor.service.net.ResponseCallback;
import refactor.service.net.RequestHelper;

public class FZStrategyContentPresenter extends FZBasePresenter implements FZStrategyContentContract.IPresenter {

    private FZStrategyContentContract.StrategyContentView mIView;
    private List<FZStrategyContentInfo> mStrategyCourseList = new ArrayList<>();
    private String mAbumId;
    private StrategyModel mModel;
    private static final int ROWS = 20;
    private int mStart;
    private Context mContext;
    /**
     * Message code used only for the progress poll posted to mHandler.
     */
    private static final int UPDATE_PROGRESS_CODE = 1;
    private FZMusicPlayer mMusicPlayer;
    /**
     * True from onPrepared until stopPlay, a playback error or a new preparPlay; it gates both the
     * progress read and the call to stop().
     */
    private boolean mIsPrepared;
    private FZStrategyContentInfo mCurCourseItem;
    private FZStrategyDetailInfo mStrategyDetailInfo;

    /**
     * Polls playback progress every 100 ms once started. It keeps rescheduling itself until the
     * messages are removed in preparPlay, stopPlay or on a playback error.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == UPDATE_PROGRESS_CODE) {
                if (mMusicPlayer != null && mIsPrepared) {
                    // The player's progress is scaled by 100 and truncated, so 0.425 becomes 42.
                    int progress = (int) (mMusicPlayer.getProgress() * 100.0);
                    mCurCourseItem.progress = progress;
                    mIView.showCurrentItem(mCurCourseItem.position);
                }
                // The poll re-posts itself even while not prepared, so it only ends when its
                // messages are removed.
                mHandler.sendEmptyMessageDelayed(UPDATE_PROGRESS_CODE, 100);
            }
        }
    };

    public FZStrategyContentPresenter(Context context, FZStrategyContentContract.StrategyContentView view, String abumId) {
        mAbumId = abumId;
        mIView = view;
        mContext = context;
        mModel = new StrategyModel();
        mIView.setPresenter(this);
        initPlayer();
    }

    private void initPlayer() {
        // All three listeners act on mCurCourseItem, so setCurItem must be called before
        // preparPlay starts a track.
        mMusicPlayer = new FZMusicPlayer(mContext);
        mMusicPlayer.setPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mIsPrepared = true;
                mCurCourseItem.play_state = 3;
                mHandler.sendEmptyMessage(UPDATE_PROGRESS_CODE);
                mMusicPlayer.play();
            }
        });
        mMusicPlayer.setCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // stopPlay stops the poller and the player first; then the finished item's
                // progress goes back to 0 and its row is redrawn.
                stopPlay();
                mCurCourseItem.play_state = 5;
                mCurCourseItem.progress = 0;
                mIView.showCurrentItem(mCurCourseItem.position);
            }
        });

        mMusicPlayer.setErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                ToastUtils2.showToast(mContext, R.string.load_fail);
                mHandler.removeMessages(UPDATE_PROGRESS_CODE);
                mIsPrepared = false;
                mMusicPlayer.reset();
                mCurCourseItem.play_state = 5;
                mIView.showCurrentItem(mCurCourseItem.position);
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                return true;
            }
        });
    }

    @Override
    public void refreshData() {
        mStart = 0;
        mIView.showLoading();
        mStrategyCourseList.clear();
        getCourseList();
    }

    private void getCourseList() {
        mSubscriptions.add(RequestHelper.request(mModel.getStrategyContentList(mAbumId, mStart, ROWS),
                new ResponseCallback<FZResponse<List<FZStrategyContentInfo>>>() {
            @Override
            public void onSuccess(FZResponse<List<FZStrategyContentInfo>> response) {
                super.onSuccess(response);
                List<FZStrategyContentInfo> list = response.data;
                if (list != null && !list.isEmpty()) {
                    // Each item on the page takes the album's purchase flag, read from the detail
                    // info set earlier.
                    setItemsBuy(list, mStrategyDetailInfo.isBuy());
                    mStrategyCourseList.addAll(list);
                    // A full page of 20 items means more may follow; a shorter one tells the view
                    // to stop loading more.
                    boolean hasMore = list.size() >= ROWS;
                    mIView.showList(hasMore);
                } else {
                    if (mStrategyCourseList.isEmpty()) {
                        mIView.showEmpty();
                    } else {
                        mIView.showList(false);
                    }
                }
            }

            public void setItemsBuy(List<FZStrategyContentInfo> list, boolean isBuy) {
                for (FZStrategyContentInfo info : list) {
                    info.isBuy = isBuy;
                }
            }

            @Override
            public void onFail(String message) {
                // Rolls back the advance made in loadMore so a retry asks for the same page; a
                // failed first page stays at 0.
                if (mStart >= ROWS) {
                    mStart = mStart - ROWS;
                }
                mIView.showError();
            }
        }));
    }


    @Override
    public List<FZStrategyContentInfo> getStrategyCourseList() {
        return mStrategyCourseList;
    }

    @Override
    public void loadMore() {
        // The offset advances before the request and is restored in onFail if the request fails.
        mStart = mStart + ROWS;
        getCourseList();
    }

    @Override
    public void setCurItem(FZStrategyContentInfo info) {
        mCurCourseItem = info;
    }

    @Override
    public FZStrategyContentInfo getCurItem() {
        return mCurCourseItem;
    }

    @Override
    public void preparPlay(String vedioUrl) {
        // The poller is stopped and the prepared flag cleared before switching source, so no
        // progress is read from the old track; polling resumes in onPrepared.
        mHandler.removeMessages(UPDATE_PROGRESS_CODE);
        mIsPrepared = false;
        mMusicPlayer.changeSource(false, vedioUrl);
    }

    @Override
    public void startPlay() {
        mMusicPlayer.play();
    }

    @Override
    public void pause() {
        mMusicPlayer.pause();
    }

    @Override
    public void stopPlay() {
        mHandler.removeMessages(UPDATE_PROGRESS_CODE);
        // stop() is only reached while prepared, so calling stopPlay twice or before preparation
        // leaves the player untouched.
        if (mIsPrepared) {
            mIsPrepared = false;
            mMusicPlayer.stop();
        }
    }

    @Override
    public void release() {
        mMusicPlayer.release();
    }

    @Override
    public FZStrategyDetailInfo getStrategyDetailInfo() {
        return mStrategyDetailInfo;
    }

    @Override
    public void setStrategyDetailInfo(FZStrategyDetailInfo strategyDetailInfo) {
        // Must be set before course pages arrive, because getCourseList reads isBuy from it for
        // every page.
        mStrategyDetailInfo = strategyDetailInfo;
    }
}
