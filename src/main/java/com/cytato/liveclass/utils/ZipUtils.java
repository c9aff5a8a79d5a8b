/*
 * Packs the files under the app's external-storage folder into logs.zip inside that same folder.
 * generateFileList must run first: it walks the folder tree and stores each file's path relative
 * to SOURCE_FOLDER. zipIt then writes those files as entries prefixed by the folder's own name.
 */
package com.cytato.liveclass.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipUtils {
    /**
     * Filled by generateFileList and read by zipIt; it is never cleared, so a repeated walk adds
     * each path again.
     */
    private List<String> fileList;
    public static final String SOURCE_FOLDER = Environment.getExternalStorageDirectory().getAbsolutePath() +
            "/futurecloud";
    public static final String OUTPUT_ZIP_FILE = SOURCE_FOLDER+"/logs.zip";

    public ZipUtils() {
        fileList = new ArrayList<>();
    }

    public static void main( String[] args )
    {
        ZipUtils appZip = new ZipUtils();
        appZip.generateFileList(new File(SOURCE_FOLDER));
        appZip.zipIt(OUTPUT_ZIP_FILE);
    }

    public void zipIt(String zipFile){

        byte[] buffer = new byte[1024];
        String source = new File(SOURCE_FOLDER).getName();
        FileOutputStream fos = null;
        ZipOutputStream zos = null;

        try{
            fos = new FileOutputStream(zipFile);
            zos = new ZipOutputStream(fos);
            System.out.println("Output to Zip : " + zipFile);
            FileInputStream in = null;
            for (String file : this.fileList) {
                System.out.println("File Added : " + file);
                // Entry names start with the folder name, so unpacking recreates the folder with
                // its subtree.
                ZipEntry ze= new ZipEntry(source + File.separator + file);
                zos.putNextEntry(ze);
                try{
                    in = new FileInputStream(SOURCE_FOLDER + File.separator + file);
                    int len;
                    while ((len = in.read(buffer)) > 0) {
                        zos.write(buffer, 0, len);
                    }
                }finally{
                    if (in != null) {
                        in.close();
                    }
                }
            }
            // Only the last entry is closed here; putNextEntry closes the previous entry each time
            // a new one starts.
            zos.closeEntry();
            System.out.println("Folder successfully compressed");

        }  catch (IOException ioe) {
            // Errors are printed rather than rethrown, and the finally block still closes the zip
            // stream, which also closes fos.
            ioe.printStackTrace();
        }finally {
            try {
                if (zos != null) {
                    zos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    public void generateFileList(File node){
        if(node.isFile()){
            // Skips .zip files so an earlier logs.zip in the same folder is not packed into the
            // new archive.
            if (!node.getName().endsWith(".zip")){
                fileList.add(generateZipEntry(node.toString()));
            }

        }
        if(node.isDirectory()){
            String[] subNote = node.list();
            for(String filename : subNote){
                generateFileList(new File(node, filename));
            }
        }
    }

    // path relative to SOURCE_FOLDER
    private String generateZipEntry(String file){
        // Drops the folder prefix and the separator after it, so SOURCE_FOLDER followed by
        // /a/b.log gives a/b.log; the path must start with SOURCE_FOLDER.
        return file.substring(SOURCE_FOLDER.length()+1, file.length());
    }
}
