/*
 * Drives an Android camera from its own Looper thread and passes frames to native code. start,
 * run, pause and stop post message codes 100, 1, 2 and 101 to that thread's Handler, and each
 * caller then blocks on handleLcok until the handler notifies. Opening the camera picks a
 * supported preview size near the requested one and works out rotation and whether width and
 * height swap. Frames then go either through a SurfaceTexture into CameraProcessor (capture format
 * 1) or through reflected buffer callbacks to native onPreviewFrame. setRotate must come before
 * start, and start must precede run, pause, stop and setVideoFilter.
 */
package com.garrora.mediasdk;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.List;

public class CloudVideoCapture implements Camera.PreviewCallback, Camera.ErrorCallback {

    /**
     * Starts all sizes at 640x480. procStart replaces the requested video size, while the capture
     * size keeps 640x480 unless fixPreviewSize finds a match. The two reflected Camera methods are
     * resolved once here so later calls can invoke them directly.
     */
    public CloudVideoCapture(int index) {
        Log.d("CloudSDK", "CloudVideoCapture:" + index);
        mVideoWidth = 640;
        mCaptureWidth = 640;
        mVideoHeight = 480;
        mCaptureHeight = 480;
        mCapback = index;
        initForACB();
        initForPCWB();
    }

    public static native void InitJni();

    /**
     * If the lookup fails, mPCWB stays null; later invokes then throw a NullPointerException that
     * their callers catch and log.
     */
    private void initForPCWB() {
        try {
            mPCWB = Class.forName("android.hardware.Camera").getMethod(
                    "setPreviewCallbackWithBuffer", Camera.PreviewCallback.class);
        } catch (Exception e) {
            Log.e("CloudSDK", "Problem setting up for setPreviewCallbackWithBuffer: " + e.toString());
        }
    }

    private void initForACB() {
        try {
            mAcb = Class.forName("android.hardware.Camera").getMethod(
                    "addCallbackBuffer", byte[].class);
        } catch (Exception e) {
            Log.e("CloudSDK", "Problem setting up for addCallbackBuffer: " + e.toString());
        }
    }

    /**
     * With the buffer variant, the camera delivers frames to onPreviewFrame only into buffers
     * queued through addCallbackBuffer.
     */
    private void setPreviewCallbackWithBuffer() {
        try {
            mPCWB.invoke(mCamera, this);
        } catch (Exception e) {
            Log.e("CloudSDK", e.toString());
        }
    }

    /**
     * The cast makes varargs pass null as one argument; an uncast null would be taken as the whole
     * argument array, giving zero arguments.
     */
    private void clearPreviewCallbackWithBuffer() {
        try {
            mPCWB.invoke(mCamera, (Camera.PreviewCallback)null);
        } catch (Exception e) {
            Log.e("CloudSDK", e.toString());
        }
    }

    /**
     * Queues a buffer for the next preview frame. Failures, including a camera not yet opened, are
     * only logged.
     */
    public void addCallbackBuffer(byte[] arrayOfByte) {
        try {
            mAcb.invoke(mCamera, new Object[]{arrayOfByte});
        } catch (Exception localException) {
            Log.e("CloudSDK", "[CloudVideoCapture] invoking addCallbackBuffer failed: " + localException.toString());
        }
    }

    public static int getNumberOfCameras() {
        return Camera.getNumberOfCameras();
    }


    /**
     * Runs on the worker thread for message 100. It returns false if a camera is already open, if
     * opening fails, or if size or parameter setup throws; in the last two cases the camera is
     * released and mCamera reset to null.
     */
    private boolean procStart(SurfaceTexture surface, int nIndex, int width, int height) {
        Log.i("CloudSDK", "[CloudVideoCapture]  enter procStart");

        // procStop is what clears mCamera, so a second start without stop is refused here.
        if (mCamera != null) {
            Log.e("CloudSDK", "[CloudVideoCapture] startCam reopened");
            return false;
        }

        mVideoWidth = width;
        mVideoHeight = height;

        Log.i("CloudSDK", "[CloudVideoCapture]   startCam nIndex=" + nIndex);

        try {
            // m_camInfo supplies orientation and facing for the rotation below, and start also
            // reads facing after this returns.
            Camera.getCameraInfo(nIndex, m_camInfo);

            mCamera = Camera.open(nIndex);
        } catch (Exception e) {
            Log.e("CloudSDK", "[CloudVideoCapture] open exception");
            e.printStackTrace();
        }

        if (mCamera == null)
            return false;

        // Example: a back camera with orientation 90 and m_rotate 0 gives 90. A front camera with
        // orientation 270 gives -(270 - 0) + 180 = -90, which is passed on negative as it is.
        int nActualRotate = m_camInfo.orientation - m_rotate;

        if (m_camInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT)
            nActualRotate = -(m_camInfo.orientation - m_rotate) + 180;

        // Swap when the net angle is a quarter turn. Example: orientation 90, m_rotate 0 gives 270
        // % 180 = 90, so swap. Orientation 0 or 180 gives 0, so no swap. Java's % can return a
        // negative remainder, which is nonzero and still swaps.
        if (((m_camInfo.orientation + 180 - m_rotate) % 180) != 0)
            m_bSwap = true;
        else
            m_bSwap = false;

        Log.i("CloudSDK", "[CloudVideoCapture]   orientation=" + m_camInfo.orientation + ",m_rotate=" + m_rotate
                + ",actualRotate=" + nActualRotate);
        try {
            // Must run before the processor is built, because it sets the capture and output sizes
            // used just below.
            setupPreviewSize();
        } catch (Exception e) {
            mCamera.release();
            mCamera = null;
            e.printStackTrace();
            return false;
        }
        // The processor renders at the output size (display orientation) and reads an input
        // texture at the raw capture size.
        m_processer = new CameraProcessor(mOutputWidth, mOutputHeight);
        int nTexture;
            nTexture = m_processer.setupInput(mCaptureWidth, mCaptureHeight);

        final SurfaceTexture mySurface = new SurfaceTexture(nTexture);
        mSurface = mySurface;
        m_processer.setRotate(nActualRotate);
        // Only format 1 takes frames from the texture: each new frame is latched with
        // updateTexImage and then processed and forwarded by procImage.
        if (m_captureFmt == 1) {
            mySurface.setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener() {
                                                      @Override
                                                      public void onFrameAvailable(SurfaceTexture surfaceTexture) {
                                                          try {
                                                              surfaceTexture.updateTexImage();
                                                              procImage();
                                                          } catch (Exception e) {
                                                              e.printStackTrace();
                                                          }
                                                      }
                                                  }
            );
        }


        // Camera errors are forwarded to native onError.
        mCamera.setErrorCallback(this);

        try {
            mCamera.setPreviewTexture(mySurface);

            setupCamera();

        } catch (Exception e) {
            e.printStackTrace();
            mCamera.release();
            mCamera = null;
            e.printStackTrace();
            return false;
        }
        Log.i("CloudSDK", "[CloudVideoCapture]  leave procStart");
        return true;
    }

    /**
     * Read only by procStart, so a new value takes effect at the next start.
     */
    public void setRotate(int nRotate) {
        Log.i("CloudSDK", "[CloudVideoCapture]  setRotate:" + nRotate);
        m_rotate = nRotate;
    }

    /**
     * Does not wait for a reply, because the handler's 200 branch never notifies. Before start, or
     * after the handler is gone, the request is dropped.
     */
    public void setVideoFilter(int id) {

        Log.i("CloudSDK", "[CloudVideoCapture]  setVideoFilter:" + id);
        Message msg = new Message();
        msg.what = 200;
        msg.arg1 = id;

        synchronized (handleLcok) {

            if (m_handler != null) {
                m_handler.sendMessage(msg);
            }
        }
    }

    /**
     * Renders the latched texture through the processor and then signals native code. Exceptions
     * are swallowed so one bad frame does not stop the listener.
     */
    private void procImage() {
        try {
            m_processer.processe(null);
            System.currentTimeMillis();

            onFrameAvailable(mCamera);
            System.currentTimeMillis();
        } catch (Exception e) {
        }
    }

    /**
     * Runs on the worker thread for message 101. Callbacks and preview targets are detached before
     * release. Both steps share one try, so an exception while closing the camera skips destroying
     * the processor.
     */
    private void procStop() {
        //stopCam
        Log.i("CloudSDK", "[CloudVideoCapture]  procStop");
        try {
            if (mCamera != null) {
                Log.i("CloudSDK", "[CloudVideoCapture]  stopCam");
                mCamera.setErrorCallback(null);
                mCamera.setPreviewCallback(null);

                mCamera.setPreviewDisplay(null);
                mCamera.setPreviewTexture(null);
                mCamera.release();
                mCamera = null;
            }

            if (m_processer != null) {
                Log.i("CloudSDK", "[CloudVideoCapture] destory processer");
                m_processer.destory();
                m_processer = null;
            }

        } catch (Exception e) {
        }


    }

    @Override
    public native void onError(int error, Camera camera);

    /**
     * Receives frames only when m_captureFmt is not 1, since runImpl registers the buffer callback
     * only in that case.
     */
    @Override
    public native void onPreviewFrame(byte[] byteArray, Camera camera);

    public native void onFrameAvailable(Camera camera);

    /**
     * Called by start after the open request completes, with the requested size, output size,
     * capture format and camera facing.
     */
    public native void onSetPreviewSize(int nInWidth, int nInHeight, int nOutWidth, int nOutHeigth, int nCaptureFmt, int nCameraFacing);

    /**
     * The worker thread's looper; stop quits it so the thread's Looper.loop returns and the thread
     * can be joined.
     */
    private Looper m_looper;
    private Handler m_handler;
    private Thread m_procThread;

    /**
     * Both locks are static, so every instance shares them. objectLcok guards only the handler
     * handoff in start; handleLcok carries each request's completion signal.
     */
    public static Object objectLcok = new Object();
    public static Object handleLcok = new Object();


    /**
     * Handles requests that expect no reply; only code 200 (filter change) acts, and it is skipped
     * when no processor exists.
     */
    private void handleAsyncMessage(Message msg) {
        if (msg.what == 200) //setVideoFilter
        {
            if (m_processer != null)
                m_processer.setVideoFilter(msg.arg1);
        }
    }

    /**
     * Spawns the worker, waits for its Handler, then sends the open request and waits for it to
     * finish. Returns procStart's result. In the handler, codes 200 and up run with no reply.
     * Codes 0 and below get default handling. Every code from 1 to 199 notifies handleLcok, even
     * one with no action such as 50.
     */
    public boolean start(final SurfaceTexture surface, final int nIndex, final int width, final int height) {

        m_procThread = new Thread() {

            @Override
            public void run() {

                Looper.prepare();
                m_looper = Looper.myLooper();

                synchronized (objectLcok) {
                    m_handler = new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            if (msg.what >= 200) {
                                handleAsyncMessage(msg);
                            } else if (msg.what <= 0) {
                                super.handleMessage(msg);
                                return;
                            } else {
                                if (msg.what == 1) //run
                                    runImpl();
                                else if (msg.what == 100) //start
                                    m_resultTmp = procStart(surface, nIndex, width, height);
                                else if (msg.what == 101) //stop
                                    procStop();
                                else if (msg.what == 2) //pause
                                    pauseImpl();

                                synchronized (handleLcok) {
                                    handleLcok.notify();
                                }
                            }
                        }

                        ;
                    };
                    objectLcok.notify();
                }
                Looper.loop();
            }
        };

        // Cleared so the wait loop below waits for this new worker's handler rather than one left
        // from an earlier start.
        m_handler = null;
        m_procThread.start();

        synchronized (objectLcok) {
            try {
                // Waits until the worker has assigned m_handler, even if its notify came before
                // this wait began.
                while (m_handler == null)
                    objectLcok.wait();
            } catch (Exception e) {
            }

            ;
        }
        // The request is sent while holding handleLcok, and the handler's notify needs that same
        // lock. So the notify cannot happen before this thread releases the lock by entering wait,
        // and the reply cannot be missed.
        synchronized (handleLcok) {
            m_handler.sendEmptyMessage(100);
            try {
                handleLcok.wait();
            } catch (Exception e) {
            }
        }
        // Reports whatever sizes and facing procStart left, even when the open failed.
        onSetPreviewSize(mVideoWidth, mVideoHeight, mOutputWidth, mOutputHeight, m_captureFmt, m_camInfo.facing);
        return m_resultTmp;
    }

    /**
     * Written by the worker in procStart and read by start once the handleLcok wait returns.
     */
    private boolean m_resultTmp = false;

    /**
     * Runs on the worker for message 1. Preview starts first; the buffer callback is registered
     * only when frames do not come through the texture.
     */
    public boolean runImpl() {
        boolean ret = true;
        try {
            Log.i("CloudSDK", "[CloudVideoCapture]  run");
            mCamera.startPreview();

            if (m_captureFmt != 1) {
                setPreviewCallbackWithBuffer();
            }
        } catch (Exception e) {
            e.printStackTrace();
            ret = false;
        }
        return ret;
    }

    /**
     * Waits for the worker to finish runImpl, but returns true whatever runImpl returned.
     */
    public boolean run() {
        synchronized (handleLcok) {
            m_handler.sendEmptyMessage(1);
            try {
                handleLcok.wait();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    /**
     * Runs on the worker for message 2. The buffer callback is removed before stopping the
     * preview; with no open camera nothing happens and it returns true.
     */
    public boolean pauseImpl() {
        boolean ret = true;
        try {
            if (mCamera != null) {
                Log.i("CloudSDK", "[CloudVideoCapture]  pause");
                clearPreviewCallbackWithBuffer();
                mCamera.stopPreview();
            }
        } catch (Exception e) {
            e.printStackTrace();
            ret = false;
        }

        return ret;
    }

    public boolean pause() {
        synchronized (handleLcok) {
            m_handler.sendEmptyMessage(2);
            try {
                handleLcok.wait();
            } catch (Exception e) {
            }
        }
        return true;
    }

    /**
     * Chooses mCaptureWidth/Height from the supported sizes, comparing against the requested size
     * turned to height x width when m_bSwap is set. It tries five passes in priority order and
     * takes the first hit. If none hits, the capture size keeps its earlier value. Example:
     * expected 640x480 with only 640x360 and 640x720 offered; the exact pass fails and the
     * same-width pass picks 640x720.
     */
    private void fixPreviewSize(List<Camera.Size> preview_sizes) {
        int nExpWidth = mVideoWidth;
        int nExpHeight = mVideoHeight;
        if (m_bSwap) {
            nExpWidth = mVideoHeight;
            nExpHeight = mVideoWidth;
        }

        // Search for resolution exactly match
        for (int i = 0; i < preview_sizes.size(); ++i) {
            Camera.Size s = preview_sizes.get(i);
            if (s.width == nExpWidth && s.height == nExpHeight) {
                mCaptureWidth = nExpWidth;
                mCaptureHeight = nExpHeight;
                return;
            }
        }
        // Search for resolution with same width and larger height
        for (int i = 0; i < preview_sizes.size(); ++i) {
            Camera.Size s = preview_sizes.get(i);
            if (s.width == nExpWidth && s.height > nExpHeight) {
                mCaptureWidth = nExpWidth;
                mCaptureHeight = s.height;
                return;
            }
        }

        // Search for resolution with same height and larger width
        for (int i = 0; i < preview_sizes.size(); ++i) {
            Camera.Size s = preview_sizes.get(i);
            if (s.width > nExpWidth && s.height == nExpHeight) {
                mCaptureWidth = s.width;
                mCaptureHeight = nExpHeight;
                return;
            }
        }

        // Search from the end for a resolution whose width * expected height equals height * expected width
        for (int i = preview_sizes.size() - 1; i >= 0; --i) {
            Camera.Size s = preview_sizes.get(i);
            // Cross-multiplied form of the aspect test. For example, with 480x640 expected after
            // swap, 960x1280 passes because 960*640 equals 1280*480, only when the products
            // agree exactly.
            if (s.width * nExpHeight == s.height * nExpWidth) {
                mCaptureWidth = s.width;
                mCaptureHeight = s.height;
                return;
            }
        }
        // Search from the end for a resolution larger in both dimensions
        for (int i = preview_sizes.size() - 1; i >= 0; --i) {
            Camera.Size s = preview_sizes.get(i);
            if (s.width > nExpWidth && s.height > nExpHeight) {
                mCaptureWidth = s.width;
                mCaptureHeight = s.height;
                return;
            }
        }
    }

    /**
     * The supported sizes and frame rates are only logged. Output size is the capture size turned
     * back to display orientation: a swapped capture of 480x640 gives output 640x480.
     */
    private void setupPreviewSize() {
        Camera.Parameters params = mCamera.getParameters();
        List<Camera.Size> preview_sizes = params.getSupportedPreviewSizes();

        for (int i = 0; i < preview_sizes.size(); i++) {
            Camera.Size s = preview_sizes.get(i);
            String logStr = "PreviewSize: w=" + s.width + ",h=" + s.height + "\n";
            Log.i("CloudSDK", logStr);
        }

        List<Integer> lstFps = params.getSupportedPreviewFrameRates();

        for (int i = lstFps.size() - 1; i >= 0; i--) {
            Integer fps = lstFps.get(i);
            String logStr = "PictureSize: fps=" + fps + "\n";
            Log.i("CloudSDK", logStr);
        }

        fixPreviewSize(preview_sizes);

        if (m_bSwap) {
            mOutputWidth = mCaptureHeight;
            mOutputHeight = mCaptureWidth;
        } else {
            mOutputWidth = mCaptureWidth;
            mOutputHeight = mCaptureHeight;
        }
    }

    /**
     * Logs the exposure range. It enables continuous-video focus only when the camera lists it,
     * then applies the chosen preview size. An exception from setParameters reaches procStart,
     * which releases the camera.
     */
    private void setupCamera() {
        Camera.Parameters params = mCamera.getParameters();
        String logStr = "[CloudVideoCapture] ExposureCompensation: " + params.getMinExposureCompensation() + "<-->" + params.getMaxExposureCompensation() + "\n";
        Log.i("CloudSDK",logStr);

        List<String> focusModes = params.getSupportedFocusModes();
        for (int i = 0; i < focusModes.size(); i++) {
            String strFocus = focusModes.get(i);
            logStr = "SupportedFocusModes: " + strFocus + "\n";
            Log.i("CloudSDK", logStr);
            if (strFocus.equals("continuous-video")) {
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            }
        }

        params.setPreviewSize(mCaptureWidth, mCaptureHeight);
        mCamera.setParameters(params);
    }

    /**
     * Waits for the worker to close the camera, then quits its looper and joins the thread. Called
     * before start, the null handler throws inside the try, and the exception is only printed.
     */
    public void stop() {
        Log.i("CloudSDK", "[CloudVideoCapture]  stop");
        try {
            synchronized (handleLcok) {
                m_handler.sendEmptyMessage(101);
                try {
                    handleLcok.wait();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            m_looper.quit();
            final Thread tmpThread = m_procThread;
            m_procThread = null;
            tmpThread.join();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Method mAcb;
    private Method mPCWB;
    private Camera mCamera;

    private SurfaceTexture mSurface;
    private CameraProcessor m_processer;

    /**
     * Reused on every start; procStart refills it for the chosen camera index.
     */
    private Camera.CameraInfo m_camInfo = new Camera.CameraInfo();
    private int mVideoWidth;
    private int mVideoHeight;

    private int mOutputWidth;
    private int mOutputHeight;

    private int mCaptureWidth;
    private int mCaptureHeight;

    private int mCapback = 0;
    private int m_rotate;
    /**
     * Set by procStart. When true, requested sizes are compared to camera sizes as height x width.
     */
    private boolean m_bSwap = false;

    // 1: frames are taken from the SurfaceTexture; otherwise through preview callback buffers
    int m_captureFmt = 1;
}
