/*
 * Lists the app's log files with checkboxes and uploads the checked ones with one HTTP POST per
 * file. onCreate builds a row per log from FZLogger.getAllLog, and the row view holder writes
 * checkbox changes back into the UploadLog items. Pressing upload resets the shared successCount
 * and failCount, collects the checked paths and hands them with a RealSendLogRunnable to
 * FZLogger.uploadLog. Each file's result goes through the batch callback, which increments a count
 * and posts a check to the UI thread that closes the wait dialog once every file is accounted for.
 */
package com.fz.childmodule.mine.setting.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.R;
import com.fz.lib.childbase.FZBaseActivity;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.logger.UploadLogRunnable;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.ui.widget.WaitDialog;
import com.fz.lib.utils.FZUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class UploadLogActivity extends FZBaseActivity {

    /**
     * Shared by the upload callbacks and the UI-thread completion check; reset at the start of
     * each batch, and their sum is compared against the batch size.
     */
    public int successCount, failCount;
    /**
     * Backing list for the adapter; rows change each item's selected flag in place, and upload
     * reads that flag.
     */
    public List<UploadLog> logs = new ArrayList<>();
    public WaitDialog uploadDialog;

    public static OriginJump createJump(Context context) {
        return new OriginJump(context, UploadLogActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_mine_activity_upload_log);
        mTvTitle.setText("日志上传");

        RecyclerView recyclerView = findViewById(R.id.rv_log);
        Button sendLogOver = findViewById(R.id.btn_upload);
        sendLogOver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadSelectedLogs();
            }
        });
        // Maps each log file's date to its size in bytes
        Map<String, Long> map = FZLogger.getAllLog();
        if (map != null) {
            for (Map.Entry<String, Long> entry : map.entrySet()) {
                // Bytes are turned into kilobytes for display, e.g. 2560 bytes gives 2.5, shown as
                // 2.50kb; the map key serves as both the date text and the upload path.
                float value = entry.getValue() / 1024f;
                logs.add(new UploadLog(String.format("文件日期：%1$s 文件大小：%2$.2fkb", entry.getKey(), value), entry.getKey(), false));
            }
        }
        CommonRecyclerAdapter<UploadLog> adapter = new CommonRecyclerAdapter<UploadLog>(logs) {
            @Override
            public BaseViewHolder<UploadLog> createViewHolder(int viewType) {
                return new UploadLogVH();
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // Created once and reused for every batch; shown after the upload is handed off and
        // dismissed by the completion check.
        uploadDialog = new WaitDialog(mActivity);
        uploadDialog.setMessage("上传中...");
    }

    private void uploadSelectedLogs() {
        // Counts must restart at zero, otherwise results left from an earlier batch would make the
        // sum miss or hit the new total at the wrong time.
        successCount = 0;
        failCount = 0;
        List<UploadLog> selectedLogs = new ArrayList<>();
        for (UploadLog log : logs) {
            if (log.selected) {
                selectedLogs.add(log);
            }
        }
        if (FZUtils.isNotEmptyList(selectedLogs)) {
            // One runnable and callback serve the whole batch; the callback keeps the selected
            // list so every progress report compares against its size.
            RealSendLogRunnable runnable = new RealSendLogRunnable(new UploadLogActivity$3(this, selectedLogs));
            String[] paths = new String[selectedLogs.size()];
            for (UploadLog log : selectedLogs) {
                // indexOf matches by identity because UploadLog keeps Object equality, so paths
                // end up in the same order as selectedLogs.
                paths[selectedLogs.indexOf(log)] = log.path;
            }
            FZLogger.uploadLog(paths, runnable);
            uploadDialog.show();
        } else {
            FZToast.showShortToast(this, "请选择日志");
        }
    }

    /**
     * Called after each log finished uploading; the dialog closes once all {@code total} logs are done.
     */
    void onUploadProgress(final int total) {
        // Callbacks may arrive off the main thread, so the count check and dialog dismissal are
        // posted to the UI thread.
        runOnUiThread(new UploadLogActivity$4(this, total));
    }

    public interface UploadCallback {
        void success();

        void fail();
    }

    public static class UploadLog {
        public String text;
        /**
         * Boxed flag, set to false when rows are built here, so the unboxing in setChecked has a
         * value.
         */
        public Boolean selected;
        public String path;

        public UploadLog(String text, String path, Boolean selected) {
            this.text = text;
            this.selected = selected;
            this.path = path;
        }
    }

    public static class UploadLogVH extends FZBaseViewHolder {

        public TextView timeView;
        public CheckBox checkBox;
        public UploadLog log;

        @Override
        public int getLayoutResId() {
            return R.layout.module_mine_item_upload_log;
        }

        @Override
        public void findView(View root) {
            timeView = root.findViewById(R.id.tv_time);
            checkBox = root.findViewById(R.id.checkbox);
            // The listener writes to whichever item is bound at that moment, so a recycled holder
            // updates its current row, not the one it showed before.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    log.selected = isChecked;
                }
            });
        }

        @Override
        public void updateView(Object item, int position) {
            UploadLog log = (UploadLog) item;
            // Bind the item before setChecked: setChecked can fire the listener, and with the old
            // item still bound the new row's state would be copied into it.
            this.log = log;
            timeView.setText(log.text);
            checkBox.setChecked(log.selected);
        }
    }

    public static class RealSendLogRunnable implements UploadLogRunnable {

        public UploadCallback callback;
        public String uploadUrl;

        public RealSendLogRunnable(UploadCallback callback) {
            this.callback = callback;
            // The user is read once per batch; uid and user number go into the query string of
            // every request this runnable makes.
            User user = MineProviderManager.getInstance().getUser();
            uploadUrl = new StringBuilder("https://api.example/appLog/api")
                    .append("?uid=").append(user.uid)
                    .append("&userNumber=").append(user.user_number)
                    .append("&appType=1&appFrom=2").toString();
        }

        @Override
        public boolean upload(File file) {
            boolean success = false;
            // A fresh client is built for each file; execute blocks the calling thread until a
            // response arrives or an IOException is thrown.
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder()
                    .url(uploadUrl)
                    .post(RequestBody.create(MediaType.parse("binary/octet-stream"), file))
                    .build();
            try {
                Response response = client.newCall(request).execute();
                if (response.body() != null) {
                    String result = response.body().string();
                    FZLogger.error(result);
                    if (!TextUtils.isEmpty(result)) {
                        FZResponse response1 = new Gson().fromJson(result, FZResponse.class);
                        // Only a parsed status of 1 counts as success. No body, an empty body, a
                        // body that is not JSON or an IOException all count as failure.
                        success = response1.status == 1;
                    }
                }
            } catch (IOException | JsonParseException e) {
                e.printStackTrace();
            }
            // Exactly one callback runs per file, whatever the outcome, which is what lets the
            // counts add up to the batch size.
            if (success) {
                callback.success();
            } else {
                callback.fail();
            }
            return success;
        }
    }
}
