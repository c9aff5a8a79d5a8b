// Stand-in for the Tencent QQ open SDK (com.tencent.connect / tauth / open), not served by Maven.
// j is the SDK's (obfuscated) string helper; i(text) gives the text's UTF-8 bytes.
package com.tencent.open.utils;

import java.nio.charset.StandardCharsets;

public class j {
    public static byte[] i(String text) {
        return text == null ? null : text.getBytes(StandardCharsets.UTF_8);
    }
}
