/*
 * Submits a teacher certification in two steps. The chosen picture is first uploaded as a Qiniu
 * upload task. Only when that upload reports a key are the form fields and the key posted through
 * submitTeacherAuth. FZTeacherAuthPresenter$2 handles the submit response and calls
 * view.onAuthSubmitted. Each submit overwrites imagePath and imageHash and records a click event
 * through the track provider.
 */
package com.fz.childmodule.mclass.ui.teacher_auth.presenter;

import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.net.ClassApi;
import com.fz.childmodule.mclass.net.ClassNetManager;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.data.javaimpl.IFileConstants;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.trans.FZTransManager;
import com.fz.lib.trans.upload.IUploadListener;
import com.fz.lib.trans.upload.QiNiuUploadTask;
import com.qiniu.android.http.ResponseInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class FZTeacherAuthPresenter extends FZBasePresenter implements FZTeacherAuthInterface.Presenter {

    public FZTeacherAuthInterface.View view;

    /**
     * Path the latest submit actually uploads: either the picked file or the fixed cache copy.
     */
    public String imagePath;

    /**
     * Upload key computed from the file at imagePath.
     */
    public String imageHash;

    public FZTeacherAuthPresenter(FZTeacherAuthInterface.View view)
    {
        this.view = view;
    }

    /**
     * 提交审核
     */
    @Override
    public void submitAuth(final String name, final String certName, final String mobile, final String school, final String schoolArea, String picPath, final int schoolType, final String schoolName)
    {
        // A path containing a Chinese character is replaced by a copy at APP_IMAGE_CACHE_DIR +
        // ".png", so both the key and the upload use that copy; every such submit reuses the same
        // file name.
        if (isChinese(picPath)) {
            Utils.copyFile(IFileConstants.APP_IMAGE_CACHE_DIR + ".png", picPath);
            imageHash = Utils.getFileKey(IFileConstants.APP_IMAGE_CACHE_DIR + ".png");
            imagePath = IFileConstants.APP_IMAGE_CACHE_DIR + ".png";
        } else {
            imageHash = Utils.getFileKey(picPath);
            imagePath = picPath;
        }

        // The upload token is the logged-in user's upload_pictoken.
        QiNiuUploadTask qiNiuUploadTask = FZTransManager.getInstance().createUploadTask(imagePath, imageHash, ClassProviderManager.getInstance().mLoginProvider.getUser().upload_pictoken);
        qiNiuUploadTask.listener = new IUploadListener() {
            @Override
            public void onDone(String key, ResponseInfo info, JSONObject response) {
                // With a null key, no form is submitted and the view gets no callback from this
                // branch.
                if (key != null) {
                    FZLogger.debug(key + "上传成功");
                    //上传成功后提交队列
                    pushNews(name, certName, mobile, school, schoolArea, key, schoolType + "", schoolName);
                }
            }

            @Override
            public void onError(ResponseInfo info) {
                FZLogger.debug("上传失败");
                // After an upload failure, the view shows a network error and the form is never
                // submitted.
                view.showNetworkError();
            }

            @Override
            public void onUploading(int percent) {
                FZLogger.debug("上传中.....");
            }

            @Override
            public void onStart() {
                FZLogger.debug("开始上传");
            }
        };
        qiNiuUploadTask.upload();
        // Runs on every submit, whatever the upload's outcome.
        track();
    }

    /**
     * 是否是中文
     */
    private static boolean isChinese(String imagePath) {
        // Matches any character from U+4E00 to U+9FA5; for example "/sdcard/图片/a.png" gives true
        // and "/sdcard/a.png" gives false.
        if (Pattern.compile("[\u4e00-\u9fa5]").matcher(imagePath).find()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 提交数据队列
     */
    private void pushNews(String name, String certName, String mobile, String school, String schoolArea, String key, String
            schoolType, String schoolName) {

        // dv_type is always "2" for this request.
        Map<String, Object> map = getRequestBody("2", name, certName, mobile, school, schoolArea, key, schoolType, schoolName);

        ClassApi api = ClassNetManager.getInstance().api;
        FZNetBaseSubscription.subscribe(api.submitTeacherAuth(map), new FZTeacherAuthPresenter$2(this));
    }

    /**
     * Maps each argument to its request field name; the uploaded key goes out as pic.
     */
    private Map<String, Object> getRequestBody(String dvType, String name, String certName, String mobile, String school, String schoolArea, String key,
                                               String schoolType, String schoolName) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("real_name", name);
        map.put("cert_name", certName);
        map.put("mobile", mobile);
        map.put("dv_type", dvType);
        map.put("school", school);
        map.put("pic", key);
        map.put("school_area", schoolArea);
        map.put("school_type", schoolType);
        map.put("school_name", schoolName);
        return map;
    }

    /**
     * 统计
     */
    private void track() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("page", "老师认证");
        map.put("event_type", "点击");
        map.put("elements_type", "按钮");
        map.put("elements_content", "提交");
        // Sent as an app_page_click event with fixed page and element labels.
        ClassProviderManager.getInstance().mTrackProvider.track("app_page_click", map);
    }
}
