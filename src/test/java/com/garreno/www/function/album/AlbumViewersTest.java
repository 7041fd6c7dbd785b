/*
 * Robolectric tests cover two image viewers. The first is the comment-image screen, which titles
 * the picture with the uploader's name and upload date and closes on a tap. The second is the deal
 * gallery opened through AppHelper.openDealAlbum, which shows the title, the description with HTML
 * tags dropped, a page counter and absolute image URLs, and keeps its page when recreated. The
 * gallery test runs against the local HTTP server from TestSupport.
 */
package com.garreno.www.function.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.garreno.www.MainTabActivityb;
import com.garreno.www.R;
import com.garreno.www.TestSupport;
import com.sun.net.httpserver.HttpServer;

import java.util.Arrays;
import java.util.GregorianCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.AppHelper;
import unnamed.CommentAlbum;
import unnamed.Deal;

@RunWith(RobolectricTestRunner.class)
public class AlbumViewersTest {

	private String commentTitle(CommentAlbumActivity activity) {
		return ((TextView) activity.findViewById(R.id.title)).getText().toString();
	}

	/**
	 * Wraps a CommentAlbum of the given type in the intent extra and takes the activity through
	 * setup, so its views are ready to read.
	 */
	private CommentAlbumActivity showComment(String type) {
		CommentAlbum album = new CommentAlbum();
		album.type = type;
		album.userName = "张三丰";
		album.imageUrl = "http://127.0.0.1:8080/c.jpg";
		// Month 0 is January, so this is 2 Jan 2024 10:00 in the default zone; dividing by 1000
		// stores seconds, which the title renders as "2024-01-02".
		album.timestamp = new GregorianCalendar(2024, 0, 2, 10, 0).getTimeInMillis() / 1000;
		Intent intent = new Intent().putExtra("com.garreno.www.intent.extra.EXTRA_DATA", album);
		return Robolectric.buildActivity(CommentAlbumActivity.class, intent).setup().get();
	}

	@Test
	public void commentViewerTitlesAndCloses() {
		// Type "0" shows the full name, while type "1" masks it the way AppHelper.maskName does,
		// keeping only the first and last characters.
		assertEquals("张三丰 上传于 2024-01-02", commentTitle(showComment("0")));
		CommentAlbumActivity anonymous = showComment("1");
		assertEquals("张***丰 上传于 2024-01-02", commentTitle(anonymous));
		// A tap on the image alone finishes the viewer.
		anonymous.findViewById(R.id.image).performClick();
		assertTrue(anonymous.isFinishing());
	}

	@Test
	public void dealGalleryPagesAndRestores() throws Exception {
		// The server starts before the gallery so its image loads reach it, and the finally block
		// stops it even when an assertion fails.
		HttpServer server = TestSupport.startServer();
		try {
			Deal deal = new Deal();
			deal.title = "龙井茶";
			deal.description = "<b>明前</b>新茶";
			// Bare file names go in, and getImagePaths later returns them with the server's base
			// URL in front.
			deal.images = Arrays.asList("a.jpg", "b.jpg", "c.jpg");
			MainTabActivityb home = Robolectric.buildActivity(MainTabActivityb.class).setup().get();
			AppHelper.openDealAlbum(home, deal);
			// openDealAlbum only starts the screen, so the test builds the gallery from the intent
			// the home screen started.
			ActivityController<DealAlbumActivity_> controller = Robolectric.buildActivity(
					DealAlbumActivity_.class, shadowOf(home).getNextStartedActivity()).setup();
			DealAlbumActivity gallery = controller.get();
			assertEquals("龙井茶", gallery.titleView.getText().toString());
			// The bold tags are rendered away, leaving "明前新茶".
			assertEquals("明前新茶", gallery.descriptionView.getText().toString());
			// The counter is the page index plus one over the count: page 0 of 3 gives "1/3".
			assertEquals("1/3", gallery.countView.getText().toString());
			assertEquals(Arrays.asList("http://127.0.0.1:8080/a.jpg", "http://127.0.0.1:8080/b.jpg",
					"http://127.0.0.1:8080/c.jpg"), DealAlbumActivity.getImagePaths(gallery));
			// Waits until the server has logged a request for the first image.
			TestSupport.waitFor(() -> TestSupport.requests.contains("/a.jpg"));

			gallery.pager.setCurrentItem(1);
			assertEquals("2/3", gallery.countView.getText().toString());
			// recreate goes through state save and restore, so the pager must come back on page 1
			// and the counter on "2/3".
			DealAlbumActivity recreated = controller.recreate().get();
			ViewPager pager = (ViewPager) recreated.findViewById(R.id.pager);
			assertEquals(1, pager.getCurrentItem());
			assertEquals("2/3", recreated.countView.getText().toString());
		} finally {
			server.stop(0);
		}
	}
}
