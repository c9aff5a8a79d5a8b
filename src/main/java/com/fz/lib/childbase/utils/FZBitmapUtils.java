package com.fz.lib.childbase.utils;

import android.graphics.Bitmap;
import android.view.View;

import com.fz.lib.childbase.data.javaimpl.IFileConstants;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZIOUtils;
import com.fz.lib.utils.FZUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;

/**
 * BitmapUtils
 */

public final class FZBitmapUtils {
    /**
     * Returns null for a null view; otherwise enables the drawing cache so getDrawingCache has a
     * bitmap to save, and a copy of that bitmap is saved and recycled by saveBitmapToFile.
     */
    public static File saveViewToFile(View view,String filename){
        if(view == null){
            return null;
        }
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap cache = view.getDrawingCache();
        return saveBitmapToFile(cache == null ? null : cache.copy(Bitmap.Config.ARGB_8888, false),filename);
    }
    public static File saveBitmapToFile(Bitmap bitmap,String filename){
        // An existing file with the same name is returned as is, without writing, even if the
        // bitmap differs; the bitmap is then not recycled.
        File file = new File(IFileConstants.APP_GENERATE_CACHE_DIR +"/"+filename);
        if(file.exists()){
            FZLogger.info("FZBitmapUtils","文件"+file.getPath()+"已存在");
            return file;
        }
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        FileOutputStream fileOutputStream = null;
        try {
            FZLogger.info("FZBitmapUtils","开始转换图片");
            // The file's own folder, the generate cache directory, must exist before it is created.
            FZUtils.makeDirs(IFileConstants.APP_GENERATE_CACHE_DIR);
            file.createNewFile();
            fileOutputStream = new FileOutputStream(file);
            // PNG ignores the quality argument, so 100 only fills the parameter; a false result
            // makes the method return null.
            boolean compressResult = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            if(!compressResult){
                file = null;
            }
        }catch (Exception e){
            FZLogger.error("e == "+e.toString());
        }finally {
            // The bitmap is recycled whenever a write was attempted, so callers must not draw it
            // afterwards.
            bitmap.recycle();
            FZIOUtils.flush(fileOutputStream);
            FZIOUtils.close((Closeable) fileOutputStream);
        }
        return file;
    }

}
