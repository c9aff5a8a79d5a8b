package com.fz.childmodule.dubbing.newFm.baseUI.ListDataFragment;

import android.view.View;
import android.view.ViewGroup;

/**
 * Overlay for empty, error and loading states; only one of them is shown at a time.
 */
public interface FZIEmptyView {
    /**
     * 获取到自己的顶层最外布局
     *
     * @return 空布局的最外布局对象
     */
    public View getView();

    /**
     * 显示加载布局<br> 同一时间同一界面仅能显示一种
     */
    public void showLoading();

    /**
     * 显示空的布局<br> 同一时间同一界面仅能显示一种
     */
    public void showEmpty();

    /**
     * 显示错误的布局<br> 同一时间同一界面仅能显示一种
     */
    public void showError();

    /**
     * 隐藏空的布局<br> 同一时间同一界面仅能显示一种
     */
    public void hide();

    /**
     * 设置空布局文字
     */
    public void setEmptyText(String text);

    /**
     * 设置空布局的图片
     */
    public void setEmptyImage(int drawableResId);

    /**
     * 重新加载监听
     *
     * @param listener 需要添加重新加载的地方,点击仅仅回调该接口,真正的业务逻辑请在回调内完成
     */
    public void setRetryListener(View.OnClickListener listener);

    /**
     * 将无数据页面View拼接到某一个View上
     * 拼接方法源码在子类中实现
     *
     * @param container 父容器
     */
    public void attachTo(ViewGroup container);
}
