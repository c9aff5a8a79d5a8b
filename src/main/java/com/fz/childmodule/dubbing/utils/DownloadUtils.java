/*
 * Downloads a URL to a local file as a stream of percentage progress values, and copies files into
 * a shared pictures folder that the media scanner is told about. downloadFile does all its work
 * when subscribed, reading in 1 KB chunks and reporting progress before each chunk is written. Its
 * output is then grouped into one-second windows, so subscribers see at most one value per second.
 */
package com.fz.childmodule.dubbing.utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.text.TextUtils;

import com.fz.lib.childbase.data.ChildConstants;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadUtils {
    /**
     * The package-name constant is appended directly to the public Pictures path, with no
     * separator added here.
     */
    public static final String saveDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + ChildConstants.PACKAGENAME;

    static public Observable<Float> downloadFile(String url, String fileName) {
        return Observable.create(new ObservableOnSubscribe<Float>() {
            @Override
            public void subscribe(ObservableEmitter<Float> emitter) throws Exception {
                // A new client is built for every subscription, and the call below blocks whatever
                // thread subscribes.
                OkHttpClient client = new OkHttpClient();
                Request request = new Request.Builder().url(url).build();

                InputStream is = null;
                OutputStream os = null;
                try {
                    Response response = client.newCall(request).execute();
                    // A non-successful response is closed and reported through onError.
                    if (response.isSuccessful()) {
                        is = response.body().byteStream();
                        //获取
                        long total = response.body().contentLength();

                        File file = new File(fileName);
                        os = new FileOutputStream(file);
                        byte[] bytes = new byte[1024];
                        long sum = 0;
                        int len;
                        // An initial 0 is emitted before any byte is read.
                        emitter.onNext(0.0f);
                        while ((len = is.read(bytes)) != -1) {
                            sum += len;

                            // 下载进度百分比
                            float speed = sum * 100.0f / total;
                            // Progress is the share of contentLength read so far; with a total of
                            // 2048, the first 1024-byte chunk gives 50.0.
                            emitter.onNext(speed);
                            os.write(bytes, 0, len);
                        }

                        os.flush();
                        os.close();
                        is.close();
                        response.close();
                    } else {
                        response.close();
                        throw new IOException("Unexpected code " + response.code());
                    }
                } catch (IOException e) {
                    try {
                        // onError is guarded so that a failure inside it does not escape
                        // subscribe.
                        emitter.onError(e);
                    } catch (Exception e1) {
                        //donothing
                    }
                } finally {
                    try {
                        // Closing here also covers exits from the loop by exception.
                        if (os != null)
                            os.close();
                    } catch (IOException e) { }
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) { }
                }
                // This is reached after both success and failure; once onError has been delivered,
                // the create emitter ignores this call.
                emitter.onComplete();
            }
        }).buffer(1000L, TimeUnit.MILLISECONDS).map(new Function<List<Float>, Float>() {
            @Override
            public Float apply(List<Float> liFieldsData) throws Exception {
                // Each window keeps only its latest value; a window with no new values yields 0
                // rather than the previous percentage.
                return liFieldsData.isEmpty() ? Float.valueOf(0.0f) : liFieldsData.get(liFieldsData.size() - 1);
            }
        });
    }

    public static void copyToPictures(Context context, String fileName) {
        // Empty names and missing source files return without doing anything.
        if (TextUtils.isEmpty(fileName)) return;
        File srcFile = new File(fileName);
        if (!srcFile.exists()) return;

        createFile();
        // The copy keeps the source file's name inside saveDir, replacing any file of that name.
        File destFile = new File(saveDir + "/" +  srcFile.getName());
        copyFile(srcFile, destFile);
        // Scanning the new path lets gallery apps list the copy.
        MediaScannerConnection.scanFile(context, new String[]{destFile.getPath()},  null, null);
    }

    private static void createFile() {
        File file = new File(saveDir);
        if (!file.exists()) {
            try {
                file.mkdirs();
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    private static void copyFile(File srcFile, File destFile){
        // Copying a file onto itself is skipped, because opening the destination for writing would
        // truncate the source.
        if (!srcFile.getAbsolutePath().equals(destFile.getAbsolutePath())) {
            try {
                InputStream in = new FileInputStream(srcFile);
                OutputStream out = new FileOutputStream(destFile);
                byte[] buffer = new byte[1024];

                int read;
                while ((read = in.read(buffer)) >= 0) {
                    out.write(buffer, 0, read);
                }
                in.close();
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
