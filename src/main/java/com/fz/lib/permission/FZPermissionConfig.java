package com.fz.lib.permission;

import android.app.Application;
import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Settings for the permission helper, copied from a Builder.
 */
public class FZPermissionConfig {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * 是否显示开启权限dialog
	 */
	public boolean showDialog;

	public DeniedRequestListener deniedRequestListener;

	/**
	 * 弹窗样式
	 */
	public int dialogStyle;

	public String appName;

	public Application application;
	/** The application, for checking permissions and starting the permission screen. */
	public Context context;
	/** Log each permission answer. */
	public boolean debug;
	/** Seconds within which a denied permission is not asked for again; 0 asks every time. */
	public long deniedRequestInterval;

	public FZPermissionConfig() {
	}

	public FZPermissionConfig(Builder builder) {
		showDialog = builder.showDialog;
		application = builder.application;
		deniedRequestListener = builder.deniedRequestListener;
		dialogStyle = builder.dialogStyle;
		appName = builder.appName;
		context = builder.application;
		debug = builder.debug;
		deniedRequestInterval = builder.deniedRequestInterval;

		// Building a config also sets up the preference helper with the given application, so
		// application should not be null.
		FZPermissionPrefreHelper.getInstance().init(application);
	}

	public interface DeniedRequestListener {
	}

	/**
	 * 配置类辅助类
	 */
	public static class Builder {
		public static ChangeQuickRedirect changeQuickRedirect;
		/**
		 * 是否显示开启权限dialog
		 */
		public boolean showDialog = false;

		public DeniedRequestListener deniedRequestListener;

		/**
		 * 弹窗样式
		 */
		public int dialogStyle = 0;

		public Application application;

		public String appName;
		public boolean debug;
		public long deniedRequestInterval;
	}
}
