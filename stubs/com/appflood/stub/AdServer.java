package com.appflood.stub;

import com.appflood.config.Constants;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Stand-in for the ad network's server, which is not rebuilt: on localhost it serves only the
 * banner's button logo, the placeholder stubs/download.png, at Constants.downloadIconPath.
 * Run from the project's root: java -cp target/classes com.appflood.stub.AdServer
 */
public class AdServer {

	/** Serves the logo on the given port of localhost (0 picks a free one) until stopped. */
	public static HttpServer start(int port) throws IOException {
		final byte[] logo = Files.readAllBytes(Paths.get("stubs", "download.png"));
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext(Constants.downloadIconPath, new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				exchange.getResponseHeaders().set("Content-Type", "image/png");
				exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, logo.length);
				OutputStream out = exchange.getResponseBody();
				out.write(logo);
				out.close();
			}
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		HttpServer server = start(URI.create(Constants.baseUrl).getPort());
		System.out.println("Serving " + Constants.baseUrl + Constants.downloadIconPath + " from port "
				+ server.getAddress().getPort());
	}
}
