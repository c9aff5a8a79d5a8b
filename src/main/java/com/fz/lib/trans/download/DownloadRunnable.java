/*
 * Downloads one byte range of a URL into a file on OkHttp's asynchronous queue and reports
 * progress and outcome to the owning AbsDownloadTask. run() checks the URL, sends a request whose
 * RANGE header starts at startOffset, and returns at once. The callback then appends the body to
 * the file and adds each chunk to the task's byte count. Between chunks it reads task.state to
 * stop early, and it records this segment's status in task.stateHistory[index], so index must fit
 * that array.
 */
package com.fz.lib.trans.download;

import android.text.TextUtils;

import com.fz.lib.trans.client.ClientManager;
import com.fz.lib.trans.data.DownloadErrorReason;
import com.fz.lib.trans.utils.FZTransLog;
import com.fz.lib.trans.utils.FZTransUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadRunnable implements Runnable {
	public static ChangeQuickRedirect changeQuickRedirect;

	public String url;

	/**
	 * Slot in task.stateHistory that this runnable writes; SingleDownloadTask passes 0 with a
	 * one-element array.
	 */
	public int index;
	/**
	 * Byte where the requested range begins; SingleDownloadTask passes the temp file's length so a
	 * partial file resumes.
	 */
	public long startOffset;
	/**
	 * 0 means an open-ended range; the constructor sets 0, so a bounded range needs the caller to
	 * assign this field before run().
	 */
	public long endOffset;
	public File file;
	/**
	 * When true, the response's contentLength plus startOffset becomes task.totalBytes, because a
	 * range response reports only the bytes still to come.
	 */
	public boolean updateTotal;

	public AbsDownloadTask task;

	public DownloadRunnable(String url, File file, int index, long startOffset, AbsDownloadTask task) {
		this.updateTotal = false;
		this.url = url;
		this.index = index;
		this.file = file;
		this.startOffset = startOffset;
		this.endOffset = 0;
		this.task = task;
	}

	@Override
	public void run() {
		// When the PatchProxy hook reports isSupported, the redirected code has run and this body
		// is skipped; every method in these files opens the same way.
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30597, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Only strings beginning with "http" proceed, which also admits "https"; anything else
		// fails the task without sending a request.
		if (TextUtils.isEmpty(url) || !url.startsWith("http")) {
			task.fail(DownloadErrorReason.ErrorDownloadUrl);
		} else {
			Request.Builder rangeBuilder = new Request.Builder().url(url);
			if (endOffset != 0) {
				rangeBuilder.header("RANGE", "bytes=" + startOffset + "-" + endOffset);
				FZTransLog.logDebug("LibTrans", "" + index + "" + startOffset + " - " + endOffset);
			} else {
				rangeBuilder.header("RANGE", "bytes=" + startOffset + "");
				FZTransLog.logDebug("LibTrans", "" + index + "" + startOffset + " - ");
			}
			Request request = rangeBuilder.build();

			// enqueue returns immediately, so run() ends before any byte is written; all file work
			// happens later in this callback.
			ClientManager.getInstance().newCall(request).enqueue(new Callback() {
				public static ChangeQuickRedirect changeQuickRedirect;

				@Override
				public void onFailure(Call call, IOException exception) {
					if (PatchProxy.proxy(new Object[]{call, exception}, this, changeQuickRedirect, false, 30598, new Class[]{Call.class, IOException.class}, Void.TYPE).isSupported) {
						return;
					}
					// A network failure marks this segment 6, the value every failure path here
					// writes, before failing the whole task.
					task.stateHistory[index] = 6;
					task.fail(DownloadErrorReason.ResponseFailed);
				}

				@Override
				public void onResponse(Call call, Response response) throws IOException {
					if (PatchProxy.proxy(new Object[]{call, response}, this, changeQuickRedirect, false, 30599, new Class[]{Call.class, Response.class}, Void.TYPE).isSupported) {
						return;
					}
					InputStream inputStream = null;
					RandomAccessFile randomAccessFile = null;
					try {
						if (response.body() == null) {
							task.stateHistory[index] = 6;
							task.fail(DownloadErrorReason.BodyIsNull);
							return;
						} else if (response.body().byteStream() == null || response.body().contentLength() == -1) {
							task.stateHistory[index] = 6;
							task.fail(DownloadErrorReason.InputStreamIsNull);
						} else {
							inputStream = response.body().byteStream();
							File fileParent = file.getParentFile();
							if (!fileParent.exists()) {
								fileParent.mkdirs();
							}
							if (!file.exists()) {
								file.createNewFile();
							}
							randomAccessFile = new RandomAccessFile(file, "");
							// Seeking to the current length appends to the file, matching a
							// request that started at startOffset = file length. For example, with
							// 300 bytes on disk the request asks for bytes=300 and writes begin at
							// offset 300.
							randomAccessFile.seek(file.length());
							byte[] buff = new byte[1024];
							int len = 0;
							if (updateTotal) {
								// Example: 300 bytes already on disk and 700 bytes remaining give
								// totalBytes = 1000.
								task.totalBytes = response.body().contentLength() + startOffset;
							}
							task.stateHistory[index] = 2;
							FZTransLog.logDebug("LibTrans", "index == " + index + ", is downing");
							while ((len = inputStream.read(buff)) != -1) {
								// task.state is read before each write, so a change made elsewhere
								// stops the loop within one 1024-byte chunk; state 5, which
								// start() rejects as TaskCancelled, also deletes the partial file.
								if (task.state == 5) {
									task.stateHistory[index] = 5;
									// 删除缓存文件
									FZTransUtils.deleteFile(file.getPath());
									FZTransUtils.closeQuietly(inputStream);
									FZTransUtils.closeQuietly(randomAccessFile);
									response.close();
									return;
								} else if (task.state == 3 || task.state == 6) {
									task.stateHistory[index] = 3;
									FZTransUtils.closeQuietly(inputStream);
									FZTransUtils.closeQuietly(randomAccessFile);
									response.close();
									FZTransLog.logDebug("LibTrans", "" + index + ",length:" + file.length());
									return;
								} else {
									randomAccessFile.write(buff, 0, len);
									// Bytes are counted only after they reach the file, so
									// downloadedBytes does not run ahead of what is on disk.
									task.addDownloadedBytes(len);
								}
							}
							// 7 is written only when the stream ends without interruption;
							// completion itself is signalled by ProgressTimerTask once progress
							// reaches 100.
							task.stateHistory[index] = 7;
						}
					} catch (FileNotFoundException e) {
						FZTransLog.logError("LibTrans", e.toString());
						task.fail(DownloadErrorReason.FileException);
					} catch (IOException e) {
						FZTransLog.logError("LibTrans", e.toString());
						task.fail(DownloadErrorReason.IOException);
					} finally {
						// Streams are closed on every exit path, including the early returns that
						// already closed them, and any exception raised while closing is
						// swallowed.
						try {
							FZTransUtils.closeQuietly(inputStream);
							FZTransUtils.closeQuietly(randomAccessFile);
							response.close();
						} catch (Exception e) {
						}
					}
				}
			});
		}
	}
}
