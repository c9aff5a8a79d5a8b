/*
 * Settings screen: auto-play switch, version label, cache size, and rows for rating, update check,
 * feedback, disclaimer, about, clearing the cache and logging out. initView and setView build the
 * views and confirmation dialogs, and getData fills them from preferences and the download folder.
 * The update check reports back through OnLoadFinished, which may offer a download. Logging out
 * runs LogoutTask. It stops the message service, the QQ session and push, then finishes the screen
 * with result code 32 and an is_guest extra.
 */
package com.prilavex.child.peiyin.setting;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import com.welvonor.publicutils.CacheUtils;
import com.welvonor.publicutils.FileUtils;
import com.welvonor.publicutils.SystemUtils;
import com.welvonor.publicutils.ToastUtils;
import com.prilavex.child.peiyin.Constants;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.Room.Dub.WaitDialog;
import com.prilavex.child.peiyin.baseclass.BaseActivity2;
import com.prilavex.child.peiyin.login.LoginCtrl;
import com.prilavex.child.peiyin.model.Version;
import com.prilavex.child.peiyin.services.message.MessageService;
import com.prilavex.child.peiyin.setting.feedback.FeedBackActivity;
import com.prilavex.child.peiyin.task.OnLoadFinishListener;
import com.prilavex.child.peiyin.util.AppUtils;
import com.prilavex.child.peiyin.view.ActionBarViewHelper;
import com.prilavex.child.peiyin.view.SimpleAlertDialog;
import com.prilavex.child.peiyin.view.SlipButton;
import com.tencent.tauth.Tencent;

import java.io.File;

public class SettingActivity extends BaseActivity2 implements OnLoadFinishListener,
        SlipButton.OnSelectChangeListener,ActionBarViewHelper.OnActionBarButtonClick{
    private ActionBarViewHelper actionBarViewHelper;
	private SlipButton btnWifi;
	private TextView tvVersionName;
	/**
	 * 1 when auto-play is allowed, otherwise 0. It mirrors "key_auto_play_in_wifi" in the
	 * "file_setting" preferences.
	 */
	private int isAllowAutoInNoWifi;
	
	private WaitDialog mWaitDlg = null;
	private Tencent mTencent;

	private SimpleAlertDialog cancelClearDialog;
	private SimpleAlertDialog exitAppDialog;
	
	@Override
	protected boolean initParams() {
		
		// Kept so LogoutTask can end the QQ session.
		mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
		
		return true;
	}

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_setting);
		
	}

	@Override
	protected void initView() {
		actionBarViewHelper = new ActionBarViewHelper(context,
				getSupportActionBar(), this, 
				getString(R.string.setting), R.drawable.back, 0, null, null);
		actionBarViewHelper.show();
		
        btnWifi = (SlipButton) findViewById(R.id.wifi);
		tvVersionName = (TextView) findViewById(R.id.version_name);
		
		mWaitDlg = new WaitDialog(this, android.R.style.Theme_Translucent_NoTitleBar);
		mWaitDlg.setCancelable(false);
		
		exitAppDialog = new SimpleAlertDialog(this, exitAppButtonClick, getResources().getString(R.string.intl_exit_current));
		exitAppDialog.setPosBtnTextColor(getResources().getColor(R.color.text_red));
	}

	@Override
	protected void setView() {
		int resId[] = { R.id.rl_about_us, R.id.rl_clear_cache, R.id.rl_feedback, R.id.rl_give_praise, R.id.rl_version_update, R.id.rl_disclaimer, R.id.rl_exit };
		AppUtils.setViewsOnclickListener(resId, context);

		// The click handlers passed to both dialogs are field initializers. They are set when the
		// object is built, so they already exist here and in initView.
		cancelClearDialog = new SimpleAlertDialog(context,
				cancelClearButtonClick, getResources().getString(R.string.intl_removed_video));

		btnWifi.setChangeListener(this);
	}

	@Override
	protected void getData() {
		
		// Defaults to 0 when nothing is stored, so the switch starts off.
		isAllowAutoInNoWifi = CacheUtils.getIntFromSharePrefs(context, "file_setting", "key_auto_play_in_wifi", 0);

		if(isAllowAutoInNoWifi == 1){
			btnWifi.setSelectState(true);
		}else{
			btnWifi.setSelectState(false);
		}
		
		String versionName = SystemUtils.getAppVersionName(context) + " Build201507101000";
		tvVersionName.setText(versionName);
		
		try {
			// Shows only the size of the course download folder. If that fails, the label keeps
			// its layout text.
			long fileSize = FileUtils.getDirWholeFileSize(new File(Constants.APP_COURSE_DOWNLOAD_DIR));
			TextView cacheSize = (TextView) findViewById(R.id.cache_size);
			cacheSize.setText(FileUtils.formatFileSize(fileSize));
			
        } catch (Exception e) {//avoid null point exception
        }

	}
	
	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.rl_message_push:
				startActivity(MessageNotifyActivity.createIntent(context));
				break;
			case R.id.rl_give_praise:
				Uri uri = Uri.parse("market://details?id=" + getPackageName());
				Intent marketIntent = new Intent(Intent.ACTION_VIEW, uri);
				marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				
	         	try {
	         		startActivity(marketIntent);
				} catch (Exception e) {
					ToastUtils.show(context, R.string.intl_no_app);
				}
	         	
				break;
			case R.id.rl_version_update:
				// The "getVersion" tag is what OnLoadFinished checks before treating the result as
				// a Version.
				new GetVersionTask(context, "getVersion", this).execute();
				break;
			case R.id.rl_feedback:
			    startActivity(FeedBackActivity.createIntent(context));
				break;
			case R.id.rl_disclaimer:
				startActivity(new Intent(context, DisclaimActivity.class));
				break;
			case R.id.rl_about_us:
				startActivity(new Intent(context, AboutUsActivity.class));
				break;
			case R.id.rl_clear_cache:
				cancelClearDialog.show();
				break;
			case R.id.rl_exit:
				exitAppDialog.show();
			default:
				break;
		}
	}

	@Override
	public void OnLoadFinished(String interfaceName, Object result) {
		if (result != null
				&& interfaceName.equals("getVersion")) {
			final Version version = (Version) result;
			int localVerCode = SystemUtils.getAppVersionCode(context);

			if (version.versioncode > localVerCode) {
				showUpdateDialog(version);
			} else {
				ToastUtils.show(this, R.string.intl_lasted_edition);
			}
		}
	}

	/**
	 * The positive button opens the download URL in a viewer. With keyupdate 1 the negative button
	 * reads "exit" and finishes this screen. With 0 it reads "cancel" and only closes the dialog.
	 * The dialog is cancelable, so back or an outside tap also just closes it.
	 */
	private void showUpdateDialog(final Version version) {
		
		final AlertDialog diaog = new AlertDialog.Builder(this)
				.setTitle(getResources().getString(R.string.intl_update_point))
				.setMessage(version.info)
				.setPositiveButton(getResources().getString(R.string.intl_update), new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						Intent intent = new Intent();
						intent.setAction(Intent.ACTION_VIEW);
						Uri content_url = Uri.parse(version.download);
						intent.setData(content_url);
						startActivity(intent);
					}
				})
				.setNegativeButton(
                        version.keyupdate == 0 ? getResources().getString(R.string.app_cancel) :
						(getResources().getString(R.string.intl_exit)),
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								if (version.keyupdate == 1) {
									dialog.dismiss();
									finish();
								} else {
									dialog.dismiss();
								}
							}
						}).create();
		
		diaog.setCancelable(true);
		diaog.setCanceledOnTouchOutside(true);
		
		diaog.show();

	}

    /**
     * The wait dialog is not cancelable, so the screen stays blocked until onPostExecute. Errors
     * in the background step are only printed, so cleanup and finishing always run.
     */
    private class LogoutTask extends AsyncTask<Void, Void, Void>
    {
    	private boolean isGuest;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			mWaitDlg.show();
			mWaitDlg.setMessage(getResources().getString(R.string.intl_log_off));
		}
		
		@Override
    	protected Void doInBackground(Void... params) 
		{
    		try {
            	// Both calls sit in one try block. If isGuestUser throws, isGuest stays false and
            	// the server logout is skipped.
            	isGuest = new LoginCtrl().isGuestUser();
                getNetInterface().logout(context);
            } catch (Exception e) {
            	e.printStackTrace();
            }

            return null;
    	}
		
		@Override
        protected void onPostExecute(Void result2) 
		{
			super.onPostExecute(result2);
			
			mWaitDlg.dismiss();
			
			final Intent intent = new Intent(SettingActivity.this, MessageService.class);
            stopService(intent);
            
            //腾讯注销
            mTencent.logout(SettingActivity.this);
            
            //友盟push stop service
            IShowDubbingApplication.getInstance().getUmengPushHelper().stopUmengPush();

			Intent data = new Intent();
			data.putExtra("is_guest", isGuest);
			// The caller receives result code 32 along with the guest flag read before logging
			// out.
			setResult(32, data);
			
			SettingActivity.this.finish();
	    }
    }
    
	  private SimpleAlertDialog.onButtonClick cancelClearButtonClick = new SimpleAlertDialog.onButtonClick() {

			@Override
			public void onPosBtnClick() {
				// The label is set to "0B" directly rather than measuring the folder again.
				IShowDubbingApplication.getInstance().clearCache();
				TextView cacheSize = (TextView) findViewById(R.id.cache_size);
				cacheSize.setText("0B");
				ToastUtils.show(context, R.string.intl_clear_finish);
			}

			@Override
			public void onNegBtnClick() {
			}
		  };
		  
		  private SimpleAlertDialog.onButtonClick exitAppButtonClick = new SimpleAlertDialog.onButtonClick() {

				@Override
				public void onPosBtnClick() {
					
					new LogoutTask().execute();

				}

				@Override
				public void onNegBtnClick() {
				}
			  };

	@Override
	public void onSelectChanged(boolean isSelect, View v) {
		switch (v.getId()) {
		case R.id.wifi:
			CacheUtils.saveIntToSharePrefs(context, "file_setting",
					"key_auto_play_in_wifi", isSelect ? 1 : 0);
			break;

		default:
			break;
		}
	}
    @Override
    public void onLeftButtonClick() {
        finish();
    }

    @Override
    public void onRightButtonClick() {

    }
}
