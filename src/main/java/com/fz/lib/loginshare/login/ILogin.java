/*
 * Contract for one login provider: init with a LoginConfig, then login with a callback, forward
 * activity results, and detach to release it; constants tag login type and gender.
 */
package com.fz.lib.loginshare.login;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

public interface ILogin {


    int LOGIN_QQ = 1;
    int LOGIN_WECHAT = 2;
    int LOGIN_WEIBO = 3;
    int LOGIN_BBK = 4;

    int GENDER_MALE = 1;
    int GENDER_FEMALE = 2;

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void init(@NonNull Context context, @NonNull LoginConfig loginConfig);

    void login(@NonNull LoginCallback loginCallback);


    void detach();

}
