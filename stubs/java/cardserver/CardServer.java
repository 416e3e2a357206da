// Stand-in for the card server (the cards and overlays that are not bundled sit on a server this
// machine lacks): serves the files of one folder over HTTP on loopback, 404 for a missing one.
// The tests and the start example start it and point Resource_Class.cardsurl and overlayurl at it.
package cardserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class CardServer {
    private final HttpServer server;

    /** Serves root on a free loopback port; a request for /a/b.jpg?x answers root/a/b.jpg. */
    public CardServer(File root) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            File file = new File(root, exchange.getRequestURI().getPath());
            boolean found = file.isFile();
            byte[] body = found ? Files.readAllBytes(file.toPath()) : new byte[0];
            exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    /** The address of a folder under root, ending in a slash, e.g. http://localhost:PORT/cards/. */
    public String url(String folder) {
        return "http://localhost:" + server.getAddress().getPort() + "/" + folder + "/";
    }

    public void stop() {
        server.stop(0);
    }
}
