/*
 * Shows the result screen after a course is dubbed: a list of the scored subtitle sentences, a
 * button to save the dubbed video on the device, and a button to publish it or submit it as
 * homework. In onCreate, the Bundle arguments fill in the course, scores and homework ids. The
 * view setup then builds the adapter and asks for gift info, and the answer arrives in
 * onLoadFinished. Publishing runs from the share button through an optional guest register prompt,
 * startUpload, uploadToQiniu, submitUploadRequest, the location callback and UploadInfoTask,
 * ending in handleUploadResult. The uploading and uploaded flags guard against repeated taps, and
 * saving copies the video into the save directory and records it in the local database.
 */
package com.prilavex.child.peiyin.activity.Room.Share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvonor.dubgrade.DubScore;
import com.welvonor.publicutils.BroadcastUtils;
import com.welvonor.publicutils.FileUtils;
import com.welvonor.publicutils.PreferenceUtils2;
import com.welvonor.publicutils.TimeFormatter;
import com.welvonor.publicutils.ToastUtils2;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.Room.Dub.DubbingActivity;
import com.fz.childmodule.dubbing.newFm.model.Srt;
import com.prilavex.child.peiyin.activity.Room.RoomManager;
import com.prilavex.child.peiyin.baseclass.BaseActivity;
import com.prilavex.child.peiyin.baseclass.BaseFragment;
import com.prilavex.child.peiyin.activity.dialog.LoadingDialog;
import refactor.thirdParty.image.ImageLoader2;
import com.prilavex.child.peiyin.activity.login.LoginHelper;
import com.prilavex.child.peiyin.space.DubbingListActivity;
import com.prilavex.child.peiyin.activity.space.webview.ShareInfo;
import com.prilavex.child.peiyin.activity.space.webview.WebViewActivity;
import com.prilavex.child.peiyin.activity.view.ConfirmDialog;
import com.prilavex.child.peiyin.activity.view.RecyclerView.OnItemClickListener;
import com.prilavex.child.peiyin.config.share.ShareParams;
import com.prilavex.child.peiyin.config.share.ShareParams.ShareParamsBuilder;
import com.prilavex.child.peiyin.config.AppPaths;
import com.prilavex.child.peiyin.helper.Navigator;
import com.prilavex.child.peiyin.navigation.login.LoginChecker;
import com.prilavex.child.peiyin.model.database.DataBaseHelper;
import com.prilavex.child.peiyin.database.course.Course;
import com.prilavex.child.peiyin.database.dubbingArt.DubbingArt;
import com.prilavex.child.peiyin.model.entity.ClazzCourse;
import com.prilavex.child.peiyin.model.entity.ShowGiftEntity;
import com.prilavex.child.peiyin.model.entity.Upload;
import com.prilavex.child.peiyin.model.entity.User;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.model.proxy.UserProxy;
import com.prilavex.child.peiyin.model.task.GetIfShowGiftTask;
import com.prilavex.child.peiyin.model.task.OnLoadFinishListener;
import com.prilavex.child.peiyin.model.task.ProgressTask;
import com.prilavex.child.peiyin.util.LocationUtil;
import com.prilavex.child.peiyin.util.JsonCacheUtils;
import com.prilavex.child.peiyin.util.Logger;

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
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import refactor.business.loveReport.LoveReport;
import refactor.service.location.LocationCallback;
import refactor.service.location.LocationInfo;
import refactor.service.location.LocationService;
import refactor.thirdParty.analytics.EventTracker;

import roboguice.inject.InjectView;

/**
 * The host activity must implement OnShowFragmentObserver, or onAttach throws. The fragment is its
 * own listener for view clicks, adapter item clicks, the gift task's finish and the location
 * lookup.
 */
public class ShowFragment extends BaseFragment implements View.OnClickListener,
        OnItemClickListener, OnLoadFinishListener, LocationCallback {
    @InjectView(R.id.transcripts_recyclearview)
    private RecyclerView transcriptsRecycler;

    @InjectView(R.id.share_btn)
    private Button shareButton;

    @InjectView(R.id.save_btn)
    private Button saveButton;

    @InjectView(R.id.tv_back_modify)
    private TextView backModifyText;

    @InjectView(R.id.iv_gift)
    private ImageView giftImage;

    /**
     * Unlike the injected views above, this overlay is looked up by hand in bindViews and is
     * passed into the adapter.
     */
    private FrameLayout wordWrapLayout;



    private ShowAdapter adapter;

    private boolean isChinese;
    /**
     * Comes from the arguments, and setupRecycler edits it in place: it adds blank Srt
     * placeholders and, for some score types, clears the real sentences.
     */
    private List<Srt> srtList;


    // 本地视频路径
    private String videoPath;
    /**
     * Both URLs stay null until the server's Upload reply reaches handleUploadResult, and
     * buildShareParams reads them afterwards.
     */
    private String videoUrl;
    private String shareUrl;
    /**
     * True only when the task_id argument is non-empty. It switches the share button to homework
     * submission and hides the save button.
     */
    private boolean isHomework;
    private String taskId;
    private String groupId;
    /**
     * Held in milliseconds and sent to the server as whole seconds, so 65400 becomes "65".
     */
    private long duringTime;
    private int score;
    /**
     * Seeded from the application's cached location in loadLocation and overwritten only if the
     * later location callback returns info. A value that stays null is sent as the text "null",
     * because of string concatenation and String.valueOf.
     */
    private String locationCity;
    private Double latitude;
    private Double longitude;
    private Course course;
    /**
     * Set only when GetIfShowGiftTask reports back. onItemClick and buildShareParams both read its
     * fields.
     */
    private ShowGiftEntity giftEntity;
    /**
     * JSON text of the form {"key":...,"hash":...}, built when the file upload succeeds and posted
     * to the server by UploadInfoTask.
     */
    private String uploadResult;
    private LoadingDialog loadingDialog = null;
    private ConfirmDialog tipDialog;
    /**
     * On confirm, opens this app's details page through a market: URI. If no activity can handle
     * that intent, a toast is shown instead of a crash.
     */
    private ConfirmDialog.ConfirmDialogListener tipListener = new ConfirmDialog.ConfirmDialogListener() {

        @Override
        public void onConfirm() {
            Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                startActivity(intent);
            } catch (Exception e) {
                ToastUtils2.show(activity, R.string.intl_no_app);
            }
        }

        @Override
        public void onCancel() {

        }
    };

    /**
     * Caps how many publish attempts by a guest show the register prompt. The count is kept in
     * preferences under tip_guest_count.
     */
    private static final int GUEST_REGISTER_TIP_MAX_COUNT = 3;

    private ConfirmDialog registerDialog;
    /**
     * Confirm goes to login and leaves the upload undone. Cancel publishes anyway by starting the
     * upload.
     */
    private ConfirmDialog.ConfirmDialogListener registerListener =
            new ConfirmDialog.ConfirmDialogListener() {
                @Override
                public void onConfirm() {
                    Navigator.getInstance().toLogin(activity, false, true);
                }

                @Override
                public void onCancel() {
                    startUpload();
                }
            };

    private LoginHelper loginHelper;
    private Activity activity;
    private User user;

    /**
     * The host activity, cast in onAttach. It is told when an upload begins.
     */
    private OnShowFragmentObserver observer;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This makes sure that the container activity has implemented
        // the callback interface. If not, it throws an exception
        try {
            observer = (OnShowFragmentObserver) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnShowFragmentObserver");
        }
    }

    /**
     * initUser must run before loadLocation, because resolving the address uses the activity field
     * that initUser sets.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initUser();
        readArguments();
        loadLocation();
    }

    private void initUser() {
        this.activity = getActivity();
        this.user = UserProxy.getInstance().getUser();
        this.loginHelper = new LoginHelper();
    }

    /**
     * Reads the keys the launching screen put in the Bundle. A missing or empty task_id makes this
     * a normal publish rather than homework. videoPath is the course's local video field.
     */
    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            this.course = (Course) args.getSerializable("Course");
            this.groupId = args.getString("group_id");
            this.taskId = args.getString("task_id");
            this.score = args.getInt("score");
            this.duringTime = args.getLong("during_time");
            this.srtList = (List<Srt>) args.getSerializable("srt_list");
            this.isChinese = args.getBoolean("isChinese", false);
            this.scoresResult = (Map<Integer, DubScore>) args.getSerializable("mScoresResult");
            this.scoresList = (Map<Integer, String[]>) args.getSerializable("scoresList");
            this.isHomework = TextUtils.isEmpty(taskId) ? false : true;
            if (course != null) {
                this.videoPath = course.video;
            }
        }
    }

    /**
     * Uses whatever location the application already holds. A fresh lookup happens only later,
     * just before the upload info is sent.
     */
    private void loadLocation() {
        LocationInfo locationInfo = IShowDubbingApplication.getInstance().getLocationInfo();
        if (locationInfo != null) {
            latitude = locationInfo.getLatitude();
            longitude = locationInfo.getLongitude();
            String address = LocationUtil.resolveAddress(activity, locationInfo.getAddress());
            locationCity = LocationUtil.extractCity(address);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(activity).inflate(R.layout.fragment_video_show, container, false);
        return view;
    }

    /**
     * bindViews must come first, because setupRecycler passes wordWrapLayout to the adapter.
     * requestGift comes last, because its callback updates the adapter.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        setupRecycler();
        requestGift();
    }

    private void requestGift() {
        new GetIfShowGiftTask(activity, this).execute();
    }

    private void bindViews(View view) {
        wordWrapLayout = (FrameLayout) view.findViewById(R.id.fl_show_word_wrap);
        wordWrapLayout.setOnClickListener(this);

        // The loading dialog cannot be cancelled by the user, so only the upload callbacks or
        // UploadInfoTask close it.
        loadingDialog = new LoadingDialog(activity, null);
        loadingDialog.setCancelable(false);

        tipDialog = new ConfirmDialog(activity, tipListener,
                getString(R.string.show_tip_title));
        tipDialog.setNegativeText(getString(R.string.neg_text));
        tipDialog.setPositiveText(getString(R.string.pos_text));

        registerDialog = new ConfirmDialog(activity, registerListener,
                getString(R.string.show_register_title));
        registerDialog.setNegativeText(getString(R.string.go_publish_text));
        registerDialog.setPositiveText(getString(R.string.go_register));
    }

    /**
     * Builds the list as one blank Srt header, then the sentences, then one blank Srt footer. For
     * example, 5 sentences become 7 items, and setHeaderCount receives 5, the count taken before
     * the blanks are added. For other score types, the list becomes a single blank item.
     */
    private void setupRecycler() {
        adapter = new ShowAdapter(activity, score, this.isChinese,
                scoresResult, scoresList, wordWrapLayout);
        adapter.setOnItemClickListener(this);
        transcriptsRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        transcriptsRecycler.setAdapter(adapter);
        // Only score types 3 and 4 list the scored sentences; other types show just the header item
        if (course.score_type != 3 && course.score_type != 4) {
            srtList.clear();
            adapter.setListMode(1);
            adapter.setItemType(1);
            srtList.add(0, new Srt());
        } else {
            adapter.setListMode(0);
            adapter.setItemType(1);
            adapter.setHeaderCount(srtList.size());
            adapter.setFooterCount(1);
            srtList.add(0, new Srt());
            srtList.add(srtList.size(), new Srt());
        }
        adapter.setData(srtList);
        adapter.setHomework(isHomework);
        // 上传按钮
        if (isHomework) {
            shareButton.setText(getResources().getText(R.string.submit_homework));
            // INVISIBLE rather than GONE, so the share button keeps its place in the layout.
            saveButton.setVisibility(View.INVISIBLE);
        } else {
            shareButton.setText(getResources().getText(R.string.intl_publish_share));
            saveButton.setVisibility(View.VISIBLE);
        }

        saveButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        backModifyText.setOnClickListener(this);
    }

    /**
     * Runs on every resume, so the save button also follows a change in user, such as after
     * logging in from the register dialog. Users for whom User.isGuiderUser is true don't see it.
     */
    @Override
    public void onResume() {
        super.onResume();
        showSuggestDialog();
        if (!isHomework) {
            saveButton.setVisibility(User.isGuiderUser(user) ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /**
     * Uses is_app_update as a countdown: 0 means off, and any positive value is raised by one on
     * each resume. When it reads 4, the dialog is shown and the value is reset to 0. Starting from
     * 1, the resumes write 2, 3 and 4, and the fourth resume shows the dialog.
     */
    private void showSuggestDialog() {
        Logger.log("ShowFragment", "showSuggestDialog");
        int isAppUpdate = PreferenceUtils2.getInt(activity, "file_setting",
                "is_app_update", 0);
        if (isAppUpdate == 4) {
            tipDialog.show();
            PreferenceUtils2.putInt(activity, "file_setting",
                    "is_app_update", 0);
        } else if (isAppUpdate > 0) {
            isAppUpdate = isAppUpdate + 1;
            PreferenceUtils2.putInt(activity, "file_setting",
                    "is_app_update", isAppUpdate);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_show_word_wrap:
                // The cast assumes the host is ShowActivity. Tapping the overlay hides it and
                // stops the preview.
                wordWrapLayout.setVisibility(View.GONE);
                ((ShowActivity) activity).stopShowAndPlayer();
                break;
            case R.id.save_btn:
                if (activity instanceof BaseActivity)
                    ((BaseActivity) activity).trackEvent("show_save", null);
                saveVideo();
                break;
            case R.id.share_btn:
                if (activity instanceof BaseActivity)
                    ((BaseActivity) activity).trackEvent("show_upload", null);
                // When LoginChecker.check returns true, the tap ends here: no upload starts and no
                // publish event is tracked.
                if (LoginChecker.check(true)){
                    return;
                }
                onShareRequested();

                // The publish event carries course attributes as strings; is_album is a boolean
                // from isalbum == 1.
                Map<String, Object> map = new HashMap<>();
                map.put("is_album", course.isalbum == 1);
                map.put("video_title", course.title + "");
                map.put("video_id", course.id + "");
                map.put("video_difficulty", course.dif_level + "");
                map.put("video_classify", course.category + "");
                map.put("event_attribute", course.nature + "");
                EventTracker.track("publish", map);

                if (course != null) {
                    LoveReport.getInstance().record(course, "show_add");
                }
                break;
            case R.id.tv_back_modify:
                if (activity instanceof BaseActivity)
                    ((BaseActivity) activity).trackEvent("show_back", null);
                getActivity().finish();
                break;
        }
    }

    /**
     * Lets the host close the overlay, for example on back. It does nothing before the view exists
     * or when the overlay is already hidden.
     */
    public void hideWordWrap() {
        if (wordWrapLayout != null && wordWrapLayout.getVisibility() == View.VISIBLE) {
            wordWrapLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Set when a save starts. While it is true, another save tap only shows the toast pointing to
     * the learning centre.
     */
    private boolean copying;

    /**
     * The copy is named with the current millisecond count in front of the original file name, so
     * video "a.mp4" at time 123456 becomes SAVE_DIR/123456a.mp4. The copy runs only if
     * FileUtils.ensureDirectory returns true for that path.
     */
    private void saveVideo() {
        if (copying) {
            ToastUtils2.show(activity, R.string.intl_check_learncenter);
            return;
        }
        if (videoPath != null) {
            copying = true;
            String videoName = FileUtils.getFileName(videoPath);
            long now = System.currentTimeMillis();
            String newPath = AppPaths.SAVE_DIR + File.separator + now + videoName;
            if (FileUtils.ensureDirectory(newPath)) {
                copyFile(videoPath, newPath);
            }
        }
    }

    private void onShareRequested() {
        if (shouldShowRegisterTip()) {
            registerDialog.show();
        } else {
            startUpload();
        }
    }

    /**
     * Copies in 1 KB chunks until read returns no more bytes. It then stores a DubbingArt row
     * linking the user, the course, the score and the new file path, and opens the user's dubbing
     * list. A FileNotFoundException or IOException shows a storage toast instead. Whenever both
     * paths are non-empty, both streams are closed and key_my_dub_add is set to 0.
     */
    public void copyFile(String oldPath, String newPath) {
        if (oldPath == null || oldPath.isEmpty() || newPath == null || newPath.isEmpty()) {
            return;
        }

        InputStream inStream = null;
        OutputStream fs = null;
        try {
            inStream = new FileInputStream(oldPath);
            fs = new FileOutputStream(newPath);
            byte[] buffer = new byte[1024];
            int byteRead;
            while ((byteRead = inStream.read(buffer)) > 0) {
                fs.write(buffer, 0, byteRead);
                fs.flush();
            }
            ToastUtils2.show(activity, R.string.intl_check_learncenter);
            DubbingArt dubbingArt = new DubbingArt();

            dubbingArt.avatar = user.avatar;
            dubbingArt.course_id = course.id;
            dubbingArt.course_title = course.title;
            dubbingArt.create_time = TimeFormatter.format(new Date());
            dubbingArt.ishow = course.ishow;
            dubbingArt.pic = course.pic;
            dubbingArt.nickname = user.nickname;
            dubbingArt.subtitle_en = course.subtitle_en;
            dubbingArt.subtitle_zh = course.subtitle_zh;
            dubbingArt.uid = user.uid;
            dubbingArt.video = newPath;
            dubbingArt.album_id = course.album_id;
            dubbingArt.score = score;
            // The database stores VIP status as 1 or 0, not as a boolean.
            dubbingArt.is_vip = course.isVip() ? 1 : 0;
            DataBaseHelper.getInstance().saveOrUpdateDubbingArt(dubbingArt);
            openDubbingList();

        } catch (FileNotFoundException e) {
            ToastUtils2.show(activity, R.string.intl_check_sd);
        } catch (IOException e) {
            ToastUtils2.show(activity, R.string.intl_check_sd);
        }
        if (inStream != null) {
            try {
                inStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (fs != null) {
            try {
                fs.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        JsonCacheUtils.setInt(activity, "key_my_dub_add", 0);
    }

    /**
     * Marks the dubbing screen for refresh, opens the current user's dubbing list, refreshes
     * RoomManager and broadcasts that a new unpublished work was added.
     */
    private void openDubbingList() {
        DubbingActivity.needRefresh = true;
        startActivity(DubbingListActivity.createIntent(getActivity(), user.uid, true));
        RoomManager.getInstance().refresh();
        BroadcastUtils.send(activity, "com.prilavex.child.peiyin.intent.action.ADD_NEW_UNPUBLISH_ART");
    }

    /**
     * Each true result raises the stored count, so a guest sees the prompt on the attempts that
     * read 0, 1 and 2, and from 3 on gets false. Non-guests never change the count.
     */
    private boolean shouldShowRegisterTip() {
        int tipCount = PreferenceUtils2.getInt(activity, "file_setting",
                "tip_guest_count", 0);
        if (loginHelper.isGuest() && tipCount < GUEST_REGISTER_TIP_MAX_COUNT) {
            tipCount++;
            PreferenceUtils2.putInt(activity, "file_setting",
                    "tip_guest_count", tipCount);
            return true;
        } else {
            return false;
        }

    }

    /**
     * Once uploaded is set, a later tap reopens the share page without uploading again; in
     * homework mode it does nothing. Otherwise, the local video must exist. The method then tells
     * the observer, shows the loading dialog and passes the file path, wrapped as a path-only Uri,
     * to the uploader.
     */
    private void startUpload() {
        if (uploaded) {
            if (!isHomework) {
                openSharePage();
            }
            return;
        }
        File videoFile = new File(course.video);
        if (!videoFile.exists()) {
            ToastUtils2.show(activity, getResources().getString(R.string.intl_no_sharefile) + course.video);
            return;
        }
        if (observer != null) {
            observer.onUploadStart();
        }
        // 显示上传对话框
        loadingDialog.show();
        loadingDialog.setTitle(getResources().getString(R.string.intl_uploading_server));

        File file = new File(course.video);
        if (!file.exists()) {
            ToastUtils2.show(activity, R.string.video_cache_lost);
            return;
        }
        // The Uri has only a path set, with no scheme, and points at the local video file.
        Uri uri = new Uri.Builder().path(course.video).build();
        uploadToQiniu(uri);
    }

    /**
     * uploading blocks a second transfer while one is running. uploaded is set once the server has
     * answered with upload info.
     */
    private boolean uploading;
    private boolean uploaded;

    /**
     * Needs the user's upload_token. Without it, the user is asked to log in again and the dialog
     * closes. The remote name is the date, then the current milliseconds joined directly to the
     * uid, plus ".mp4", so millis 123 and uid 45 give "<yyyy-MM-dd>/12345.mp4".
     */
    private void uploadToQiniu(Uri uri) {
        if (user != null && user.upload_token != null) {
            com.qiniu.a.a_2 qm = new com.qiniu.a.a_2();
            qm.a(user.upload_token);
            if (uploading) {
                return;
            }
            uploading = true;
            String path = todayDateString() + File.separator + System.currentTimeMillis() + user.uid + ".mp4";
            com.qiniu.e.d upo = new com.qiniu.e.d();
            upo.a = new HashMap<>();
            // The anonymous callback has three overloads: progress with byte counts, a result
            // object for success, and an error object for failure.
            com.qiniu.c.a_2.a(activity, qm, path, uri, upo, new com.qiniu.e.a_2() {

                @Override
                public void a(long sentBytes, long totalBytes) {
                    // Integer percent of bytes sent, appended to the button label: 512 of 2048
                    // bytes gives 25, shown as the label followed by "25%".
                    long fileUploadPercentage = sentBytes * 100 / totalBytes;
                    shareButton.setText(getResources().
                            getString(isHomework ? R.string.submit_homework : R.string.intl_publish_share)
                            + fileUploadPercentage + "%");
                }

                // Stores g() as key and f() as hash in uploadResult. The loading dialog stays
                // open, because it is closed only once UploadInfoTask finishes.
                @Override
                public void a(com.qiniu.e.e result) {
                    uploading = false;
                    String key = result.g();
                    String hash = result.f();
                    JSONObject json = new JSONObject();
                    try {
                        json.put("key", key);
                        json.put("hash", hash);
                        uploadResult = json.toString();
                        submitUploadRequest();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // On failure, clears the flag so the user can tap again, closes the dialog and
                // puts back the plain button label.
                @Override
                public void a(com.qiniu.e.b_2 error) {
                    uploading = false;
                    loadingDialog.dismiss();
                    ToastUtils2.show(activity,
                            isHomework ? R.string.submit_failed : R.string.intl_no_net);
                    shareButton.setText(getResources().getString(isHomework ? R.string.submit_homework : R.string.intl_publish_share));
                }
            });
        } else {
            ToastUtils2.show(activity, R.string.intl_try_loginagain);
            loadingDialog.dismiss();
        }
    }

    /**
     * Creates a new formatter on each call, using the default time zone, and returns only the day
     * part, for the upload folder.
     */
    private String todayDateString() {
        Date today = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(today);
    }

    /**
     * Puts back the plain label, then asks for a fresh location. The server request starts from
     * that callback, so it waits for the location lookup to answer.
     */
    private void submitUploadRequest() {
        shareButton.setText(getResources().getString(isHomework ? R.string.submit_homework : R.string.intl_publish_share));
        new LocationService(this).requestLocation(true);
    }

    /**
     * Sends the upload info whether or not a location came back. Without info, the values from
     * loadLocation are kept.
     */
    @Override
    public void onLocationInfoCallback(String errorMessage, LocationInfo info) {
        if (info != null) {
            String address = LocationUtil.resolveAddress(activity, info.getAddress());
            locationCity = LocationUtil.extractCity(address);
            latitude = info.getLatitude();
            longitude = info.getLongitude();
        }
        new UploadInfoTask(activity).execute();
    }

    /**
     * Posts the upload metadata to the server and hands the returned Upload to handleUploadResult.
     */
    private class UploadInfoTask extends ProgressTask {
        protected UploadInfoTask(Context context) {
            super(context, false);
        }

        @Override
        protected Object getData() throws Exception {
            return requestUploadInfo();
        }

        @Override
        protected void onTaskFinishedBase(Object result) {
            handleUploadInfo((Upload) result);
        }

        /**
         * Sends everything as strings: the course id, the key/hash JSON, the album id, the group
         * and task ids, the duration in seconds, the score, the city, the latitude and the
         * longitude.
         */
        protected Upload requestUploadInfo() throws Exception {
            return NetInterface.getInstance().uploadFileInfo(
                    activity, course.id + "", uploadResult, course.album_id + "",
                    groupId, taskId, (duringTime / 1000) + "", score + "",
                    locationCity + "", String.valueOf(latitude), String.valueOf(longitude));
        }

        /**
         * The dialog is closed either way. A null reply only shows a failure toast, and uploaded
         * stays false, so the user can try again.
         */
        protected void handleUploadInfo(Upload upload) {
            if (loadingDialog != null) loadingDialog.dismiss();
            if (upload != null) {
                handleUploadResult(upload);
            } else {
                ToastUtils2.show(context, R.string.intl_uploading_failed);
            }
        }
    }

    /**
     * Only the GetIfShowGiftTask result is handled. if_show set to 1 reveals the gift image
     * outside homework mode, and is_show decides the adapter's gift flag. Refreshing the last
     * position updates the footer item, which shows it.
     */
    @Override
    public void onLoadFinished(String taskName, Object data) {
        if (taskName == null || data == null) return;
        if (taskName.equals("GetIfShowGiftTask")) {
            giftEntity = (ShowGiftEntity) data;
            if (giftEntity.if_show == 1 && !isHomework) {
                ImageLoader2.getInstance().load(giftImage, giftEntity.pic,
                        R.drawable.sharedport_gift, R.drawable.sharedport_gift);
                giftImage.setVisibility(View.VISIBLE);
            }
            if (giftEntity.is_show == 0) {
                adapter.setGiftVisible(false);
            } else {
                adapter.setGiftVisible(true);
            }
            adapter.notifyItemChanged(adapter.getItemCount() - 1);
        }
    }

    /**
     * The correction item opens the gift's bug_url in a web view with share info. It relies on
     * giftEntity, which is filled only by the gift task.
     */
    @Override
    public void onItemClick(View view, int position) {
        switch (view.getId()) {
            case R.id.correction_audio:
                if (activity instanceof BaseActivity)
                    ((BaseActivity) activity).trackEvent("show_correctclass", null);
                startActivity(WebViewActivity.createIntent(activity, giftEntity.bug_url,
                        getString(R.string.vip_course), new ShareInfo(giftEntity.is_share,
                                giftEntity.bug_url, giftEntity.title, giftEntity.content, giftEntity.title)));
                break;
            default:
                break;
        }
    }


    /**
     * Per-sentence scoring data from the arguments, keyed by Integer and handed as-is to the
     * adapter.
     */
    private Map<Integer, DubScore> scoresResult;
    private Map<Integer, String[]> scoresList;
    private Upload upload;

    /**
     * Marks the upload as done, so later share taps skip re-uploading, and keeps the URLs and
     * showId for sharing. A normal publish shows a sign-in hint when is_first is "1", then opens
     * the share page. Homework broadcasts a ClazzCourse bundle, refreshes RoomManager and closes
     * the activity.
     */
    private void handleUploadResult(Upload upload) {
        Logger.log("ShowFragment", "HandleSendFileInfoSuccess");
        uploaded = true;
        this.upload = upload;
        if (upload == null) {
            ToastUtils2.show(activity, isHomework ? R.string.submit_failed : R.string.intl_uploading_failed);
            return;
        }
        this.videoUrl = upload.video_url;
        this.shareUrl = upload.share_url;
        this.showId = upload.show_id;

        sendUploadSuccess();
        if (!isHomework) {
            if (upload.is_first.equals("1")) {
                ToastUtils2.show(activity, R.string.goto_signin);
            }
            openSharePage();
        } else {
            ToastUtils2.show(activity, R.string.submit_success);
            Bundle bundle = this.createClazzBundle(upload);
            RoomManager.getInstance().refresh();
            BroadcastUtils.send(activity, "com.prilavex.child.peiyin.intent.action.UPLOAD_CLAZZ_HOMEWORK_SUCCESS", bundle);
            activity.finish();
        }
    }

    @NonNull
    private Bundle createClazzBundle(Upload upload) {
        Bundle bundle = new Bundle();
        ClazzCourse clazzCourse = new ClazzCourse();
        // The course id is a long here and is narrowed to int for ClazzCourse.
        clazzCourse.course_id = (int) course.id;
        clazzCourse.show_id = upload.show_id;
        clazzCourse.course_name = course.title;
        clazzCourse.img = course.pic;
        clazzCourse.score = score;
        bundle.putSerializable("clazz_course", clazzCourse);
        return bundle;
    }

    /**
     * Broadcasts the course id of the published work and sets key_my_dub_add to 1; copyFile sets
     * the same key to 0.
     */
    private void sendUploadSuccess() {
        Bundle bundle = new Bundle();
        bundle.putLong("course_id", course.id);
        BroadcastUtils.send(activity, "com.prilavex.child.peiyin.intent.action.UPLOAD_ART_SUCCESS", "course", bundle);
        JsonCacheUtils.setInt(activity, "key_my_dub_add", 1);
    }

    private void openSharePage() {
        Navigator.getInstance().toShare(activity, buildShareParams());
        DubbingActivity.needRefresh = true;
    }

    /**
     * Mixes course data with fields from the server reply (shareUrl, videoUrl, showId, share_desc,
     * share_title), so it is only meaningful after handleUploadResult. The addParam entries carry
     * analytics attributes alongside the share content.
     */
    private ShareParams buildShareParams() {
        return new ShareParamsBuilder()
                .setTitle(course.title)
                .setShareUrl(shareUrl).setVideoUrl(videoUrl)
                .setCoverUrl(AppPaths.DEFAULT_SHARE_COVER).setPicUrl(course.pic)
                .setShowId(showId).setCourseId(course.id).setCourse(course)
                .setGroupId(groupId).setShareTalk(course.share_talk)
                .setGift(giftEntity)
                .setShareDesc(upload.share_desc)
                .setShareTitle(upload.share_title)
                .addParam("share_classify", "自己作品")
                .addParam("share_id", course.id + "")
                .addParam("share_title", course.share_title + "")
                .addParam("is_album", course.isalbum > 0)
                .addParam("album_title", course.album_title + "")
                .addParam("video_title", course.title + "")
                .addParam("video_difficulty", course.dif_level + "")
                .addParam("video_classify", course.category + "")
                .addParam("event_attribute", course.nature + "")
                .build();
    }

    /**
     * The server's id for the published work, taken from the Upload reply and passed to the share
     * page.
     */
    private int showId;
}
