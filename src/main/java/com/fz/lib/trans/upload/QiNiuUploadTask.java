/*
 * Uploads a path, File or byte array to Qiniu cloud storage through the SDK's UploadManager and
 * reports the outcome to an IUploadListener. upload() picks the listener and checks the data type.
 * A file whose name has non-printable or non-ASCII characters is first copied under a corrected
 * name. The file or bytes then go to put with a completion handler. The task is also the progress
 * handler and cancellation signal inside the UploadOptions, so the SDK calls progress() and
 * isCancelled() during the transfer.
 */
package com.fz.lib.trans.upload;

import com.fz.lib.trans.utils.FZTransLog;
import com.fz.lib.trans.utils.FZTransUtils;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;

import org.json.JSONObject;

/**
 * 七牛上传工具类
 * 目标上传平台：七牛云
 */
public class QiNiuUploadTask<T> implements UpProgressHandler, UpCancellationSignal {

    public UploadManager uploadManager;
    public QiNiuUploadInfo<T> uploadInfo;
    public UploadOptions options;
    /**
     * Last whole percent passed to onUploading; because it starts at 0, a first progress report of
     * 0 is not passed on.
     */
    public int lastPercent = 0;
    /**
     * Returned to the SDK through isCancelled(); upload() sets it back to false before each
     * transfer.
     */
    public boolean cancelled = false;
    public IUploadListener listener;
    /** Another name callers give the listener; when set, it is the one told. */
    public IUploadListener uploadListener;

    public QiNiuUploadTask(QiNiuUploadInfo<T> info) {
        this.uploadInfo = info;
        this.uploadManager = new UploadManager();
    }

    public QiNiuUploadTask<T> setUploadListener(IUploadListener listener) {
        this.listener = listener;
        return this;
    }

    public QiNiuUploadTask<T> setListener(IUploadListener listener) {
        return setUploadListener(listener);
    }

    /** Starts the upload, telling listener how it goes. */
    public void start(IUploadListener listener) {
        setUploadListener(listener);
        upload();
    }

    /** Starts the upload (same as upload()). */
    public void start() {
        upload();
    }

    public void upload() {
        // The uploadListener field replaces listener, so it also receives later progress and
        // completion callbacks.
        if (uploadListener != null) {
            listener = uploadListener;
        }
        if (uploadInfo.data == null) {
            if (listener != null) {
                listener.onError(ResponseInfo.fileError(new Exception("文件不存在"), null));
            }
            return;
        }
        cancelled = false;
        // Built once and reused on later calls, so later changes to params, mimeType or checkCrc
        // in uploadInfo do not reach it.
        if (options == null) {
            options = new UploadOptions(uploadInfo.params, uploadInfo.mimeType, uploadInfo.checkCrc, this, this);
        }
        if (uploadInfo.data instanceof String || uploadInfo.data instanceof File) {
            File file;

            if (uploadInfo.data instanceof String) {
                file = new File((String) uploadInfo.data);
            } else {
                file = (File) uploadInfo.data;
            }
            File compatFile = null;
            boolean canUpload = true;
            String fileName = file.getName();
            StringBuilder sb = new StringBuilder();
            for (int i = 0, length = fileName.length(); i < length; i++) {
                char ch = fileName.charAt(i);
                // Keeps tab and printable ASCII (32 to 126); other control characters, DEL and
                // every non-ASCII character become 'x', so 录音.mp3 becomes xx.mp3.
                if (!(ch <= 31 && ch != 9 || ch >= 127)) {
                    sb.append(ch);
                } else {
                    FZTransLog.logDebug("检测到非法字符 == " + ch);
                    sb.append('x');
                }
            }
            if (!fileName.equals(sb.toString())) {
                // A changed name gets the current Unix time in seconds and an underscore in front,
                // as in <seconds>_xx.mp3, and stays in the original file's directory.
                sb.insert(0, System.currentTimeMillis() / 1000 + "_");
                FZTransLog.logDebug("检测到非法名称 == " + fileName);
                FZTransLog.logDebug("纠正后名称 == " + sb.toString());
                compatFile = new File(file.getParent() + "/" + sb.toString());
                FZTransLog.logDebug("compatFile == " + compatFile.getAbsolutePath());
                // The original file is left in place and the copy is uploaded instead; a failed
                // copy ends the call with onError.
                if (!FZTransUtils.copyFile_path(file.getAbsolutePath(), compatFile.getAbsolutePath())) {
                    if (listener != null) {
                        listener.onError(ResponseInfo.fileError(new IllegalArgumentException("文件名包含非法字符，且转换失败"), null));
                    }
                    // 转换失败时跳过上传，且不再执行开始日志和 onStart 回调
                    canUpload = false;
                    return;
                } else {
                    file = compatFile;
                }
            }
            if (canUpload) {
                // Null when no copy was made, so only a renamed copy is ever deleted.
                final File deleteFile = compatFile;
                uploadManager.put(file, uploadInfo.key, uploadInfo.token, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        // Success gives onDone the stored key and the server's JSON; any other
                        // result passes the SDK's ResponseInfo to onError.
                        if (info.isOK()) {
                            FZTransLog.logDebug("LibTrans", "File upload success : " + key);
                            if (listener != null) {
                                listener.onDone(key, info, response);
                            }
                        } else {
                            FZTransLog.logError("LibTrans", "File upload fail : " + key);
                            if (listener != null) {
                                listener.onError(info);
                            }
                        }
                        // Runs after either outcome, removing the temporary copy.
                        if (deleteFile != null) {
                            FZTransUtils.deleteFile(deleteFile.getAbsolutePath());
                        }
                    }
                }, options);
            }
        } else if (uploadInfo.data instanceof byte[]) {
            // Bytes are sent as they are, with no name check and no temporary copy.
            uploadManager.put((byte[]) uploadInfo.data, uploadInfo.key, uploadInfo.token, new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject response) {
                    if (info.isOK()) {
                        FZTransLog.logDebug("LibTrans", "File upload success : " + key);
                        if (listener != null) {
                            listener.onDone(key, info, response);
                        }
                    } else {
                        FZTransLog.logError("LibTrans", "File upload fail : " + key);
                        if (listener != null) {
                            listener.onError(info);
                        }
                    }
                }
            }, options);
        } else {
            if (listener != null) {
                listener.onError(ResponseInfo.fileError(new IllegalArgumentException("不支持的数据类型"), null));
            }
            return;
        }
        // Reached only when an upload was started, so onStart never follows onError.
        FZTransLog.logDebug("LibTrans", "QiNiuUploadTask start : " + uploadInfo.data.toString());
        if (listener != null) {
            listener.onStart();
        }
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void progress(String key, double percent) {
        // The SDK's fraction is scaled and truncated, so 0.457 becomes 45.
        int p = (int) (percent * 100);
        if (lastPercent != p) {
            FZTransLog.logDebug("LibTrans", "File uploading : " + p + "%");
            lastPercent = p;
            if (listener != null) {
                listener.onUploading(p);
            }
        }
    }

    /**
     * A listener told only the outcome: onGetQiniuKey and onUploaded with the stored key when the upload is
     * done, onUploadFail when it fails. Each does nothing unless overridden.
     */
    public abstract static class UploadListener implements IUploadListener {

        public void onUploaded(String key) {
        }

        public void onUploadFail() {
        }

        public void onGetQiniuKey(String key) {
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onUploading(int percent) {
        }

        @Override
        public void onDone(String key, ResponseInfo info, JSONObject response) {
            // onGetQiniuKey runs before onUploaded with the same key; the ResponseInfo and JSON
            // are not passed on.
            onGetQiniuKey(key);
            onUploaded(key);
        }

        @Override
        public void onError(ResponseInfo info) {
            // The failure's ResponseInfo is dropped, so subclasses learn only that the upload
            // failed.
            onUploadFail();
        }
    }
}
