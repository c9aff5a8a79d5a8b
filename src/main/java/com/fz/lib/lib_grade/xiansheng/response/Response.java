/*
 * Generic envelope around a type-specific result: parsers choose RESULT through a TypeToken and
 * read audioUrl, recordId and refText beside it.
 */
package com.fz.lib.lib_grade.xiansheng.response;

public class Response<RESULT> {
    public static class Params {
        public Request request;

        public static class Request {
            public String coreType;
            public String refText;
        }
    }
    public RESULT result;
    public Params params;
    public String audioUrl;
    public String recordId;
    public String refText;
}
