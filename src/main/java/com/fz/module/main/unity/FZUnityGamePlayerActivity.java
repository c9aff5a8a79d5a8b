/*
 * Unity game activity whose launch data (uid, auth token, release flag and shop flag) travels as
 * Intent extras. createIntent sets these extras and the getters read them back on each call. The
 * public request methods are not called within this class. Some of them reply through
 * UnityPlayer.UnitySendMessage to the GameManager object, and others start ACTION_VIEW intents for
 * scheme URLs. The process is killed on pause, on quit and after requestCallAppScheme.
 */
package com.fz.module.main.unity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;
import android.util.Log;

import com.fz.lib.childbase.common.OriginJump;
import com.prilavex.child.peiyin.magicplanet.UnityPlayerActivity;
import com.unity3d.player.UnityPlayer;

public class FZUnityGamePlayerActivity extends UnityPlayerActivity {

    public static final String TAG = "UnityActivity";

    private static final String KEY_UID = "KEY_UID";
    private static final String KEY_AUTH_TOKEN = "KEY_AUTH_TOKEN";
    private static final String KEY_IS_RELEASE = "KEY_IS_RELEASE";
    private static final String KEY_IS_OPENSHOP = "KEY_IS_OPENSHOP";

    /**
     * Opens the game with the shop flag off.
     */
    public static OriginJump createIntent(Context context, int uid, String authToken, boolean isRelease) {
        return createIntent(context, uid, authToken, isRelease, false);
    }

    public static OriginJump createIntent(Context context, int uid, String authToken, boolean isRelease, boolean isOpenShop) {
        return new OriginJump(context, FZUnityGamePlayerActivity.class)
                .putExtra(KEY_UID, uid)
                .putExtra(KEY_AUTH_TOKEN, authToken)
                .putExtra(KEY_IS_RELEASE, isRelease)
                .putExtra(KEY_IS_OPENSHOP, isOpenShop);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate ..");
    }

    @Override
    protected void onDestroy() {
        Log.d(TAG, "onDestroy ..");
        super.onDestroy();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Any pause ends the process this activity runs in, including the pause that follows
        // startActivity in the request methods.
        Log.d(TAG, "onPause, kill process");
        // 确保在pause的时候人为干掉Unity进程
        Process.killProcess(Process.myPid());
        finish();
    }

    /**
     * 按scheme跳转，随后结束Unity进程
     *
     * @param msg
     * @param url 跳转的url
     */
    public void requestCallAppScheme(String msg, String url) {
        // Makes the same jump as requestScheme but ends the process right after startActivity; msg
        // is only logged.
        Log.d(TAG, "requestScheme .. msg == " + msg + " url==" + url);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.putExtra("key_jump_from", "UnityActivity");
        intent.setData(Uri.parse(url));
        startActivity(intent);
        Process.killProcess(Process.myPid());
        finish();
    }

    /**
     * 结束Unity进程并关闭页面
     *
     * @param msg
     */
    public void requestUnityQuit(String msg) {
        Log.d(TAG, "requestUnityQuit, msg == " + msg);
        // 确保在quit的时候人为干掉Unity进程
        Process.killProcess(Process.myPid());
        // 尽快finish掉
        finish();
    }

    /**
     * 把authToken、uid和运行模式发送给Unity
     *
     * @param msg
     */
    public void requestGetAuthTokenAndUserID(String msg) {
        // The reply has the form "token,uid,mode": token "abc", uid 42 and release true give
        // "abc,42,Release", and a missing token prints as "null".
        String mode = isRelease() ? "Release" : "Debug";
        Log.d(TAG, "requestGetAuthTokenAndUserID, msg == " + msg + ", mode == " + mode);
        // android call unity
        UnityPlayer.UnitySendMessage("GameManager", "SDKSend_GetAuthTokenAndUserID",
                String.format("%s,%s,%s", getAuthToken(), getUid() + "", mode));
    }

    /**
     * 按scheme跳转
     *
     * @param path 跳转的url
     */
    public void requestScheme(String path) {
        Log.d(TAG, "requestScheme .. url == " + path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        // Puts this activity's name under key_jump_from as the source of the jump.
        intent.putExtra("key_jump_from", "UnityActivity");
        intent.setData(Uri.parse(path));
        startActivity(intent);
    }

    /**
     * @param url 跳转的url
     */
    public void requestJumpToHM5Activity(String url) {
        Log.d(TAG, "requestJumpToHM5Activity .. url == " + url);
        // Builds the same intent as requestScheme, with url as the data.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.putExtra("key_jump_from", "UnityActivity");
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    /**
     * 跳转PetSpace
     */
    public void requestLoadPetSpaceProject(String msg) {
        Log.d(TAG, "requestLoadPetSpaceProject .. msg == " + msg);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        // Here the jump source travels as a query parameter of a fixed URI instead of as an Intent
        // extra.
        intent.setData(Uri.parse("kiddubbing://UnityPetZone?key_jump_from=UnityActivity"));
        startActivity(intent);
    }

    /**
     * 显示商店
     */
    public void requestShowShop(String msg) {
        Log.d(TAG, "requestShowShop .. openShop == " + isOpenShop());
        // The shop message is sent only when the launch Intent set the shop flag; otherwise the
        // request does nothing.
        if (isOpenShop()) {
            UnityPlayer.UnitySendMessage("GameManager", "SDKSend_ShowShop", "android sdk >> showshop");
        }
    }

    public boolean isGuider() {
        // True when no uid extra was supplied or the uid is 0, since 0 is also the default when
        // reading.
        return getUid() == 0;
    }

    public int getUid() {
        return getIntent().getIntExtra(KEY_UID, 0);
    }

    public String getAuthToken() {
        // Null when the launch Intent carried no token.
        return getIntent().getStringExtra(KEY_AUTH_TOKEN);
    }

    public boolean isRelease() {
        // A missing extra reads as false, which requestGetAuthTokenAndUserID reports as Debug.
        return getIntent().getBooleanExtra(KEY_IS_RELEASE, false);
    }

    public boolean isOpenShop() {
        return getIntent().getBooleanExtra(KEY_IS_OPENSHOP, false);
    }

}
