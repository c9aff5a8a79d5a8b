/*
 * Service contract that other modules fetch by route to reach the contest home, either as an
 * Intent or by opening it directly.
 */
package com.fz.childmodule.match.service;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IMatchProvider extends IProvider {

    /**
     * 创建比赛首页Intent
     */
    Intent createHomeIntent(Context context);

    /**
     * 打开比赛首页
     */
    void openHome(Context context, boolean isFromMatchPlay, String releaseId);

}
