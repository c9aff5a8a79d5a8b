/*
 * Encodes bytes to Base64 text and decodes it back, using the standard alphabet of letters,
 * digits, '+' and '/' with '=' padding. encode packs each 3 input bytes into 4 characters and pads
 * the last group. decode strips spaces, tabs, CR and LF, requires a multiple of 4 characters, and
 * returns null on any character outside the alphabet or on misplaced or inconsistent padding. Both
 * methods first give PatchProxy the chance to supply the result.
 */
package com.fz.lib.childbase.pay;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class Base64 {
    /**
     * Maps a character code below 128 to its 6-bit value; -1 marks characters outside the
     * alphabet, '=' included.
     */
    public static byte[] decodeTable = new byte[128];
    /**
     * Maps a 6-bit value, 0 to 63, to its character.
     */
    public static char[] encodeTable = new char[64];

    static  {
        int i;
        for(i = 0; i < 128; ++i) {
            // Everything starts as invalid; the loops below then fill in only the alphabet.
            decodeTable[i] = -1;
        }

        for(i = 65; i <= 90; ++i) {
            decodeTable[i] = (byte)(i - 65);
        }

        for(i = 97; i <= 122; ++i) {
            decodeTable[i] = (byte)(26 + i - 97);
        }

        for(i = 48; i <= 57; ++i) {
            decodeTable[i] = (byte)(52 + i - 48);
        }

        decodeTable[43] = 62;
        decodeTable[47] = 63;

        for(i = 0; i <= 25; ++i) {
            encodeTable[i] = (char)(65 + i);
        }

        i = 0;

        for(int j = 26; j <= 51; ++j) {
            encodeTable[j] = (char)(97 + i);
            ++i;
        }

        i = 0;

        for(int j = 52; j <= 61; ++j) {
            encodeTable[j] = (char)(48 + i);
            ++i;
        }

        encodeTable[62] = 43;
        encodeTable[63] = 47;
    }
    public static ChangeQuickRedirect changeQuickRedirect;



    /**
     * The range check comes first so that characters at or above 128 never index past the table.
     */
    public static boolean isBase64Char(char c) {
        return (c < '\u0080') && (decodeTable[c] != -1);
    }

    public static boolean isPadChar(char c){
        return c == '=';
    }



    public Base64() {
    }

    /**
     * 将字节数组按照Base64算法编码
     * @param data 原始数据
     * @return 编码后的字符串
     */
    public static String encode(byte[] data){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data},null,changeQuickRedirect,true,27639,new Class[]{byte[].class}, String.class);
        if(proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Null input gives null and an empty array gives an empty string.
        if(data == null)
            return null;

        int datalen = data.length * 8;
        if(datalen==0)
            return "";

        // mode is the bit remainder: 0, 8 or 16 for 0, 1 or 2 leftover bytes. For 5 bytes: 40
        // bits, one full group, mode 16, 8 characters.
        int mode = datalen % 24;
        int codecount = datalen / 24;
        //末尾不足3字节时需要多编码一组
        char [] cdata = new char[(mode != 0 ? codecount + 1 : codecount)*4];


        int idx = 0;
        int cidx = 0;
        for (int i = 0; i < codecount; i++) {
            // Java bytes are signed, so negative values need the sign fix below.
            int b0 = data[idx++];
            int b1 = data[idx++];
            int b2 = data[idx++];
            int low1 = b1 & 0xf;
            int low0 = b0 & 3;
            // For a negative byte the arithmetic shift fills with ones; the XOR clears them,
            // keeping the top 6 bits. b0 = -1 gives b0 >> 2 = 0xffffffff, and the XOR leaves 63.
            int high0 = (b0 & 0xffffff80) == 0 ? b0 >> 2 : b0>>2 ^ 0xffffffc0;
            int high1 = (b1 & 0xffffff80) == 0 ? b1 >> 4 : b1 >> 4 ^ 0xfffffff0;
            int high2 = (b2 & 0xffffff80) == 0 ? b2 >> 6 : b2 >> 6 ^ 0xfffffffc;
            cdata[cidx++] = encodeTable[high0];
            // The second character joins b0's low 2 bits with b1's top 4 bits; the third joins
            // b1's low 4 with b2's top 2.
            cdata[cidx++] = encodeTable[(low0 << 4) | high1];
            cdata[cidx++] = encodeTable[(low1 << 2) | high2];
            cdata[cidx++] = encodeTable[b2 & 0x3f];
        }

        // One leftover byte gives two characters and "==".
        if(mode == 8) {
            int b0 = data[idx];
            int low0 = b0 & 0x3;
            int high0 = (b0 & 0xffffff80) == 0 ? b0 >> 2 : b0>>2 ^ 0xffffffc0;
            cdata[cidx] = encodeTable[high0];
            cdata[cidx+1] = encodeTable[low0 << 4];
            cdata[cidx+2] = '=';
            cdata[cidx+3] = '=';
        } else if(mode == 16) {
            int b0 = data[idx];
            int b1 = data[idx + 1];
            int low1 = b1 & 0xf;
            int low0 = b0 & 0x3;
            int high0 = (b0 & 0xffffff80) == 0 ? b0 >> 2 : b0 >> 2 ^ 0xffffffc0;
            int high1 = (b1 & 0xffffff80) == 0 ? b1 >> 4 : b1 >> 4 ^ 0xfffffff0;
            cdata[cidx] = encodeTable[high0];
            cdata[cidx+1] = encodeTable[high1 | low0 << 4];
            cdata[cidx+2] = encodeTable[low1 << 2];
            cdata[cidx+3] = '=';
        }
        return new String(cdata);
    }

    /**
     * 将Base64编码的字符串解码成字节数组
     * @param data Base64字符串
     * @return 解码后的字节数组，格式不正确时返回null
     */
    public static byte[] decode(String data){

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data},null,changeQuickRedirect,true,27640,new Class[]{String.class}, byte[].class);
        if(proxyResult.isSupported) {
            return (byte[]) proxyResult.result;
        }
        if(data ==null)
            return null;

        //将字符串转换为字符数组并去除空白字符
        char [] cdata = data.toCharArray();
        int charlen = 0;
        // A second PatchProxy hook can supply the whitespace-stripped length; otherwise the kept
        // characters are compacted in place to the front of cdata.
        PatchProxyResult trimResult = PatchProxy.proxy(new Object[]{cdata},null,changeQuickRedirect,true,27641,new Class[]{char[].class}, int.class);
        if(trimResult.isSupported) {
            charlen = (Integer) trimResult.result;
        } else {
            if(cdata == null)
                charlen = 0;
            else {
                int i = 0;
                char [] fdata = cdata;
                int len = fdata.length;
                for(int p = 0; p < len; p++) {
                    char c = fdata[p];
                    boolean flag = c == ' ' || c == '\r' || c == '\n' || c == '\t';
                    if(!flag) {
                        cdata[i++] = cdata[p];
                    }
                    charlen = i;
                }

            }
        }

        //长度为4的整数倍
        if(charlen%4 !=0)
            return null;

        // An input that is empty or only whitespace decodes to an empty array.
        int groupCount = charlen / 4 ;
        if(groupCount == 0)
            return new byte[0];
        // Sized for full groups; a padded last group is copied into a shorter array instead.
        byte resultdata[] = new byte[groupCount*3];

        int i = 0;
        int j = 0;
        int k=0;
        int v0, v1, v2, v3;
        char c1,c2,c3,c4;
        // Every group but the last must be four alphabet characters, so '=' there returns null.
        for (; k < groupCount-1; k++) {
            c1 = cdata[i++];

            if (!isBase64Char(c1))
                return null;

            else {
                c2 = cdata[i++];

                if (!isBase64Char(c2))
                    return null;

                else {
                    c3 = cdata[i++];

                    if (!isBase64Char(c3))
                        return null;

                    else {
                        c4 = cdata[i++];

                        if (!isBase64Char(c4))
                            return null;

                        else {

                            v0 = decodeTable[c1];
                            v1 = decodeTable[c2];
                            v2 = decodeTable[c3];
                            v3 = decodeTable[c4];
                            // Four 6-bit values become three bytes split 6+2, 4+4, 2+6: values 19,
                            // 22, 5, 46 give bytes 77, 97 and 110.
                            resultdata[j++] = (byte) (v0 << 2 | v1 >> 4);
                            resultdata[j++] = (byte) ((v1 & 0xf) << 4 | v2 >> 2 & 0xf);
                            resultdata[j++] = (byte) (v2 << 6 | v3);
                        }
                    }
                }
            }
        }
        // The last group is handled apart because it may end in padding.
        c1 = cdata[i++];

        if(!isBase64Char(c1))
            return null;

        c2 = cdata[i++];

        if(!isBase64Char(c2))
            return null;

        v0 = decodeTable[c1];
        v1 = decodeTable[c2];

        c3 = cdata[i++];
        c4 = cdata[i++];

        // Allowed endings are two alphabet characters then "==", or three then "="; any other mix,
        // such as "AB=C", returns null.
        if(!isBase64Char(c3) || !isBase64Char(c4))
        {

            if(isPadChar(c3) && isPadChar(c4))
            {

                // With "==", b1's low 4 bits fall outside the output and must be zero.
                if((v1 & 0xf) != 0)
                    return null;
                // After the loop k is groupCount - 1, so k * 3 equals j: the bytes decoded so far.
                int copyLen = k * 3;
                byte resultTwoPad[] = new byte[copyLen+1];
                System.arraycopy(resultdata, 0, resultTwoPad, 0, copyLen);
                resultTwoPad[j] = (byte)(v0 << 2 | v1 >> 4);
                return resultTwoPad;
            }

            if(!isBase64Char(c3) || !isPadChar(c4))
                return null;

            v2 = decodeTable[c3];

            // With one '=', c3's low 2 bits fall outside the output and must be zero.
            if((v2 & 3) != 0)
                return null;

            int copyLen = k * 3;
            byte resultOnePad[] = new byte[copyLen+2];
            System.arraycopy(resultdata, 0, resultOnePad, 0, copyLen);
            resultOnePad[j] = (byte)(v0 << 2 | v1 >> 4);
            resultOnePad[j + 1] = (byte)((v1 & 0xf) << 4 | v2 >> 2 & 0xf);
            return resultOnePad;
        }
        // An unpadded last group fills the final three bytes, and the full-size array is returned.
        v2 = decodeTable[c3];

        v3 = decodeTable[c4];

        resultdata[j++] = (byte)(v0 << 2 | v1 >> 4);
        resultdata[j++] = (byte)((v1 & 0xf) << 4 | v2 >> 2 & 0xf);
        resultdata[j++] = (byte)(v2 << 6 | v3);
        return resultdata;

    }


}
