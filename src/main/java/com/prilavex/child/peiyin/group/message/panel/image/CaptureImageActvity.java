/*
 * Shows a live camera preview, lets the user take one photo, review it, and return its file path
 * to the caller. Camera work goes through CameraHandler. The surface callbacks open and close the
 * camera, the buttons switch camera or flash and start a capture, and the activity passes itself
 * as the ImageCallback that receives the result. onImageCallback swaps the preview for the
 * captured image and the retake/use controls. When the bitmap is null it instead posts the
 * handler's last error code to LocalHandler, which shows a toast.
 */
package com.prilavex.child.peiyin.group.message.panel.image;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseActivity;
import com.prilavex.child.peiyin.model.User;
import com.prilavex.child.peiyin.view.CLog;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnTouch;

@ContentView(R.layout.activity_capture_image)
public class CaptureImageActvity extends BaseActivity implements SurfaceHolder.Callback, ImageCallback{
	private static final String TAG = "CaptureImageActvity";
	public static final String KEY_FILE_PATH = "filePath";
	public static final int REQUEST_CAPTURE_IMAGE = 2;
	/**
	 * These codes are compared with CameraHandler.getLastErrorCode() and reused as the what values
	 * of LocalHandler messages.
	 */
	private static final int OUT_OF_MEMORY_ERROR = 1;
	private static final int SET_CAMERA_ERROR = 2;
	
	@ViewInject(R.id.surfaceView)
	private SurfaceView mSurfaceView;
	@ViewInject(R.id.capture_ibtn)
	private ImageButton mCaptureBtn;
	@ViewInject(R.id.cancel_btn)
	private Button mCancelBtn;
	@ViewInject(R.id.camera_switch_ibtn)
	private ImageButton mCameraSwitchBtn;
	@ViewInject(R.id.flash_switch_ibtn)
	private ImageButton mFlashSwitchBtn;
	@ViewInject(R.id.image_iv)
	private ImageView mImageView;
	@ViewInject(R.id.handle_ryt)
	private RelativeLayout mHandleRyt;
	@ViewInject(R.id.surfaceView_ryt)
	private RelativeLayout mSurfaceViewRyt;

	private SurfaceHolder mSurfaceHolder;
	private CameraHandler mCameraHandler;
	// 0 = back camera, 1 = front camera
	private int mCamera = 0;
	/**
	 * Set by every onImageCallback, even when no bitmap arrived, and returned by OnClickUseTv. It
	 * stays null until the first callback.
	 */
	private String mPath;
	/**
	 * Holds the current user's uid as text for takePicture, and stays null when no user is logged
	 * in.
	 */
	private String mAccountName;
	
	private FlashState mFlashState = FlashState.FLASH_MODE_OFF;
	private Toast mToast = null;
	private LocalHandler mLocalHandler = null;
	/**
	 * Set only after takePicture reports success and cleared in onImageCallback, so taps during a
	 * capture are ignored.
	 */
	private boolean bCapturing;
	/**
	 * Holds the bitmap shown in mImageView, kept so onDestroy can recycle it.
	 */
	private Bitmap mBitmap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CLog.d(TAG, "onCreate");
		// Injection must run before setupViews, which reads the injected mSurfaceView.
		ViewUtils.inject(this);
		init();
		setupViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		CLog.d(TAG, "onDestroy");
		
		if (mBitmap != null) {
			CLog.d(TAG, "onDestroy:mBitmap != null");
			mBitmap.recycle();
			mBitmap = null;
		}
	}

	private void init() {
		mCameraHandler = new CameraHandler();
		mLocalHandler = new LocalHandler();
		User user = IShowDubbingApplication.getInstance().getUser_2();
		if (user != null) {
			mAccountName = String.valueOf(user.uid);
		}
	}

	private void setupViews() {
		mSurfaceHolder = mSurfaceView.getHolder();
		// The camera is not opened here but in surfaceCreated, once the surface exists.
		mSurfaceHolder.addCallback(this);
		
		mCameraSwitchBtn = (ImageButton) findViewById(R.id.camera_switch_ibtn);
		// Hides the switch button when there is no front camera to switch to.
		if (mCameraHandler != null && !mCameraHandler.isSupportFrontCamera()) {
			mCameraSwitchBtn.setVisibility(View.GONE);
		}
	}
	
	@OnClick(R.id.capture_ibtn)
	public void onClickCaptureBtn(View v) {
		if (bCapturing) {
			CLog.d(TAG, "onClickCaptureBtn take picturing");
		}else {
			// If takePicture fails, bCapturing stays false, so the next tap tries again.
			boolean bRet = mCameraHandler.takePicture(mAccountName, this);
			if (!bRet) {
				CLog.d(TAG, "onClickCaptureBtn takePicture fail");
			} else {
				bCapturing = true;
			}
		}
	}
	
	@OnClick(R.id.cancel_btn)
	public void onClickCancelBtn(View v) {
		finish();
	}
	
    @OnTouch(R.id.surfaceView)  
    public boolean onTouchSurfaceView(View v, MotionEvent event) {
    	CLog.d(TAG, "onTouchSurfaceView");
    	if (event.getAction() == MotionEvent.ACTION_DOWN) {
    		mCameraHandler.autoFocus();
    	}
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
    
    @OnClick(R.id.flash_switch_ibtn)
	public void onClickFlashCloseBtn(View v) {
    	// Toggles only between OFF and TORCH, and any state other than OFF goes to OFF.
    	// mFlashState and the icon change only after switchFlash succeeds.
    	FlashState flashState = mFlashState;
    	if (flashState == FlashState.FLASH_MODE_OFF) {
    		flashState = FlashState.FLASH_MODE_TORCH;
		} else {
			flashState = FlashState.FLASH_MODE_OFF;
		}
		boolean bRet = mCameraHandler.switchFlash(flashState);
		if (!bRet) {
			CLog.d(TAG, "onClickFlashCloseBtn switchFlash fail");
		} else {
			mFlashState = flashState;
			if (v != null && v instanceof ImageButton) {
				if (mFlashState == FlashState.FLASH_MODE_OFF) {
					((ImageButton) v).setImageResource(R.drawable.camera_flash_close_selector);
				} else {
					((ImageButton) v).setImageResource(R.drawable.camera_flash_open_selector);
				}
			} else {
				CLog.d(TAG, "onClickFlashCloseBtn switchFlash fail");
			}
		}
	}
    
    @OnClick(R.id.camera_switch_ibtn)
	public void onClickCameraSwitchBtn(View v) {
    	// The current camera is released before the other index is opened. The flash button is
    	// hidden for index 1, the front camera, and shown for index 0.
    	mCameraHandler.cloaseCamera();
    	int camera;
    	if (mCamera == 0) {
    		camera = 1;
    		mFlashSwitchBtn.setVisibility(View.GONE);
		}else {
			camera = 0;
			mFlashSwitchBtn.setVisibility(View.VISIBLE);
		}
		boolean bRet = mCameraHandler.openCamera(camera, mSurfaceHolder);
		if (!bRet) {
			CLog.e(TAG, "onClickCameraSwitchBtn openCamera fail");
		} else {
			// mCamera changes only when the open succeeds.
			mCamera = camera;
		}
	}
    
    @OnClick(R.id.retake_tv)  
    public void OnClickRetakeTv(View v) {
    	// Only restores the preview. mPath and mBitmap keep the last capture until the next
    	// callback replaces them.
    	mImageView.setVisibility(View.GONE);
    	mHandleRyt.setVisibility(View.GONE);
    	mSurfaceViewRyt.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.use_tv)  
    public void OnClickUseTv(View v) {
    	Intent intent = new Intent();
		intent.putExtra(KEY_FILE_PATH, mPath);
		CLog.d(TAG, "OnClickUseTv,mPath:" + mPath);
		// The caller receives result code 100 with the path under KEY_FILE_PATH.
		setResult(100, intent);
		finish();
    }
    
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		CLog.d(TAG, "surfaceChanged");
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		CLog.d(TAG, "surfaceCreated");
		boolean bRet = mCameraHandler.openCamera(mCamera, holder);
		if (!bRet) {
			CLog.e(TAG, "surfaceCreated openCamera fail");
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		CLog.d(TAG, "surfaceDestroyed");
		// Releases the camera whenever the surface goes away. surfaceCreated reopens it with
		// mCamera.
		mCameraHandler.cloaseCamera();
	}
	
	@Override
	public void onImageCallback(String imagePath, Bitmap bitmp) {
		CLog.d(TAG, "onImageCallback imagePath:" + imagePath);
		
		if (bitmp != null) {
			mImageView.setVisibility(View.VISIBLE);
	    	mHandleRyt.setVisibility(View.VISIBLE);
	    	mBitmap = bitmp;
			mImageView.setImageBitmap(bitmp);
			mSurfaceViewRyt.setVisibility(View.GONE);
		}else {
			// Error codes other than these two produce no toast.
			int errorCode = mCameraHandler.getLastErrorCode();
			if (OUT_OF_MEMORY_ERROR == errorCode) {
				sendMessage(OUT_OF_MEMORY_ERROR, 0);
			}else if (SET_CAMERA_ERROR == errorCode) {
				sendMessage(SET_CAMERA_ERROR, 0);
			}
		}

		CLog.d(TAG, "onImageCallback2:");
		// The path and the capture flag are updated on both branches, so a failed capture still
		// unlocks the capture button.
		mPath = imagePath;
		bCapturing = false;
	}
	
	@SuppressLint("ShowToast")
	private void showToast(int id) 
	{
		String txt = getString(id);
		// A missing or empty string resource shows nothing.
		if (null == txt || txt.equalsIgnoreCase(""))
		{
			return;
		}
		 
		// One Toast is reused, so a new message replaces the text instead of queueing another
		// toast.
		if (mToast == null)  
		{ 
			mToast = Toast.makeText(CaptureImageActvity.this, txt, Toast.LENGTH_SHORT);
			mToast.setGravity(Gravity.CENTER, 0, 0);
		}  
		else  
		{ 
			mToast.setText(txt);
		}  
		mToast.show();
	}

	private void sendMessage(int what, int param1) {
		if (mLocalHandler == null) {
			mLocalHandler = new LocalHandler();
		}
		Message msg = new Message();
		msg.what = what;
		msg.arg1 = param1;
		// LocalHandler is built in init on the thread that runs onCreate, so the toast is shown
		// there whichever thread calls onImageCallback.
		mLocalHandler.sendMessage(msg);
	}

	public class LocalHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case OUT_OF_MEMORY_ERROR:
				showToast(R.string.out_of_memory_error);
				break;
			case SET_CAMERA_ERROR:
				showToast(R.string.set_camera_fail);
				break;
			default:
				break;
			}
		}
	}
}
