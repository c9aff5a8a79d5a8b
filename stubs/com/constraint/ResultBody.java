// Stand-in for the SingSound speech-scoring SDK's constants package (com.constraint), a vendor jar not served by Maven.
// A scoring result or error handed to the app's result listener.
package com.constraint;

public class ResultBody {
    public int statusError;
    public String resultTag;
    public String reportButton;
    public String extraInfo;
    public String reservedInfo;
    public String resultJson;
}
