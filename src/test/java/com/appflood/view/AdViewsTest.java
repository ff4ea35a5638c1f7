/*
 * Checks the ad views by drawing them into bitmaps and counting pixels near expected colours, and
 * checks HttpRequest against a local AdServer. Each test starts its own server on a free port and
 * points Constants.baseUrl at it. @After stops the server and writes back the Constants fields the
 * tests change, because those fields are static and would otherwise carry into later tests. The
 * pixel assertions rest on counts within a colour tolerance, not on exact images.
 */
package com.appflood.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.appflood.config.Constants;
import com.appflood.http.HttpRequest;
import com.appflood.stub.AdServer;
import com.sun.net.httpserver.HttpServer;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

/**
 * NATIVE mode makes Canvas calls write real pixels, which every count here relies on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdViewsTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private final String baseUrl = Constants.baseUrl;
	private final String iconPath = Constants.downloadIconPath;
	private final String headerText = Constants.headerText;
	private HttpServer server;

	@Before
	public void startServer() throws Exception {
		// Port 0 takes any free port, and baseUrl then follows the port actually bound.
		server = AdServer.start(0);
		Constants.baseUrl = "http://localhost:" + server.getAddress().getPort();
	}

	@After
	public void restore() {
		server.stop(0);
		Constants.baseUrl = baseUrl;
		Constants.downloadIconPath = iconPath;
		Constants.headerText = headerText;
	}

	/**
	 * Layout gives the view its bounds first; a view that has not been laid out has zero width and
	 * height.
	 */
	private static Bitmap draw(View view, int width, int height) {
		view.layout(0, 0, width, height);
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	private static Bitmap solid(int color) {
		Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		return bitmap;
	}

	/** Pixels in the box whose red, green and blue are each within 40 of the colour's. */
	private static int count(Bitmap bitmap, int color, int left, int top, int right, int bottom) {
		// Alpha is not compared and the limit is strict: for 0xff4098d8 a red of 25 to 103 passes,
		// and 104 does not.
		int found = 0;
		for (int x = left; x < right; x++)
			for (int y = top; y < bottom; y++) {
				int p = bitmap.getPixel(x, y);
				if (Math.abs(Color.red(p) - Color.red(color)) < 40 && Math.abs(Color.green(p) - Color.green(color)) < 40
						&& Math.abs(Color.blue(p) - Color.blue(color)) < 40)
					found++;
			}
		return found;
	}

	@Test
	public void headerDrawsGradientWithCentredText() {
		Bitmap header = draw(new HeaderView(context, 1f), 400, 60);
		assertTrue("light top", count(header, 0xff4098d8, 0, 0, 20, 3) > 0);
		assertTrue("dark bottom", count(header, 0xff173d6a, 0, 57, 20, 60) > 0);
		int left = count(header, 0xffeff1f4, 0, 0, 200, 60), right = count(header, 0xffeff1f4, 200, 0, 400, 60);
		assertTrue("text drawn", left > 30 && right > 30);
		// Centred means the two halves differ by under a quarter of their sum: 100 and 80 give 20,
		// which is under 45.
		assertTrue("text centred", Math.abs(left - right) < (left + right) / 4);
		Constants.headerText = "Other text";
		// A header built after the change draws differently, so the drawn text comes from
		// Constants.headerText.
		assertFalse("the text is Constants.headerText", header.sameAs(draw(new HeaderView(context, 1f), 400, 60)));
	}

	@Test
	public void tileShowsIconAndButtonLabelWhateverTheTitle() {
		TileAdView tile = new TileAdView(context, 1f, true);
		tile.icon = solid(Color.BLUE);
		Bitmap unlabelled = draw(tile, 222, 180);
		assertEquals("rounded background", 36, count(unlabelled, 0xfff7f8fd, 8, 8, 14, 14));
		// The 8 by 8 icon covers every pixel of the 170 by 80 box, so the view stretches it.
		assertEquals("icon", 170 * 80, count(unlabelled, Color.BLUE, 25, 25, 195, 105));
		assertTrue("orange button", count(unlabelled, 0xffe36800, 22, 126, 200, 154) > 4000);
		tile.setText("First title", "subtitle");
		Bitmap labelled = draw(tile, 222, 180);
		assertTrue("label on the button", count(labelled, 0xffeff1f4, 20, 124, 202, 156) > 50);
		tile.setText("Quite another title", "subtitle");
		// A different title gives the same bitmap, so the tile does not draw the title.
		assertTrue(labelled.sameAs(draw(tile, 222, 180)));
	}

	@Test
	public void bannerDrawsItsPartsAndTheFetchedLogo() throws Exception {
		BannerAdView banner = new BannerAdView(context, 1f, 10);
		// The logo is fetched on another thread; this waits up to 100 times 50 ms, 5 seconds in
		// all, for it to arrive.
		for (int wait = 0; banner.logo == null && wait < 100; wait++)
			Thread.sleep(50);
		banner.icon = solid(Color.BLUE);
		banner.setText("Title", "Subtitle");
		Bitmap drawn = draw(banner, 480, 300);
		assertEquals("background", 0xfff7f8fd, drawn.getPixel(15, 280));
		assertEquals("icon", Color.BLUE, drawn.getPixel(200, 100));
		assertTrue("title and subtitle", count(drawn, 0xff555f74, 23, 220, 300, 290) > 100);
		assertTrue("logo", count(drawn, 0xffe65100, 342, 233, 446, 273) > 2000);
	}

	@Test
	public void failedFetchIsReportedWithItsCodeAndLogged() throws Exception {
		// AdServer registered its path when it started, so this path matches no context and the
		// server answers 404.
		Constants.downloadIconPath = "/missing.png";
		final int[] code = { 0 };
		// The listener runs on the request's own thread, so the test blocks on the latch for at
		// most 5 seconds.
		final CountDownLatch done = new CountDownLatch(1);
		HttpRequest request = new HttpRequest(Constants.baseUrl + Constants.downloadIconPath);
		request.listener = new HttpRequest.Listener() {
			@Override
			public void requestFinished(HttpRequest request) {
				done.countDown();
			}

			@Override
			public void requestFailed(int responseCode) {
				code[0] = responseCode;
				done.countDown();
			}
		};
		request.start();
		assertTrue(done.await(5, TimeUnit.SECONDS));
		assertEquals(404, code[0]);
		// This banner fetches from the changed path, so its fetch fails and it logs a message
		// instead of setting logo.
		BannerAdView banner = new BannerAdView(context, 1f, 10);
		for (int wait = 0; ShadowLog.getLogsForTag("AppFlood").isEmpty() && wait < 100; wait++)
			Thread.sleep(50);
		assertEquals("failed to download download png", ShadowLog.getLogsForTag("AppFlood").get(0).msg);
		assertNull(banner.logo);
	}
}
