/*
 * Generic envelope of a scoring response: RESULT is the type of the result body, and params echoes
 * the request that was scored.
 */
package com.fz.lib.lib_grade.chisheng.response;

public class Response<RESULT> {

    public String tokenId;
    public String audioUrl;
    public Params params;
    public RESULT result;
    public static class Params {
        public Request request;

        public static class Request {
            public String coreType;
            public int textMode;
            public Object refText;
        }
    }
}
