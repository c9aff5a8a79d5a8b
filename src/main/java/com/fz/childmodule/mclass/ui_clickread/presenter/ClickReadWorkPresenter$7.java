/*
 * Builds the final click-read work submission once the upload steps have stored their keys. It
 * takes the session duration from ClickReadTimeHelper as getDuration() / 1000 and the task, book
 * and catalogue ids from presenter.extra. It also takes the selected track details, the aac key in
 * cachePath and the zip key in outputPath. The per-item scoring is serialized into a JSON array,
 * and the service Observable from uploadClickReadWork is returned. The incoming string itself is
 * not read; every value comes from presenter fields.
 */
package com.fz.childmodule.mclass.ui_clickread.presenter;

import app.util.CommonHelper;

import com.fz.childmodule.dubbing.service.ClickReadExtra;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.childmodule.mclass.util.ClickReadTimeHelper;
import com.fz.lib.logger.FZLogger;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClickReadWorkPresenter$7 implements Function {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ClickReadWorkPresenter presenter;

    public ClickReadWorkPresenter$7(ClickReadWorkPresenter clickReadWorkPresenter) {
        this.presenter = clickReadWorkPresenter;
    }

    @Override
    public Object apply(Object input) throws Exception {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 13789, new Class[]{Object.class}, Object.class);
        // The untyped apply bridges RxJava's Function to the String overload; an input that is not
        // a String fails the cast.
        return proxy.isSupported ? proxy.result : apply((String) input);
    }

    public ObservableSource apply(String value) throws Exception {
        String evalueJson;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 13788, new Class[]{String.class}, ObservableSource.class);
        if (proxy.isSupported) {
            return (ObservableSource) proxy.result;
        }
        // Integer division truncates, for example 61500 from getDuration becomes 61.
        long duration = ClickReadTimeHelper.getInstance().getDuration() / 1000;
        ClassModel classModel = this.presenter.classModel;
        ClickReadExtra clickReadExtra = this.presenter.extra;
        String institutionId = clickReadExtra.institution_id;
        String taskId = clickReadExtra.task_id;
        String bookId = clickReadExtra.book_id;
        String catalogueId = clickReadExtra.catalogue_id;
        ArrayList<ClickReadExtra.TrackDetailsItem> trackDetails = this.presenter.selectedItems;
        String totalTime = duration + "";
        String audioUrl = this.presenter.cachePath;
        String audioZip = this.presenter.outputPath;
        // The evaluation JSON is offered to two redirects on the presenter, a static one and an
        // instance one, before the inline builder below runs.
        PatchProxyResult proxy2 = PatchProxy.proxy(new Object[]{this.presenter}, null, ClickReadWorkPresenter.changeQuickRedirect, true, 13759, new Class[]{ClickReadWorkPresenter.class}, String.class);
        if (proxy2.isSupported) {
            evalueJson = (String) proxy2.result;
        } else {
            PatchProxyResult proxy3 = PatchProxy.proxy(new Object[0], this.presenter, ClickReadWorkPresenter.changeQuickRedirect, false, 13745, new Class[0], String.class);
            if (proxy3.isSupported) {
                evalueJson = (String) proxy3.result;
            } else {
                JSONArray jsonArray = new JSONArray();
                // One object per dub item in list order, so an empty dubItems gives "[]"; a
                // JSONException while filling an object is printed and the partly filled object is
                // still added.
                for (int i = 0; i < this.presenter.dubItems.size(); i++) {
                    ClickReadExtra.TrackDetailsItem trackDetailsItem = (ClickReadExtra.TrackDetailsItem) this.presenter.dubItems.get(i);
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("index", trackDetailsItem.position);
                        jsonObject.put("dubCount", trackDetailsItem.dubCount);
                        // evalueType is fixed at 100, the same value sent as evalue_type in the
                        // request map.
                        jsonObject.put("evalueType", 100);
                        // Items without a gradeResult carry an empty string instead of a
                        // serialized grade.
                        jsonObject.put("gradeResult", trackDetailsItem.gradeResult != null ? this.presenter.gson.toJson(trackDetailsItem.gradeResult) : "");
                        jsonObject.put("caption", trackDetailsItem.itemEN);
                        jsonObject.put("captionZh", trackDetailsItem.itemCN);
                        jsonObject.put("trackId", trackDetailsItem.track_id);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    jsonArray.put(jsonObject);
                }
                evalueJson = jsonArray.toString();
            }
        }
        // A ClassModel redirect can replace the whole request and return its own Observable.
        PatchProxyResult proxy4 = PatchProxy.proxy(new Object[]{institutionId, taskId, bookId, catalogueId, trackDetails, totalTime, audioUrl, audioZip, evalueJson}, classModel, ClassModel.changeQuickRedirect, false, 9708, new Class[]{String.class, String.class, String.class, String.class, List.class, String.class, String.class, String.class, String.class}, Observable.class);
        if (proxy4.isSupported) {
            return (Observable) proxy4.result;
        }
        HashMap map = CommonHelper.hashMapOfTwo("institution_id", institutionId, "evalue_type", "100");
        map.put("task_id", taskId);
        map.put("book_id", bookId);
        map.put("catalogue_id", catalogueId);
        // track_details is sent as a Gson JSON string of the selected items, so every value in the
        // map is a string.
        map.put("track_details", new Gson().toJson(trackDetails));
        map.put("total_time", totalTime);
        map.put("audio_url", audioUrl);
        map.put("user_audio_zip", audioZip);
        map.put("evalue_original_json", evalueJson);
        FZLogger.debug("ClassModel", new Gson().toJson(map));
        return classModel.service.uploadClickReadWork(map);
    }
}
