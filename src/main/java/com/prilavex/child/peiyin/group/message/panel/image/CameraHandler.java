/*
 * Drives one android.hardware.Camera for preview and still capture. openCamera opens the camera by
 * index, binds the preview surface, configures the camera and starts preview; it must succeed
 * before takePicture, switchFlash or autoFocus do anything. Configuration picks a picture size by
 * pixel count against a target resolution, sets JPEG at quality 85, sets a flash mode on the back
 * camera and sets a 90 degree display orientation. A capture is decoded, rotated by camera type
 * and written to a file, and the path and bitmap are handed to the ImageCallback. bCapturing
 * allows one capture in flight, and failures are kept in mErrorCode, which getLastErrorCode reads
 * and clears.
 */
package com.prilavex.child.peiyin.group.message.panel.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;

import com.welvonor.publicutils.FileUtils;
import com.prilavex.child.peiyin.util.OtherUtils;
import com.prilavex.child.peiyin.view.CLog;

import java.io.IOException;
import java.util.Calendar;
import java.util.List;

public class CameraHandler implements Camera.ErrorCallback, Camera.PictureCallback, Camera.AutoFocusCallback {
	
	private static final String TAG = "CameraHandler";
	
	/**
	 * These values are passed straight to Camera.open, so they serve both as camera ids and as the
	 * type that decides flash handling and rotation.
	 */
	public static final int BACK_CAMERA = 0;
	public static final int FRONT_CAMERA = 1;
	public static final int ERROR_CODE_NO_ERROR = 0;
	public static final int ERROR_CODE_OUT_OF_MEMORY_ERROR = 1;
	public static final int ERROR_CODE_SET_CAMERA_ERROR = 2;
	
	private Camera mCamera = null;
	/**
	 * Set only after openCamera fully succeeds and cleared by cloaseCamera; takePicture,
	 * switchFlash and autoFocus check it first.
	 */
	private boolean bOpened = false;
	/**
	 * True from a started takePicture until onPictureTaken returns on any path, so a second
	 * capture request is refused in the meantime.
	 */
	private boolean bCapturing;
	private SurfaceHolder mSurfaceHolder;
	private int mCameraType;
	private String mAccountName;
	private ImageCallback mImageCallback;
	/**
	 * The picture size configCamera actually applied; rotaingImageView uses it as the source
	 * region.
	 */
	private Camera.Size mPicSize;
	/**
	 * Stored after each successful configuration, so a later openCamera keeps the last chosen
	 * flash mode.
	 */
	private FlashState mFlashState = FlashState.FLASH_MODE_OFF;
	private int mErrorCode = ERROR_CODE_NO_ERROR;
	
	public boolean isSupportFrontCamera() {
		int cameraNumber = Camera.getNumberOfCameras();
		if (cameraNumber < 2) {
			CLog.i(TAG, "isSupportFrontCamera fase, 不支持前置摄像头");
			return false;
		}
		return true;
	}
	
	public boolean openCamera(int cameraType, SurfaceHolder surfaceHolder) {
		try {
			// Camera.open throws a RuntimeException when the camera cannot be opened, and that
			// case is returned as false.
			mCamera = Camera.open(cameraType);
		} catch (RuntimeException e) {
			CLog.e(TAG, "openCamera open fail, RuntimeException:" + e);
			return false;
		}
		// Configures with the stored flash state; bOpened and mCameraType change only when this
		// succeeds.
		boolean bRet = openCamera(cameraType, mCamera, surfaceHolder, mFlashState);
		if (!bRet) {
			CLog.e(TAG, "openCamera openCamera fail");
			return false;
		} else {
			bOpened = true;
			mCameraType = cameraType;
		}
		return true;
	}
	
	public void cloaseCamera() {
		if (mCamera != null) {
			// The preview callback is cleared before stopping and releasing the camera; when there
			// is no camera, this method only resets bOpened.
			mCamera.setPreviewCallback(null);
			mCamera.stopPreview();
			mCamera.release();
			mCamera = null;
		}
		bOpened = false;
	}
	
	public boolean takePicture(String accountNmae, ImageCallback imageCallback) {
		if (!bOpened) {
			CLog.d(TAG, "takePicture camera not open");
			return false;
		}
		if (bCapturing) {
			CLog.d(TAG, "takePicture take picturing");
			return false;
		}
		// The account name goes into the file name that onPictureTaken generates, so a null or
		// empty name is rejected.
		if (accountNmae == null || accountNmae.length() == 0) {
			CLog.d(TAG, "takePicture camera accountName == null");
			return false;
		}
		mAccountName = accountNmae;
		if (imageCallback == null) {
			CLog.d(TAG, "takePicture imageCallback == null");
			return false;
		}
		mImageCallback = imageCallback;
		if (mCamera == null) {
			CLog.d(TAG, "takePicture mCamera == null");
			return false;
		}
		// This object is the JPEG callback, so the result arrives in onPictureTaken.
		mCamera.takePicture(null, null, this);
		bCapturing = true;
		return true;
	}
	
	public boolean switchFlash(FlashState state) {
		if (!bOpened) {
			CLog.d(TAG, "switchFlash camera not open");
			return false;
		}
		if (state == null) {
			CLog.d(TAG, "switchFlash camera not open");
			return false;
		}
		// Changing the flash repeats the whole setup on the open camera with the stored surface
		// and type: preview display, parameters, error callback and preview start. On the front
		// camera the state is stored, but no flash mode is set.
		boolean bRet = openCamera(mCameraType, mCamera, mSurfaceHolder, state);
		if (!bRet) {
			CLog.d(TAG, "switchFlash ConfigCamera fail");
			return false;
		}
		return true;
	}
	
	public boolean autoFocus() {
		if (!bOpened) {
			CLog.d(TAG, "autoFocus camera not open");
			return false;
		}
		
		if (mCamera != null) {
			// The focus result only reaches onAutoFocus; the return value reports only that the
			// camera was open.
			mCamera.autoFocus(this);
		}
		CLog.d(TAG, "autoFocus");
		
		return true;
	}
	
	private boolean openCamera(int cameraType, Camera camera, SurfaceHolder surfaceHolder, FlashState state) {
		try {
			camera.setPreviewDisplay(surfaceHolder);
		} catch (IOException e) {
			e.printStackTrace();
			CLog.d(TAG, "openCamera setPreviewDisplay fail, RuntimeException:" + e);
			return false;
		}
		// Stored so that switchFlash can redo the setup against the same surface.
		mSurfaceHolder = surfaceHolder;
		boolean bRet = configCamera(cameraType, camera, state);
		if (!bRet) {
			CLog.d(TAG, "openCamera ConfigCamera fail");
			return false;
		} else {
			camera.setErrorCallback(this);
			camera.startPreview();
			CLog.d(TAG, "openCamera Success");
		}
		return true;
	}
	
	private boolean configCamera(int cameraType, Camera camera, FlashState flashState) {
		android.hardware.Camera.Parameters param = camera.getParameters();
		List<Camera.Size> picsizes = param.getSupportedPictureSizes();
        // For example, if targetRes.size() is 921600 and the camera offers 1920x1080, 1024x768 and
        // 800x600, then 1024x768 is chosen. If no size is returned, the camera's default picture
        // size stays.
        Camera.Size size = FilterResolution(picsizes, new Resolution(1280, 720));
        if (size != null) {
        	param.setPictureSize(size.width, size.height);
        }
        
		param.setPictureFormat(ImageFormat.JPEG);
		param.set("jpeg-quality", 85);
		// Flash mode is only set on a back camera that reports supported flash modes.
		if (cameraType == BACK_CAMERA && param.getSupportedFlashModes() != null) {
			if (flashState == FlashState.FLASH_MODE_TORCH) {
				CLog.d(TAG, "configCamera flash:FLASH_MODE_TORCH");
				param.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
			} else {
				CLog.d(TAG, "configCamera flash:FLASH_MODE_OFF");
				param.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
			}
			
		}
		try {
			camera.setParameters(param);
			// Parameters and orientation share one try block, so a failure in either one counts as
			// ERROR_CODE_SET_CAMERA_ERROR.
			camera.setDisplayOrientation(90);
		} catch (RuntimeException e) {
			Log.e(TAG, "configCamera setParameters fail:" + e.getMessage());
			mErrorCode = ERROR_CODE_SET_CAMERA_ERROR;
			return false;
		}
		mPicSize = param.getPictureSize();
		CLog.d(TAG, "configCamera after camera picture resolution:" + mPicSize.width + " height:" + mPicSize.height);
		mFlashState = flashState;
		return true;
	}

	@Override
	public void onPictureTaken(byte[] data, Camera camera) {
		if (camera != null) {
			// Restarts the preview first, because preview stops after a capture.
			camera.startPreview();
		}
		
		// Every early return clears bCapturing, so the next takePicture is accepted.
		String fileName = FileUtils.generateFileName(mAccountName, Calendar.getInstance());
		if (fileName == null || fileName.isEmpty()) {
			CLog.d(TAG, "onPictureTaken generateFileName fail");
			bCapturing = false;
			return;
		}
		String extern = ".jpg";
		String filePath = OtherUtils.generateFile(fileName, extern);
		if (filePath == null || filePath.isEmpty()) {
			CLog.d(TAG, "onPictureTaken generateFile fail");
			bCapturing = false;
			return;
		}
		CLog.d(TAG, "onPictureTaken generateFile data.length:" + data.length);
		Bitmap cameraBitmap = null;
		try {
			cameraBitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
			mErrorCode = ERROR_CODE_OUT_OF_MEMORY_ERROR;
			// The callback runs once below through the else branch with a null bitmap.
			cameraBitmap = null;
		}
		CLog.d(TAG, "onPictureTaken1");
		if (cameraBitmap != null) {
			// For example, a 1280x720 shot from the back camera rotated by 90 degrees gives a
			// 720x1280 bitmap; the decoded original is recycled right after, and only the rotated
			// copy remains.
			Bitmap rotateBitmap = rotaingImageView(getRotain(mCameraType), cameraBitmap);
			CLog.d(TAG, "onPictureTaken2");
			if (cameraBitmap != null) {
				cameraBitmap.recycle();
			}
			if (rotateBitmap != null) {
				boolean bRet = FileUtils.writeBitmapToFile(rotateBitmap, filePath);
				if (!bRet) {
					CLog.d(TAG, "onPictureTaken writeDataToFile fail");
				}
			}
			CLog.d(TAG, "onPictureTaken3");
			// The callback gets the file path even when writing failed, and rotateBitmap is null
			// if rotation ran out of memory.
			mImageCallback.onImageCallback(filePath, rotateBitmap);
		} else {
			mImageCallback.onImageCallback(filePath, null);
		}
		CLog.d(TAG, "onPictureTaken writeDataToFile filePath:" + filePath);
		bCapturing = false;
	}
	
	/**
	 * Back camera images turn 90 degrees and front camera images turn 270; any other type gets 0.
	 */
	private int getRotain(int cameraType) {
		int rotain = 0;
		if (cameraType == BACK_CAMERA) {
			rotain = 90;
		} else if (cameraType == FRONT_CAMERA) {
			rotain = 270;
		}
		return rotain;
	}

	@Override
	public void onError(int error, Camera camera) {
		CLog.d(TAG, "onError");
	}

	@Override
	public void onAutoFocus(boolean success, Camera camera) {
		CLog.d(TAG, "onAutoFocus");
	}
	
	public Bitmap rotaingImageView(int angle , Bitmap bitmap) {
		CLog.d(TAG, "rotaingImageView angle=" + angle);
		Matrix matrix = new Matrix();
		matrix.postRotate(angle);
		Bitmap resizedBitmap = null;
		CLog.d(TAG, "rotaingImageView bitmap.getWidth:" + bitmap.getWidth());
		CLog.d(TAG, "rotaingImageView bitmap.getHeight:" + bitmap.getHeight());
		CLog.d(TAG, "rotaingImageView bitmap.getDensity:" + bitmap.getDensity());
		try {
			// Copies the region of size mPicSize from the top-left corner; the output takes the
			// rotated bounds of that region, with filtering on.
			resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, mPicSize.width, mPicSize.height, matrix, true);
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
			resizedBitmap = null;
			mErrorCode = ERROR_CODE_OUT_OF_MEMORY_ERROR;
			CLog.d(TAG, "rotaingImageView OutOfMemoryError:" + e);
		}
		
	    return resizedBitmap;
	}
	
	public Camera.Size FilterResolution(List<Camera.Size> sizes, Resolution targetRes) {
		Camera.Size dstSize = null;
		// Returns the first size whose pixel count equals targetRes.size() exactly. Otherwise it
		// keeps the largest size below the target, where ties keep the earlier size, and it never
		// picks a larger one; if all sizes are larger, it returns null.
		for (Camera.Size size : sizes) {
			int pixSizes = size.height * size.width;
			if (pixSizes == targetRes.size())	{
				return size;
			}
			if (pixSizes < targetRes.size()) {
				if (dstSize == null)
					dstSize = size;	
				else if (dstSize.width * dstSize.height < pixSizes)
					dstSize = size;
			}
		}
		return dstSize;
	}
	
	public int getLastErrorCode() {
		// Read and clear: a second call returns ERROR_CODE_NO_ERROR unless another failure
		// happened in between.
		int errorCode = mErrorCode;
		mErrorCode = ERROR_CODE_NO_ERROR;
		return errorCode;
	}
}
