package com.fz.childmodule.magic.service;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.fz.childmodule.dubbing.service.MagicExtra;

import java.util.ArrayList;

/**
 * Routing contract for the magic module; callers look it up through ARouter by PROVIDER_PATH, so
 * the path and method signatures are shared across modules.
 */
@Keep
public interface IMagicProvider extends IProvider {
    /**
     * Changing this path breaks every caller that resolves the provider by string.
     */
    String PROVIDER_PATH = "/magic/router/IMagicProvider";

    /**
     * 启动默认的列表
     *
     * @param context 上下文
     * @param path    path
     * @return 对应的Intent
     */
    Intent getWeexMagicListIntent(Context context, String path);

    /**
     * 打开背单词
     *
     * @param context 上下文
     * @param linkId  理解方式id
     * @param listId  列表id
     * @return 对应的Intent
     */
    @Deprecated
    Intent getMagicExampleIntent(Context context, String linkId, String listId);

    /**
     * 打开训练
     *
     * @param context     上下文
     * @param magicExtra 入参
     * @return 对应的Intent
     */
    Intent getMagicExampleIntent(Context context, MagicExtra magicExtra);

    /**
     * 打开课程列表（新）
     *
     * @param context 上下文
     * @return 对应的Intent
     */
    Intent getMagicLevelCourseListIntent(Context context, int checkPointId, int checkPointIndex);

    /**
     * 从课程模块(列表播放)打开配音
     *
     * @param context 上下文
     * @return 对应的Intent
     */
    @Deprecated
    Intent openPropByDubbingStage(Context context);

    /**
     * 从课程模块(列表播放)打开配音
     *
     * @param context 上下文
     * @return 对应的Intent
     */
    @Deprecated
    Intent openPropByTask(Context context);

    /**
     * 从剧情模块打开配音
     *
     * @param context 上下文
     * @return 对应的Intent
     */
    @Deprecated
    Intent openPropByDubbing(Context context);

    /**
     * 通过任务道具 打开翻译练习（魔法2）
     *
     * @param context 上下文
     * @return 对应的Intent
     */
    @Deprecated
    Intent openPropByMagic2(Context context, ArrayList<Prop> mProps);

    /**
     * 获取道具列表
     *
     * @param context  上下文
     * @param type     类型
     * @param listener 成功回调
     */
    void openProp(Context context, int type, IPropGetListener listener);


    /**
     * 启动魔法矿石
     *
     * @param context 上下文
     */
    Intent getMagicRemindIntent(Context context);

    /**
     * 开始魔法熔炼
     *
     * @param context  上下文
     * @param listener 熔炼回调
     */
    void startMagicRecord(Context context, @NonNull ISmeltListener listener);
}
