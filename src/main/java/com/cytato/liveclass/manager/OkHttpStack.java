/*
 * Volley HTTP stack identical to HurlStack, using HttpURLConnection.
 */
package com.cytato.liveclass.manager;

import com.android.volley.toolbox.HurlStack;

public class OkHttpStack extends HurlStack {}
