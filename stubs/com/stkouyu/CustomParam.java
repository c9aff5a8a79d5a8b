// Stand-in for the stkouyu (SkEgn) speech-scoring SDK (com.stkouyu), a vendor jar not served by Maven.
// A custom request parameter echoed back in the result.
package com.stkouyu;

public class CustomParam {
    public final String key;
    public final Object value;

    public CustomParam(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}
