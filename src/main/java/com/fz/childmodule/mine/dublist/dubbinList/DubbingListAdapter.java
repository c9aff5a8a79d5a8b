/*
 * Shows a user's dubbing works as list rows with a score label, a checkbox in select mode, section
 * headers that split pinned works (nonzero sort) from the rest, and an upload overlay for local
 * works whose art_id is 0. Tapping a local work's cover puts it in uploadQueue. Uploads run one at
 * a time: the video goes first, then the optional evaluation audio zip, then submitArt posts the
 * work's metadata. Each success or failure removes the item from the queue and starts the new
 * head. The location captured through onLocationResult is sent with each submission, and checked
 * items are reported to the ICheckedListChange listener.
 */
package com.fz.childmodule.mine.dublist.dubbinList;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.dublist.ICheckedListChange;
import com.fz.childmodule.mine.net.MineModel;
import com.fz.childmodule.mine.personInfo.BaseListAdapter;
import com.fz.childmodule.mine.personInfo.location.FZBDLocation;
import com.fz.childmodule.mine.personInfo.location.FZLocationInfo;
import com.fz.childmodule.mine.personInfo.location.FZOnLocationListener;
import com.fz.childmodule.mine.service.DubbingArt;
import com.fz.lib.childbase.compat.ImageLoadHelper;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.utils.BroadCastReceiverUtil;
import com.fz.lib.childbase.utils.LocationUtil;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.trans.FZTransManager;
import com.fz.lib.trans.upload.IUploadListener;
import com.fz.lib.utils.FZUtils;
import com.qiniu.android.http.ResponseInfo;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

public class DubbingListAdapter extends BaseListAdapter<DubbingArt> implements View.OnClickListener, FZOnLocationListener {

    private ViewHolder holder;
    private boolean selectMode;
    private LayoutInflater inflater;
    private Context context;
    private SimpleDateFormat dateFormat;
    /**
     * Items the user has checked. Leaving select mode clears it, and in uploadMode it holds at
     * most one item.
     */
    private ArrayList<DubbingArt> checkedArts = new ArrayList<>();
    /** 等待上传的作品队列 */
    private List<DubbingArt> uploadQueue = new ArrayList<>();
    /**
     * Location fields stay null until onLocationResult delivers a result; submissions turn them
     * into text with string concatenation, so a missing value is sent as "null".
     */
    private String locationName;
    private Double longitude;
    /** 纬度 */
    private Double latitude;
    private ICheckedListChange checkListener;
    /**
     * Lets the first-upload sign-in toast show once and then be suppressed on the next qualifying
     * submission.
     */
    private boolean signInTipShown = false;// 是否已经显示了签到提示toast
    /** 在服务端拉取的数据，排名数量 */
    private int sortedCount;
    private int totalCount;
    /**
     * Set in setData to totalCount minus sortedCount once totalCount is positive; used in the "all
     * works" header text shown to other users.
     */
    private int normalCount;
    /**
     * When ownerUid equals currentUid, headers use the owner's texts without counts; otherwise
     * they show sortedCount or normalCount.
     */
    private int ownerUid;
    private int currentUid;
    // 如果只显示上传的配音 设置为true
    private boolean uploadMode = false;

    /**
     * Starts a location lookup at once so coordinates are likely ready before the first
     * submission; currentUid is read from the login provider only here.
     */
    public DubbingListAdapter(Context context, ICheckedListChange checkListener, int ownerUid) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        this.checkListener = checkListener;
        new FZBDLocation(this).getLocationInfo(true);
        this.ownerUid = ownerUid;
        currentUid = MineProviderManager.getInstance().getmLoginProvider().getUser().uid;
    }

    @Override
    public void onLocationResult(String tag, FZLocationInfo info) {
        // A null result keeps the previous values, which are null at first.
        if (info != null) {
            longitude = info.getLontitude();
            latitude = info.getLatitude();
            // The city name is resolved through the city code of the reported city.
            locationName = LocationUtil.getCityName(context, LocationUtil.getCityCode(context, info.getCity()));
        }
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = inflater.inflate(R.layout.module_mine_adapter_space_dub_list_item, null);
            holder = new ViewHolder();
            holder.image = (ImageView) view.findViewById(R.id.img);
            holder.title = (TextView) view.findViewById(R.id.title);
            holder.time = (TextView) view.findViewById(R.id.time);
            holder.commentCount = (TextView) view.findViewById(R.id.comment_count);
            holder.praiseCount = (TextView) view.findViewById(R.id.praise_count);
            holder.deleteButton = (ImageView) view.findViewById(R.id.cb_delete);
            holder.checkView = view.findViewById(R.id.checkview);
            holder.albumIcon = (ImageView) view.findViewById(R.id.album_ico);
            holder.cover = (ImageView) view.findViewById(R.id.cover);
            holder.uploadPercentText = (TextView) view.findViewById(R.id.upload_percent);
            holder.uploadProgress = (ProgressBar) view.findViewById(R.id.upload_progress);
            holder.itemHead = (TextView) view.findViewById(R.id.item_head);
            holder.score = (TextView) view.findViewById(R.id.score);
            holder.score2 = (ImageView) view.findViewById(R.id.score2);
            holder.vipMark = (TextView) view.findViewById(R.id.vip_mark);
            holder.diamonds = (TextView) view.findViewById(R.id.tv_diamonds);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        DubbingArt dubbingArt = getItem(i);
        // The previous item decides whether this row opens a new section.
        DubbingArt preDubbingArt = i > 0 ? getItem(i - 1) : null;
        holder.diamonds.setText(Utils.formatNumber(String.valueOf(dubbingArt.diamonds)));
        ImageLoadHelper.getInstance().loadImage(context, holder.image, dubbingArt.pic);
        holder.title.setText(dubbingArt.course_title);
        holder.time.setText(Utils.formatTime(dubbingArt.create_time));
        holder.commentCount.setText(dubbingArt.comments + "");
        holder.praiseCount.setText(dubbingArt.supports + "");

        // Score of 60 or more shows the number with a suffix; 0 to 59 shows only the score2 image;
        // a negative score hides both. For example, 75 gives "75" plus the suffix, 40 gives the
        // image, and -1 gives nothing.
        if (dubbingArt.score >= 60) {
            holder.score.setText(dubbingArt.score
                    + context.getString(R.string.module_mine_minueSimple));
            holder.score.setVisibility(View.VISIBLE);
            holder.score2.setVisibility(View.GONE);
        } else {
            holder.score.setVisibility(View.GONE);
            if (dubbingArt.score >= 0) {
                holder.score2.setVisibility(View.VISIBLE);
            } else {
                holder.score2.setVisibility(View.GONE);
            }
        }

        if (selectMode) {
            holder.deleteButton.setVisibility(View.VISIBLE);
            holder.checkView.setVisibility(View.VISIBLE);
        } else {
            holder.deleteButton.setVisibility(View.GONE);
            holder.checkView.setVisibility(View.GONE);
        }
        // The checkbox image tracks checkedArts even when select mode is off and the button is
        // hidden.
        if (checkedArts.contains(dubbingArt)) {
            holder.deleteButton.setImageResource(R.drawable.common_btn_checkbox_sel);
        } else {
            holder.deleteButton.setImageResource(R.drawable.common_btn_checkbox);
        }
        // The tags carry the item so onClick can find which work was tapped.
        holder.checkView.setTag(dubbingArt);
        holder.checkView.setOnClickListener(this);
        holder.cover.setTag(dubbingArt);
        holder.cover.setOnClickListener(this);

        // Local works (art_id 0) show the upload overlay; submitted works reset the overlay that a
        // recycled row may still carry.
        if (dubbingArt.art_id == 0) {
            bindUploadState(dubbingArt, holder);
        } else {
            holder.uploadPercentText.setText("");
            holder.cover.setImageResource(R.drawable.module_mine_transparent_grey_selector);
        }

        // A pinned header starts at the first submitted pinned work that follows no row or an
        // unpinned one. For sorts [3,1,0,0], row 0 gets the pinned header, row 2 gets the "all
        // works" header, and rows 1 and 3 get none. An "all works" header also follows a local
        // row.
        if (dubbingArt.art_id != 0 && dubbingArt.sort != 0 && (preDubbingArt == null || preDubbingArt.sort == 0)) {//作品推荐
            if (ownerUid == currentUid) {
                holder.itemHead.setText(R.string.module_mine_text_top_dub_);
            } else {
                holder.itemHead.setText(String.format(FZUtils.getString(context, R.string.module_mine_text_top_dub), sortedCount));
            }
            holder.itemHead.setVisibility(View.VISIBLE);
        } else if (dubbingArt.art_id != 0 && dubbingArt.sort == 0 && (preDubbingArt == null || (preDubbingArt.sort != 0 || preDubbingArt.art_id == 0))) {//全部作品
            if (ownerUid == currentUid) {
                holder.itemHead.setText(R.string.module_mine_text_normal_dub_);
            } else {
                holder.itemHead.setText(String.format(FZUtils.getString(context, R.string.module_mine_text_normal_dub), normalCount));
            }
            holder.itemHead.setVisibility(View.VISIBLE);
        } else {
            holder.itemHead.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void setData(List<DubbingArt> data) {
        if (normalCount <= 0 && data != null) {
            for (DubbingArt dubbingArt : data) {
                if (dubbingArt.sort != 0) {
                    sortedCount++;
                }
            }
            if (this.totalCount > 0) {
                normalCount = this.totalCount - sortedCount;
            }
        }
        // In uploadMode local items are dropped. For example, 5 items with 2 having art_id 0 leave
        // 3 rows.
        if (uploadMode && data != null) {
            List<DubbingArt> dubbingArts = new ArrayList<>();
            for (DubbingArt dubbingArt : data) {
                if (dubbingArt.art_id != 0) {
                    dubbingArts.add(dubbingArt);
                }
            }
            super.setData(dubbingArts);
        } else {
            super.setData(data);
        }
    }

    @Override
    public void addItem(DubbingArt entry) {
        // In uploadMode an entry with uploadState 0 is ignored; a null entry still goes to the
        // base class.
        if (uploadMode && entry != null && entry.uploadState == 0) {
            return;
        } else {
            super.addItem(entry);
        }
    }

    @Override
    public void addItem(DubbingArt entry, int pos) {
        if (uploadMode && entry != null && entry.uploadState == 0) {
            return;
        } else {
            super.addItem(entry, pos);
        }
    }

    /**
     * Turning select mode off also clears every check, and the list is redrawn either way.
     */
    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        if (!selectMode) {
            checkedArts.clear();
        }
        notifyDataSetChanged();
    }

    public boolean isSelectMode() {
        return selectMode;
    }

    /**
     * Returns the adapter's own list, so changes made by the caller affect the checked state.
     */
    public ArrayList<DubbingArt> getCheckedArts() {
        return checkedArts;
    }

    // uploadState: 0 未上传, 1 上传中, 2 上传成功, 3 上传失败
    private void bindUploadState(DubbingArt art, ViewHolder holder) {
        // State 1 shows the percent and progress, 2 and 3 hide the progress bar with a result
        // text, 0 shows the upload icon, and any other value changes nothing.
        switch (art.uploadState) {
            case 0:
                holder.uploadPercentText.setText("");
                holder.cover.setImageResource(R.drawable.ic_upload_dub);
                break;

            case 1:
                holder.uploadPercentText.setText(art.uploadPercent + "%");
                holder.uploadProgress.setProgress(art.uploadPercent);
                break;

            case 2:
                holder.uploadPercentText.setText(context.getString(R.string.module_mine_intl_upload_succeed));
                holder.uploadProgress.setVisibility(View.GONE);
                break;

            case 3:
                holder.cover.setImageResource(R.drawable.ic_upload_dub);
                holder.uploadPercentText.setText(context.getString(R.string.module_mine_intl_upload_fail));
                holder.uploadProgress.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        DubbingArt dubbingArt = (DubbingArt) v.getTag();
        int id = v.getId();
        if (id == R.id.cover) {
            if (dubbingArt.art_id == 0) {
                enqueueUpload(dubbingArt);
            } else {
                FZToast.showShortToast(context, "跳转FZShowDubActivity");
            }
        } else if (id == R.id.checkview) {
            if (uploadMode) {
                if (checkedArts != null) {
                    if (checkedArts.contains(dubbingArt)) {
                        checkedArts.clear();
                    } else {
                        checkedArts.clear();
                        checkedArts.add(dubbingArt);
                    }
                }
                if (checkListener != null) {
                    checkListener.onItemChecked(checkedArts.size());
                }
            } else {
                if (checkedArts.contains(dubbingArt)) {
                    checkedArts.remove(dubbingArt);
                } else {
                    checkedArts.add(dubbingArt);
                }
                if (checkListener != null) {
                    checkListener.onItemChecked(checkedArts.size());
                }
            }
            // Redraw so the checkbox images match checkedArts.
            notifyDataSetChanged();
        }
    }

    /**
     * 格式化"今天"的日期;
     *
     * @return 效果如: 2014-06-01
     */
    private String dateString() {
        // Used as the folder prefix of the uploaded video's key.
        return dateFormat.format(new Date());
    }

    private void enqueueUpload(DubbingArt dubbingArt) {
        // Items already uploading (1) or uploaded (2) are ignored; states 0 and 3 can be queued,
        // so a failed upload is retried by tapping again.
        if (dubbingArt.uploadState == 1
                || dubbingArt.uploadState == 2) {
            return;
        }
        dubbingArt.uploadState = 1;
        uploadQueue.add(dubbingArt);
        // Starts work only when this item is the sole queue entry. For example, tapping A then B:
        // A starts at once; B waits until A leaves the queue and becomes queue head at index 0.
        if (uploadQueue.size() > 1) {
            return;
        } else {
            uploadArt(dubbingArt);
        }
    }

    /**
     * Expects dubbingArt to be the queue head, because both finish paths remove it and then start
     * the item at index 0.
     */
    public void uploadArt(final DubbingArt dubbingArt) {
        final User user = MineProviderManager.getInstance().getmLoginProvider().getUser();
        final File file = new File(dubbingArt.video);
        // If the local video is missing, the item is marked failed and the next queued item starts.
        if (!file.exists()) {
            FZToast.showResToast(context, R.string.module_mine_toast_video_cache_lost);
            failAndStartNext(dubbingArt);
            return;
        }
        new Uri.Builder().path(dubbingArt.video).build();
        // The key has the form date, separator, current milliseconds, user uid, ".mp4".
        final String filename = dateString() + File.separator + System.currentTimeMillis() + user.uid + ".mp4";
        FZTransManager.getInstance().upload(new File(dubbingArt.video), filename, user.upload_token)
                .start(new IUploadListener() {
            @Override
            public void onFail(ResponseInfo info) {
                FZToast.showResToast(context, R.string.module_mine_toast_upload_failnet);
                failAndStartNext(dubbingArt);
            }

            @Override
            public void onSuccess(String key, ResponseInfo info, JSONObject jsonObject) {
                // The item stays in the queue after the video succeeds; it leaves only when the
                // evaluation or submission step ends.
                dubbingArt.uploadState = 2;
                notifyDataSetChanged();
                String result = jsonObject.toString();
                uploadEvalue(result, dubbingArt);
            }

            @Override
            public void onProgress(int percent) {
                // Each progress callback stores the percent and redraws the whole list.
                dubbingArt.uploadPercent = percent;
                notifyDataSetChanged();
            }

            @Override
            public void onCancel() {

            }
        });

    }

    /**
     * Marks the item failed, resets its percent, drops it from the queue and starts the new head,
     * if any.
     */
    private void failAndStartNext(DubbingArt dubbingArt) {
        dubbingArt.uploadState = 3;
        dubbingArt.uploadPercent = 0;
        uploadQueue.remove(dubbingArt);
        notifyDataSetChanged();
        if (uploadQueue.size() > 0) {
            uploadArt(uploadQueue.get(0));
        }
    }

    /**
     * jsonString is the video upload's response, passed unchanged into the submission.
     */
    private void uploadEvalue(final String jsonString, final DubbingArt dubbingArt) {
        try {
            final User user = MineProviderManager.getInstance().getmLoginProvider().getUser();
            // If no audio zip exists, the work is submitted without an evaluation file.
            if (Utils.fileExists(dubbingArt.audioZip)) {
                String upToken = user.upload_evaluetoken;
                // The zip key is built from a fixed prefix, the current milliseconds and the
                // user's uid.
                final String filename = "kid_evalue" + "_" + System.currentTimeMillis() + user.getStringUid() + ".zip";
                // 等待评测音频上传结束
                final CountDownLatch signal = new CountDownLatch(1);
                // A failed zip upload fails the whole item; on success the submission carries the
                // zip's key.
                FZTransManager.getInstance().upload(dubbingArt.audioZip, filename, upToken).start(new IUploadListener() {

                    @Override
                    public void onFail(ResponseInfo info) {
                        failAndStartNext(dubbingArt);
                        signal.countDown();
                    }

                    @Override
                    public void onSuccess(String key, ResponseInfo info, JSONObject jsonObject) {
                        submitArt(context, dubbingArt, jsonString, "", "",
                                "", locationName + "", longitude + "", latitude + "", filename);
                        signal.countDown();
                    }

                    @Override
                    public void onProgress(int percent) {

                    }

                    @Override
                    public void onCancel() {

                    }
                });
                try {
                    // Blocks only off the main thread; on the main thread this returns at once and
                    // the listener callbacks continue the chain, since waiting there would freeze
                    // the UI.
                    if (Looper.myLooper() != Looper.getMainLooper()) {
                        signal.await();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } else {
                // Without an audio zip the work is submitted with a null evaluation file name.
                submitArt(context, dubbingArt, jsonString, "", "",
                        "", locationName + "", longitude + "", latitude + "", null);
            }
        } catch (Exception ex) {

        }
    }

    /**
     * The duration is divided by 1000 with integer division, e.g. 12345 becomes 12.
     */
    private void submitArt(final Context context, final DubbingArt dubbingArt, String jsonString, String remarkOne, String remarkTwo, String remarkThree, String lc, String la, String lo, String filename) {
        FZNetBaseSubscription.subscribe(new MineModel().uploadArt(context, "" + dubbingArt.course_id, jsonString, "" + dubbingArt.album_id, remarkOne, remarkTwo, remarkThree,
                        dubbingArt.allScore, lc + "", la + "", lo + "", dubbingArt.dubDuratioin / 1000, dubbingArt.gradeType, dubbingArt.gradeResult, filename),
                new FZNetBaseSubscriber<FZResponse<Upload>>() {
                    @Override
                    public void onSuccess(FZResponse<Upload> uploadFZResponse) {
                        super.onSuccess(uploadFZResponse);
                        // A response without data marks the item failed, yet it still leaves the
                        // queue below and the next upload starts; unlike failAndStartNext, its
                        // percent is kept.
                        if (uploadFZResponse.data == null) {
                            dubbingArt.uploadState = 3;
                        } else {
                            dubbingArt.uploadState = 2;
                            // The toast shows when is_first is "1" and it was not shown last time;
                            // any other result clears the flag. So three first-time replies in a
                            // row show, skip, then show again.
                            if (!TextUtils.isEmpty(uploadFZResponse.data.is_first) && uploadFZResponse.data.is_first.equals("1") && !signInTipShown) {
                                FZToast.showResToast(context, R.string.module_mine_goto_signin);
                                signInTipShown = true;
                            } else {
                                signInTipShown = false;
                            }
                            Bundle bundle = new Bundle();
                            bundle.putLong("course_id", dubbingArt.course_id);
                            // Tells listeners the upload succeeded, passing course_id in the
                            // bundle.
                            BroadCastReceiverUtil.a(context, "com.prilavex.child.peiyin.intent.action.UPLOAD_ART_SUCCESS", "course", bundle);
                            // After a successful submission the local video and zip are deleted
                            // and the row leaves the list.
                            File file = new File(dubbingArt.video);
                            if (file.exists()) {
                                Utils.deleteFile(file);
                            }
                            if (!TextUtils.isEmpty(dubbingArt.audioZip)) {
                                Utils.deleteFile(new File(dubbingArt.audioZip));
                            }
                            FZToast.showShortToast(context, "删除数据库数据");
                            dataList.remove(dubbingArt);
                        }
                        notifyDataSetChanged();
                        // Dequeue this item and continue with the next one, if any.
                        uploadQueue.remove(dubbingArt);
                        if (uploadQueue.size() == 0) {
                            return;
                        }
                        uploadArt(uploadQueue.get(0));
                    }

                    @Override
                    public void onFail(String fail) {
                        super.onFail(fail);
                        // A request failure marks the item failed and moves on to the next queued
                        // item.
                        failAndStartNext(dubbingArt);
                    }
                });
    }

    /**
     * Caches a row's views; stored as the row's tag so recycled rows skip findViewById.
     */
    private class ViewHolder {

        private ImageView image;
        private TextView title;
        private TextView time;
        private TextView commentCount;
        private TextView praiseCount;
        private ImageView deleteButton;
        private View checkView;
        private ImageView albumIcon;
        private ImageView cover;
        private TextView uploadPercentText;
        private TextView itemHead;
        public TextView score;
        public TextView vipMark;
        private ProgressBar uploadProgress;
        public ImageView score2;
        public TextView diamonds;

    }
}
