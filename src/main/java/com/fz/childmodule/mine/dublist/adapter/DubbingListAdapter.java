/*
 * Backs a list view of a user's dubbing works, binding each DubbingArt row, grouping published
 * rows under pinned and normal headers, and tracking a checkbox selection. Rows with art_id 0 are
 * local, not yet published works. Tapping their cover puts them on a queue that uploads one at a
 * time: the video goes first, then the audio zip, and then a record is posted to the server. Each
 * of these steps either advances the work to success or marks it failed, and in both cases it
 * starts the next queued item. Pinning and unpinning change the sort field and reorder the shared
 * datas list using DubbingArtComparator.
 */
package com.fz.childmodule.mine.dublist.adapter;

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

import app.util.CommonHelper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.data.javabean.Upload;
import com.fz.childmodule.mine.data.javaimpl.ICheckedListChange;
import com.fz.childmodule.mine.net.MineModel;
import com.fz.childmodule.mine.personInfo.BaseListAdapter;
import com.fz.childmodule.mine.service.DubbingArt;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.data.javaimpl.IBroadCastConstants;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.utils.BroadCastReceiverUtil;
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
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

public class DubbingListAdapter extends BaseListAdapter implements View.OnClickListener {

    /**
     * Told the new selection size after every checkbox tap; may be null.
     */
    public ICheckedListChange checkedListChange;
    public Context context;
    public LayoutInflater inflater;
    public SimpleDateFormat format;
    /**
     * Works currently selected; membership is tested with DubbingArt equality, and in
     * share-to-group mode it holds at most one item.
     */
    public ArrayList<DubbingArt> checkedList = new ArrayList<>();
    /**
     * Whether rows show the checkbox and its tap area.
     */
    public boolean cbVisible;
    /**
     * Holder of the row bound last; getView reassigns it for every row, so it only means something
     * during a single getView call.
     */
    public ViewHolder viewHolder;
    /**
     * Upload queue in arrival order; the item at index 0 is the one uploading, and the others wait
     * until it succeeds or fails.
     */
    public List<DubbingArt> uploadList = new ArrayList<>();

    /**
     * Owner of the listed works; getView compares it with localUid to choose header texts without
     * counts when the viewer is the owner.
     */
    public int uid;
    public int localUid;
    /**
     * Total work count set from outside; addList subtracts the pinned count from it to derive
     * mNormalDubCount.
     */
    public int mDubCount;
    public int mNormalDubCount;
    public int mTopDubCount;
    /**
     * Guards the first-upload toast so that two successes in a row that both report is_first "1"
     * show it only once.
     */
    public boolean isOne = false;
    public boolean isShareToGroup = false;//是否是分享到群


    public DubbingListAdapter(Context context, ICheckedListChange checkedListChange, int uid) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        format = new SimpleDateFormat("yyyy-MM-dd");
        this.checkedListChange = checkedListChange;
        this.uid = uid;
        // Read once here, so the owner check in getView reflects the user logged in when the
        // adapter was built.
        localUid = CommonHelper.currentMineUser().uid;
    }

    public void setDubCount(int dubCount) {
        mDubCount = dubCount;
    }

    @Override
    public void addList(List list) {
        // Pinned items are counted only while no normal count has been derived. For example,
        // mDubCount 10 and a first page holding 2 items with sort != 0 give mTopDubCount 2 and
        // mNormalDubCount 8, and later pages skip the counting. If mDubCount is still 0, the count
        // keeps growing with each page.
        if (mNormalDubCount <= 0 && list != null) {
            for (Object l : list) {
                DubbingArt a = (DubbingArt) l;
                if (a.sort != 0) {
                    mTopDubCount++;
                }
            }
            if (mDubCount > 0) {
                mNormalDubCount = mDubCount - mTopDubCount;
            }
        }
        // In share-to-group mode only published works (art_id != 0) reach the list, because an
        // unpublished work cannot be shared.
        if (isShareToGroup && list != null) {
            ArrayList<DubbingArt> list1 = new ArrayList<>();
            for (Object l : list) {
                DubbingArt art = (DubbingArt) l;
                if (art.art_id != 0) {
                    list1.add(art);
                }
            }
            super.addList(list1);
        } else {
            super.addList(list);

        }
    }

    /**
     * Returns the sort of the first pinned item in list order. Pinned items sit at the front in
     * descending sort order after top or reSort, so this is the highest sort; it returns 0 when
     * nothing is pinned.
     */
    private int getMaxSort() {
        for (Object d : datas) {
            DubbingArt art = (DubbingArt) d;
            if (art.sort != 0) {
                return art.sort;
            }
        }
        return 0;
    }

    /**
     * Orders the whole list by DubbingArtComparator and redraws it.
     */
    private void reSort() {
        Collections.sort(datas, new DubbingArtComparator());
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.module_mine_adapter_space_dub_list_item, null);
            viewHolder = new ViewHolder();
            viewHolder.img = (ImageView) convertView.findViewById(R.id.img);
            viewHolder.title = (TextView) convertView.findViewById(R.id.title);
            viewHolder.time = (TextView) convertView.findViewById(R.id.time);
            viewHolder.commentCount = (TextView) convertView.findViewById(R.id.comment_count);
            viewHolder.praiseCount = (TextView) convertView.findViewById(R.id.praise_count);
            viewHolder.cbDelete = (ImageView) convertView.findViewById(R.id.cb_delete);
            viewHolder.checkView = convertView.findViewById(R.id.checkview);
            viewHolder.albumIco = (ImageView) convertView.findViewById(R.id.album_ico);
            viewHolder.cover = (ImageView) convertView.findViewById(R.id.cover);
            viewHolder.uploadPercent = (TextView) convertView.findViewById(R.id.upload_percent);
            viewHolder.uploadProgress = (ProgressBar) convertView.findViewById(R.id.upload_progress);
            viewHolder.itemHead = (TextView) convertView.findViewById(R.id.item_head);
            viewHolder.score = (TextView) convertView.findViewById(R.id.score);
            viewHolder.score2 = (ImageView) convertView.findViewById(R.id.score2);
            viewHolder.vipMark = (TextView) convertView.findViewById(R.id.vip_mark);

            viewHolder.tvDiamonds = (TextView) convertView.findViewById(R.id.tv_diamonds);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        DubbingArt art = (DubbingArt) getItem(position);
        // The previous item decides whether this row starts a new section and shows a header.
        DubbingArt preArt = null;
        if (position > 0) {
            preArt = (DubbingArt) getItem(position - 1);
        }
        viewHolder.tvDiamonds.setText(Utils.formatFloatString(String.valueOf(art.diamonds)));
        ChildImageLoader.getInstance().loadImage(context, viewHolder.img, art.pic);
        viewHolder.title.setText(art.course_title);
        viewHolder.time.setText(Utils.formatTime(art.create_time));
        CommonHelper.setTextBuilderString(CommonHelper.newBuilderOf(""), art.comments, viewHolder.commentCount);
        CommonHelper.setTextBuilderString(CommonHelper.newBuilderOf(""), art.supports, viewHolder.praiseCount);

        // A score of 60 or more is shown as text. A score from 0 to 59 shows only the score2
        // image, and a negative score hides both.
        if (art.score >= 60) {
            viewHolder.score.setText(art.score + context.getString(R.string.module_mine_minueSimple));
            viewHolder.score.setVisibility(View.VISIBLE);
            viewHolder.score2.setVisibility(View.GONE);
        } else {
            viewHolder.score.setVisibility(View.GONE);
            if (art.score >= 0) {
                viewHolder.score2.setVisibility(View.VISIBLE);
            } else {
                viewHolder.score2.setVisibility(View.GONE);
            }
        }
        if (cbVisible) {
            viewHolder.cbDelete.setVisibility(View.VISIBLE);
            viewHolder.checkView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.cbDelete.setVisibility(View.GONE);
            viewHolder.checkView.setVisibility(View.GONE);
        }
        // The checkbox image is set even when the checkbox is hidden, so it is already correct
        // when checkboxes become visible.
        if (checkedList.contains(art)) {
            viewHolder.cbDelete.setImageResource(R.drawable.common_btn_checkbox_sel);
        } else {
            viewHolder.cbDelete.setImageResource(R.drawable.common_btn_checkbox);
        }

        // The item is stored on the clickable views, and onClick reads it back from the tag
        // instead of using the row position.
        viewHolder.checkView.setTag(art);
        viewHolder.checkView.setOnClickListener(this);
        viewHolder.cover.setTag(art);
        viewHolder.cover.setOnClickListener(this);

        // Unpublished rows show their upload state. Published rows clear the percent text and
        // reset the cover overlay that a recycled upload row may have changed.
        if (art.art_id == 0) {
            setUpload(art, viewHolder);
        } else {
            viewHolder.uploadPercent.setText("");
            viewHolder.cover.setImageResource(R.drawable.module_mine_transparent_grey_selector);
        }
        // The pinned header goes on the first published pinned row whose predecessor is not
        // pinned. The normal header goes on the first published unpinned row that follows a pinned
        // or unpublished row, or that starts the list. For example, with [unpublished, pinned,
        // pinned, normal] the headers land on the second and the fourth rows.
        if (art.art_id != 0 && art.sort != 0 && (preArt == null || preArt.sort == 0)) {
            // The owner sees plain header texts, while other viewers see the texts formatted with
            // mTopDubCount or mNormalDubCount.
            if (uid == localUid) {
                viewHolder.itemHead.setText(R.string.module_mine_text_top_dub_);
            } else {
                viewHolder.itemHead.setText(String.format(FZUtils.getString(context, R.string.module_mine_text_top_dub), mTopDubCount));
            }
            viewHolder.itemHead.setVisibility(View.VISIBLE);
        } else if (art.art_id != 0 && art.sort == 0 && (preArt == null || (preArt.sort != 0 || preArt.art_id == 0))) {
            if (uid == localUid) {
                viewHolder.itemHead.setText(R.string.module_mine_text_normal_dub_);
            } else {
                viewHolder.itemHead.setText(String.format(FZUtils.getString(context, R.string.module_mine_text_normal_dub), mNormalDubCount));
            }
            viewHolder.itemHead.setVisibility(View.VISIBLE);
        } else {
            viewHolder.itemHead.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Formats today's date with the yyyy-MM-dd pattern; it serves as the folder part of the remote
     * video key.
     */
    private String getTime() {
        return format.format(new Date());
    }

    // uploadState: 0 未上传, 1 上传中, 2 上传成功, 3 上传失败
    private void setUpload(DubbingArt art, ViewHolder holder) {
        switch (art.uploadState) {
            case 0:
                holder.uploadPercent.setText("");
                holder.cover.setImageResource(R.drawable.ic_upload_dub);
                break;
            case 1:
                CommonHelper.setTextBuilderInt(new StringBuilder(), art.uploadPercent, "", holder.uploadPercent);
                holder.uploadProgress.setProgress(art.uploadPercent);
                break;
            case 2:
                holder.uploadPercent.setText(context.getString(R.string.module_mine_intl_upload_succeed));
                holder.uploadProgress.setVisibility(View.GONE);
                break;
            case 3:
                holder.cover.setImageResource(R.drawable.ic_upload_dub);
                holder.uploadPercent.setText(context.getString(R.string.module_mine_intl_upload_fail));
                holder.uploadProgress.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        final DubbingArt art = (DubbingArt) v.getTag();
        int id = v.getId();
        if (id == R.id.cover) {
            if (art.art_id == 0) {
                doUpload(art);
            } else {
                FZToast.showShortToast(context, "跳转FZShowDubActivity");
            }
        } else if (id == R.id.checkview) {
            if (isShareToGroup) {
                if (checkedList != null) {
                    if (checkedList.contains(art)) {
                        checkedList.clear();
                    } else {
                        checkedList.clear();
                        checkedList.add(art);
                    }
                }
                if (checkedListChange != null) {
                    checkedListChange.onCheckedChanged(checkedList.size());
                }
            } else {
                if (checkedList.contains(art)) {
                    checkedList.remove(art);
                } else {
                    checkedList.add(art);
                }
                if (checkedListChange != null) {
                    checkedListChange.onCheckedChanged(checkedList.size());
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Items already uploading or uploaded are ignored. Otherwise the item is marked uploading at
     * once so its row shows progress, and it is added to the queue. The upload starts right away
     * only when the queue was empty before this item, so only the head of the queue is ever
     * transferring.
     */
    private void doUpload(DubbingArt art) {
        if (art.uploadState == 1 || art.uploadState == 2) {
            return;
        }
        art.uploadState = 1;
        uploadList.add(art);
        if (uploadList.size() > 1) {//队列中已有上传任务时等待
            return;
        }
        uploadArt(art);
    }

    /**
     * Starts the video upload for art, which is expected to be at the head of uploadList, because
     * every completion path removes it and then starts the next item at index 0. A missing local
     * video fails the item at once, and that call then moves on to the next queued item.
     */
    public void uploadArt(final DubbingArt art) {
        User user = CommonHelper.currentMineUser();
        final File file = new File(art.video);
        if (!file.exists()) {
            FZToast.showResToast(context, R.string.module_mine_toast_video_cache_lost);
            failAndStartNext(art);
            return;
        }
        new Uri.Builder().path(art.video).build();
        // The remote key is the current day, then a path separator, then the current milliseconds
        // with the user's uid appended directly after them.
        String remotePath = getTime() + File.separator + System.currentTimeMillis() + user.uid;

        IUploadListener listener = new IUploadListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onUploading(int percent) {
                // Stores the percent on the item and redraws; setUpload shows it when the row is
                // bound again.
                art.uploadPercent = percent;
                notifyDataSetChanged();
            }

            @Override
            public void onDone(String key, ResponseInfo info, JSONObject response) {
                // The state becomes 2 once the video finishes, before the audio zip and the server
                // record; the record callback can still set it to 3 or fail the item.
                art.uploadState = 2;
                notifyDataSetChanged();
                UploadQnFileInfo(response.toString(), art);
            }

            @Override
            public void onError(ResponseInfo info) {
                // The percent is reset so a later retry does not show the old progress; the item
                // is then failed and the queue moves on.
                art.uploadPercent = 0;
                FZToast.showResToast(context, R.string.module_mine_toast_upload_failnet);
                failAndStartNext(art);
            }
        };
        FZTransManager.getInstance().uploadFile(new File(art.video), remotePath, user.upload_token).start(listener);
    }

    /** Marks art failed, takes it off the queue and starts the next queued upload; uploadPercent is kept. */
    private void failAndStartNext(DubbingArt art) {
        art.uploadState = 3;
        uploadList.remove(art);
        notifyDataSetChanged();
        if (uploadList.size() != 0) {//为0不上传
            uploadArt(uploadList.get(0));//数据只剩下一条不取0就该越界了
        }
    }

    /**
     * Second stage: uploads the work's audio zip under a key made of the current milliseconds and
     * the user's string uid plus ".zip". When it finishes, the record is posted with that key.
     * When it fails, the item is failed and the queue advances. This stage and the record post
     * happen only when the audio zip file exists, and exceptions thrown here are discarded.
     */
    private void UploadQnFileInfo(final String response, final DubbingArt dub) {
        try {
            User user = MineProviderManager.getInstance().getmLoginProvider().getUser();

            if (Utils.fileExists(dub.audioZip)) {
                final String zip_name = System.currentTimeMillis() + "" + user.getStringUid() + ".zip";
                // The latch is released by whichever upload callback runs, and it lets a caller
                // off the main thread wait for the zip upload to settle.
                final CountDownLatch latch = new CountDownLatch(1);
                IUploadListener audioZipListener = new IUploadListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onUploading(int percent) {

                    }

                    @Override
                    public void onDone(String key, ResponseInfo info, JSONObject result) {
                        // The video upload response text is passed on as the file info. Group,
                        // task, time, extra and location fields are sent as empty strings.
                        getUploadFileInfo(context, dub, response, "", "", "", "", "", "", zip_name);
                        latch.countDown();
                    }

                    @Override
                    public void onError(ResponseInfo info) {
                        failAndStartNext(dub);
                        latch.countDown();
                    }
                };
                FZTransManager.getInstance().uploadPath(dub.audioZip, zip_name, user.upload_evaluetoken).start(audioZipListener);

                try {
                    // The upload reports on the main thread, so waiting there would never end.
                    if (Looper.myLooper() != Looper.getMainLooper()) {
                        latch.await();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * 上传视频文件信息
     */
    private void getUploadFileInfo(Context context, final DubbingArt art, String fileInfo, String groupId, String taskId, String useTime, String extraInfo, String lon, String lat, final String userAudioZip) {
        String evalueType = "100";
        if (!FZUtils.isEmptyString(art.gradeResult)) {
            JSONArray jsonArray = (JSONArray) JSON.parse(art.gradeResult);
            if (jsonArray != null && !jsonArray.isEmpty()) {
                com.alibaba.fastjson.JSONObject jsonObject = (com.alibaba.fastjson.JSONObject) jsonArray.get(0);
                evalueType = jsonObject.getString("evalueType");
            }
        }
        art.gradeType = Integer.parseInt(evalueType);
        MineModel model = new MineModel();
        // dubDuratioin is integer-divided by 1000 before it is sent, so 12500 becomes 12.
        FZNetBaseSubscription.subscribe(model.uploadArt(context,
                CommonHelper.newBuilderOf("").append(art.course_id).toString(),
                fileInfo,
                CommonHelper.appendAndBuild(new StringBuilder(), art.album_id, ""),
                groupId,
                taskId,
                useTime,
                art.allScore,
                CommonHelper.concatTwoStrings(extraInfo, ""),
                CommonHelper.concatTwoStrings(lon, ""),
                CommonHelper.concatTwoStrings(lat, ""),
                art.dubDuratioin / 1000, art.gradeType, art.gradeResult, userAudioZip),
                new FZNetBaseSubscriber<FZResponse<Upload>>() {
                    @Override
                    public void onSuccess(FZResponse<Upload> uploadFZResponse) {
                        super.onSuccess(uploadFZResponse);
                        // A response with no data marks the item failed but keeps it in the list.
                        // With data, the item counts as published and is taken out of this list.
                        // Either way it leaves the queue and the next upload starts.
                        if (uploadFZResponse.data == null) {
                            art.uploadState = 3;
                        } else {
                            art.uploadState = 2;
                            // The first-upload toast shows when is_first is "1" and isOne is
                            // false. Any other success resets isOne, so the flag only stops a
                            // repeat on two successes in a row.
                            if (!TextUtils.isEmpty(uploadFZResponse.data.is_first) && uploadFZResponse.data.is_first.equals("1") && !isOne) {
                                FZToast.showResToast(context, R.string.module_mine_goto_signin);
                                isOne = true;
                            } else {
                                isOne = false;
                            }
                            //发送作品上传成功广播
                            Bundle bundle = new Bundle();
                            // Other screens learn of the new work through a broadcast carrying its
                            // course_id.
                            bundle.putLong("course_id", art.course_id);
                            BroadCastReceiverUtil.sendBroadCast(context, IBroadCastConstants.BROADCAST_NAME_UPLOAD_ART_SUCCESS, "course", bundle);

                            // Once the server has the record, the local video and audio zip are
                            // deleted, since they are no longer needed.
                            File file = new File(art.video);
                            if (file.exists()) {
                                Utils.deleteRecursively(file);
                            }
                            if (!TextUtils.isEmpty(art.audioZip)) {
                                Utils.deleteRecursively(new File(art.audioZip));
                            }
                            FZToast.showShortToast(context, "");
                            datas.remove(art);
                        }
                        notifyDataSetChanged();
                        uploadList.remove(art);
                        if (uploadList.size() != 0) {//为0不上传
                            uploadArt(uploadList.get(0));
                        }
                    }

                    @Override
                    public void onFail(String fail) {
                        super.onFail(fail);
                        failAndStartNext(art);
                    }
                });
    }


    public ArrayList<DubbingArt> getCheckedList() {
        return checkedList;
    }

    public boolean getVisibleCB() {
        return cbVisible;
    }

    /**
     * Hiding the checkboxes also drops the selection, so a later selection starts empty.
     */
    public void setCheckBoxVisible(boolean isVisible) {
        cbVisible = isVisible;
        if (!cbVisible) {
            checkedList.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * 儿童端作品分享到群，只一条被选中
     */
    public void setCheckBoxInVisible(boolean isVisible) {
        isShareToGroup = true;
        cbVisible = isVisible;
        if (!cbVisible) {
            checkedList.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Pins an item by giving it a sort one above the current highest and moving it to the front.
     * For example, if the pinned sorts are 3 and 2, the item gets 4. The list is not re-sorted, so
     * the item goes ahead of any unpublished rows.
     */
    public void top(DubbingArt dubbingArt) {
        if (dubbingArt != null) {
            datas.remove(dubbingArt);
            dubbingArt.sort = getMaxSort() + 1;
            datas.add(0, dubbingArt);
            notifyDataSetChanged();
        }
    }

    /**
     * Unpinning sets sort to 0 and re-sorts the whole list, which puts the item among the normal
     * rows by create_time.
     */
    public void cancelTop(DubbingArt dubbingArt) {
        if (dubbingArt != null) {
            dubbingArt.sort = 0;
            reSort();
        }
    }

    @Override
    public void add(Object dubbingArt, int position) {
        add((DubbingArt) dubbingArt, position);
    }

    @Override
    public void top(Object dubbingArt) {
        top((DubbingArt) dubbingArt);
    }

    @Override
    public void add(Object dubbingArt) {
        add((DubbingArt) dubbingArt);
    }

    public void add(DubbingArt dubbingArt) {
        // In share-to-group mode an item still waiting to upload is dropped silently; a null item
        // or any other item is passed to the base class.
        if (isShareToGroup && dubbingArt != null && dubbingArt.uploadState == 0) {
            //不添加等待上传的作品
        } else {
            super.add(dubbingArt);
        }
    }

    public void add(DubbingArt dubbingArt, int position) {
        if (isShareToGroup && dubbingArt != null && dubbingArt.uploadState == 0) {
            //不添加等待上传的作品
        } else {
            super.add(dubbingArt, position);
        }
    }

    public class ViewHolder {
        public ImageView img;
        public TextView title;
        public TextView time;
        public TextView commentCount;
        public TextView praiseCount;
        public ImageView cbDelete;
        public ImageView albumIco;
        public ImageView cover;
        public TextView uploadPercent;
        public ProgressBar uploadProgress;
        public View checkView;
        public TextView itemHead;
        public TextView score, vipMark;
        public ImageView score2;
        public TextView tvDiamonds;
    }

    /**
     * Orders items as unpublished first, then pinned, then normal. Unpublished items are ordered
     * by create_time with the larger value first. Pinned items are ordered by higher sort first,
     * and normal items by create_time with the larger value first.
     */
    public class DubbingArtComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            DubbingArt dubbingArt1 = (DubbingArt) o1;
            DubbingArt dubbingArt2 = (DubbingArt) o2;
            if (dubbingArt1.art_id == 0 && dubbingArt2.art_id == 0) {
                return dubbingArt2.create_time.compareTo(dubbingArt1.create_time);
            }
            if (dubbingArt1.art_id == 0 && dubbingArt2.art_id != 0) {
                return -1;
            }
            if (dubbingArt1.art_id != 0 && dubbingArt2.art_id == 0) {
                return 1;
            }
            if (dubbingArt1.sort == 0 && dubbingArt2.sort == 0) {
                return dubbingArt2.create_time.compareTo(dubbingArt1.create_time);
            }
            if (dubbingArt1.sort == 0 && dubbingArt2.sort != 0) {
                return 1;
            }
            if (dubbingArt1.sort != 0 && dubbingArt2.sort == 0) {
                return -1;
            }
            // Returns a positive value when the second item's sort is higher, so the item with the
            // higher sort comes first; for example, sorts 2 and 5 return 3.
            return (int) (dubbingArt2.sort - dubbingArt1.sort);
        }
    }

}
