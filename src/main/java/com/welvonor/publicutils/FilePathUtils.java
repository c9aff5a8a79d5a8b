/*
 * Static helpers that create, copy, delete and name files and directories from path strings, plus
 * suffix constants for media file names. Each write path calls createSDFile first, so the target
 * file exists before a FileOutputStream opens it, and copies read in 4 KiB chunks. openOutStream,
 * writeOutStream and closeOutStream are meant to be called in that order on one stream, and
 * openOutStream runs makeFilePath first to create the parent directory. The name helpers split
 * only on the last "/", so a backslash is never treated as a separator. Failures are mostly
 * reported as null or false, with stack traces printed instead of exceptions thrown.
 */
package com.welvonor.publicutils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件路径操作类
 */
public class FilePathUtils {

	private static final String TAG = "FileUtils";
	
	/**
	 * Unlike the *_SUFFIX constants, this value has no leading dot, so it must be joined with a
	 * dot to form a file suffix.
	 */
	public static final String  SRT_FILE =  "srt";	//srt字幕文件
	public static final String  MP3_SUFFIX = ".mp3";
	public static final String THREE_GPP_SUFFIX = ".3gp";
	public static final String  AMR_SUFFIX = ".amr";
	public static final String  AAC_SUFFIX = ".aac";
	public static final String MP4_SUFFIX = ".mp4";
	public static final String JPG_SUFFIX = ".jpg";
	public static final String PCM_SUFFIX = ".pcm";
    public static final String  PS_SUFFIX = ".ps";
    /**
     * Header text that begins an AMR file.
     */
    public static final String AMR_HEAD = "#!AMR\n";


	/**
	 * 在SD卡上创建文件，失败时返回null
	 */
	public static File createSDFile(String fileName) {
		File file = new File(fileName);

		try {
			// createNewFile returns false for an existing file without throwing, so an existing
			// file is returned as it is; only an IOException, such as one from a missing parent
			// directory, yields null.
			file.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
			file = null;
		}

		return file;
	}

	/**
	 * 在SD卡上创建目录
	 */
	public static File createSDDir(String dirName) {
		File dir = new File(dirName);

		// mkdir creates only the last path element and its result is not checked, so the returned
		// File may name a directory that does not exist.
		dir.mkdir();

		return dir;
	}

	/**
	 * 判断文件是否存在
	 */
	public static boolean isFileExist(String fileName) {
		File file = new File(fileName);

		return file.exists();
	}

	/**
	 * 将一个InputStream里面的数据写入到SD卡中
	 */
	public static File writeToSDfromInput(String path, InputStream input) {
		File file = null;
		OutputStream output = null;
		// A null input returns null without creating any file; the input stream is never closed
		// here, so the caller keeps ownership of it.
		if (input != null) {
			file = createSDFile(path);
			if (file == null) {
				return null;
			}
			try {
				// Opening a FileOutputStream truncates any existing content, so a file that
				// createSDFile found already present is overwritten, not appended to.
				output = new FileOutputStream(file);
				byte[] buffer = new byte[4 * 1024];
				int len;
				while ((len = input.read(buffer)) != -1) {
					output.write(buffer, 0, len);
				}
				// Read or write errors are printed and null is returned instead of a file that may
				// hold partial data.
				output.flush();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
				file = null;
			} finally {
				if (output != null) {
					try {
						output.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}

		return file;
	}

	/**
	 * 将一个源文件里面的数据写入到SD卡中
	 */
	public static boolean writeToSDfromFile(String desPath, String srcPath) {
		File file = null;
		OutputStream output = null;
		FileInputStream input = null;
		if (srcPath != null) {
			file = createSDFile(desPath);
			if (file == null) {
				return false;
			}
			try {
				// The destination was already created by createSDFile, so a missing source leaves
				// an empty destination file behind.
				File sFile = new File(srcPath);
				input = new FileInputStream(sFile);
				output = new FileOutputStream(file);
				byte[] buffer = new byte[4 * 1024];
				int len;
				while ((len = input.read(buffer)) != -1) {
					output.write(buffer, 0, len);
				}
				output.flush();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if (output != null) {
					try {
						output.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (input != null) {
					try {
						input.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}

		// 只要目标文件创建成功即返回true
		return file != null;
	}

	/**
	 * 创建并返回root下的relativePath目录
	 * 
	 * @param root
	 *            为null则返回null
	 * @param relativePath
	 *            为null则返回null
	 */
	public static String getDirPath ( String root, String relativePath) {

		String resultPath = null;

		// SDCardUtils.isSDCardUsable gates the whole method: when it reports false, nothing is
		// created and null is returned.
		boolean isSdCardExist = SDCardUtils.isSDCardUsable();

		if (isSdCardExist && root != null) {
			File rootPath = new File (root);

			// mkdirs creates every missing ancestor, unlike the single-level mkdir in createSDDir
			// and makeFilePath; root is created even when relativePath is null.
			if (rootPath!= null && !rootPath.exists()) {
				rootPath.mkdirs();
			}

			if (relativePath != null) {
				// Example: root "/storage/app" with relativePath "logs/day" gives
				// "/storage/app/logs/day", creating both levels if they are missing.
				File commonDir = new File (rootPath.getPath() + File.separator + relativePath);

				if (commonDir != null && !commonDir.exists()) {
					commonDir.mkdirs();
				}

				resultPath = commonDir.getPath();

			}

		}

		return resultPath;

	}



	/**
	 * The lock is on the class, so concurrent calls to this method run one at a time.
	 */
	public static synchronized boolean deleteFile(String path) {

		if(path == null || path.length() == 0){
			return false;
		}

		// The path must contain a "/" and end in a non-empty name: "a.txt" and "dir/" both return
		// false without touching the disk.
		int pos = path.lastIndexOf("/");
		if(pos == -1){
			return false;
		}
		String fileNameStr = path.substring(pos + 1);

		if(fileNameStr == null || fileNameStr.equals("")){
			return false;
		}
		File filePath = null;
		try {
			filePath = new File(path);
		} catch (NullPointerException e) {
			return false;
		}

		if (filePath != null) {
			filePath.delete();
		}

		return true;
	}

	/**
	 * 从url地址中获取文件名
	 */
	public static String getFileName(String urlstr) {

		String reStr = null;

		if (urlstr == null) {
			return null;
		}

		int pos = urlstr.lastIndexOf("/");
		if (pos == -1) {
			return null; // 该路径下没有文件名
		}
		reStr = urlstr.substring(pos + 1);

		return reStr;
	}

	// 创建一个可写入的文件(若文件已经存在，则覆盖；若文件所在的目录不存在，则创建目录)
	public static FileOutputStream openOutStream(String path) {

		// makeFilePath fails for null or for a path with no "/", so a bare name such as "out.pcm"
		// returns null here.
		boolean bRet = makeFilePath(path);
		if (bRet == false) {
			return null;
		}
		File file = null;
		FileOutputStream fos = null;
		try {
			file = new File(path);
			// A FileNotFoundException, for example when the parent directory could not be made,
			// leaves fos null.
			fos = new FileOutputStream(file);
		} catch (FileNotFoundException e) {
			e.printStackTrace();

		}
		return fos;
	}

	// 将数据写入到文件流中
	public static void writeOutStream(FileOutputStream fos, byte[] bt, int len) {

		// A null stream is ignored, so a null result from openOutStream can be passed straight in;
		// each call flushes, pushing the data out chunk by chunk.
		if (fos != null) {
			try {
				fos.write(bt, 0, len);
				fos.flush();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	// 关闭文件流
	public static void closeOutStream(FileOutputStream fos) {

		try {
			// fos must be non-null: only IO exceptions are caught, so a null stream throws
			// NullPointerException here.
			fos.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	// 若文件所在的目录不存在，则创建目录
	public static boolean makeFilePath(String filePath) {

		boolean bRet = false;
		if (filePath == null) {
			return false;
		}

		int pos = filePath.lastIndexOf("/");
		if (pos == -1) {
			return bRet;
		}
		try {
			// mkdir creates only the final directory: for "/a/b/c.mp3" it can create "/a/b" only
			// if "/a" already exists.
			String pathStr = filePath.substring(0, pos);
			File path = new File(pathStr);
			if (pathStr != null && !path.exists()) {
				path.mkdir();
			}
			bRet = true;
		} catch (Exception e) {
			bRet = false;
		}

		return bRet;
	}

	// 从url地址中获取文件名(不含后缀名)
	public static String getFileNameNoSufix(String urlstr) {

		String reStr = null;

		if (urlstr == null) {
			return null;
		}

		// Both cut points are last occurrences: "/a/b.tar.gz" gives "b.tar", and a dot that
		// appears only before the last slash, as in "/v1.2/readme", gives null.
		int pos1 = urlstr.lastIndexOf("/");
		if (pos1 != -1) {
			int pos2 = urlstr.lastIndexOf(".");
			if (pos2 != -1 && pos2 > pos1) {
				reStr = urlstr.substring(pos1 + 1, pos2);
			}
		}

		return reStr;
	}


	/**
	 * 前缀形式处理
	 */
	public static String deleteHttpHead(String str, String thedeleting) {
		if (str == null) {
			return "";
		}

		if (thedeleting == null) {
			return str;
		}
		
		String newstr = str;
		if (str.startsWith(thedeleting)) {
			newstr = str.substring(thedeleting.length());
		}
		return newstr;
	}

	
	public static boolean isContainHttpHead(String filePath){

	    boolean isContainHead=false;
	    String thedeleting="http://";
	    String thedeleting2="https://";
	    if(null==filePath){
	    	return false;
	    }else if(filePath.contains(thedeleting)||filePath.contains(thedeleting2)){
	    	isContainHead=true;
	    }
        return isContainHead;
    }

}
