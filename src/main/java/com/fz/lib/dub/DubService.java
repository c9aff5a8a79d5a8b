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

    void release();
}
