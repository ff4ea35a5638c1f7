package com.appflood.http;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One GET request. start() fetches the URL on a thread of its own, then tells the listener on that
 * thread: requestFinished once the body is read, requestFailed with the response code otherwise
 * (-1 when no response came).
 */
public class HttpRequest {
	public interface Listener {
		void requestFinished(HttpRequest request);

		void requestFailed(int responseCode);
	}

	/**
	 * Set this before start(); it is read on the fetch thread. When it is null, the result is
	 * dropped.
	 */
	public Listener listener;
	private final String url;
	private byte[] body;

	public HttpRequest(String url) {
		this.url = url;
	}

	public void start() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				int code = -1;
				try {
					HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
					try {
						code = connection.getResponseCode();
						if (code == HttpURLConnection.HTTP_OK) {
							// Only a 200 reply reads a body. If that read throws, body stays null
							// and requestFailed gets 200.
							body = read(connection.getInputStream());
						}
					} finally {
						connection.disconnect();
					}
				} catch (IOException e) {
					// No response: code stays -1.
				}
				if (listener == null)
					return;
				// Both callbacks run on the fetch thread, not the UI thread.
				if (body != null)
					listener.requestFinished(HttpRequest.this);
				else
					listener.requestFailed(code);
			}
		}).start();
	}

	/**
	 * Call only after requestFinished. Before that, body is null and body.length throws.
	 */
	public Bitmap getBitmap() {
		return BitmapFactory.decodeByteArray(body, 0, body.length);
	}

	private static byte[] read(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int count; (count = in.read(buffer)) != -1;)
			out.write(buffer, 0, count);
		in.close();
		return out.toByteArray();
	}
}
