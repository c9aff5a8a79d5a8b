/*
 * Encodes an audio file to a .aac file and reports the outcome to DubbingActivity through
 * sendMessage codes. doInBackground builds the output path from the input file's name without its
 * suffix. It then sets a listener on the shared AudioCodec and starts encoding. Failing to build
 * the path or to start encoding sends code 10 at once. A later codec message 10 sends code 9 with
 * the output path.
 */
package com.prilavex.child.peiyin.Room.Dub;

import com.dorsaria.mediasdk.audio.codec.AudioCodec;
import com.dorsaria.mediasdk.audio.codec.EncodeParams;
import com.dorsaria.mediasdk.audio.codec.MessageDataLister;
import com.welvonor.publicutils.FilePathUtils;
import com.prilavex.child.peiyin.util.OtherUtils;

public class AACEncodeAsyncTask {

	private static final String TAG = "AACEncodeAsyncTask";
	private String filePath;
	private String mEncodeFilePath;
	private AudioCodec mAudioCodec = null;
	private DubbingActivity mActivity;

	public AACEncodeAsyncTask(DubbingActivity context, String filepath) {
		this.filePath = filepath;
		this.mActivity = context;
		mAudioCodec = AudioCodec.getInstance();
	}

	/**
	 * Returns true only when encoding has started; the finished file is announced later through
	 * the codec listener, not by this return value.
	 */
	protected boolean doInBackground() {
		boolean result = false;
		String fileName = FilePathUtils.getFileNameNoSufix(filePath);
		if (fileName == null)
			mActivity.sendMessage(10, "");//EncodeAudio2AacError
		else {
			mEncodeFilePath = OtherUtils.getAudioFilePath(fileName,
					".aac");
			if (mEncodeFilePath == null)
				mActivity.sendMessage(10,"");//EncodeAudio2AacError
			else {
				mAudioCodec.setMessageLister(new MessageDataLister() {
					public void onMessageDataLister(int mMsgCode,
							String mMsgData) {
						// Only codec message 10 is forwarded; the activity receives the output
						// path so it can use the encoded file.
						if (mMsgCode == 10)
							mActivity.sendMessage(9, mEncodeFilePath);//EncodeAudio2AacFinish
					}
				});
				
				EncodeParams encodePrams = new EncodeParams();
				// Output is 44100 Hz, 64000 bit/s, two channels.
				encodePrams.sampleRate = 44100;
				encodePrams.bitRate = 64000;
				encodePrams.channels = 2;
				boolean ret = mAudioCodec.startEncodeFile(
						4,
						encodePrams,
						filePath,
						mEncodeFilePath);
				// This error carries the output path, while the two earlier errors send an empty
				// string.
				if (ret == false)
					mActivity.sendMessage(10,mEncodeFilePath);//EncodeAudio2AacError
				else {
					
					result = true;
				}
			}
		}
		return result;
	}

	

	
}
