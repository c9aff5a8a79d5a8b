/*
 * Adapts a list of downloaded patch files to Robust's PatchManipulate contract so that a
 * PatchExecutor can load them. fetchPatchList turns each path into a numbered Patch, verifyPatch
 * copies each patch file into the app cache before it is used, and ensurePatchExist accepts every
 * patch. The path list is stored at construction and read only by fetchPatchList.
 */
package com.fz.childdubbing.thirdParty.robust;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.meituan.robust.Patch;
import com.meituan.robust.PatchManipulate;
import com.meituan.robust.RobustApkHashUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PatchManipulateImp extends PatchManipulate {


    /**
     * Paths of patch files on disk, one Patch per entry, kept in list order.
     */
    public List<String> mPatchLocalPathList;

    public PatchManipulateImp(@NonNull  List<String> patchLocalPathList) {
        mPatchLocalPathList = patchLocalPathList;
    }

    @Override
    public List<Patch> fetchPatchList(Context context) {
        Log.w("robust","robustApkHash :" + RobustApkHashUtils.readRobustApkHash(context));
        List<Patch> patches = new ArrayList<>();

        // Counter for patch names; the post-increment gives the first patch "patch0", the second
        // "patch1", and so on.
        int i = 0;
        for(String patchLocalPath : mPatchLocalPathList){
            Patch patch = new Patch();
            patch.setName(String.format("patch%s",i++));

            // A path ending in ".jar" is stored without its suffix, e.g. "/files/p.jar" becomes
            // "/files/p"; other paths are kept as given.
            if(patchLocalPath.endsWith(".jar")){
                // 去掉 ".jar" 后缀
                patchLocalPath = patchLocalPath.substring(0, patchLocalPath.length() - 4);
            }
            patch.setLocalPath(patchLocalPath);
            // Every patch gets the same PatchesInfoImpl class name, so each patch file must
            // contain that class under this exact name.
            patch.setPatchesInfoImplClassFullName("com.prilavex.child.peiyin.robust.patch.PatchesInfoImpl");
            patches.add(patch);
        }
        return patches;

    }

    @Override
    public boolean verifyPatch(Context context, Patch patch) {
        //将下载的补丁通过copy方式存放在私有目录中
        patch.setTempPath(context.getCacheDir() + File.separator + "robust" + File.separator + "patch");
        try {
            copy(patch.getLocalPath(), patch.getTempPath());
        } catch (Exception e) {
            e.printStackTrace();
            // Any copy failure, including the RuntimeException for a missing source, is rethrown
            // unchecked with the target path, so verifyPatch never returns false.
            throw new RuntimeException("copy source patch to local patch error, no patch execute in path " + patch.getTempPath());
        }
        return true;
    }

    private void copy(String srcPath, String destPath) throws IOException {
        File src = new File(srcPath);
        if (!src.exists()) {
            throw new RuntimeException("source patch does not exist ");
        }
        File dest = new File(destPath);

        File parent = dest.getParentFile();
        // Creates the robust cache folder on first use; without it, opening the output stream
        // would fail.
        if(! parent.exists()){
            parent.mkdirs();
        }
        InputStream is = new FileInputStream(src);
        try {
            OutputStream os = new FileOutputStream(dest);
            try {
                byte[] buf = new byte[1024];
                int len;
                // read returns -1 at end of stream, which ends the loop; each chunk of up to 1024
                // bytes is written before the next read.
                while ((len = is.read(buf)) > 0) {
                    os.write(buf, 0, len);
                }
            }
            finally {
                os.close();
            }
        }
        finally {
            is.close();
        }

    }

    @Override
    public boolean ensurePatchExist(Patch patch) {
        // Reports every patch as present without checking; a missing file is caught instead by the
        // copy in verifyPatch.
        return true;
    }


}
