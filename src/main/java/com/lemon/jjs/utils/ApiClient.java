/*
 * Fetches a URL with HTTP GET through Commons HttpClient and returns the body as a string or as a
 * decoded Bitmap. Each attempt builds a new client (browser-compatible cookies, a retry handler,
 * 10-second connect and socket timeouts, UTF-8 content charset) and a GET carrying a keep-alive
 * header. Both fetch methods use the same loop: success breaks out, while an exception increments
 * a counter and sleeps one second before retrying as long as the count stays below RETRY_TIME. The
 * connection is released in finally after every attempt.
 */
package com.lemon.jjs.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.httpclient.DefaultHttpMethodRetryHandler;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.cookie.CookiePolicy;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.params.HttpMethodParams;

/**
 * Api客户端接口：用于访问网络数据
 * 
 */
public class ApiClient {
	/**
	 * Caps the attempts in each fetch loop; at 1, the first failure brings time to 1, time <
	 * RETRY_TIME is false, and so the loop ends with no sleep and no second attempt.
	 */
	private static final int RETRY_TIME = 1;
	private static final int TIMEOUT_CONNECTION = 10000;
	private static final int TIMEOUT_SOCKET = 10000;
	public static final String UTF_8 = "UTF-8";
	
	private static Gson gson = new Gson();
	
	private static HttpClient getHttpClient() {	
		HttpClient httpClient = new HttpClient();
		// 支持cookie
		httpClient.getParams().setCookiePolicy(CookiePolicy.BROWSER_COMPATIBILITY); 
		// 设置retrycount
		httpClient.getParams().setParameter(HttpMethodParams.RETRY_HANDLER, new DefaultHttpMethodRetryHandler()); 
		// 设置连接超时和 Socket 超时
		httpClient.getHttpConnectionManager().getParams().setConnectionTimeout(TIMEOUT_CONNECTION);
		httpClient.getHttpConnectionManager().getParams().setSoTimeout(TIMEOUT_SOCKET);
		// 设置charset
		httpClient.getParams().setContentCharset(UTF_8);
		return httpClient;
	}

	private static GetMethod getHttpGet(String url) {
		GetMethod httpGet = new GetMethod(url);
		// 设置 请求超时10秒
		httpGet.getParams().setSoTimeout(TIMEOUT_SOCKET);
		httpGet.setRequestHeader("Connection", "Keep-Alive");
		return httpGet;
	}
	
	private static PostMethod getHttpPost(String url) {
		PostMethod httpPost = new PostMethod(url);
		// 设置 请求超时10秒
		httpPost.getParams().setSoTimeout(TIMEOUT_SOCKET);
		httpPost.setRequestHeader("Connection", "Keep-Alive");
		return httpPost;
	}


	public static String http_get(Context context, String url) {
			System.out.println("url: " + url);
			GetMethod httpGet = null;
			// If every attempt fails this value is returned unchanged, so a failure yields an
			// empty string, not null.
			String responseBody = "";
			int time = 0;
			do {
				try {					
					HttpClient httpClient = getHttpClient();					
					httpGet = getHttpGet(url);
					System.out.println("httpGet: " + httpGet);
					// The status code is not examined, so the body of an error response is
					// returned like any other.
					httpClient.executeMethod(httpGet);
					responseBody = httpGet.getResponseBodyAsString();
					break;
				} catch (HttpException e) {
					// 发生致命的异常，可能是协议不对或者返回的内容有问题
					time++;
					if (time < RETRY_TIME) {
						try {
							Thread.sleep(1000);
						} catch (InterruptedException e1) {
						}
						continue;
					}
					e.printStackTrace();
				} catch (IOException e) {
					time++;
					if (time < RETRY_TIME) {
						try {
							Thread.sleep(1000);
						} catch (InterruptedException e1) {
						}
						continue;
					}
					// 发生网络异常
					e.printStackTrace();
				} finally {
					// 释放连接
					httpGet.releaseConnection();
				}
				// Ends the loop after a failure that did not take the continue path.
				break;
			} while (time < RETRY_TIME);
			return responseBody;
	}

	public static Bitmap getNetBitmap(String url) {
		GetMethod httpGet = null;
		// Stays null when every attempt fails or when decodeStream cannot decode the bytes.
		Bitmap bitmap = null;
		int time = 0;
		do {
			try {				
				HttpClient httpClient = getHttpClient();
				httpGet = getHttpGet(url);
				httpClient.executeMethod(httpGet);
				InputStream inStream = httpGet.getResponseBodyAsStream();
				bitmap = BitmapFactory.decodeStream(inStream);
				// The stream is closed before finally releases the connection.
				inStream.close();
				break;
			} catch (HttpException e) {
				// 发生致命的异常，可能是协议不对或者返回的内容有问题
				time++;
				if (time < RETRY_TIME) {
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e1) {
					}
					continue;
				}
				e.printStackTrace();
			} catch (IOException e) {
				time++;
				// 发生网络异常
				if (time < RETRY_TIME) {
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e1) {
					}
					continue;
				}
				e.printStackTrace();
			} finally {
				// 释放连接
				httpGet.releaseConnection();
			}
			break;
		} while (time < RETRY_TIME);
		return bitmap;
	}
}
