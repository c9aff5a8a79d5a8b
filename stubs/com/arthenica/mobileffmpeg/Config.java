// Stand-in for mobile-ffmpeg (com.arthenica.mobileffmpeg), not served by Maven: the return codes
// of FFmpeg.execute. (The library's R is made by the build.)
package com.arthenica.mobileffmpeg;

public class Config {
    public static final int RETURN_CODE_SUCCESS = 0;
    public static final int RETURN_CODE_FAILURE = 1;
    public static final int RETURN_CODE_CANCEL = 255;
}
