package com.fz.lib.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.fz.lib.net.base.FZINetConfig;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import apiserver.ApiServer;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** Every request carries the common params, a server-corrected timestamp and a sign over the sorted fields. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FZNetApiManagerTest {

    interface Api {
        @POST("show/like")
        Call<ResponseBody> post(@Body Map<String, String> body);

        @GET("show/list")
        Call<ResponseBody> get(@Query("page") String page);

        @POST("show/upload")
        Call<ResponseBody> upload(@Body RequestBody body);
    }

    private static final long OFFSET = 100;
    private ApiServer server;
    private Api api;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer();
        final String url = server.start(0);
        api = (Api) new FZNetApiManager.Builder(new FZINetConfig<Api>() {
            public String getBaseUrl() { return url; }
            public boolean isHttps() { return false; }
            public String cerAssetsName() { return null; }
            public String securityValue() { return "S"; }
            public long serTimeOffset() { return OFFSET; }
            public HashMap<String, String> getParams() {
                HashMap<String, String> params = new HashMap<>();
                params.put("uid", "7");
                params.put("auth_token", "t");
                return params;
            }
            public Class<Api> apiClass() { return Api.class; }
            public HashMap<String, String> getHeaders() { return new HashMap<>(); }
        }).build().apiService;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static String expectedSign(Map<String, String> sent) throws Exception {
        TreeMap<String, String> sorted = new TreeMap<>(sent);
        sorted.remove("sign");
        sorted.put("security_key", "S");
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : sorted.entrySet()) {
            text.append(entry.getKey()).append(entry.getValue());
        }
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }

    @Test
    public void postBodyIsMergedWithTheCommonParamsAndSigned() throws Exception {
        Map<String, String> body = new HashMap<>();
        body.put("show_id", "12");
        body.put("uid", "9");
        body.put("empty", "");
        long before = System.currentTimeMillis() / 1000 + OFFSET;
        api.post(body).execute();

        JsonObject sent = JsonParser.parseString(server.requests().get(0).body).getAsJsonObject();
        Map<String, String> fields = new HashMap<>();
        for (String key : sent.keySet()) {
            fields.put(key, sent.get(key).getAsString());
        }
        assertEquals("12", fields.get("show_id"));
        assertEquals("9", fields.get("uid"));
        assertEquals("t", fields.get("auth_token"));
        assertFalse(fields.containsKey("empty"));
        assertFalse(fields.containsKey("security_key"));
        long timestamp = Long.parseLong(fields.get("timestamp"));
        assertTrue(timestamp >= before && timestamp <= before + 5);
        assertEquals(expectedSign(fields), fields.get("sign"));
    }

    @Test
    public void getQueryCarriesTheCommonParamsAndTheSign() throws Exception {
        api.get("2").execute();

        ApiServer.Request request = server.requests().get(0);
        assertEquals("GET", request.method);
        Map<String, String> fields = new HashMap<>();
        for (String pair : request.query.split("&")) {
            String[] kv = pair.split("=", 2);
            fields.put(kv[0], kv[1]);
        }
        assertEquals("2", fields.get("page"));
        assertEquals("7", fields.get("uid"));
        assertEquals(expectedSign(fields), fields.get("sign"));
    }

    @Test
    public void postWithAPlainTextBodyKeepsItsContent() throws Exception {
        api.upload(RequestBody.create(MediaType.parse("text/plain"), "hello")).execute();

        assertEquals("hello", server.requests().get(0).body);
    }
}
