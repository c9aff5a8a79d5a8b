/*
 * Handles a tapped notification delivered as this activity's intent data, then finishes at once.
 * The data string is parsed as JSON for a message id, ROM type and an extras JSON string. The
 * extras are mapped by Gson into FZNotifyMessage and its url is opened through SchemeRouter, after
 * which the open is reported to JPush.
 */
package refactor.thirdParty.jpush;

import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.json.JSONException;
import org.json.JSONObject;

import refactor.common.base.FZBaseActivity;
import refactor.common.scheme.FZNotifyMessage;
import refactor.common.scheme.SchemeRouter;
import refactor.thirdParty.ThirdPartyLogger;

public class FZJpushHuaWeiJumpActivity extends FZBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleNotificationIntent();
        // Runs right after handling, so this activity closes whether or not parsing succeeded.
        finish();
    }

    private void handleNotificationIntent() {
        ThirdPartyLogger.log("FZJpushHuaWeiJumpActivity", "用户点击打开了通知");

        if (getIntent().getData() != null) {

            String data = getIntent().getData().toString();
            ThirdPartyLogger.log("FZJpushHuaWeiJumpActivity", "msg content is " + data);

            if (!TextUtils.isEmpty(data)) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String msgId = jsonObject.optString("msg_id");
                    // The optInt result is cast to byte, keeping only its low eight bits; a
                    // missing key gives 0.
                    byte romType = (byte) jsonObject.optInt("rom_type");
                    String jsonExtra = jsonObject.optString("n_extras");

                    try {
                        // Snake-case naming lets a JSON key such as some_field fill a camelCase
                        // field.
                        Gson mGson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
                        ThirdPartyLogger.log("FZJpushHuaWeiJumpActivity", "Jpush 打开UI: " + jsonExtra);
                        FZNotifyMessage extraEntity = mGson.fromJson(jsonExtra, FZNotifyMessage.class);
                        SchemeRouter.openUrl(this, extraEntity.url, true);
                    } catch (Exception e) {
                        ThirdPartyLogger.log("FZJpushHuaWeiJumpActivity", "parse exra error");
                    }
                    //上报点击事件
                    JPushInterface.reportNotificationOpened(FZJpushHuaWeiJumpActivity.this, msgId, romType);
                } catch (JSONException e) {
                    ThirdPartyLogger.log("FZJpushHuaWeiJumpActivity", "parse notification error");
                }
            }
        }
    }
}
