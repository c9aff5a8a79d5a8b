/*
 * Loads an album's lesson list, merges it with listening records read through FZDubbingDBManager
 * and with the course's purchase state, and keeps each item's playing, current and progress fields
 * in step with the shared FZAudioPlayManager. dataList, from the list base class, and audioList
 * hold the same items in the same order, so one position indexes both, and currentPosition points
 * at the item marked current. setFmCourseDetail has to run before loadData, isBuy or the unlock
 * calls, since all of them read fmCourseDetail. The presenter registers with EventBus in its
 * constructor and as a player listener after each load, and unsubscribe removes both.
 */
package com.fz.childmodule.dubbing.newFm.pages.courseDetail;

import com.fz.childmodule.dubbing.data.greendao.FZDubbingDBManager;
import com.fz.childmodule.dubbing.net.DubModel;
import com.fz.childmodule.dubbing.newFm.audioPlay.FZAudioPlayManager;
import com.fz.childmodule.dubbing.newFm.audioPlay.FZAudioPlaysevice;
import com.fz.childmodule.dubbing.newFm.audioPlay.FZFmAudioRecord;
import com.fz.childmodule.dubbing.newFm.audioPlay.FZIAudio;
import com.fz.childmodule.dubbing.newFm.baseUI.ListDataFragment.FZListDataPresenter;
import com.fz.childmodule.dubbing.newFm.model.bean.FZFmCourseContent;
import com.fz.childmodule.dubbing.newFm.model.bean.FZFmCourseDetail;
import com.fz.lib.childbase.data.event.FZEventCoursePaySuccess;
import com.fz.lib.childbase.data.event.FZEventVipPaySuccess;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FZFmCourseContentPresenter
        extends FZListDataPresenter<FZFmCourseContentContract.View, DubModel, FZFmCourseContent>
        implements FZFmCourseContentContract.Presenter, FZAudioPlaysevice.AudioPlayListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Supplies the purchase and sold-out state, plus the teacher and course names copied onto
     * every loaded item.
     */
    public FZFmCourseDetail fmCourseDetail;

    /**
     * Optional; it is told the item count after each successful load.
     */
    public AudioCountListener audioCountListener;

    /**
     * Handed to the player as its queue along with the chosen item.
     */
    public List<FZIAudio> audioList = new ArrayList<>();
    /**
     * Index in dataList of the item marked current; it stays -1 until a last-played item is found
     * or playback reports a position.
     */
    public int currentPosition = -1;
    public String albumId;
    /**
     * True from construction and after status 9; while it is true, playAudio on the current item
     * restarts playback instead of toggling pause.
     */
    public boolean autoPlayNext;
    /**
     * Counts onProgress calls: a row is updated only when this is 4, then it resets to 0. The
     * first callback therefore updates the row, and after that every fifth one does.
     */
    public int progressTick = 4;
    /**
     * Set when the next progress callback for this album should seek to pendingProgress.
     */
    public boolean needSeekToProgress;
    /**
     * Seek target while needSeekToProgress is set; otherwise it holds the last reported playback
     * position.
     */
    public int pendingProgress;


    public FZFmCourseContentPresenter(FZFmCourseContentContract.View view, DubModel dubModel, String albumId) {
        super(view, dubModel);
        this.albumId = albumId;
        autoPlayNext = true;
        // Registered here and unregistered in unsubscribe, so pay-success events reach this
        // presenter for its whole life.
        EventBus.getDefault().register(this);
    }

    @Override
    public void setSortOrder(int sortOrder) {
        // Sort order is treated as the start page, so setting it reloads the list.
        setPage(sortOrder);
    }

    @Override
    public void setPage(int startPage) {
        if (PatchProxy.proxy(new Object[]{new Integer(startPage)}, this, changeQuickRedirect, false, 4684, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.startPage = startPage;
        loadData();
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4676, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getFmCourseContents(albumId, startPage), new FZNetBaseSubscriber<FZResponse<List<FZFmCourseContent>>>() {
            @Override
            public void onSuccess(FZResponse<List<FZFmCourseContent>> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 4687, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onSuccess(response);
                // albumId must be a numeric string, because Long.parseLong throws on anything
                // else.
                long albumIdNum = Long.parseLong(albumId);

                //处理最新播放的那一项
                FZFmAudioRecord lastRecord = FZDubbingDBManager.queryLastPlayRecordById(albumIdNum);

                //将所有听课数据封装为map形式
                List<FZFmAudioRecord> audioRecordList = FZDubbingDBManager.queryByAlbumId(Long.parseLong(albumId));
                // Records are keyed by the audio id as a string so they match getAudioId() on the
                // server items; a later record with the same id replaces an earlier one.
                Map<String, FZFmAudioRecord> audioRecordMap = new HashMap<>();
                String lastPlayId = null;
                if (lastRecord != null) {
                    lastPlayId = String.valueOf(lastRecord.audioId);
                }
                if (audioRecordList != null) {
                    for (FZFmAudioRecord record : audioRecordList) {
                        audioRecordMap.put(String.valueOf(record.audioId), record);
                    }
                }

                //后端数据和听课数据关联
                for (FZFmCourseContent content : response.data) {
                    //只有是已经购买的，才可以试听
                    content.isBuy = fmCourseDetail.isBuy();
                    // A bought course makes every item free to listen, while an unbought one keeps
                    // the server's free flag.
                    if (content.isBuy) {
                        content.setIsFreeListen(true);
                    }

                    // position is the item's index in this response, found with indexOf; the same
                    // index is later used to look up both dataList and audioList.
                    content.position = response.data.indexOf(content);
                    //如果有值，则说明这个是最后一次播放的数据，将其标记
                    if (lastPlayId != null&&lastPlayId.equals(content.getAudioId())) {
                        content.isCurrent = true;
                        // For example, if the last record's audioId is 42 and the third item's id
                        // is "42", that item is flagged current and currentPosition becomes 2.
                        currentPosition = content.position;
                    }
                    FZFmAudioRecord audioRecord = audioRecordMap.get(content.getAudioId());
                    if (audioRecord != null) {
                        content.setPlayProgress(audioRecord.progress);
                        content.setComplete(audioRecord.isComplete);
                    }
                    //再次赋值一些指，填充列表课程的详细信息
                    content.teacherId = fmCourseDetail.tch_id;
                    content.teacherName = fmCourseDetail.tch_name;
                    content.courseName = fmCourseDetail.title;

                }

                // At offset 0 the old list is replaced rather than appended to.
                if (offset == 0) {
                    dataList.clear();
                }
                // hasMore is cleared after every load, so the list never asks for another page.
                hasMore = false;
                dataList.addAll(response.data);
                if (audioCountListener != null) {
                    audioCountListener.onCount(dataList.size());
                }
                // Rebuilt from dataList on each load so indexes into audioList line up with
                // dataList.
                audioList.clear();
                audioList.addAll(dataList);
                view.showList(false);
                // The player listener is added once the list exists, because its callbacks index
                // dataList.
                FZAudioPlayManager.getInstance().addListener(FZFmCourseContentPresenter.this);
                // Called after showList so the rows exist before the list scrolls to the current
                // item.
                view.showScrollToCurrent(dataList);
            }

            @Override
            public void onFail(String code) {
                if (PatchProxy.proxy(new Object[]{code}, this, changeQuickRedirect, false, 4688, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onFail(code);
                // A failed load only shows the error state, and dataList keeps its previous
                // contents.
                view.showError();
            }
        }));
    }

    @Override
    public FZFmCourseDetail getFmCourseDetail() {
        return fmCourseDetail;
    }

    @Override
    public void setFmCourseDetail(FZFmCourseDetail fmCourseDetail) {
        if (PatchProxy.proxy(new Object[]{fmCourseDetail}, this, changeQuickRedirect, false, 4680, new Class[]{FZFmCourseDetail.class}, Void.TYPE).isSupported) {
            return;
        }
        this.fmCourseDetail = fmCourseDetail;
        // Setting a bought course immediately unlocks every item already in dataList.
        unlockAllFreeContent();
    }

    @Override
    public void playAudio(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 4681, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // Only free-to-listen items play. A press on the current item with no auto-play or seek
        // pending toggles play/pause; any other press clears autoPlayNext and starts this item
        // with audioList as the queue.
        if (dataList.get(position).isFreeListen()) {
            //只有试听的才要支持播放
            if (currentPosition == position && !autoPlayNext && !needSeekToProgress) {
                //播放/暂停
                FZAudioPlayManager.getInstance().togglePlayPause();
            } else {
                // Cleared so that the next press on this same item toggles instead of restarting.
                autoPlayNext = false;
                //播放进度
                if (dataList.get(position).playProgress > 0 && !dataList.get(position).isProgressFull()) {
                    // Saved progress that is above zero and not full is resumed: onProgress seeks
                    // to pendingProgress once the player reports for this album. For example,
                    // playProgress 30000 queues a seek to 30000.
                    needSeekToProgress = true;
                    pendingProgress = dataList.get(position).playProgress;
                }
                // Uses the same index in audioList, which holds the same items in the same order
                // as dataList.
                FZAudioPlayManager.getInstance().play(audioList.get(position), audioList);
            }
        } else {
            //非试听的，可以选中，但不播放
            if (currentPosition >= 0) {
                // The previous current item is cleared, and the player is paused if that item was
                // playing.
                FZFmCourseContent lastCourseContent = dataList.get(currentPosition);
                if (lastCourseContent.isPlaying) {
                    FZAudioPlayManager.getInstance().pause();
                }
                lastCourseContent.isPlaying = false;
                lastCourseContent.isCurrent = false;
            }

            currentPosition = position;
            FZFmCourseContent currentCourseContent = dataList.get(position);
            currentCourseContent.isCurrent = true;
            currentCourseContent.isPlaying = false;
            // The newly selected item is stored with currentPosition and pendingProgress through
            // FZDubbingDBManager.
            FZDubbingDBManager.insertOrUpdate(currentCourseContent, false, currentPosition, pendingProgress);
        }
    }

    @Override
    public boolean isBuy() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4677, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return fmCourseDetail.isBuy();
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onEvent(FZEventCoursePaySuccess event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 4678, new Class[]{FZEventCoursePaySuccess.class}, Void.TYPE).isSupported) {
            return;
        }
        // Marks the course as bought, then reuses setFmCourseDetail to unlock all items before
        // redrawing.
        fmCourseDetail.setIsBuy(true);
        setFmCourseDetail(fmCourseDetail);
        view.showList(false);
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onEventVipPaySuccess(FZEventVipPaySuccess event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 4679, new Class[]{FZEventVipPaySuccess.class}, Void.TYPE).isSupported) {
            return;
        }
        // Unlocking here still depends on fmCourseDetail.isBuy(); this event handler changes no
        // flag in this class.
        unlockAllFreeContent();
        view.showList(false);
    }

    @Override
    public void unlockAllFreeContent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4683, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // For an unbought course nothing changes, so items keep their server free-listen flags.
        if (!fmCourseDetail.isBuy()) {
            return;
        }
        //已购买时，解锁所有内容
        for (FZFmCourseContent courseContent : dataList) {
            courseContent.setIsFreeListen(true);
        }
    }

    @Override
    public void unsubscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4675, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.unsubscribe();
        // Stops player callbacks and events once the presenter is released, since both index
        // dataList and call the view.
        FZAudioPlayManager.getInstance().removeListener(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void updateList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4682, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Copies progress and completion from saved records onto matching items. Each record is
        // removed once matched, so it serves one item at most and later items scan a shorter list.
        List<FZFmAudioRecord> audioRecordList = FZDubbingDBManager.queryByAlbumId(Long.parseLong(albumId));
        if (audioRecordList != null) {
            for (FZFmCourseContent courseContent : dataList) {
                Iterator<FZFmAudioRecord> iterator = audioRecordList.iterator();

                while (iterator.hasNext()) {
                    FZFmAudioRecord audioRecord = iterator.next();
                    if (String.valueOf(audioRecord.audioId).equals(courseContent.getAudioId())) {
                        courseContent.setPlayProgress(audioRecord.progress);
                        courseContent.setComplete(audioRecord.isComplete);
                        iterator.remove();
                        break;
                    }
                }
            }
            // The list is redrawn whenever the query returns a list, even an empty one.
            view.showList(false);
        }

    }

    @Override
    public void setAudioCountListener(AudioCountListener audioCountListener) {
        this.audioCountListener = audioCountListener;
    }

    @Override
    public void onStatusChanged(FZIAudio audio, int status, String tag) {
        if (PatchProxy.proxy(new Object[]{audio, new Integer(status), tag}, this, changeQuickRedirect, false, 4685, new Class[]{FZIAudio.class, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Callbacks for other albums take the else branch; for this album, the audio's position
        // indexes dataList.
        if (audio.getAlbumId().equals(albumId)) {
            int position = audio.getAudioPosition();
            FZFmCourseContent courseContent = dataList.get(position);
            // Status 10 sets progress to duration * 1000 (for example, 180 becomes 180000) and
            // returns before the switch, leaving the current and playing flags as they are.
            if (status == 10) {
                //播放完成，标记为100%，完全播放
                courseContent.isComplete = true;
                courseContent.playProgress = courseContent.duration * 1000;
                view.refreshItem(position);
                return;
            }

            switch (status) {
                //非播放状态
                case 0:
                case 4:
                case 5:
                case 9:
                    // autoPlayNext becomes true only for status 9 and false for 0, 4 and 5; the
                    // reported item becomes current and is shown as not playing.
                    autoPlayNext = status == 9;
                    if (currentPosition >= 0) {
                        FZFmCourseContent lastCourseContent = dataList.get(currentPosition);
                        FZFmCourseContent currentCourseContent = dataList.get(currentPosition);
                        currentCourseContent.isPlaying = false;
                        lastCourseContent.isCurrent = false;
                    }
                    currentPosition = position;
                    courseContent.isPlaying = false;
                    courseContent.isCurrent = true;
                    view.showList(false);
                    break;
                //播放
                case 2:
                case 3:
                    autoPlayNext = false;
                    // If a different item started, the old one is cleared and this one marked
                    // current and playing. If it is the same item, the list is redrawn only when
                    // its flags were not already set, which avoids a redraw on every repeat
                    // callback.
                    if (currentPosition != position) {
                        if (currentPosition >= 0) {
                            FZFmCourseContent lastCourseContent = dataList.get(currentPosition);
                            lastCourseContent.isPlaying = false;
                            lastCourseContent.isCurrent = false;
                        }
                        currentPosition = position;
                        courseContent.isPlaying = true;
                        courseContent.isCurrent = true;
                        view.showList(false);
                    } else {
                        if (!courseContent.isCurrent || !courseContent.isPlaying) {
                            currentPosition = position;
                            courseContent.isPlaying = true;
                            courseContent.isCurrent = true;
                            view.showList(false);
                        }
                    }
                    if (currentPosition >= 0) {
                        FZFmCourseContent currentCourseContent = dataList.get(currentPosition);
                        if (currentCourseContent.isFreeListen() && !fmCourseDetail.isBuy()) {
                            long currentTime = System.currentTimeMillis();
                        }
                    }
                    break;
                default:
                    break;
            }
        } else {
            //切换专辑，需要暂停当前可能正在播放的歌曲
            if (currentPosition >= 0) {
                // Another album's audio is playing, so this album's current item is shown as
                // stopped. needSeekToProgress makes the next progress callback for this album seek
                // back to pendingProgress.
                dataList.get(currentPosition).isPlaying = false;
                view.showList(false);
                needSeekToProgress = true;
            }
        }
    }

    @Override
    public void onProgress(FZIAudio audio, int position, int total) {
        if (PatchProxy.proxy(new Object[]{audio, new Integer(position), new Integer(total)}, this, changeQuickRedirect, false, 4686, new Class[]{FZIAudio.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (audio.getAlbumId().equals(albumId)) {
            // A pending seek is applied on the first progress callback for this album, using
            // pendingProgress and the reported total.
            if (needSeekToProgress) {
                needSeekToProgress = false;
                FZAudioPlayManager.getInstance().seekTo(pendingProgress, total);
            }
            // From then on, pendingProgress tracks the latest position, ready for a later seek or
            // save.
            pendingProgress = position;
            if (progressTick == 4) {
                // A reported position of 0 is not written to the row. Duration is stored as total
                // / 1000, so for example 180500 gives 180.
                if (position != 0) {
                    FZFmCourseContent currentCourseContent = dataList.get(currentPosition);
                    currentCourseContent.duration = total / 1000;
                    currentCourseContent.playProgress = position;
                    currentCourseContent.isComplete = false;
                    view.refreshItem(currentPosition);
                }
                progressTick = 0;
            } else {
                progressTick += 1;
            }
        }
    }

    /**
     * Receives dataList.size() after each successful load.
     */
    public interface AudioCountListener {
        void onCount(int dataSize);
    }
}
