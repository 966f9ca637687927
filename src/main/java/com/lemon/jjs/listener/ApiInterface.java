/*
 * Contract driven by the refresh listeners: loadApi runs on a worker thread, and afterLoadApi runs
 * on the main thread.
 */
package com.lemon.jjs.listener;

public interface ApiInterface {
    /**
     * 异步调用的网络访问接口
     */
    Object loadApi();

    /**
     * 刷新时候，重置请求参数
     */
    void resetArgs();

    /**
     * 加载更多以前，更新请求参数
     */
    void updateArgs();

    /**
     * 最终执行(主线程)
     */
    void afterLoadApi();
}
