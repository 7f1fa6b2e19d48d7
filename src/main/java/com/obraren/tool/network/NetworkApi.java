/*
 * Static entry point for network requests: init hands the Application to the NetworkConfig
 * singleton and returns a CoreModule.Initializer, while request and fetch each pass a URL to a
 * newly built DefaultRequestFactory.
 */
package com.obraren.tool.network;

import android.app.Application;

import com.obraren.tool.network.core.CoreModule;
import com.obraren.tool.network.core.NetworkConfig;
import com.obraren.tool.network.request.ApiRequest;
import com.obraren.tool.network.request.DefaultRequestFactory;
import com.obraren.tool.network.request.RequestFactory;

/**
 * 一个java文件里面所有的类首先最顶级出现的类，应该与文件名一致。
 */
public class NetworkApi {

    /**
     * Private so the class is used only through its static methods.
     */
    private NetworkApi() {
    }

    /**
     * Returns a new factory on each call, so no factory is shared between requests.
     */
    private static RequestFactory createFactory() {
        return new DefaultRequestFactory();
    }

    /**
     * 方法说明：通过该方法，申请ApiRequest。
     * @param url 网络访问地址
     * @return 网络访问请求
     */
    public static ApiRequest request(String url) {
        return createFactory().createRequest(url);
    }

    public static CoreModule.Initializer init(Application application) {
        // Stores the Application in the shared config before the initializer is returned.
        NetworkConfig.getInstance().init(application);
        return new CoreModule.Initializer();
    }

    /**
     * 获取网络访问请求
     * @param url 网络访问地址
     * @return 网络访问请求
     */
    public static ApiRequest fetch(String url) {
        // Unlike request, which calls createRequest, this uses the factory's get method.
        return createFactory().get(url);
    }
}
