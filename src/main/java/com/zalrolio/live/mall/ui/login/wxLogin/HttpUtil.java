/*
 * Runs a blocking HTTP GET and hands the response body both to a callback and to the caller as the
 * return value. doGet connects with a 15 s connect timeout and a 60 s read timeout, reads the body
 * as UTF-8 and calls onResult once with the full text. On a malformed URL or any IOException it
 * prints the stack trace, skips the callback and returns null. The reader, the stream and the
 * connection are closed in finally.
 */
package com.zalrolio.live.mall.ui.login.wxLogin;

import com.zalrolio.live.mall.utils.L;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class HttpUtil {

	private HttpConnectionBack httpConnectionBack;

	/**
	 * 
	 * @param urlStr 请求地址
	 * @param httpConnectionBack 成功回调
	 * @return 响应内容，失败时为 null
	 */
	public static String doGet(String urlStr, HttpConnectionBack httpConnectionBack) {
		L.i("=========","============doGet1========="+urlStr);

		URL url = null;
		HttpURLConnection conn = null;
		InputStream is = null;
		BufferedReader br = null;
		String result = null;// 返回结果字符串
		try {
			L.i("=========","============doGet2========="+urlStr);
			url = new URL(urlStr);
			conn = (HttpURLConnection) url.openConnection();
			conn.setRequestMethod("GET");
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(60000);
			conn.connect();
			is = conn.getInputStream();
			br = new BufferedReader(new InputStreamReader(is, "UTF-8"));
			StringBuffer strBuffer = new StringBuffer();
			String line = null;
			while ((line = br.readLine()) != null) {
				// readLine strips the line endings, and each line gets CRLF back, so a body "ok"
				// is returned as "ok\r\n".
				strBuffer.append(line).append("\r\n");
			}
			result = strBuffer.toString();
			httpConnectionBack.onResult(result);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (br != null) {
				try {
					br.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (conn != null) {
				conn.disconnect();
			}
		}
		return result;
	}



	public interface HttpConnectionBack{
		void onResult(String result);
	}

}
