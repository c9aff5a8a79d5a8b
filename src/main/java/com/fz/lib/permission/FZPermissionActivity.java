/*
 * Dialog-style screen that asks the user for a list of runtime permissions passed in through the
 * intent. onCreate loads the FZPermissionItem list and shows the first item's title and tip.
 * btnOpen hides the dialog and requests every listed permission, and onRequestPermissionsResult
 * drops granted items and records denied ones before finishing. The static permissionListener and
 * simplePermissionListener hear the outcome: finishWithSuccess when no item is left ungranted,
 * cancelAndFinish otherwise. This class never assigns either listener and onDestroy clears them,
 * so they must be set before the screen starts to receive anything.
 */
package com.fz.lib.permission;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.ListIterator;

public class FZPermissionActivity extends AppCompatActivity implements View.OnClickListener {

	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * Items still waiting for a grant; granted items are removed as results arrive, so the list's
	 * size decides between success and cancel.
	 */
	public ArrayList<FZPermissionItem> permissionItems = new ArrayList();

	public LinearLayout rlRoot;
	public TextView textMsg;
	public TextView btnOpen;
	public TextView textTitle;

	/**
	 * Static, so the double-click window covers every instance of this screen.
	 */
	public static long lastClickTime;

	public static FZPermissionListener permissionListener;

	public static FZSimplePermissionListener simplePermissionListener;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 30424, new Class[]{Bundle.class}, void.class).isSupported) {
			return;
		}
		super.onCreate(savedInstanceState);

		setContentView(R.layout.fz_lib_permission_activity);
		this.getApplicationInfo().loadLabel(getPackageManager()).toString();
		// initData must run before initView, because initView reads the first item of the list.
		initData();
		initView();
	}

	@SensorsDataInstrumented
	@Override
	public void onClick(View v) {
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 30426, new Class[]{View.class}, void.class).isSupported) {
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		// Taps less than 800 ms after the previous one are ignored, but they are still reported to
		// the click tracker.
		if (isFastDoubleClick()) {
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		int id = v.getId();
		if (id == R.id.btnOpen) {
			// Hides the dialog while the system permission prompt shows; request code 1 is the one
			// onRequestPermissionsResult matches.
			rlRoot.setVisibility(View.GONE);
			String[] permissions = getPermissions();
			permissionsRequest(permissions, 1);
		} else if (id == R.id.btnClose) {
			// Closing counts as refusing every item: each one gets its request time stored and is
			// passed to onPermissionRationale before the cancel callbacks run.
			for (FZPermissionItem item : permissionItems) {
				markPermissionHandled(item);
			}
			cancelAndFinish();
			finish();
		}
		SensorsDataAutoTrackHelper.trackViewOnClick(v);

	}

	private void permissionsRequest(String[] permissions, int requestCode) {
		if (PatchProxy.proxy(new Object[]{permissions, new Integer(requestCode)}, this, changeQuickRedirect, false, 30431, new Class[]{String[].class, int.class}, void.class).isSupported) {
			return;
		}
		// 请求权限
		ActivityCompat.requestPermissions(this, permissions, requestCode);
	}


	private void initData() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30429, new Class[0], void.class).isSupported) {
			return;
		}
		// The extra is read as an ArrayList of FZPermissionItem; a missing or empty extra leaves
		// the list empty.
		Serializable p_items = getIntent().getSerializableExtra("permission_names");
		if (p_items != null) {
			ArrayList permission_names = (ArrayList) getIntent().getSerializableExtra("permission_names");
			if (permission_names != null && permission_names.size() > 0) {
				permissionItems.addAll(permission_names);
			}
		}
	}

	private void initView() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30430, new Class[0], void.class).isSupported) {
			return;
		}
		rlRoot = (LinearLayout) findViewById(R.id.layoutDialog);
		rlRoot.setOnClickListener(this);

		textMsg = (TextView) findViewById(R.id.textMsg);
		btnOpen = (TextView) findViewById(R.id.btnOpen);
		btnOpen.setOnClickListener(this);

		textTitle = (TextView) findViewById(R.id.textTitle);
		findViewById(R.id.btnClose).setOnClickListener(this);

		// Only the first item's tip and name are shown, so the intent must supply at least one
		// item.
		textMsg.setText(permissionItems.get(0).getPermissionRequestTip());
		textTitle.setText(permissionItems.get(0).getPermissionName());

	}


	/**
	 * 根据权限值查找对应的权限项
	 */
	public FZPermissionItem findItem(String permissionName) {
		PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{permissionName}, this, changeQuickRedirect, false, 30436, new Class[]{String.class}, FZPermissionItem.class);
		if (patchResult.isSupported) {
			return (FZPermissionItem) patchResult.result;
		}
		// Linear search by mPermissionValue; it returns null for a permission not in the list, and
		// the result handler skips such entries.
		for (FZPermissionItem item : permissionItems) {
			if (item.mPermissionValue.equals(permissionName)) {
				return item;
			}
		}
		return null;
	}

	/**
	 * 记录该权限的请求时间并通知监听者
	 *
	 * @param item
	 */
	public void markPermissionHandled(FZPermissionItem item) {
		if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 30434, new Class[]{FZPermissionItem.class}, void.class).isSupported) {
			return;
		}
		// FZPermissionPrefreHelper keeps the stored time; onPermissionRationale is called only
		// when permissionListener is set.
		FZPermissionPrefreHelper.getInstance().setPermissionRequestTime(item);
		if (permissionListener != null) {
			permissionListener.onPermissionRationale(item);
		}
	}

	private void notifyPermissionResult(FZPermissionItem item) {
		if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 30435, new Class[]{FZPermissionItem.class}, void.class).isSupported) {
			return;
		}
		if (permissionListener != null) {
			permissionListener.onPermissionDenied(item);
		}
	}

	/**
	 * 移除已授予的权限
	 */
	private void checkSuccessPermissions() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30437, new Class[0], void.class).isSupported) {
			return;
		}
		// Removing through the iterator rather than through the list avoids a
		// ConcurrentModificationException during the scan.
		ListIterator<FZPermissionItem> iterator = permissionItems.listIterator();
		while (iterator.hasNext()) {
			FZPermissionItem item = iterator.next();
			if (ContextCompat.checkSelfPermission(getApplicationContext(), item.mPermissionValue) == PackageManager.PERMISSION_GRANTED) {
				iterator.remove();
			}
		}
	}

	/**
	 * Left empty so that the back key cannot dismiss the screen; the user must tap btnOpen or
	 * btnClose.
	 */
	@Override
	public void onBackPressed() {
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 30428, new Class[]{int.class, int.class, Intent.class}, void.class).isSupported) {
			return;
		}
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 3 checks every remaining item against the granted state again and finishes
		// with success only when none remain.
		if (3 == requestCode) {
			rlRoot.setVisibility(View.GONE);
			checkSuccessPermissions();
			if (permissionItems.size() > 0) {
				cancelAndFinish();
			} else {
				finishWithSuccess();
			}
		}
	}


	@Override
	public void onDestroy() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30425, new Class[0], void.class).isSupported) {
			return;
		}
		super.onDestroy();
		// Clearing the static listeners lets go of them when the screen is destroyed, so each new
		// start needs listeners set again.
		permissionListener = null;
		simplePermissionListener = null;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		if (PatchProxy.proxy(new Object[]{new Integer(requestCode), permissions, grantResults}, this, changeQuickRedirect, false, 30427, new Class[]{int.class, String[].class, int[].class}, void.class).isSupported) {
			return;
		}
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode == 1) {

			try {
				// grantResults and permissions are parallel arrays, and because the loop runs over
				// the array and not over permissionItems, removing from the list here is safe.
				// Example: with items CAMERA and RECORD_AUDIO, CAMERA granted and RECORD_AUDIO
				// denied, CAMERA is removed, RECORD_AUDIO is marked, one item remains, and
				// cancelAndFinish runs.
				for (int i = 0; i < grantResults.length; i++) {
					FZPermissionItem item = findItem(permissions[i]);
					if (item == null) {
						continue;
					}
					if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
						markPermissionHandled(item);
					} else {
						permissionItems.remove(item);
						notifyPermissionResult(item);
					}
				}

				// An empty grantResults array leaves the list unchanged, so this ends in
				// cancelAndFinish.
				if (permissionItems.size() > 0) {
					cancelAndFinish();
				} else {
					finishWithSuccess();
				}
			} catch (Exception e) {
				// Any exception while handling the results leads to the cancel path, so the
				// listeners still hear an outcome.
				e.printStackTrace();
				cancelAndFinish();
			}
		}
	}


	private String[] getPermissions() {
		PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30438, new Class[0], String[].class);
		if (patchResult.isSupported) {
			return (String[]) patchResult.result;
		}
		// Copies the permission values in list order.
		String[] permissions = new String[permissionItems.size()];
		for (int j = 0; j < permissionItems.size(); j++) {
			permissions[j] = permissionItems.get(j).mPermissionValue;
		}
		return permissions;
	}

	public void finishWithSuccess() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30433, new Class[0], void.class).isSupported) {
			return;
		}
		// Each listener that is set hears onPermissionFinish before the screen closes.
		if (permissionListener != null) {
			permissionListener.onPermissionFinish();
		}
		if (simplePermissionListener != null) {
			simplePermissionListener.onPermissionFinish();
		}
		finish();
	}

	public void cancelAndFinish() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30432, new Class[0], void.class).isSupported) {
			return;
		}
		if (permissionListener != null) {
			permissionListener.onPermissionCancle();
		}
		if (simplePermissionListener != null) {
			simplePermissionListener.onPermissionCancle();
		}
		finish();
	}

	/**
	 * Compares against the previous click time. On the first click lastClickTime is 0, so the
	 * difference is huge and the click passes; clicks at 1000 and 1500 ms give 500, so the second
	 * is rejected. lastClickTime updates even on rejected clicks, so after the first, every tap
	 * less than 800 ms after the one before is rejected. A zero or negative difference counts as
	 * not fast.
	 */
	private boolean isFastDoubleClick() {
		PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30439, new Class[0], boolean.class);
		if (patchResult.isSupported) {
			return ((Boolean) patchResult.result).booleanValue();
		}
		long time = System.currentTimeMillis();
		long timeD = time - lastClickTime;
		lastClickTime = time;
		if (0 < timeD && timeD < 800) {
			return true;
		}
		return false;
	}

}
