// Stand-in for the SingSound speech-scoring SDK's support classes (com.xs.*; the SDK's engine classes
// com.xs.BaseSingEngine/SingEngine are in the tree, these parts are not), a vendor jar not served by Maven.
// Whether a host name is a dotted IPv4 address.
package com.xs.utils;

public class IpUtils {
    public static boolean isIp(String host) {
        if (host == null) {
            return false;
        }
        String[] parts = host.split("\\.", -1);
        if (parts.length != 4) {
            return false;
        }
        for (String part : parts) {
            if (part.isEmpty() || part.length() > 3) {
                return false;
            }
            for (int i = 0; i < part.length(); i++) {
                if (!Character.isDigit(part.charAt(i))) {
                    return false;
                }
            }
            if (Integer.parseInt(part) > 255) {
                return false;
            }
        }
        return true;
    }
}
