/*
 * Wraps a raw AAC stream file in an MP4 (.m4a) container: mp4parser reads the file as an AAC
 * track, a one-track Movie is turned into boxes by DefaultMp4Builder, and the boxes are written to
 * the target path.
 */
package com.dorsaria.mediasdk.mp4parse;

import android.util.Log;

import app.util.CommonHelper;

import com.coremedia.iso.boxes.Container;
import com.googlecode.mp4parser.FileDataSourceImpl;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.tracks.AACTrackImpl;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public class AudioContainer {

	public static final String TAG = "AudioContainer";

	/**
	 * Returns true only after the container is fully written and the stream closed; returns false
	 * if CommonHelper.fileExists rejects the source or any open, parse or write step throws
	 * IOException. The finally close is harmless after the earlier close, since closing an already
	 * closed FileOutputStream does nothing.
	 */
	public boolean aacTom4a(String aacFile, String m4aFile)
	{
		if(!CommonHelper.fileExists(aacFile))//  file exist
		{
			Log.d(TAG, "aacTom4a file not exists()" );
			return false;
		}
		FileChannel fc =null;
		FileOutputStream fos=null;
		try {

			AACTrackImpl aacTrack = new AACTrackImpl(new FileDataSourceImpl(aacFile));
			// Content Creatoin
			Movie m = new Movie();
			m.addTrack(aacTrack);
			Container mp4file = new DefaultMp4Builder().build(m); //box

			//write to disk
			fos = new FileOutputStream(m4aFile);
			fc = fos.getChannel();
			mp4file.writeContainer(fc);
			fos.close();
			return true;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		catch (IOException e) {
			e.printStackTrace();
		}
		finally {
			if(fos != null){
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return false;
	}

}
