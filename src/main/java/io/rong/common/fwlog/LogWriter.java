/*
 * Appends log lines to one file in the log directory. When the file passes the configured size, or
 * flush is called, it gzips the file under a name built from the start and end times. It records
 * that gzip in the upload cache list with the SDK version, app key, user id and token, then
 * deletes the file and opens a fresh one.
 */
package io.rong.common.fwlog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class LogWriter {
    public static LogWriter instance;
    private FileWriter fileWriter;
    private File logFile;
    private static final String LOG_FILENAME = "rong_sdk.log";

    /**
     * The holder delays creating the writer, and so opening the file, until getInstance is first
     * called, and JVM class initialization creates it just once.
     */
    private static class SingletonHolder {
        public static LogWriter instance = new LogWriter();
    }

    static LogWriter getInstance() {
        return SingletonHolder.instance;
    }

    private void openLogFile() {
        logFile = new File(LogEntity.getInstance().getLogDir() + File.separator + LOG_FILENAME);
        try {
            fileWriter = new FileWriter(logFile, true);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void closeLogFile() {
        try {
            if (fileWriter != null) {
                fileWriter.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    void flush() {
        flush(LogEntity.getInstance().getSdkVer(), LogEntity.getInstance().getAppKey(), LogEntity.getInstance().getUserId(), LogEntity.getInstance().getToken());
    }

    void write(String log) {
        try {
            if (fileWriter != null) {
                fileWriter.write(log + '\n');
                fileWriter.flush();
            }
            // Going over the configured maximum triggers rotation with the current SDK version,
            // app key, user id and token.
            if (logFile.length() > LogEntity.getInstance().getFileMaxSize()) {
                flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private LogWriter() {
        openLogFile();
    }

    synchronized void flush(final String sdkVer, final String appKey, final String userId, final String token) {
        logFile = new File(LogEntity.getInstance().getLogDir() + File.separator + LOG_FILENAME);
        // An absent or empty file is never archived, so no empty gzip or cache entry is produced.
        if (!logFile.exists() || logFile.length() == 0) {
            return;
        }
        // The writer is closed before compressing so that all appended text is in the file.
        closeLogFile();
        long fileStartTime = LogEntity.getInstance().getStartLogTime();
        long endTime = logFile.lastModified();
        // lastModified gives 0 when it cannot be read, and the current time is used instead. For
        // example, start 1000 and end 5000 give 1000_5000.gz.
        endTime = endTime != 0 ? endTime : System.currentTimeMillis();
        final String zipFilename = fileStartTime + "_" + endTime + ".gz";
        String zipFilePath = LogEntity.getInstance().getLogDir() + File.separator + zipFilename;
        boolean result = LogZipper.gzipFile(logFile.getAbsolutePath(), zipFilePath);
        if (!result) {
            // If gzip fails, the original file is kept and reopened for appending, so logging
            // continues and a later flush tries again.
            openLogFile();
            return;
        }
        LogEntity.getInstance().handleUploadCacheList(new LogEntity.IUploadCacheListHandler() {
            @Override
            public JSONArray process(JSONArray uploadCacheList) {
                if (uploadCacheList == null) {
                    uploadCacheList = new JSONArray();
                }
                JSONObject fileInfo = new JSONObject();
                try {
                    fileInfo.put("filename", zipFilename);
                    fileInfo.put("sdkVer", sdkVer);
                    fileInfo.put("appKey", appKey);
                    fileInfo.put("userId", userId);
                    fileInfo.put("token", token);
                    uploadCacheList.put(fileInfo);
                } catch (JSONException e) {
                    FwLog.write(1, 512, "G-crash-E", FwLog.stackToString(e));
                    e.printStackTrace();
                }
                return uploadCacheList;
            }
        });
        logFile.delete();
        openLogFile();
        // Resetting the start time makes the next archive's name begin at this rotation.
        LogEntity.getInstance().setStartLogTime(System.currentTimeMillis());
    }
}
