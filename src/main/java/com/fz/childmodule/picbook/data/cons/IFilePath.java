/*
 * The module's Weex folder: a picbook subfolder under IFileConstants.APP_WEEX_DIR.
 */
package com.fz.childmodule.picbook.data.cons;

import com.fz.lib.childbase.data.javaimpl.IFileConstants;

/**
 * function：本模块 file path
 */

public interface IFilePath {
    String WEEX_PATH = IFileConstants.APP_WEEX_DIR + "/picbook";
}
