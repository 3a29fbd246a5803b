// Part of the YouTube Data API stand-in: the https handler that -Djava.protocol.handler.pkgs=youtubeapi
// installs. It routes https://www.googleapis.com to VideoApiServer on 127.0.0.1 and refuses every other
// https host, so no real host is ever called.
package youtubeapi.https;

import java.io.IOException;
import java.net.ConnectException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

public class Handler extends URLStreamHandler {
    @Override
    protected URLConnection openConnection(URL url) throws IOException {
        String port = System.getProperty("youtubeapi.port");
        if (!"www.googleapis.com".equals(url.getHost()) || port == null) {
            throw new ConnectException("Not routed to this machine: " + url.getHost());
        }
        return new URL("http", "127.0.0.1", Integer.parseInt(port), url.getFile()).openConnection();
    }
}
