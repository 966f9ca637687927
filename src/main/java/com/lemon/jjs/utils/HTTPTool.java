/*
 * Sends GET or POST requests with Apache HttpClient and returns the response as an entity, a byte
 * array, a string or a stream. getEntity builds a client with 20-second connect and socket
 * timeouts, sends params as a query string for GET or as a UTF-8 form body for POST, and returns
 * the entity only when the status is 200. Each other fetch helper calls getEntity and returns null
 * when it gets null. isConnectInternet is a separate check on the active network.
 */
package com.lemon.jjs.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.ParseException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

/**
 * HTTP请求工具类
 * 
 */
public class HTTPTool {

	private static final int REQUEST_TIMEOUT = 20 * 1000;// 设置请求超时20秒钟
	private static final int SO_TIMEOUT = 20 * 1000; // 设置等待数据超时时间20秒钟

	/**
	 * Selector values for the method argument of getEntity.
	 */
	public static final int GET = 0;
	public static final int POST = 1;

	/**
	 * 获取Http请求的返回实体
	 * 
	 * @param url
	 * @param params
	 * @param method
	 * @return
	 * @throws ClientProtocolException
	 * @throws IOException
	 */
	public static HttpEntity getEntity(final String url,
			final List<? extends NameValuePair> params, final int method)
			throws ClientProtocolException, IOException {

		HttpEntity entity = null;
		HttpParams httpParameters = new BasicHttpParams();
		// Set the timeout in milliseconds until a connection is established.
		HttpConnectionParams.setConnectionTimeout(httpParameters,
				REQUEST_TIMEOUT);
		// Set the default socket timeout (SO_TIMEOUT)
		// in milliseconds which is the timeout for waiting for data.
		HttpConnectionParams.setSoTimeout(httpParameters, SO_TIMEOUT);
		HttpClient client = new DefaultHttpClient(httpParameters);
		HttpUriRequest request = null;

		StringBuilder sbUrl = new StringBuilder(url);

		switch (method) {
		case GET:
			// Names and values are appended as given, with no URL encoding; for example, a=1 and
			// b=2 give url?a=1&b=2.
			if (params != null && !params.isEmpty()) {
				sbUrl.append('?');
				for (NameValuePair param : params) {
					sbUrl.append(param.getName()).append('=')
							.append(param.getValue()).append('&');
				}
				// This branch runs only with at least one parameter, so there is always a trailing
				// '&' to delete.
				sbUrl.deleteCharAt(sbUrl.length() - 1);
			}
			request = new HttpGet(sbUrl.toString());
			break;
		case POST:
			request = new HttpPost(url);
			// Null params send a POST with no body, while an empty list sends an empty form
			// entity.
			if (params != null) {
				// 以UTF-8编码提交参数
				UrlEncodedFormEntity urlEntity = new UrlEncodedFormEntity(
						params, "utf-8");
				((HttpPost) request).setEntity(urlEntity);
			}
			break;
		}

		// get response
		HttpResponse response = client.execute(request);

		response.getHeaders("content-length");

		// get response entity
		if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
			entity = response.getEntity();
		}

		return entity;
	}

	public static byte[] getBytes(String url,
			List<? extends NameValuePair> params, int method)
			throws IOException {
		byte[] result = null;
		HttpEntity entity = getEntity(url, params, method);
		if (entity != null) {
			// Reads the whole entity into memory.
			result = EntityUtils.toByteArray(entity);
		}
		return result;
	}

	public static String getString(String url,
			List<? extends NameValuePair> params, int method)
			throws ParseException, IOException {
		String html = null;
		HttpEntity entity = getEntity(url, params, method);
		if (entity != null) {
			// EntityUtils decodes with the charset the entity declares, falling back to ISO-8859-1
			// when it declares none.
			html = EntityUtils.toString(entity);
		}
		return html;
	}

	public static String getString(String url,
			List<? extends NameValuePair> params, int method, String charset)
			throws IOException {
		String html = null;
		HttpEntity entity = getEntity(url, params, method);
		if (entity != null) {
			// The given charset applies only when the entity declares none.
			html = EntityUtils.toString(entity, charset);
		}
		return html;
	}

	/**
	 * 返回请求的输入流
	 * 
	 * @param url
	 * @param params
	 * @param method
	 * @return
	 * @throws IOException
	 */
	public static InputStream getStream(String url,
			List<? extends NameValuePair> params, int method)
			throws IOException {
		InputStream inputStream = null;
		HttpEntity entity = getEntity(url, params, method);
		if (entity != null) {
			// The stream reads from the live connection, so the caller must consume and close it.
			inputStream = entity.getContent();
		}
		return inputStream;
	}


	/**
	 * 判断网络是否连通
	 * 
	 * @param context
	 *            Context对象
	 * @return 连通 返回true,反之false
	 */
	public static boolean isConnectInternet(Context context) {
		ConnectivityManager conManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = conManager.getActiveNetworkInfo();
		// Returns true only when an active network exists and reports itself available; with no
		// active network it returns false.
		return networkInfo != null ? networkInfo.isAvailable() : false;
	}

}
