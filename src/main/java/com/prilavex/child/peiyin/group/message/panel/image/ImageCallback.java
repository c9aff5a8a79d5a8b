package com.prilavex.child.peiyin.group.message.panel.image;

import android.graphics.Bitmap;

/**
 * Callback given to CameraHandler.takePicture to deliver the saved path and its bitmap; the bitmap
 * is null on failure.
 */
public interface ImageCallback {
	/**
	 * capture image callback
	 * @param imagePath image path
	 * @param bitmp: compress image's bitmap
	 */
	public void onImageCallback(String imagePath, Bitmap bitmp);
}
