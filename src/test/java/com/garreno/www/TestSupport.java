/*
 * Helpers shared by the tests: a polling wait that keeps the Robolectric main looper running, and
 * a local HTTP server that records request URIs.
 */
package com.garreno.www;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * Waiting for background work, and the API and image server of this machine.
 */
public class TestSupport {
	/**
	 * Copy-on-write because server threads add to it while the test thread reads.
	 */
	public static final List<String> requests = new CopyOnWriteArrayList<String>();

	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// At most 500 rounds of 10 ms, about five seconds, idling the main looper each round so
		// posted callbacks run.
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(condition.getAsBoolean());
	}

	/** Records each request's path and query on the configured 127.0.0.1:8080. */
	public static HttpServer startServer() throws IOException {
		requests.clear();
		// A port already in use makes create throw IOException.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8080), 0);
		server.createContext("/", exchange -> {
			requests.add(exchange.getRequestURI().toString());
			// A length of -1 sends the 404 with no body.
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
		});
		server.start();
		return server;
	}
}
