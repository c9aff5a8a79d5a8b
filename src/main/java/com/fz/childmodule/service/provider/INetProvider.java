/*
 * Declares the ARouter network service. It supplies the base URL, an OkHttpClient chosen by a test
 * flag, and the server time, and it creates API objects of a given interface type, either from a
 * base URL or from an FZINetConfig.
 */
package com.fz.childmodule.service.provider;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.fz.childmodule.service.constants.RouterContents;
import com.fz.lib.net.base.FZINetConfig;

import okhttp3.OkHttpClient;

/**
 * 类描述:基本 Net 服务接口
 */
public interface INetProvider extends IProvider {
    String PROVIDER_PATH = RouterContents.GLOBAL_PROVIDER + "/inetprovider";

    String getBaseUrl();

    OkHttpClient getOkHttpClient(boolean isTest);

    void setBugtagHeaders();

    <T> T createApi(Class<T> apiService, String baseUrl);

    <T> T createApi(Class<T> clazz, FZINetConfig<T> config);

    long getServerTime();

    <T> T createApi(Class<T> clazz);
}
