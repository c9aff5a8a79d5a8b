package com.fz.lib.dub;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.FileOutputStream;
import java.io.RandomAccessFile;

/**
 * The dubbing audio service: record from the microphone, play a PCM file, mix the recording with
 * the background track, and convert between PCM and AAC.
 */
public interface DubService {

    void init();

    /** Records 16-bit PCM; each block comes as an AudioData until stopRecording. */
    Observable<AudioData> startRecording(int sampleRate, int channelConfig, int audioFormat);

    void stopRecording();

    /** Plays the PCM file, handing on each block as it is played. */
    Observable<AudioData> playFile(String audioPath, int sampleRate, int channelConfig, int audioFormat);

    void resume();

    void stop();

    /** Decodes an encoded audio file to PCM; gives the PCM path. */
    Single<String> decodeToPcm(String encodedPath, String decodedPath);

    /** Mixes a recorded block with the background track into mergeFile; gives the bytes written. */
    Observable<Integer> mixAudio(AudioData recordData, FileOutputStream recordFile, RandomAccessFile mergeFile,
                                 RandomAccessFile bgFile, boolean writeRecord);

    /** Encodes a PCM file to AAC; gives the AAC path. */
    Observable<String> encodeToAac(String encodePath, String encodedPath, int sampleRate, int bitRate, int channelCount);

    /** Puts the AAC audio into the MP4 video as its sound track, written to outPath; gives outPath. */
    Observable<String> merge(String videoPath, String audioPath, String outPath);

    void release();

    /** Same as startRecording: PCM blocks from the microphone until stopRecord. */
    default Observable<AudioData> record(int sampleRate, int channelConfig, int audioFormat) {
        return startRecording(sampleRate, channelConfig, audioFormat);
    }

    default Observable<AudioData> startRecord(int sampleRate, int channelConfig, int audioFormat) {
        return startRecording(sampleRate, channelConfig, audioFormat);
    }

    default void stopRecord() {
        stopRecording();
    }

    /** Same as playFile: plays a PCM file, handing on each block played. */
    default Observable<AudioData> play(String audioPath, int sampleRate, int channelConfig, int audioFormat) {
        return playFile(audioPath, sampleRate, channelConfig, audioFormat);
    }

    default Observable<AudioData> playPcm(String audioPath, int sampleRate, int channelConfig, int audioFormat) {
        return playFile(audioPath, sampleRate, channelConfig, audioFormat);
    }

    default Observable<AudioData> startPlay(String audioPath, int sampleRate, int channelConfig, int audioFormat) {
        return playFile(audioPath, sampleRate, channelConfig, audioFormat);
    }

    /** Stops playing. */
    default void stopPlay() {
        stop();
    }

    default void stopPcm() {
        stop();
    }

    default Observable<String> encodeAac(String encodePath, String encodedPath, int sampleRate, int bitRate, int channelCount) {
        return encodeToAac(encodePath, encodedPath, sampleRate, bitRate, channelCount);
    }

    /** Same as encodeToAac: PCM at pcmPath encoded to AAC at aacPath. */
    default Observable<String> pcmToAac(String pcmPath, String aacPath, int sampleRate, int bitRate, int channelCount) {
        return encodeToAac(pcmPath, aacPath, sampleRate, bitRate, channelCount);
    }

    /** Same as startRecording. */
    default Observable<AudioData> createAudioSource(int sampleRate, int channelConfig, int audioFormat) {
        return startRecording(sampleRate, channelConfig, audioFormat);
    }

    /** Hands out the dub service; each create() gives a new, initialised DubServiceImpl. */
    class Factory {
        private static final Factory INSTANCE = new Factory();

        public static Factory getInstance() {
            return INSTANCE;
        }

        public DubService create() {
            DubService service = new DubServiceImpl();
            service.init();
            return service;
        }
    }
}
