/*
 * Checks a list of permission items and either reports completion at once or hands the ungranted
 * ones to FZPermissionActivity. A Builder collects the context, up to two listeners, the items and
 * a tip message, and build wraps that same builder. On devices below Android M, or when every item
 * is already granted, startRequest calls onPermissionFinish on whichever listeners are set.
 * Otherwise the listeners go into static fields of FZPermissionActivity and the remaining items
 * and tip go into intent extras before that activity starts. startRequest prunes granted items
 * from the builder's own list, and any exception is only logged.
 */
package com.fz.lib.permission;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
* @Description: 权限管理类
*/
public class FZPermission {
    /**
     * Shared with the Builder, not copied, so startRequest's removals change the list the Builder
     * holds.
     */
    Builder builder;

    FZPermission(Builder builder) {
        this.builder = builder;
    }

    /**
     * 开始请求权限
     */
    public void startRequest() {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                if (builder.permissionListener != null) {
                    builder.permissionListener.onPermissionFinish();
                }
                if (builder.simplePermissionListener != null) {
                    builder.simplePermissionListener.onPermissionFinish();
                }
            }else{
                // Removing through the iterator avoids ConcurrentModificationException; with three
                // items of which one is granted, two are left to request.
                Iterator<FZPermissionItem> iterator = this.builder.permissionItems.listIterator();
                while (iterator.hasNext()){
                    if(isGranted(builder.context,iterator.next().mPermissionValue)){
                        iterator.remove();
                    }
                }
                if (builder.permissionItems.size() > 0) {
                    // These static fields are set before the activity starts, so a later
                    // startRequest overwrites listeners still expected by an earlier one.
                    FZPermissionActivity.permissionListener = builder.permissionListener;
                    FZPermissionActivity.simplePermissionListener = builder.simplePermissionListener;
                    Intent intent = new Intent(builder.context, FZPermissionActivity.class);
                    // The stored context may not be an Activity, and starting an activity from a
                    // non-Activity context needs NEW_TASK.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("permission_names", builder.permissionItems);
                    intent.putExtra("tip_msg", builder.tipMessage);
                    builder.context.startActivity(intent);
                } else {
                    if (builder.permissionListener != null) {
                        builder.permissionListener.onPermissionFinish();
                    }
                    if (builder.simplePermissionListener != null) {
                        builder.simplePermissionListener.onPermissionFinish();
                    }
                }
            }
        } catch (Exception e) {
            // On any exception neither listener is called, so a caller waiting on
            // onPermissionFinish gets no result.
            Log.e(FZPermission.class.getSimpleName(), "error: " + e.getMessage());
        }
    }

    /**
     * 判断是否授权
     * @param context
     * @param permission 权限名称
     * @return
     */
    public static boolean isGranted(Context context, String permission){
        // Any result other than PERMISSION_GRANTED, including denied, counts as not granted.
        return ContextCompat.checkSelfPermission(context,permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static class Builder {

        //执行请求的Context
        Context context;
        /**
         * Notified alongside permissionListener; either, both or neither may be set.
         */
        FZSimplePermissionListener simplePermissionListener;
        //权限监听
        FZPermissionListener permissionListener;
        //要申请的权限集合
        ArrayList<FZPermissionItem> permissionItems = new ArrayList<>();
        //自定义解释权限消息
        String tipMessage;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * 设置解释权限监听
         * @param simplePermissionListener FZSimplePermissionListener
         * @return FZPermission.Builder
         */
        public Builder setSimplePermissionListener(FZSimplePermissionListener simplePermissionListener) {
            this.simplePermissionListener = simplePermissionListener;
            return this;
        }

        /**
         * 设置权限授予监听器
         * @param permissionListener FZPermissionListener
         * @return FZPermission.Builder
         */
        public Builder setPermissionListener(FZPermissionListener permissionListener) {
            this.permissionListener = permissionListener;
            return this;
        }

        /**
         * 添加权限集合
         * @param list List<FZPermissionItem>
         * @return FZPermission.Builder
         */
        public Builder addPermissionItems(List<FZPermissionItem> list){
            // A null or empty list is ignored; repeated calls append, so duplicate items are kept.
            if (list != null && list.size() > 0) {
                this.permissionItems.addAll(list);
            }
            return this;
        }

        /**
         * 设置自定义解释权限内容
         * @param tipMessage 要解释的内容
         * @return FZPermission.Builder
         */
        public Builder setTipMessage(String tipMessage) {
            this.tipMessage = tipMessage;
            return this;
        }

        /**
         * 创建FZPermission对象 构建者模式
         * @return FZPermission
         */
        public FZPermission build() {
            // The new object holds this builder itself, so changing the builder after build
            // affects the request.
            return new FZPermission(this);
        }
    }

}
