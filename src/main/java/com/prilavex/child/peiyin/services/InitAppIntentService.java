package com.prilavex.child.peiyin.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.welvonor.publicutils.FileUtils;
import com.welvonor.publicutils.PreferenceUtils2;
import com.google.gson.Gson;
import com.prilavex.child.peiyin.config.AppPaths;
import com.prilavex.child.peiyin.model.database.DataBaseHelper;
import com.prilavex.child.peiyin.model.database.searchCourseAuto.FZCourseSearch;
import com.prilavex.child.peiyin.model.database.searchCourseAuto.FZCourseTitle;
import com.prilavex.child.peiyin.model.entity.User;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.model.proxy.UserProxy;
import com.prilavex.child.peiyin.util.LocationUtil;
import com.prilavex.child.peiyin.util.ViewUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.io.FileReader;

import refactor.business.AppDirs;

public class InitAppIntentService extends IntentService {

    private static final String ACTION_MAKE_CACHE_DIR = "com.prilavex.child.peiyin.services.action.MAKE_CACHE_DIR";
    private static final String ACTION_DOWNLOAD_COURSE_NAME = "com.prilavex.child.peiyin.services.action.DOWNLOAD_COURSE_NAME";
    private static final String ACTION_INIT_LOCATION_UTIL = "com.prilavex.child.peiyin.services.action.INIT_LOCATION_UTIL";
    private static final String ACTION_SYN_USER_DATA = "com.prilavex.child.peiyin.services.action.SYN_USER_DATA";

    public InitAppIntentService() {
        super("InitAppIntentService");
    }

    /**
     * The three intents queue in this order. Creating the directories comes first, so it runs
     * before the download writes under the data directory.
     */
    public static void initApp(Context context){
        startMakeCacheDir(context);
        startCourseNameDownload(context);
        startLocationInit(context);
    }

    public static void startCourseNameDownload(Context context) {
        Intent intent = new Intent(context, InitAppIntentService.class);
        intent.setAction(ACTION_DOWNLOAD_COURSE_NAME);
        context.startService(intent);
    }

    public static void startLocationInit(Context context) {
        Intent intent = new Intent(context, InitAppIntentService.class);
        intent.setAction(ACTION_INIT_LOCATION_UTIL);
        context.startService(intent);
    }

    public static void startMakeCacheDir(Context context) {
        Intent intent = new Intent(context, InitAppIntentService.class);
        intent.setAction(ACTION_MAKE_CACHE_DIR);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent is ignored, as is an action that matches none of the four constants.
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_MAKE_CACHE_DIR.equals(action)) {
                makeCacheDirs();
            } else if (ACTION_DOWNLOAD_COURSE_NAME.equals(action)) {
                downloadCourseNames();
            } else if (ACTION_INIT_LOCATION_UTIL.equals(action)) {
                initLocationUtil();
            } else if (ACTION_SYN_USER_DATA.equals(action)) {
                syncUserData();
            }
        }
    }

    private void syncUserData() {
        try {
            // Guide users are skipped. Any exception from the user lookup or the sync request is
            // caught and dropped, so the worker moves on to the next queued intent.
            if(!User.isGuiderUser(UserProxy.getInstance().getUser())){
                NetInterface.getInstance().synUserData();
            }
        } catch (Exception e) {
        }
    }

    /**
     * create all app folders
     */
    private void makeCacheDirs() {
        // Without storage nothing is created. File.mkdir creates only the last path element and
        // its result is ignored, so a directory whose parent does not exist is silently not
        // created.
        if(ViewUtils.hasStorage()) {
            File dir = new File(AppPaths.ROOT_DIR);
            if (!dir.exists()){
                dir.mkdir();
            }
            dir = new File(AppPaths.TEMP_DIR);
            if (!dir.exists()){
                dir.mkdir();
            }
            dir = new File(AppPaths.DATA_DIR);
            if (!dir.exists()){
                dir.mkdir();
            }
            dir = new File(AppPaths.RECORD_DIR);
            if (!dir.exists()){
                dir.mkdir();
            }
            dir = new File(AppPaths.DOWNLOAD_DIR);
            if (!dir.exists()){
                dir.mkdir();
            }
            dir = new File(AppDirs.STORAGE_DIR);
            if(!dir.exists()){
                dir.mkdir();
            }
        }
    }


    private void downloadCourseNames() {
        // Downloads only when no search timestamp has been saved yet (the default 0 is returned),
        // or when the course table is empty. Once a timestamp is saved and the table has rows,
        // later starts skip the network.
        if(PreferenceUtils2.getLong(this, "file_setting", "key_course_search_time", 0L) == 0L
                || DataBaseHelper.getInstance().getCourseCount() == 0L) {
            // A new thread lets onHandleIntent return at once, so the IntentService can go on to
            // the location intent while this request runs.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The first response holds the URL of the full title file and the
                        // last_time value that gets saved later. Passing 0 asks for the data
                        // without a previous timestamp.
                        final FZCourseSearch courseSearch = NetInterface.getInstance().getCourseSearch(0L);
                        if(courseSearch != null) {
                            String url = courseSearch.url;
                            HttpUtils httpUtils = new HttpUtils();
                            // Downloads to a fixed cache file under the data directory. If the
                            // download fails, nothing is saved, so the next start tries again.
                            httpUtils.download(url,  AppPaths.DATA_DIR+"/cache", new RequestCallBack<File>() {
                                @Override
                                public void onFailure(HttpException e, String s) {
                                }

                                @Override
                                public void onSuccess(final ResponseInfo<File> response) {
                                    // The callback hands off to another thread so the JSON parsing
                                    // and the many database inserts run off the thread that
                                    // delivered the callback.
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            File file = response.result;
                                            if (file != null) {
                                                try {
                                                    FileReader fileReader = new FileReader(file);
                                                    FZCourseSearch fzCourseSearch = new Gson().fromJson(fileReader, FZCourseSearch.class);
                                                    if (fzCourseSearch != null) {
                                                        // Course titles and album titles go into the same
                                                        // table through the same insert call.
                                                        for (FZCourseTitle title : fzCourseSearch.course) {
                                                            DataBaseHelper.getInstance().insertCourseName(title);
                                                        }
                                                        for (FZCourseTitle title : fzCourseSearch.album) {
                                                            DataBaseHelper.getInstance().insertCourseName(title);
                                                        }
                                                        // The saved timestamp is last_time from the first
                                                        // metadata response, not a value from the downloaded
                                                        // file. It is written only after both lists have
                                                        // been inserted.
                                                        PreferenceUtils2.putLong(InitAppIntentService.this, "file_setting", "key_course_search_time", courseSearch.last_time);
                                                    }
                                                    fileReader.close();
                                                    // The cache file is deleted after it has been
                                                    // parsed, so each run downloads a fresh copy.
                                                    FileUtils.deleteFile(file);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    }).start();
                                }
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    }

    private void initLocationUtil() {
        LocationUtil.init(this);
    }
}
