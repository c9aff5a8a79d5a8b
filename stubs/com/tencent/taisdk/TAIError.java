// Stand-in for the Tencent TAI oral-evaluation SDK (com.tencent.taisdk), a vendor aar not served by Maven.
// An error: code (0 is none) and description.
package com.tencent.taisdk;

public class TAIError {
    public int code;
    public String desc;

    public TAIError(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }
}
