/*
 * Static string helpers: in-place trimming and sorting of arrays and lists, width measures that
 * count characters above 127 as double, truncation by a byte budget or by GBK bytes, URL encoding,
 * Java serialization to and from byte arrays, SpannableStrings carrying image spans, and regex
 * removal of HTML opening tags. Most methods stand alone, but subString first uses trimGbk to turn
 * a GBK byte limit into a character count. The application Context is captured once when the class
 * loads and used only by getStringByResid.
 */
package com.baidu.android.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import com.baidu.android.CommonSdk;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 *TextUtils
 */
public class TextUtils {
    /**
     * Read once from CommonSdk at class initialisation, so that context must be available before
     * TextUtils is first touched.
     */
    private static final Context appContext = CommonSdk.getAppContext();
    /**
     * Shared comparator instances, reused by every sort call.
     */
    private static IgnoreCaseComparator ignoreCaseComparator = new IgnoreCaseComparator();
    private static StringComparator comparator = new StringComparator();

    /**
     * 进行trim处理
     * @param str
     * @return
     */
    public static String[] trim(String[] str)
    {
        // Trims the passed array in place and returns that same array; a null element makes trim()
        // throw NullPointerException.
        int i;
        int len = str.length;

        for(i=0;i<len;i++)
        {
            str[i] = str[i].trim();
        }

        return str;
    }

    /**
     * 判断字符串是否包含中文
     *
     * @param str
     *
     * @return
     */
    public static final boolean hasChinese(String str) {
        boolean res = false;
        char[] cTemp = str.toCharArray();
        int len = cTemp.length;

        for (int i = 0; i < len; i++) {
            // 0x4E00 to 0x9FBB lies within the CJK Unified Ideographs block; the loop stops at the
            // first match. A null str throws.
            if (cTemp[i] >= 0x4e00 && cTemp[i] <= 0x9fbb) {
                res = true;
                break;
            }
        }

        return res;
    }

    /**
    * 获取子字符串
    * @param str
     * @param byteLen
    * @return
    */
    public static String getSubStr(String str , int byteLen)
    {
        // i is the running byte weight, and j counts the characters that fit. For example, "ab中d"
        // with byteLen 3 gives a:i=1,j=1, b:i=2,j=2, 中:i=4>3, so the result is "ab".
        int i,j;
        String tmpString = str;

        if (str != null)
        {
            char[] c = new char[str.length()];
            str.getChars(0, str.length(), c, 0);
            i = 0;
            j = 0;

            for(char c1 : c)
            {
                // Any character above 127 is weighted as two bytes, ASCII as one.
                if(c1 > 127)
                {
                    i += 2;
                }
                else
                {
                    i++;
                }

                if(i > byteLen)
                {
                    // j excludes the character that overflowed. If the whole string fits, the
                    // original is returned, and null input returns null.
                    tmpString = new String(c, 0, j);
                    break;
                }

                j++;
            }
        }

        return tmpString;
    }

    public static String[] sortIgnoreCase(String[] str)
    {
        // Sorts the caller's array in place; the return value is the same array.
        Arrays.sort(str, ignoreCaseComparator);
        return str;
    }

    public static List<String> sortIgnoreCase(List<String> str)
    {
        Collections.sort(str, ignoreCaseComparator);
        return str;
    }

    /**
     * String 升序排列
     */
    public static String[] sort(String[] str)
    {
        Arrays.sort(str, comparator);
        return str;
    }

    public static List<String> sort(List<String> str)
    {
        // Sorts the caller's list in place, so the list must be modifiable.
        Collections.sort(str, comparator);
        return str;
    }

    public static String showControlCharacters(String s)
    {
        char[] c = s.toCharArray();
        StringBuilder sb = new StringBuilder(s.length());

        for (char c1 : c)
        {
            if (c1 == 0x7F || (c1 >= 0x00 && c1 <= 0x20))
            {
                sb.append("[\\u").append((int)c1).append("]");
            }
            else
            {
                sb.append("[").append(c1).append("]");
            }
        }

        return sb.toString();
    }

    public static int showCharNum(String s , char c)
    {
        int num = 0;
        // A null or empty string yields 0.
        if (!isEmpty(s))
        {
            char[] c1 = s.toCharArray();
            for (char c2 : c1)
            {
                if ( c == c2 )
                {
                    num++;
                }
            }
        }

        return num;
    }

    public static boolean isEmpty(CharSequence str)
    {
        // Whitespace counts as content here; use isEmptyOrBlank to treat it as empty.
        return str == null || str.toString().length() == 0;
    }

    public static boolean isEmptyOrBlank(CharSequence str)
    {
        return isEmpty(str) || str.toString().trim().length() == 0;
    }

    public static float getCharNum(String str) {
        float res = 0;
        if (str != null) {
            char[] c = new char[str.length()];
            str.getChars(0, str.length(), c, 0);
            // ASCII counts 0.5 and every other character counts 1; for example, "ab中" gives
            // 0.5+0.5+1 = 2.0.
            for (int i = 0, len = c.length; i < len; i++) {
                if(c[i] > 127)
                    res++;
                else
                    res = (float) (res + 0.5);
            }
        }
        return res;
    }


    /**
     * Java serialization into memory; the object graph must be Serializable. A null input or any
     * exception during writing yields null, with the stack trace printed.
     */
    public static byte[] objectToByte(Object object){
        byte[] buf = null;

        if (object != null) {
            ByteArrayOutputStream baos = null;
            ObjectOutputStream oos = null;
            try {
                baos = new ByteArrayOutputStream();
                oos = new ObjectOutputStream(baos);
                oos.writeObject(object);
                buf = baos.toByteArray();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Close failures are swallowed so that the result already captured in buf is still
                // returned.
                if (oos != null) {
                    try {
                        oos.close();
                    } catch (IOException e) {
                    }
                }
                if (baos != null) {
                    try {
                        baos.close();
                    } catch (IOException e) {
                    }
                }
            }
        }

        return buf;
    }

    /**
     * Reverses objectToByte. Null input, corrupt bytes or an unknown class all yield null after
     * printing the stack trace.
     */
    public static Object byteToObject(byte[] buf){
        Object object = null;

        if (buf != null) {
            ObjectInputStream ois = null;
            ByteArrayInputStream bais = null;
            try {
                bais = new ByteArrayInputStream(buf);
                ois = new ObjectInputStream(bais);
                object = ois.readObject();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (ois != null) {
                    try {
                        ois.close();
                    } catch (IOException e) {
                    }
                }
                if (bais != null) {
                    try {
                        bais.close();
                    } catch (IOException e) {
                    }
                }
            }
        }

        return object;
    }

    /**
     * substring
     */
    public static String subString(String str, int length)
    {
        try
        {
            // Converts the GBK byte budget into a character count. For "ab" plus two Chinese
            // characters plus "x" and length 4, trimGbk counts a, b and the first Chinese
            // character, so length becomes 3.
            length = trimGbk(str.getBytes("GBK"), length);
        }
        catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        if (null != str && str.length() > length)
        {
            StringBuilder builder = new StringBuilder(length);
            int byteCount = 0;
            // byteCount here counts characters, not bytes; with length 3 the loop keeps three
            // characters and then appends "...", giving "ab" plus the first Chinese character plus
            // "...".
            for (int i = 0; i < str.length(); i++)
            {
                char c = str.charAt(i);
                byteCount++;
                if (byteCount > length)
                {
                    return builder.append("...").toString();
                }
                builder.append(c);
            }
        }
        // Strings no longer than the computed length are returned unchanged.
        return str != null ? str : "";
    }

    /**
     * 测量 出 指定 长度的 gbk编码的 字符 包括 几个字（ 最后一个中文 有乱码 ）
     */
    public static int trimGbk(byte[] buf, int length)
    {
        int n = 0;
        // When buf is shorter than length, the byte count itself is returned without scanning.
        if (buf.length < length)
        {
            n = buf.length;
        }
        else
        {
            boolean chineseFlag = false;
            for (int i = 0; i < length; i++)
            {
                // A negative byte with the flag clear is taken as the lead byte of a two-byte GBK
                // character. The following byte, whatever its value, completes the character and
                // is counted once, so a character cut in half at the limit is not counted.
                if (buf[i] < 0 && !chineseFlag)// 中文开始
                {
                    chineseFlag = true;
                }
                else
                // 是中文字符
                {
                    n++;
                    chineseFlag = false;
                }
            }
        }
        return n;
    }

    /**
     * 以 指定的 字符集 编码 字符串
     */
    public static String encodeStr(String str, String charset)
    {
        String encodedStr = str;

        // Null or empty input gives "" rather than null.
        if (isEmpty(str))
        {
            encodedStr = "";
        }
        else
        {
            try
            {
                // With an unsupported charset, the exception is printed and the original string is
                // returned unencoded.
                encodedStr = URLEncoder.encode(str, charset);
            }
            catch (UnsupportedEncodingException e)
            {
                e.printStackTrace();
            }
        }
        return encodedStr;
    }

    /**
    * 根据String得到SpannableString类
    * @param fullStr
    * @param targetStr
    * @param drawable
     * @return null if any argument is null
    */
    public static SpannableString getImgSpannableStr(String fullStr , String targetStr , Drawable drawable)
    {
        SpannableString spannableString = null;

        // Any null argument makes the method return null.
        if ( fullStr != null && targetStr != null && drawable != null )
        {
            // ImageSpan draws the drawable at its bounds, so they are set to the intrinsic size
            // first.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            spannableString = new SpannableString( fullStr);
            ImageSpan span = new ImageSpan(drawable ,ImageSpan.ALIGN_BASELINE);
            // Only the first occurrence of targetStr is replaced by the image.
            int start = fullStr.indexOf(targetStr);
            int end = start + targetStr.length();
            spannableString.setSpan(span , start , end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
    * 在String后面加一张图片
    * @param  addedStr
    * @param  imgDrawable
    * @param  alignMode  ImageSpan.ALIGN_BASELINE
     *                    ImageSpan.ALIGN_BOTTOM
    * @return null if addedStr or imgDrawable is null
    */
    public static SpannableString addDrawableAfterStr(String addedStr, Drawable imgDrawable, int alignMode)
    {
        SpannableString spannableString =null;

        if ( addedStr != null && imgDrawable != null )
        {
            imgDrawable.setBounds(0, 0, imgDrawable.getIntrinsicWidth(), imgDrawable.getIntrinsicHeight());
            // Two spaces are appended; the image covers the first one, from addedStr.length() up
            // to but not including addedStr.length()+1, and the second stays as trailing space.
            // For "abc", the span runs over index 3 only.
            spannableString = new SpannableString( addedStr  + "  ");
            ImageSpan img = new ImageSpan(imgDrawable, alignMode);
            spannableString.setSpan(img, addedStr.length(), addedStr.length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

     /**
     * 过滤标签
     * @param html  过滤对象的 字符串
     * @param tagName
     */
    public static String fiterHtmlTag(String html,String tagName)
    {
        // Matches only opening tags that have whitespace after the name, such as <img src="a">; a
        // bare <img> and closing tags are not matched. tagName is inserted raw, so regex
        // metacharacters in it take effect.
        String regxp = "<\\s*"+tagName+"\\s+([^>]*)\\s*>";
        Pattern p_html = Pattern.compile(regxp);
        Matcher m_html = p_html.matcher(html);
        boolean result = m_html.find();

        if(result)
        {
            StringBuffer sb = new StringBuffer();
            do
            {
                // Replacing each match with "" drops the tag while appendReplacement copies the
                // text before it; appendTail then copies the rest.
                m_html.appendReplacement(sb, "");
                result = m_html.find();
            }while(result);
            m_html.appendTail(sb);
            html = sb.toString();
        }
        return html;
    }

    /**
     * An instance method, so it needs a TextUtils object even though it uses only the static
     * context captured at load.
     */
    public String getStringByResid(int id)
    {
        String str = appContext.getResources().getString(id);
        return str;
    }

}
