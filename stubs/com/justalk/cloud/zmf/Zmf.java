// Stand-in for the Juphoon JusTalk Cloud SDK (com.justalk.cloud), a vendor jar not served by Maven.
// The media engine version; no engine is loaded here.
package com.justalk.cloud.zmf;

public class Zmf {
    public static String getVersion() {
        return "stand-in";
    }
}
