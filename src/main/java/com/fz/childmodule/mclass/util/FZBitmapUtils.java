/*
 * Writes a bitmap as a full-quality PNG into the app image cache directory under the given file
 * name, creating the directory when it is absent. A file already cached under that name is
 * returned unchanged, without looking at the bitmap.
 */
package com.fz.childmodule.mclass.util;

import android.graphics.Bitmap;

import com.fz.lib.childbase.data.javaimpl.IFileConstants;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZIOUtils;
import com.fz.lib.utils.FZUtils;

import java.io.File;
import java.io.FileOutputStream;

public class FZBitmapUtils {

    public static File saveBitmapToCache(Bitmap bitmap, String localFileName){
        File file = null;
        File f = new File(IFileConstants.APP_IMAGE_CACHE_DIR);
        if(!f.exists()){
            FZLogger.error( "aaa","/image 不存在");
            FZUtils.makeDirs(IFileConstants.APP_IMAGE_CACHE_DIR);
        }

        FileOutputStream fileOutputStream = null;
        file = new File(IFileConstants.APP_IMAGE_CACHE_DIR + "/" + localFileName);
        //如果图片已存在则直接返回该文件
        if (file.exists()) {
            FZLogger.info( "aaa","文件"+file.getPath()+"已存在");
            return file;
        }

        // The existence check comes first, so a null or recycled bitmap yields null only when no
        // cached file exists yet.
        if (null == bitmap || bitmap.isRecycled()) {
            return null;
        }

        try {
            FZLogger.info("aaa","开始转换图片");
            FZUtils.makeDirs(IFileConstants.APP_IMAGE_CACHE_DIR);
            file.createNewFile();
            fileOutputStream = new FileOutputStream(file);
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)) {
                // A false result from compress makes the method return null.
                file = null;
            }
        } catch (Exception e) {
            FZLogger.error("e == " + e.toString());
        } finally {
            // The bitmap is recycled on every path that reaches the try block, including failures,
            // so callers must not draw it afterwards.
            bitmap.recycle();
            FZIOUtils.flush(fileOutputStream);
            FZIOUtils.close(fileOutputStream);
        }
        return file;
    }
}
