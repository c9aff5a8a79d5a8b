/*
 * Lets the user save or share a finished dubbing video, whose path comes from the Course in the
 * fragment arguments. Saving copies the local video into the app's art directory and records a
 * DubbingArt row in the database. Sharing first passes the visitor and guest checks, then uploads
 * the video to Qiniu with the user's upload token. On success it requests a location fix, and the
 * location callback runs an AsyncTask that posts the file key, hash, course, group, task and
 * coordinates to the server. When that post succeeds, bUploaded is set and the share screen or
 * group chat opens; later share presses skip the upload and open it directly.
 */
package com.prilavex.child.peiyin.Room.Share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.welvonor.publicutils.BroadCastReceiverUtil;
import com.welvonor.publicutils.CacheUtils;
import com.welvonor.publicutils.DateFormatUtil;
import com.welvonor.publicutils.FilePathUtils;
import com.welvonor.publicutils.ToastUtils;
import com.prilavex.child.peiyin.Constants;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.Room.Dub.WaitDialog;
import com.prilavex.child.peiyin.Room.Share.weiboshare.ShareActivity;
import com.prilavex.child.peiyin.baseclass.BaseFragment;
import com.prilavex.child.peiyin.database.DataBaseHelper;
import com.prilavex.child.peiyin.database.course.Course;
import com.prilavex.child.peiyin.database.dubbingArt.DubbingArt;
import com.prilavex.child.peiyin.group.wrapper.GroupChatWrapperActivity;
import com.prilavex.child.peiyin.login.LoginActivity;
import com.prilavex.child.peiyin.login.LoginCtrl;
import com.prilavex.child.peiyin.model.User;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.net.Server;
import com.prilavex.child.peiyin.net.entity.Upload;
import com.prilavex.child.peiyin.services.location.BDLocation;
import com.prilavex.child.peiyin.services.location.LocationInfo;
import com.prilavex.child.peiyin.services.location.OnLocationListener;
import com.prilavex.child.peiyin.util.LocationUtil;
import com.prilavex.child.peiyin.util.OtherUtils;
import com.prilavex.child.peiyin.view.CLog;
import com.prilavex.child.peiyin.view.SimpleAlertDialog;
import com.qiniu.auth.Authorizer;
import com.qiniu.io.IO;
import com.qiniu.rs.CallBack;
import com.qiniu.rs.CallRet;
import com.qiniu.rs.PutExtra;
import com.qiniu.rs.UploadCallRet;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import roboguice.inject.InjectView;

/**
 * Implements OnLocationListener so that onSuccessUpload can pass this fragment to BDLocation and
 * continue the share flow in onLocationInfoCallback.
 */
public class ShowFragment extends BaseFragment implements View.OnClickListener,OnLocationListener
{
    private static final String TAG = "ShowFragment";
    /**
     * Local path of the recorded video, taken from mCourse.video in getBundleData. It keeps the
     * file path even after a successful upload replaces mCourse.video with a share URL, so saving
     * still copies the real file.
     */
    private String localPath;
    @InjectView(R.id.save_btn)
    private Button mSaveBtn;
    @InjectView(R.id.share_btn)
    private Button mShareBtn;
    private WaitDialog mWaitDlg = null;
    private Course mCourse;
    private String groupId;
    private User user;
    /**
     * Set only in HandleSendFileInfoSuccess. Once true, shareWorks opens the share target directly
     * instead of uploading again.
     */
    private boolean bUploaded;
    /**
     * Host activity, which must implement OnShowFragmentObserver. It is told about a share just
     * before an upload starts.
     */
    private OnShowFragmentObserver mCallback;
    private LoginCtrl loginCtrl;
    /**
     * When this is non-null and a course is present, sendMessageToWx opens the group chat instead
     * of ShareActivity.
     */
    private String gotyeGroupId;
    private String taskId;

    private SimpleAlertDialog tipDialog;  //游客是否去注册登陆状态对话框
    /**
     * Passed to checkIsVisitor; onActivityResult reloads the user when a result with this code
     * comes back OK.
     */
    private static int REQUEST_CODE_LOGIN = 17;

    private SimpleAlertDialog showDialog;
    /**
     * Server show_id from the file-info upload, 0 until then. It is handed to both share targets.
     */
    private int dubbingArtId;

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        try
        {
            mCallback = (OnShowFragmentObserver)activity;
        }
        catch (ClassCastException e)
        {
            // A host that does not implement the observer fails at attach, with the activity named
            // in the message.
            throw new ClassCastException(activity.toString() + " must implement OnShowFragmentObserver");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Seeds area, longitude and latitude from the application's last known location, so the
        // file-info upload has values even if the later location callback delivers null.
        LocationInfo info = IShowDubbingApplication.getInstance().getLocationInfo();
        if(info != null)
        {
            lon = info.getLontitude();
            lat = info.getLatitude();
            area_id = LocationUtil.getCityCode(LocationUtil.getCityWithoutEnd(getActivity(), info.getCity()));
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_video_show,container,false);
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Dialogs and the wait dialog must exist before onResume calls showSuggestDialog.
        // Arguments are read before any click can use mCourse.
        init();
        getBundleData();
        setupView();
    }

    private void init()
    {
        loginCtrl = new LoginCtrl();
        mWaitDlg = new WaitDialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
        // Not cancelable, so the user cannot dismiss it mid-upload; the failure callback, the
        // failed server post or HandleSendFileInfoSuccess dismisses it.
        mWaitDlg.setCancelable(false);

        //晒一晒操作对话框初始化
        showDialog = new SimpleAlertDialog(getActivity(),showButtonClick,getString(R.string.show_tip_title));
        showDialog.setNegBtnText(getString(R.string.neg_text));
        showDialog.setPosBtnText(getString(R.string.pos_text));

        //是否去注册提示对话框初始化
        tipDialog = new SimpleAlertDialog(getActivity(), tipButtonClick,
                getString(R.string.show_register_title));
        tipDialog.setNegBtnText(getString(R.string.go_publish_text));
        tipDialog.setPosBtnText(getString(R.string.go_register));
    }

    @Override
    public void onResume()
    {
        showSuggestDialog();
        super.onResume();
    }

    private void getBundleData()
    {
        Bundle bundle = getArguments();
        if(null != bundle)
        {
            mCourse = (Course)bundle.getSerializable("Course");
            groupId = bundle.getString("group_id");
            gotyeGroupId = bundle.getString("gyto_group_id");
            taskId = bundle.getString("task_id");

            if (null != mCourse)
            {
                localPath = mCourse.video;
            }
        }
        user = IShowDubbingApplication.getInstance().getUser_2();
    }

    private void setupView()
    {
        mSaveBtn.setOnClickListener(this);
        mShareBtn.setOnClickListener(this);
    }

    private String area_id;
    private Double lon;
    private Double lat;

    /**
     * Uses the "is_app_update" int preference as a countdown. A value of 0 leaves it alone, and
     * any positive value is incremented on each resume. Only the exact value 4 shows the dialog
     * and resets the preference to 0. Starting from 1, three resumes store 2, 3 and 4, and the
     * fourth resume shows the dialog.
     */
    private void showSuggestDialog()
    {
        CLog.d(TAG,"showSuggestDialog");
        int tip_count = CacheUtils.getIntFromSharePrefs(getActivity(), "file_setting",
                "is_app_update", 0);
        if(tip_count == 4)
        {
            showDialog.show();
            CacheUtils.saveIntToSharePrefs(getActivity(), "file_setting",
                    "is_app_update", 0);
        }
        else if(tip_count > 0)
        {
            CacheUtils.saveIntToSharePrefs(getActivity(), "file_setting",
                    "is_app_update", tip_count+1);
        }
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.save_btn:
                IShowDubbingApplication.getInstance().youmengEvent("event_id_dubbging_art_local");
                // bSaved is set before the copy is attempted, so every later press only shows the
                // hint toast.
                if(bSaved){
                    ToastUtils.show(getActivity(), R.string.intl_check_learncenter);
                    return ;
                }
                handleSaveClickEvent();
                break;
            case R.id.share_btn:
                // Sharing continues only when checkIsVisitor returns false for the login request
                // code.
                if (!NetInterface.getInstance().checkIsVisitor(REQUEST_CODE_LOGIN))
                {
                    handleShareClickEvent();
                }
                break;
            default:
                break;
        }

    }

    private void umenStatistics()
    {
        // 统计友盟点击量
        IShowDubbingApplication.getInstance().youmengEvent("event_id_dubbging_art_share");
    }

    /**
     * 点击共享按钮的操作
     */
    private void handleShareClickEvent()
    {
        // Guests may see the register prompt first; its "publish" button still leads to
        // shareWorks.
        if (isTipGuest())
        {
            tipDialog.show();
        }
        else
        {
            shareWorks();
        }
    }

    /**
     * 分享操作
     */
    private void shareWorks()
    {
        umenStatistics();
        // After a successful upload, mCourse.video already holds the share URL, so no file is
        // checked or uploaded again.
        if(bUploaded)
        {
            sendMessageToWx();
        }
        else
        {
            File file = new File(mCourse.video);
            if (!file.exists())
            {
                // The toast appends the missing path to the message.
                ToastUtils.show(getActivity(), getResources().getString(R.string.intl_no_sharefile)+mCourse.video);
                return;
            }

            if (mCallback != null)
            {
                mCallback.onShareClicked();
            }
            mWaitDlg.show();
            mWaitDlg.setTitle(getResources().getString(R.string.intl_uploading_server));
            upload_local_file_path = mCourse.video;
            if (new File(mCourse.video).exists())
            {
                // The Uri carries only a path, with no scheme.
                doUpload(new Uri.Builder().path(mCourse.video).build());
            }else{
                ToastUtils.show(getActivity(), R.string.video_cache_lost);
            }
        }
    }

    /**
     * Guest users get the register prompt at most three times. While the "tip_guest_count"
     * preference reads 0, 1 or 2, it returns true and stores the count plus one; from 3 onward, or
     * for non-guests, it returns false and leaves the preference unchanged.
     */
    private boolean isTipGuest() {
        boolean tipGuest = false;
        int count = CacheUtils.getIntFromSharePrefs(getActivity(), "file_setting",
                                "tip_guest_count", 0);
        if (loginCtrl.isGuestUser() && count < 3)
        {
            tipGuest = true;
            CacheUtils.saveIntToSharePrefs(getActivity(), "file_setting",
                                        "tip_guest_count", (count+1));
        }
        return tipGuest;
    }

    private boolean bSaved;
    private void handleSaveClickEvent()
    {
        bSaved = true;
        String fileName = FilePathUtils.getFileName(localPath);
        if(null == fileName ||  fileName.isEmpty()) return;
        // The target name is prefixed with the current millisecond time, so repeated saves of the
        // same file do not collide. For example, fileName "a.mp4" at time 12345 gives
        // APP_DUB_ART_DIR/12345a.mp4.
        final String cache_file_path = Constants.APP_DUB_ART_DIR + File.separator + System.currentTimeMillis()+ fileName;
        // The copy runs only if the target path could be prepared. A null or empty fileName
        // returns before this point, with bSaved already set.
        if (FilePathUtils.makeFilePath(cache_file_path))
        {
            copySdcardFil(localPath, cache_file_path);
        }
    }


    private String fileInfo;
    private String videoUrl;

    private boolean uploading;
    private void doUpload(Uri uri)
    {
        final User user = IShowDubbingApplication.getInstance().getUser_2();
        if (user == null || user.upload_token == null)
        {
            ToastUtils.show(getActivity(), R.string.intl_try_loginagain);
            mWaitDlg.dismiss();
            return;
        }
        Authorizer auth = new Authorizer();
        auth.setUploadToken(user.upload_token);
        // Guards against a second put while one is in flight. Both callbacks reset the flag; a
        // missing token returns earlier without setting it.
        if(!uploading)
        {
            uploading = true;
            // Builds a key of the form "<yyyy-MM-dd>/<millis><uid>.mp4", so uploads are grouped by
            // day and made unique by time and user.
            String key = getTime() + File.separator + System.currentTimeMillis() + user.uid + ".mp4";
            PutExtra extra = new PutExtra();
            extra.params = new HashMap<String, String>();
            extra.params.put("x:a", getResources().getString(R.string.intl_text_message));

            Context context = getActivity();
            IO.putFile(context, auth, key, uri, extra, new CallBack() {
                @Override
                public void onProcess(long current, long total) {
                    // Integer percentage of bytes sent. For example, 512 of 2048 bytes gives 25,
                    // shown as the share label followed by "25%".
                    long percent = current * 100 / total;
                    mShareBtn.setText(getResources().getString(R.string.intl_publish_share)+percent+"%");
                }

                @Override
                public void onSuccess(UploadCallRet ret) {
                    uploading = false;
                    String key = ret.getKey();
                    String hash = ret.getHash();
                    JSONObject jsonObject = new JSONObject();
                    try {
                        // videoUrl is derived from the stored key and later passed to
                        // ShareActivity.
                        videoUrl = Server.getShowUrl(ret.getKey());
                        jsonObject.put("key", key);
                        jsonObject.put("hash", hash);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The JSON text {"key":…,"hash":…} is what UploadQnFileInfoTask sends to the
                    // server.
                    fileInfo = jsonObject.toString();
                    // The wait dialog stays up through the location request and the server post.
                    // It is closed in onPostExecute on failure or in HandleSendFileInfoSuccess.
                    onSuccessUpload();
                    mShareBtn.setText(getResources().getString(R.string.intl_publish_share));
                }
                @Override
                public void onFailure(CallRet ret) {
                    uploading = false;
                    ToastUtils.show(getActivity(), R.string.intl_no_net);
                    mWaitDlg.dismiss();
                    ToastUtils.show(getActivity(), ret.getResponse());
                    mShareBtn.setText(getResources().getString(R.string.intl_publish_share));
                }
            });
        }

    }

    /**
     * Formats today's date as yyyy-MM-dd for the upload key's folder part.
     */
    private String getTime()
    {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    /**
     * Starts a location request whose result arrives in onLocationInfoCallback, which continues
     * the upload flow.
     */
    private void onSuccessUpload()
    {
        // 联网,获取当地信息
        BDLocation bdLocation = new BDLocation(this);
        bdLocation.getLocationInfo(true);
    }

    //晒一晒按钮点击对话框操作
    private SimpleAlertDialog.onButtonClick showButtonClick = new SimpleAlertDialog.onButtonClick() {
        @Override
        public void onPosBtnClick() {
            // Opens the store page for this app's own package. If no app can handle the market
            // link, startActivity throws and a toast is shown instead.
            Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try
            {
                startActivity(intent);
            }
            catch (Exception e)
            {
                ToastUtils.show(getActivity(),R.string.intl_no_app);
            }
        }

        @Override
        public void onNegBtnClick() {
        }
    };

    private String upload_local_file_path;

    private SimpleAlertDialog.onButtonClick tipButtonClick = new SimpleAlertDialog.onButtonClick()
    {
        @Override
        public void onPosBtnClick()
        {
            Intent intent = new Intent(getActivity(),LoginActivity.class);
            startActivity(intent);
        }

        @Override
        public void onNegBtnClick()
        {
            // The "publish anyway" button calls shareWorks directly, bypassing isTipGuest, so the
            // prompt is not shown again for this press.
            shareWorks();
        }
    };

    @Override
    public void onLocationInfoCallback(String time, LocationInfo locationInfo)
    {
        // A null location keeps the values seeded in onCreate or by an earlier callback.
        if(locationInfo != null){
            area_id = LocationUtil.getCityCode(LocationUtil.getCityWithoutEnd(getActivity(), locationInfo.getCity()));
            lon = locationInfo.getLontitude();
            lat = locationInfo.getLatitude();
        }
        // The server post runs whether or not a location arrived.
        new UploadQnFileInfoTask().execute();
    }

    private class UploadQnFileInfoTask extends AsyncTask<Void, Void, Upload> {

        public UploadQnFileInfoTask() {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Upload doInBackground(Void... params) {
            // Any exception from the network call leaves the result null, which onPostExecute
            // reports as an upload failure.
            Upload uploadResult = null;
            try {
                CLog.v("album_id", mCourse.album_id+"");
                // area_id, lon and lat may still be null here; string concatenation and
                // String.valueOf then send the text "null".
                uploadResult = NetInterface.getInstance().uploadFileInfo(
                        getActivity(), mCourse.id+"", fileInfo, mCourse.album_id+"", groupId, taskId, area_id + "", String.valueOf(lon), String.valueOf(lat));
            } catch (Exception e) {
            }
            return uploadResult;
        }

        @Override
        protected void onPostExecute(Upload result) {
            super.onPostExecute(result);
            if (result == null) {
                ToastUtils.show(getActivity(), R.string.intl_uploading_failed);
                if (mWaitDlg != null)
                    mWaitDlg.dismiss();
            } else {
                HandleSendFileInfoSuccess(result);
            }
        }
    }


    /**
     * Marks the work as uploaded and broadcasts the course id as an upload-success action. It then
     * replaces mCourse.video with a share URL built from the returned show_id and keeps that id.
     * After closing the wait dialog, it opens the share target.
     */
    private void HandleSendFileInfoSuccess(Upload result)
    {
        CLog.d(TAG,"HandleSendFileInfoSuccess");
        bUploaded = true;
        IShowDubbingApplication.getInstance().youmengEvent("event_id_dubbing_art_num_upload");

        Bundle bundle = new Bundle();
        bundle.putLong("course_id", mCourse.id);
        BroadCastReceiverUtil.sendBroadcast(getActivity(), "com.prilavex.child.peiyin.intent.action.UPLOAD_ART_SUCCESS", "course", bundle);
        mCourse.video = Server.getShowShareUrl("" + result.show_id);
        dubbingArtId = result.show_id;
        if (mWaitDlg != null){
            mWaitDlg.dismiss();
        }
        // Sends an increment of 1 for the user's dub count; the save path sends 0.
        OtherUtils.sendBroadcastNumChange(getActivity(),"key_my_dub_add",1);
        sendMessageToWx();
    }

    /**
     * Copies fromFile to toFile in 1 KB chunks. Only after the whole copy succeeds does it show a
     * toast and store a DubbingArt row, pointing at the copy, with the current user's details and
     * the course's details. Any open or I/O error shows the storage toast and writes no row.
     * Either stream is closed if it was opened, and the count broadcast is always sent at the end.
     */
    public void copySdcardFil(String fromFile, String toFile)
    {
        if(null == fromFile || fromFile.isEmpty() || null == toFile || toFile.isEmpty()) return;
        InputStream fosfrom = null;
        OutputStream fosto = null;
        try {
            fosfrom = new FileInputStream(fromFile);
            fosto = new FileOutputStream(toFile);
            byte bt[] = new byte[1024];
            int c;
            // read returns -1 at end of file, which ends the loop.
            while ((c = fosfrom.read(bt)) > 0) {
                fosto.write(bt, 0, c); // 将内容写到新文件当中
                fosto.flush();
            }

            ToastUtils.show(getActivity(), R.string.intl_check_ishowdub);
            //已作品保存到数据库中
            DubbingArt art = new DubbingArt();
            User user = IShowDubbingApplication.getInstance().getUser_2();
            // Reads the current user's fields directly.
            art.avatar = user.avatar;
            art.course_id = mCourse.id;
            art.course_title = mCourse.title;
            art.create_time = DateFormatUtil.format2(new Date());
            art.ishow = mCourse.ishow;
            art.pic = mCourse.pic;
            art.nickname = user.nickname;
            art.subtitle_en = mCourse.subtitle_en;
            art.subtitle_zh = mCourse.subtitle_zh;
            art.uid = user.uid;
            art.video = toFile;
            art.album_id = mCourse.album_id;
            DataBaseHelper.getInstance().saveOrUpdateDubbingArt(art);
        }  catch (FileNotFoundException e) {
            ToastUtils.show(getActivity(), R.string.intl_check_sd);
        } catch (IOException e) {
            ToastUtils.show(getActivity(), R.string.intl_check_sd);
        }
        if(null != fosfrom)
        {
            try {
                fosfrom.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if(null != fosto)
        {
            try {
                fosto.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        OtherUtils.sendBroadcastNumChange(getActivity(),"key_my_dub_add",0);
    }

    private void sendMessageToWx() {
        // Without a chat group id, the general share screen opens with the course title, cover,
        // pic, current video value (the share URL after upload), dubbingArtId and videoUrl.
        if (null == mCourse || gotyeGroupId == null)
        {
            startActivity(ShareActivity.createIntent(getActivity(),
                            null,
                            mCourse.video,
                            mCourse.title,
                            Constants.FILE_COVER_IMG_CACHE,
                            false, mCourse.pic,dubbingArtId,mCourse.id, videoUrl,mCourse,groupId,mCourse.share_talk)
            );
        }else{
            User myself = IShowDubbingApplication.getInstance().getUser_2();
            // In the group branch, the art built from the course and dubbingArtId is stamped with
            // the current user's nickname and uid, and the chat opens with CLEAR_TOP. If the art
            // comes back null, nothing is opened.
            DubbingArt art = DubbingArt.getDubbingArtFromCourse(mCourse, dubbingArtId);
            if(null != art)
            {
                art.nickname = myself.nickname;
                art.uid = myself.uid;
                startActivity(GroupChatWrapperActivity.createIntent(
                        getActivity(),art,gotyeGroupId).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        }
        //activity切换动画
        getActivity().overridePendingTransition(R.anim.fading_in_0_1, R.anim.fading_in_0_1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful login started with REQUEST_CODE_LOGIN, the cached user is reloaded so
        // later uploads use the new token.
        if(resultCode == Activity.RESULT_OK && REQUEST_CODE_LOGIN == requestCode){
            user = IShowDubbingApplication.getInstance().getUser_2();
        }
    }
}
