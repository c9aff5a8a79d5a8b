/*
 * Shows a read-along practice as a list whose rows can record, replay the user's recording, play
 * the original and log word taps, followed by a final submit row. Row events arrive through
 * OnDubbingItemListener and are forwarded to the presenter (startDubbing, playRecord,
 * playOriginal, submit). The ClickReadDubContract.View methods below are the fragment's side of
 * the contract: they start or stop row progress, redraw rows, show grades, toasts and a wait
 * dialog, and close the screen after a successful submit. playingItem is the state these methods
 * share, and a SoundPool plays begin and end cues around a recording. The DubTimeHelper timer that
 * the activity resets is paused and resumed along with this fragment.
 */
package com.fz.childmodule.dubbing.ui;

import android.Manifest;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.dub.DubTimeHelper;
import com.fz.childmodule.dubbing.service.ClickReadExtra;
import com.fz.childmodule.dubbing.ui.contract.ClickReadDubContract;
import com.fz.childmodule.dubbing.ui.presenter.ClickReadDubPresenter;
import com.fz.childmodule.dubbing.ui.vh.ClickReadDubItemVH;
import com.fz.childmodule.dubbing.ui.vh.SubmitVH;
import com.fz.lib.childbase.FZListDataFragment;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.data.event.FZEventCReadDubPubSuc;
import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.permission.FZPermissionItem;
import com.fz.lib.permission.FZPermissionSDK;
import com.fz.lib.permission.FZSimplePermissionListener;
import com.fz.lib.ui.widget.WaitDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 点读配音
 */
public class ClickReadDubFragment extends FZListDataFragment<ClickReadDubContract.Presenter,ClickReadExtra.TrackDetailsItem>
    implements ClickReadDubContract.View,ClickReadDubItemVH.OnDubbingItemListener{

    /**
     * Robust redirect slot for this class; each anonymous class below has its own field of the
     * same name, which its methods check in the same way.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The row last accepted by the presenter from a record or play click. setIsPlaying,
     * startProgress and stopProgress act only on this row, and nothing here sets it back to null,
     * so after stopProgress it still points at the last row used.
     */
    public ClickReadDubItemVH playingItem;

    /**
     * Created on the first showWaitDialog call and reused after that.
     */
    public WaitDialog waitDialog;

    /**
     * Built in onCreate; it holds the begin and end cues that startProgress and stopProgress play.
     */
    public SoundPool soundPool;

    public int beginSoundId;//开始声音id
    public int endSoundId;//结束声音id

    /**
     * Nothing in this method assigns mPresenter. The fragment and the extra are handed to the
     * presenter's constructor, and the local reference is then dropped.
     */
    public static ClickReadDubFragment newInstance(ClickReadExtra clickReadExtra) {
        if (PatchProxy.isSupport(new Object[]{clickReadExtra},null,changeQuickRedirect,true,6445,new Class[]{ClickReadExtra.class},ClickReadDubFragment.class)){
            return (ClickReadDubFragment)PatchProxy.accessDispatch(new Object[]{clickReadExtra},null,changeQuickRedirect,true,6445,new Class[]{ClickReadExtra.class},ClickReadDubFragment.class);
        }
        ClickReadDubFragment fragment = new ClickReadDubFragment();
        ClickReadDubPresenter clickReadDubPresenter = new ClickReadDubPresenter(fragment,clickReadExtra);
        return fragment;
    }

    @Override
    public CommonRecyclerAdapter<ClickReadExtra.TrackDetailsItem> createAdapter() {
        if (PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,6448,new Class[0],CommonRecyclerAdapter.class)){
            return (CommonRecyclerAdapter<ClickReadExtra.TrackDetailsItem>)PatchProxy.accessDispatch(new Object[0],this,changeQuickRedirect,false,6448,new Class[0],CommonRecyclerAdapter.class);
        }
        // The adapter is built on the list returned by mPresenter.getDataList(), the same call the
        // item holders use to size their index.
        return new CommonRecyclerAdapter<ClickReadExtra.TrackDetailsItem>(mPresenter.getDataList()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public int getItemViewType(int position) {
                if (PatchProxy.isSupport(new Object[]{position},this,changeQuickRedirect,false,6467,new Class[]{int.class},Integer.TYPE)){
                    return (Integer)PatchProxy.accessDispatch(new Object[]{position},this,changeQuickRedirect,false,6467,new Class[]{int.class},Integer.TYPE);
                }
                // View type 1 marks the submit row at whichever position the presenter reports as
                // last; every other position keeps the base type.
                if (mPresenter.isLastItem(position)){
                    return 1;
                }
                return super.getItemViewType(position);
            }

            @Override
            public BaseViewHolder<ClickReadExtra.TrackDetailsItem> createViewHolder(int viewType) {
                if (PatchProxy.isSupport(new Object[]{viewType},this,changeQuickRedirect,false,6468,new Class[]{int.class},BaseViewHolder.class)){
                    return (BaseViewHolder<ClickReadExtra.TrackDetailsItem>)PatchProxy.accessDispatch(new Object[]{viewType},this,changeQuickRedirect,false,6468,new Class[]{int.class},BaseViewHolder.class);
                }
                // Type 1 gets the submit holder; every other type gets a dubbing row.
                if (1==viewType){
                    return new SubmitVH(new SubmitVH.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onSubmitClick() {
                            // The submit row passes straight to the presenter; nothing is checked
                            // in the fragment first.
                            mPresenter.submit();
                        }
                    });
                }
                // The first argument is the last index of the presenter's list at the moment this
                // holder is built, for example 4 for a list of 5 entries. Each row holder gets
                // this fragment as its listener.
                return new ClickReadDubItemVH(mPresenter.getDataList().size()-1,ClickReadDubFragment.this);
            }
        };
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState},this,changeQuickRedirect,false,6446,new Class[]{Bundle.class},Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState},this,changeQuickRedirect,false,6446,new Class[]{Bundle.class},Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // The pool allows up to 10 streams on the music stream. Each load returns the sound ID
        // that play uses later; the begin and end raw resources are both loaded with priority 0.
        soundPool = new SoundPool(10,AudioManager.STREAM_MUSIC,10);
        beginSoundId = soundPool.load(mActivity,R.raw.begin,0);
        endSoundId = soundPool.load(mActivity,R.raw.end,0);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view,savedInstanceState},this,changeQuickRedirect,false,6447,new Class[]{View.class,Bundle.class},Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{view,savedInstanceState},this,changeQuickRedirect,false,6447,new Class[]{View.class,Bundle.class},Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Pull-to-refresh is switched off once the view exists. The later setEnabled calls only
        // toggle the view around recording.
        refreshView.setRefreshEnable(false);
    }

    @Override
    public void onPlayClick(int position, ClickReadDubItemVH vh) {
        if (PatchProxy.isSupport(new Object[]{position,vh},this,changeQuickRedirect,false,6450,new Class[]{int.class,ClickReadDubItemVH.class},Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{position,vh},this,changeQuickRedirect,false,6450,new Class[]{int.class,ClickReadDubItemVH.class},Void.TYPE);
            return;
        }
        // playingItem and the playing state change only when playRecord reports true; on false the
        // previous row stays current and untouched.
        if (mPresenter.playRecord(position)){
            playingItem = vh;
            setIsPlaying(true);
        }
    }

    @Override
    public void onOriginClick(int position, ClickReadDubItemVH vh) {
        if (PatchProxy.isSupport(new Object[]{position,vh},this,changeQuickRedirect,false,6451,new Class[]{int.class,ClickReadDubItemVH.class},Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{position,vh},this,changeQuickRedirect,false,6451,new Class[]{int.class,ClickReadDubItemVH.class},Void.TYPE);
            return;
        }
        // Playing the original changes neither playingItem nor any row's playing state.
        mPresenter.playOriginal(position);
    }

    @Override
    public void onWordClick(String word, String phoneticSymbol, int paragraphIndex, int sentenceIndex, int wordIndex, ClickReadDubItemVH clickReadDubItemVH) {
        if (PatchProxy.isSupport(new Object[]{word,phoneticSymbol,paragraphIndex,sentenceIndex,wordIndex,clickReadDubItemVH},this,changeQuickRedirect,false,6452,new Class[]{String.class,String.class,Integer.TYPE,Integer.TYPE,Integer.TYPE,ClickReadDubItemVH.class},Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{word,phoneticSymbol,new Integer(paragraphIndex),new Integer(sentenceIndex),new Integer(wordIndex),clickReadDubItemVH},this,changeQuickRedirect,false,6452,new Class[]{String.class,String.class,Integer.TYPE,Integer.TYPE,Integer.TYPE,ClickReadDubItemVH.class},Void.TYPE);
            return;
        }
        // Word taps are only logged; the phonetic symbol, the indices and the holder are not used.
        FZLogger.debug(TAG,"单词："+word+"被点击");
    }

    @Override
    public void onRecordClick(final int position, final ClickReadDubItemVH item) {
        if (PatchProxy.isSupport(new Object[]{position,item},this,changeQuickRedirect,false,6449,new Class[]{int.class,ClickReadDubItemVH.class},Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{position,item},this,changeQuickRedirect,false,6449,new Class[]{int.class,ClickReadDubItemVH.class},Void.TYPE);
            return;
        }
        // The request carries one item: RECORD_AUDIO, with a title, a rationale and a text
        // pointing to the phone settings, tagged with this class's simple name.
        ArrayList<FZPermissionItem> list = new ArrayList<>();
        list.add(new FZPermissionItem(Manifest.permission.RECORD_AUDIO,"录音权限","开启录音权限,才能进行录音哦~","您未打开\"少儿趣配音\"访问您的手机麦克风的权限，请在手机的设置中进行开启",ClickReadDubFragment.class.getSimpleName()));
        // position and item are final so that the listener can still use them when the permission
        // result arrives, which may be after this method has returned.
        FZPermissionSDK.requestPermissions(list, new FZSimplePermissionListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPermissionFinish() {
                if (PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,6470,new Class[0],Void.TYPE)){
                    PatchProxy.accessDispatchVoid(new Object[0],this,changeQuickRedirect,false,6470,new Class[0],Void.TYPE);
                    return;
                }
                // If startDubbing returns false, nothing changes: no begin cue, no progress, and
                // playingItem keeps its old row. A cancelled permission request also changes
                // nothing, because onPermissionCancle is empty.
                if (mPresenter.startDubbing(position)){
                    FZLogger.debug(ClickReadDubFragment.this.TAG,"开始录音成功，替换当前VH");
                    playingItem = item;
                    startProgress();
                }
            }

            @Override
            public void onPermissionCancle() {

            }
        });
    }

    @Override
    public void onProgressComplete(int position) {
        if (PatchProxy.isSupport(new Object[]{position},this,changeQuickRedirect,false,6453,new Class[]{int.class},Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{position},this,changeQuickRedirect,false,6453,new Class[]{int.class},Void.TYPE);
            return;
        }
        // When a row's progress completes, the recording at that position is played back. The
        // return value is ignored here, unlike in onPlayClick, so neither playingItem nor the
        // playing state is updated.
        mPresenter.playRecord(position);
    }

    @Override
    public void setIsPlaying(boolean playing) {
        // The boolean is boxed as a Byte of 1 or 0 before being handed to the redirect.
        if (PatchProxy.isSupport(new Object[]{new Byte(playing ? (byte) 1 : (byte) 0)},this,changeQuickRedirect,false,6454,new Class[]{Boolean.TYPE},Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{new Byte(playing ? (byte) 1 : (byte) 0)},this,changeQuickRedirect,false,6454,new Class[]{Boolean.TYPE},Void.TYPE);
            return;
        }
        if (playingItem!=null){
            playingItem.setIsPlaying(playing);
        }
    }

    @Override
    public void pauseSounds() {
        if (PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,6458,new Class[0],Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[0],this,changeQuickRedirect,false,6458,new Class[0],Void.TYPE);
            return;
        }
        try {
            // autoPause pauses every stream this pool is playing; any exception is swallowed so
            // that callers carry on.
            soundPool.autoPause();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void startProgress() {
        if (PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,6456,new Class[0],Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[0],this,changeQuickRedirect,false,6456,new Class[0],Void.TYPE);
            return;
        }
        // Does nothing until a record click has set a row.
        if (playingItem!=null){
            refreshView.setEnabled(false);
            // The Runnable reads playingItem when it runs, 280 ms later, not when it is posted; if
            // another row became playingItem in between, that row's progress is the one started.
            // It is posted on the row's own item view.
            playingItem.getItemView().postDelayed(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,6471,new Class[0],Void.TYPE)){
                        PatchProxy.accessDispatchVoid(new Object[0],this,changeQuickRedirect,false,6471,new Class[0],Void.TYPE);
                        return;
                    }
                    playingItem.startProgress();
                }
            },280);
            playingItem.setPlayButtonVisible(false);
            // The begin cue plays at once at full volume on both channels, priority 0, no loop,
            // normal rate, so it leads the progress bar by 280 ms.
            soundPool.play(beginSoundId,1,1,0,0,1);
        }
    }

    @Override
    public void stopProgress() {
        if (PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,6457,new Class[0],Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[0],this,changeQuickRedirect,false,6457,new Class[0],Void.TYPE);
            return;
        }
        // This mirrors startProgress: refresh is turned back on, progress stops, the play button
        // returns and the end cue plays; it does nothing if no row was ever started.
        if (playingItem != null) {
            refreshView.setEnabled(true);
            playingItem.stopProgress();
            playingItem.setPlayButtonVisible(true);
            soundPool.play(endSoundId,1,1,0,0,1);
        }

    }

    @Override
    public void updateList() {
        if (PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,6459,new Class[0],Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[0],this,changeQuickRedirect,false,6459,new Class[0],Void.TYPE);
            return;
        }
        // Does nothing while the adapter does not exist yet.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showGradeResult(int position, GradeResult result) {
        if (PatchProxy.isSupport(new Object[]{position,result},this,changeQuickRedirect,false,6460,new Class[]{Integer.TYPE,GradeResult.class},Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{position,result},this,changeQuickRedirect,false,6460,new Class[]{Integer.TYPE,GradeResult.class},Void.TYPE);
            return;
        }
        // The redraw is posted to the UI thread, so this method can be called from any thread.
        // position and result are not used; the whole list is redrawn.
        mActivity.runOnUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,6472,new Class[0],Void.TYPE)){
                    PatchProxy.accessDispatchVoid(new Object[0],this,changeQuickRedirect,false,6472,new Class[0],Void.TYPE);
                    return;
                }
                adapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * The toast text includes the number it is given (the presenter passes the scoring error
     * code), which is put into the m_dub_dub_grade_error format string. It is skipped if the
     * fragment is no longer attached to an activity.
     */
    @Override
    public void showGradeError(final int position) {
        if (PatchProxy.isSupport(new Object[]{position},this,changeQuickRedirect,false,6461,new Class[]{Integer.TYPE},Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{position},this,changeQuickRedirect,false,6461,new Class[]{Integer.TYPE},Void.TYPE);
            return;
        }
        if (mActivity!=null){
            mActivity.runOnUiThread(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,6473,new Class[0],Void.TYPE)){
                        PatchProxy.accessDispatchVoid(new Object[0],this,changeQuickRedirect,false,6473,new Class[0],Void.TYPE);
                        return;
                    }
                    FZToast.showShortToast(mActivity,getString(R.string.m_dub_dub_grade_error,position));
                }
            });
        }
    }

    @Override
    public void showWaitDialog() {
        if (PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,6462,new Class[0],Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[0],this,changeQuickRedirect,false,6462,new Class[0],Void.TYPE);
            return;
        }
        // Created once and made non-cancelable so that it stays up until dismissWaitDialog is
        // called; later calls just show the same instance again.
        if (waitDialog == null) {
            waitDialog = new WaitDialog(mActivity);
            waitDialog.setCancelable(false);
        }
        waitDialog.show();
    }

    @Override
    public void dismissWaitDialog() {
        if (PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,6463,new Class[0],Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[0],this,changeQuickRedirect,false,6463,new Class[0],Void.TYPE);
            return;
        }
        // Does nothing if the dialog was never created.
        if (waitDialog != null) {
            waitDialog.dismiss();
        }
    }

    @Override
    public void onPubSuccess() {
        if (PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,6464,new Class[0],Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[0],this,changeQuickRedirect,false,6464,new Class[0],Void.TYPE);
            return;
        }
        // The event is posted on the default EventBus before the toast and finish(), so
        // subscribers hear of the submission while the screen is still open.
        EventBus.getDefault().post(new FZEventCReadDubPubSuc());
        FZToast.showShortToast(mActivity,"练习提交成功");
        finish();
    }

    @Override
    public void showShortToast(String message) {
        if (PatchProxy.isSupport(new Object[]{message},this,changeQuickRedirect,false,6455,new Class[]{String.class},Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{message},this,changeQuickRedirect,false,6455,new Class[]{String.class},Void.TYPE);
            return;
        }
        FZToast.showShortToast(mActivity,message);
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,6466,new Class[0],Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[0],this,changeQuickRedirect,false,6466,new Class[0],Void.TYPE);
            return;
        }
        super.onPause();
        // This pairs with onResume: the timer reset in ClickReadDubActivity.createIntent is paused
        // whenever the fragment pauses.
        DubTimeHelper.getInstance().pauseTimer();
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,6465,new Class[0],Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[0],this,changeQuickRedirect,false,6465,new Class[0],Void.TYPE);
            return;
        }
        super.onResume();
        // The timer is resumed whenever the fragment comes back to the foreground, including the
        // first resume after creation.
        DubTimeHelper.getInstance().resumeTimer();
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public BaseViewHolder<ClickReadExtra.TrackDetailsItem> createViewHolder() {
        return null;
    }

    @Override
    public void hideLoading() {
        // hideLoading and hideRetry both end in showList(false).
        showList(false);
    }

    /** While a row records, pull-to-refresh is off. */
    @Override
    public void setRecording(boolean isRecording) {
        refreshView.setEnabled(!isRecording);
    }

    @Override
    public void notifyItemChanged(int position) {
        if (adapter != null) {
            // Only the given row is redrawn, unlike updateList; this does nothing while there is
            // no adapter.
            adapter.notifyItemChanged(position);
        }
    }

    /** A grade is shown in its row, so the rows are redrawn. */
    @Override
    public void showGrade(int score, GradeResult result) {
        updateList();
    }

    @Override
    public void showMessage(String text) {
        // Messages from the contract are shown as short toasts.
        showShortToast(text);
    }

    @Override
    public void showRetry() {
        // The retry state is shown with the base class's error view.
        showError();
    }

    @Override
    public void hideRetry() {
        // Leaving the retry state goes back to the list, in the same way as hideLoading.
        showList(false);
    }

    /** The practice comes in one page, so there is no load-more footer to hide. */
    @Override
    public void hideLoadingMore() {
        refreshView.setEnabled(true);
    }
}
