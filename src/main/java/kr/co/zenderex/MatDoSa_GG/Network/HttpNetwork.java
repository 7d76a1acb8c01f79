/*
 * Sends JSON POST requests off the main thread through one shared instance, and reads HTTP 200
 * bodies for its own requests and for GameInfo's. sendData opens the connection on a new named
 * thread and turns the outcome into either a response string or an error text. It then hands that
 * result back through a main-looper handler.
 */
package kr.co.zenderex.MatDoSa_GG.Network;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * POSTs a JSON body on its own thread; the listener gets exactly one onSuccess or onFail on the main looper.
 */
public class HttpNetwork {
	private static HttpNetwork instance;
	/**
	 * Main-looper handler, so listener callbacks can touch UI state.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());

	public static synchronized HttpNetwork getInstance() {
		if(instance == null)
			instance = new HttpNetwork();
		return instance;
	}

	// The body of an HTTP 200 answer, or null for any other code
	public static byte[] body(HttpURLConnection con) throws IOException {
		// A non-200 code gives null rather than an exception, and callers treat it as failure.
		if(con.getResponseCode() != HttpURLConnection.HTTP_OK)
			return null;
		InputStream in = con.getInputStream();
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		byte[] b = new byte[4096];
		for(int n; (n = in.read(b)) > 0; )
			buf.write(b, 0, n);
		in.close();
		return buf.toByteArray();
	}

	// Returns at once
	public void sendData(final String url, final String body, final OnHttpConnectionFinishedListener listener) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				String res = null, err;
				HttpURLConnection con = null;
				try {
					con = (HttpURLConnection)new URL(url).openConnection();
					con.setConnectTimeout(10000);
					con.setReadTimeout(10000);
					con.setRequestMethod("POST");
					con.setDoOutput(true);
					con.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
					OutputStream out = con.getOutputStream();
					out.write(body.getBytes("UTF-8"));
					out.close();
					byte[] b = body(con);
					if(b != null)
						res = new String(b, "UTF-8");
					// Filled even on success, but read only when res stayed null; for example, a
					// 404 answer gives "HTTP 404".
					err = "HTTP " + con.getResponseCode();
				} catch(Exception e) {
					err = e.toString();
				} finally {
					// Runs on both the success and the exception path, after any response code has
					// been read.
					if(con != null)
						con.disconnect();
				}
				// Copied into final locals so the posted Runnable can use them.
				final String response = res, message = err;
				handler.post(new Runnable() {
					@Override
					public void run() {
						if(response != null)
							listener.onSuccess(response);
						else
							listener.onFail(message);
					}
				});
			}
		}, "HttpNetwork").start();
	}
}
