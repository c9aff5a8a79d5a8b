package com.fz.childmodule.square.helper;

public class SquareHeadIconHelper {
    /**
     * Implemented by items that report which head icon type to show.
     */
    public interface IGetType{
        int getIconType();
    }
}
