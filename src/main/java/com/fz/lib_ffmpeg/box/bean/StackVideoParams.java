package com.fz.lib_ffmpeg.box.bean;

/**
 * Inputs and output of a stacked (original video beside or above the camera recording) merge.
 * videoPath/cameraVideoPath and originVideoPath/recordVideoPath name the same two inputs: the
 * course video and the user's camera recording. orientation 1 stacks them vertically, any other
 * value side by side.
 */
public class StackVideoParams {
    public String videoPath;
    public String cameraVideoPath;
    public String originVideoPath;
    public String recordVideoPath;
    public String outputPath;
    public int orientation;
}
