/*
 * Reports an image's natural size to JS through an imageLoaded event without displaying the image.
 * When the host view is built, getCacheFile maps the src attribute to a file in the app image
 * cache. The image is decoded from that file if it is present; otherwise it is downloaded to that
 * file first and decoded when the download finishes. The returned ImageView itself is left empty.
 */
package com.fz.childmodule.stage.weex.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.util.CommonHelper;

import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.childbase.data.javaimpl.IFileConstants;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.trans.FZTransManager;
import com.fz.lib.trans.data.DownloadErrorInfo;
import com.fz.lib.trans.download.IDownloadListener;

import java.io.File;
import java.util.HashMap;

import org.apache.weex.WXSDKInstance;
import org.apache.weex.ui.action.BasicComponentData;
import org.apache.weex.ui.component.WXComponent;
import org.apache.weex.ui.component.WXVContainer;

/**
 * ImageView 组件
 * 图片显示，并回传图片原始宽高
 */
public class ImageViewComponent extends WXComponent<ImageView> implements IKeep {
    public static final String TAG = "ImageViewComponent";

    public ImageViewComponent(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }

    public ImageViewComponent(WXSDKInstance instance, WXVContainer parent, int type, BasicComponentData basicComponentData) {
        super(instance, parent, type, basicComponentData);
    }

    @Override
    public ImageView initComponentHostView(@NonNull Context context) {
        // With no src attribute, no event is fired at all.
        if (getBasicComponentData().getAttrs().containsKey("src")) {
            String src = (String) getBasicComponentData().getAttrs().get("src");
            final File file = getCacheFile(src);
            if (file.exists()) {  //文件存在，加载图片，判断图片实际宽高
                Log.d(TAG, "\u56fe\u7247\u5df2\u5b58\u5728:" + file.getAbsolutePath());
                Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                // A file that exists but does not decode still fires imageLoaded with 0 by 0, so
                // JS gets an answer; success stays "1" in that case.
                if (bitmap != null) {
                    fireEvent(bitmap.getWidth(), bitmap.getHeight());
                } else {
                    fireEvent(0, 0);
                }
            } else {  //文件不存在，先下载图片，之后判断图片实际宽高
                // The download writes to the same cache path, so a later build of this component
                // with the same src takes the decode branch instead. The pause, cancel and error
                // callbacks do nothing, so a failed download fires no event.
                FZTransManager.getInstance().download(src, file.toString()).setListener(new IDownloadListener() {
                    @Override
                    public void onDownloading(long l, int i) {

                    }

                    @Override
                    public void onPause() {

                    }

                    @Override
                    public void onPending() {

                    }

                    @Override
                    public void onCancel(boolean b, String s) {

                    }

                    @Override
                    public void onDone(String s) {
                        // Runs in the listener callback after the file is written; any decode
                        // failure, including a null bitmap, is caught and drops the event
                        // silently, and the bitmap is recycled once its size is read.
                        try {
                            Log.d(TAG, "\u56fe\u7247\u4e0b\u8f7d\u6210\u529f:" + file.getAbsolutePath());
                            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                            fireEvent(bitmap.getWidth(), bitmap.getHeight());
                            bitmap.recycle();
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onError(DownloadErrorInfo downloadErrorInfo) {

                    }
                }).start();
            }
        }
        return new ImageView(context);
    }

    @Override
    public void onHostViewInitialized(ImageView host) {
        super.onHostViewInitialized(host);
    }

    /**
     * 发送事件
     *
     * 图片加载成功后发送给js实际的宽高信息
     */
    private void fireEvent(int imgWidth, int imgHeight) {
        Log.d(TAG, "fireEvent, imgWidth == " + imgWidth + ", imgHeight == " + imgHeight);
        HashMap<String, Object> params = new HashMap<>();
        params.put("success", "1");
        params.put("naturalHeight", imgHeight); //图片原始高度
        params.put("naturalWidth", imgWidth);   //图片原始宽度
        this.fireEvent("imageLoaded", params);
    }

    /**
     * 该方法的作用只作为URL对应缓存文件的映射保存的文件路径
     *
     * @param url 原始图片url
     */
    public static File getCacheFile(String url) {
        // Example: if the last segment is cat.png, the path is the cache dir plus "/cat". Each
        // replace removes every occurrence anywhere in the name, and two URLs ending in the same
        // segment map to the same file.
        String name = Utils.getLastSegment(url);
        if (!TextUtils.isEmpty(name)) {
            name = name.replace(".jpg", "")
                    .replace(".png", "")
                    .replace(".jepg", "");
        }
        return new File(CommonHelper.appendThree(new StringBuilder(), IFileConstants.APP_IMAGE_CACHE_DIR, "/", name));
    }
}
