/*
 * Shows a two-button confirmation dialog that uses a system-level window type, so it can be raised
 * from a service context. Callers choose one of two callback interfaces: onButtonClick, or
 * onButtonClickDelAttention, which also receives the uid given to its constructor. Text and colors
 * must be set before the first show(), because the view is built once on that call and reused
 * afterwards.
 */
package com.prilavex.child.peiyin.services.message;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.TextView;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.view.CLog;

public class ServiceHandleDialog implements OnClickListener{
	private static final String TAG = "ServiceHandleDialog";
	private Dialog dialog;
	private View vRoot;
	private int uid;
	private String confirm;
	private String cancel;
	private String content;
	/**
	 * A value of 0 means the layout's own color is kept.
	 */
	private int posTextColorid;
	private int negTextColorid;
	private Context context;
	private onButtonClick buttonClick;
	/**
	 * Each constructor sets only one callback. If both were set, onClick would prefer buttonClick.
	 */
	private onButtonClickDelAttention attentionClick;
	public interface onButtonClick{
		public void onPosBtnClick();
		public void onNegBtnClick();
	}
	public interface onButtonClickDelAttention{
		public void onPosBtnClick(int uid);
		public void onNegBtnClick();
	}
	public ServiceHandleDialog(Context context,onButtonClick buttonClick,String content){
		this.context = context;
		this.buttonClick = buttonClick;
		this.content = content;
	}
	public ServiceHandleDialog(Context context,onButtonClick buttonClick,String content,String confirm,String cancel) {
		this.context = context;
		this.buttonClick = buttonClick;
		this.confirm = confirm;
		this.cancel = cancel;
		this.content = content;
	}
	//带着uid的type用于删除关注
	public ServiceHandleDialog(Context context,onButtonClickDelAttention attentionClick,String content,int uid) {
		this.context = context;
		this.attentionClick = attentionClick;
		this.content = content;
		this.uid = uid;
	}
	public void setPosBtnText(String confirm){
		this.confirm = confirm;
	}
	public void setPosBtnTextColor(int posTextColorid){
		this.posTextColorid = posTextColorid;
	}
	public void setNegBtnText(String cancel){
		this.cancel = cancel;
	}
	public void setNegBtnTextColor(int negTextColorid){
		this.negTextColorid = negTextColorid;
	}
	public void setContent(String content){
		this.content = content;
	}
	/**
	 * 初始化对话框
	 */
	private void initDialog(){
		dialog = new Dialog(context,R.style.simpleAlertDialog);
		CLog.d(TAG,"MANUFACTURER:"+Build.MANUFACTURER);
		String manufacturer = Build.MANUFACTURER;
		// One manufacturer name, matched case-insensitively, gets its own numeric window type.
		// Every other device uses TYPE_SYSTEM_ALERT.
		if(manufacturer!=null&&manufacturer.equalsIgnoreCase("xiaomi")){
			dialog.getWindow().setType(4051);
		}else{
			dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
		}
		// Neither outside touches nor the back key close the dialog, so only the two buttons can.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		// The root is inflated without a parent because the dialog attaches it through
		// setContentView.
		vRoot = LayoutInflater.from(context).inflate(R.layout.dialog_simple_alert, null);
		if(content!=null){
			((TextView)vRoot.findViewById(R.id.content)).setText(content);
		}
		if(confirm!=null){
			((TextView)vRoot.findViewById(R.id.confirm)).setText(confirm);
		}
		if(posTextColorid!=0){
			((TextView)vRoot.findViewById(R.id.confirm)).setTextColor(posTextColorid);
		}
		if(cancel!=null){
			((TextView)vRoot.findViewById(R.id.cancel)).setText(cancel);
		}
		if(negTextColorid!=0){
			((TextView)vRoot.findViewById(R.id.cancel)).setTextColor(negTextColorid);
		}
		((TextView)vRoot.findViewById(R.id.confirm)).setOnClickListener(this);
		((TextView)vRoot.findViewById(R.id.cancel)).setOnClickListener(this);
		dialog.setContentView(vRoot);
	}
	/**
	 * 弹出对话框
	 */
	public void show(){
		// Built lazily on the first call only. Setter calls made after that do not change the
		// existing dialog.
		if(dialog==null){
			initDialog();
		}
		dialog.show();
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.confirm:
			if(buttonClick!=null){
				buttonClick.onPosBtnClick();
			}else if(attentionClick!=null){
				// The delete-attention callback gets back the uid passed to its constructor.
				attentionClick.onPosBtnClick(uid);
			}
			// The dialog is dismissed after the callback returns, for either callback type or when
			// neither is set.
			dialog.dismiss();
			break;
		case R.id.cancel:
			if(buttonClick!=null){
				buttonClick.onNegBtnClick();
			}else if(attentionClick!=null){
				attentionClick.onNegBtnClick();
			}
			dialog.dismiss();
			break;

		default:
			break;
		}
	}
}
