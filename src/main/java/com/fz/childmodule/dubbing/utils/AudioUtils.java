/*
 * Builds the 44-byte header of a canonical PCM WAV file from sizes and rates the caller supplies;
 * the caller writes the PCM samples after it.
 */
package com.fz.childmodule.dubbing.utils;

public class AudioUtils {

    /**
     * 构建wav 文件头
     */
    public static byte[] createWavHeader(long pcmDataLength, long totalPcmDataLength, long u64SampleRate, int u32Channels, long byteRate) {
        // Each multi-byte field is little-endian, low byte first, and keeps only the low 32 bits
        // of the long; for example, a sample rate of 16000 (0x3E80) becomes 0x80, 0x3E, 0x00,
        // 0x00. The channel count keeps only its low byte, while block align (2) and bits per
        // sample (16) are fixed whatever channel count is passed.
        byte[] r = new byte[]{
                // 'RIFF' 标识
                (byte) 'R', (byte) 'I', (byte) 'F', (byte) 'F',
                // long 总数据大小(4字节)
                (byte) (totalPcmDataLength & 0xff),
                (byte) (totalPcmDataLength >> 8 & 0xff),
                (byte) (totalPcmDataLength >> 16 & 0xff),
                (byte) (totalPcmDataLength >> 24 & 0xff),
                // 'WAVE' 标识
                (byte) 'W', (byte) 'A', (byte) 'V', (byte) 'E',
                // 'fmt '子chunk
                (byte) 'f', (byte) 'm', (byte) 't', (byte) ' ',
                // 4个字节 子chunk size 16
                (byte) 16, (byte) 00, (byte) 00, (byte) 00,
                // 2个字节 音频格式 1=PCM,257=Mu-Law, 258=A-Law, 259=ADPCM （整数）
                (byte) 1, (byte) 00,
                // 2个字节 通道数目(单声道一个通道，立体声两个通道)
                (byte) u32Channels, (byte) 0x00,
                // 采样频率
                (byte) (u64SampleRate & 0xff),
                (byte) (u64SampleRate >> 8 & 0xff),
                (byte) (u64SampleRate >> 16 & 0xff),
                (byte) (u64SampleRate >> 24 & 0xff),
                // 字节率
                (byte) (byteRate & 0xff),
                (byte) (byteRate >> 8 & 0xff),
                (byte) (byteRate >> 16 & 0xff),
                (byte) (byteRate >> 24 & 0xff),
                // 数据块大小（每次采样数据所要的字节数）
                (byte) 2, 0x00,
                // 每个采样样本的位数(用来描述样本精度的位数，16就是16位，8就是8位）
                (byte) 16, 0x00,
                // 'data' 子chunk
                (byte) 'd', (byte) 'a', (byte) 't', (byte) 'a',
                // 数据大小（下边是数据）
                (byte) (pcmDataLength & 0xff),
                (byte) (pcmDataLength >> 8 & 0xff),
                (byte) (pcmDataLength >> 16 & 0xff),
                (byte) (pcmDataLength >> 24 & 0xff)
        };
        // The size fields are written exactly as given, so the caller has to compute them.
        return r;
    }
}
