package cn.galvetor.fltv.bugcollect;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;

/**
 * The pending log file (the one MyLogHttp saves in the app's files folder, named by the device id)
 * for the upload manager: finds it, reads it and deletes it after an upload.
 */
public class LogFileStorage {

    private static final String CHARSET = "UTF-8";
    private static LogFileStorage sInstance;

    private final Context mContext;

    private LogFileStorage(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized LogFileStorage getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new LogFileStorage(context);
        }
        return sInstance;
    }

    private File getLogFile() {
        String fileName = LogCollectorUtility.getMid(mContext) + "_info" + MyLogHttp.LOG_SUFFIX;
        return new File(mContext.getFilesDir(), fileName);
    }

    /**
     * The pending log file, or null when there is none.
     */
    public File getUploadLogFile() {
        File file = getLogFile();
        return file.exists() ? file : null;
    }

    public String readLogFile2Internal(File file) throws Exception {
        StringBuilder result = new StringBuilder();
        BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), CHARSET));
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                result.append(line);
            }
        } finally {
            reader.close();
        }
        return result.toString();
    }

    public boolean deleteUploadLogFile() {
        return getLogFile().delete();
    }
}
