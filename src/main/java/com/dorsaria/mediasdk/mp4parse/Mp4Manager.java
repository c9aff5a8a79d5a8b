/*
 * Muxes the first video track of an MP4 file with the first sound track of an AAC file into a new
 * MP4, and separately parses SRT subtitle text into timed lines of a text track. MergeMp4Audio
 * checks its paths, has the shared AudioContainer wrap the AAC into an .m4a file, loads both files
 * with MovieCreator, picks tracks by handler type and writes the combined Movie through
 * DefaultMp4Builder. Failures are reported by logging and returning false rather than by throwing.
 * One shared instance is created lazily by getInstance and owns a single AudioContainer.
 */
package com.dorsaria.mediasdk.mp4parse;

import android.util.Log;

import app.util.CommonHelper;

import com.dorsaria.mediasdk.util.FileUtils;
import com.coremedia.iso.boxes.Container;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.AppendTrack;
import com.googlecode.mp4parser.authoring.tracks.TextTrackImpl;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;

public class Mp4Manager {
    public static final String TAG = "Mp4Manager";
    /**
     * Converts the raw AAC input into the intermediate .m4a that MovieCreator can read as a sound
     * track.
     */
    public AudioContainer mAudioContainer = new AudioContainer();

    public static Mp4Manager   mMp4Manager;

    public Mp4Manager() {

    }

    /**
     * Creates the instance on the first call and returns that same object afterwards.
     */
    public static Mp4Manager getInstance() {
        if (mMp4Manager == null){
            mMp4Manager = new Mp4Manager();
        }
        return mMp4Manager;
    }


    /**
     * Reads cues separated by blank lines, each expected as an index line, a timing line and one
     * or more text lines, and appends one Line per cue to subTrack. Returns false for a null
     * reader or on any exception, in which case cues added before the failure stay in subTrack.
     */
    private boolean parseSrtTrack(BufferedReader srtReader,TextTrackImpl subTrack){
        if (srtReader == null){
            Log.d(TAG, "parseSrtTrack srtReader == null");
            return false;
        }

        StringBuffer  lineBuffer  = new StringBuffer();
        try {
            String tempString = null;

            // Non-empty lines are buffered with "@" as separator; a cue is handled only when a
            // blank line arrives, so a last cue with no blank line after it is not added.
            while ((tempString = srtReader.readLine()) != null) {
                if (!tempString.equals("")){
                    lineBuffer.append(tempString);
                    lineBuffer.append("@");
                    continue;
                }
                String temp = new String(lineBuffer);
                // Splitting on "@" also splits any "@" inside the subtitle text, turning it into a
                // line break in the cue.
                String[] lines = temp.split("@");
                // Blocks with fewer than three lines lack timing or text and are dropped; the
                // buffer is cleared so the next cue starts fresh.
                if(lines.length < 3 ){
                    lineBuffer.delete(0, lineBuffer.length());
                    continue;
                }
                // Fixed offsets in a timing line such as "00:01:02,500 --> 00:01:04,000" give
                // hours 0 (chars 0-2, times 3600), minutes 1, seconds 2 and milliseconds 500,
                // which CommonHelper.linearIndex combines; a shorter line or non-digits throws and
                // ends the parse.
                int beginTime = CommonHelper.linearIndex(Integer.parseInt(lines[1].substring(3, 5)), 60,
                        Integer.parseInt(lines[1].substring(0, 2)) * 3600, Integer.parseInt(lines[1].substring(6, 8)),1000,
                        Integer.parseInt(lines[1].substring(9, 12)));
                // The end time uses the same layout shifted by 17 characters, past the " --> "
                // arrow; here 0, 1, 4 and 0.
                int endTime = CommonHelper.linearIndex(Integer.parseInt(lines[1].substring(20, 22)), 60,
                        Integer.parseInt(lines[1].substring(17, 19)) * 3600, Integer.parseInt(lines[1].substring(23, 25)), 1000,
                        Integer.parseInt(lines[1].substring(26, 29)));
                String lineText = "";
                for (int i = 2; i < lines.length; i++)
                {
                    lineText += lines[i] + "\n";
                }
                // Text lines are joined with "\n" and the trailing newline is dropped, so "Hi" and
                // "there" become "Hi\nthere".
                lineText = lineText.substring(0, lineText.length() - 1);

                Log.d(TAG, "parseSrtTrack beginTime:" + beginTime);
                Log.d(TAG, "parseSrtTrack endTime:" + endTime);
                Log.d(TAG, "parseSrtTrack line:" + new String(lineText.getBytes(), "UTF-8"));
                // The text is encoded with the platform default charset and decoded as UTF-8
                // before it is stored.
                subTrack.getSubs().add(new TextTrackImpl.Line(beginTime, endTime, new String(lineText
                        .getBytes(), "UTF-8")));

                lineBuffer.delete(0, lineBuffer.length());
            }
        }
        catch (Exception e) {
            Log.d(TAG,"parseSrtTrack Exception:"+ e.toString());
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Returns true only when the merged file has been written. The .m4a path is checked for null,
     * but inAACFile itself is checked only inside aacTom4a.
     */
    public boolean MergeMp4Audio(String inVodeoFile, String inAACFile, String outVideoFile){
        if( inVodeoFile == null ||  inVodeoFile.isEmpty() ){
            Log.d(TAG, "MergeMp4Audio inVideoFile == null" );
            return false;
        }

        File vodeoFile = new File(inVodeoFile);
        if(!vodeoFile.exists()){
            Log.d(TAG, "MergeMp4Audio inVodeoFile not exists()" );
            return false;
        }

        if(outVideoFile == null || outVideoFile.isEmpty()) {
            Log.d(TAG, "MergeMp4Audio outVideoFile == null" );
            return false;
        }
        // FileUtils.makeFilePath must succeed before any conversion work, so a bad output location
        // fails early.
        if(!FileUtils.makeFilePath(outVideoFile)){
            Log.d(TAG, "MergeMp4Audio makeFilePath " + outVideoFile + " fail " );
            return false;
        }


        // The intermediate file path comes from FileUtils.createFileModiysuffix with ".m4a"; that
        // file is not deleted here after the merge.
        String m4afilePath = FileUtils.createFileModiysuffix(inAACFile, ".m4a");
        if(m4afilePath == null) {
            Log.d(TAG, "MergeMp4Audio m4afilePath  == null" );
            return false;
        }

        if(false == mAudioContainer.aacTom4a(inAACFile, m4afilePath)){
            Log.d(TAG, "MergeMp4Audio aacTom4a fail" );
            return false;
        }

        FileInputStream videoFis = null;
        FileInputStream audioFis = null;
        FileChannel videoFci = null;
        FileChannel audioFci = null;
        FileChannel out = null;
        FileOutputStream fos =   null;
        try {
            videoFis = new FileInputStream(vodeoFile);
            videoFci = videoFis.getChannel();
            // MovieCreator opens the file by its path; the stream and channel are closed right
            // after parsing.
            Movie videoMovie = MovieCreator.build(vodeoFile.getAbsolutePath());
            videoFis.close();
            videoFci.close();

            File audioFile  = new File(m4afilePath);

            audioFis = new FileInputStream(audioFile);
            audioFci = audioFis.getChannel();
            Movie audioMovie = MovieCreator.build(audioFile.getAbsolutePath());
            audioFis.close();
            audioFci.close();

            // Collect the video tracks of the video file and the sound tracks of the audio file.
            List<Track> videoTracks = new ArrayList<Track>();
            for (Track track : videoMovie.getTracks()) {
                Log.d(TAG, "MergeMp4Audio video track.getHandler:" + track.getHandler());
                // Only tracks whose handler is "vide" count as video; the "soun" test below does
                // the same for audio.
                if (track.getHandler().equals("vide")) {
                    Log.d(TAG, "MergeMp4Audio  track vide");
                    videoTracks.add(track);
                }
            }
            List<Track> audioTracks = new ArrayList<Track>();
            for (Track track : audioMovie.getTracks()) {
                Log.d(TAG, "MergeMp4Audio audio track.getHandler:" + track.getHandler());
                if (track.getHandler().equals("soun")) {
                    Log.d(TAG, "MergeMp4Audio track soun");
                    audioTracks.add(track);
                }
            }
            Movie mp4result = new Movie();
            // An input with no video track, or audio with no sound track, cannot be merged.
            if (videoTracks.isEmpty() || audioTracks.isEmpty()) {
                Log.d(TAG, "MergeMp4Audio no video or sound track");
                return false;
            }
            mp4result.addTrack(new AppendTrack(videoTracks.get(0)));
            mp4result.addTrack(new AppendTrack(audioTracks.get(0)));

            // DefaultMp4Builder lays out both tracks into a new box tree, which is held in memory
            // until written.
            Container mp4file = new DefaultMp4Builder().build(mp4result); //box

            File outFile = new File(outVideoFile);
            fos = new FileOutputStream(outFile);
            out = fos.getChannel();
            // FileOutputStream truncates the output file, and writing starts at offset zero.
            out.position(0);

            mp4file.writeContainer(out);
            out.close();
            fos.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        finally {
            // Streams and channels already closed in the try block close again without effect,
            // because closing a closed FileInputStream or FileChannel does nothing; this block
            // covers the exception and early-return paths.
            if(videoFis!= null){
                try {
                    videoFis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

            if(videoFci!= null){
                try {
                    videoFci.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if(audioFis!= null){
                try {
                    audioFis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if(audioFci != null){
                try {
                    audioFci.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if(out!= null){
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if(fos!= null){
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return true;
    }
}
