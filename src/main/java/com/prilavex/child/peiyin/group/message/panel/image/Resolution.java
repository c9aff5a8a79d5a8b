/*
 * Holds a mutable width and height pair, plus named sizes for common video formats. Each
 * R-prefixed constant equals its width times height.
 */
package com.prilavex.child.peiyin.group.message.panel.image;

public class Resolution {
	
	public static final int HEIGTH_CIF = 288;
	public static final int WIDTH_CIF = 352;
	/**
	 * For example, 352 × 288 = 101376, and 1920 × 1080 = 2073600 for R1080P.
	 */
	public static final int RCIF = 101376;
    /**
     * HEIGTH_VGA is 480 and RVGA is 640*480 = 307200; the product of the two constants equals
     * RVGA.
     */
    public static final int HEIGTH_VGA = 480;
    public static final int WIDTH_VGA = 640;
    public static final int RVGA = 307200;
	public static final int HEIGTH_QVGA = 240;
	public static final int WIDTH_QVGA = 320;
	public static final int RQVGA = 76800;
	public static final int HEIGTH_QCIF = 144;
	public static final int WIDTH_QCIF = 176;
	public static final int RQCIF = 25344;
	public static final int HEIGTH_720P = 720;
	public static final int WIDTH_720P = 1280;
	public static final int R720P = 921600;
	public static final int HEIGTH_480P = 480;
	public static final int WIDTH_480P = 720;
	public static final int R480P = 345600;
	public static final int HEIGTH_1080P = 1080;
	public static final int WIDTH_1080P = 1920;
	public static final int R1080P = 2073600;
	
	public int width = 0;
	public int height = 0;
	
	public Resolution() {
		
	}
	
	public Resolution(int w, int h) {
		width = w;
		height = h;
	}
	
	/**
	 * Gives the pixel count, for example 320 × 240 = 76800, the value of RQVGA.
	 */
	public int size() {
		return width *height;
	}
	
	/**
	 * Overwrites the target's fields with this pair, and does nothing when the target is null.
	 */
	public void copyTo(Resolution temp) {
		if (temp != null) {
			temp.width = width;
			temp.height = height;
		}
	}
}
