// Stands in for the app's remote config server (the settings.txt address in MainActivity2.fetchConfig):
// a small local HTTP server that answers the config request with the catalogue JSON (and, when started
// so, a new-app link), and serves the suit images and thumbnails as plain placeholder PNGs.
package configserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

public final class ConfigServer {
    /** Category names, each with its suits; the one pro suit is listed in PRO. */
    private static final String[][] CATEGORIES = {
            {"Men", "men1", "men2"},
            {"Women", "women1", "women2"},
            {"Army", "army1", "army2"},
            {"Police", "police1", "police2"},
    };
    private static final String PRO = "army2";
    public static final String NEW_APP_LINK = "market://details?id=com.example.newsuitapp";

    private final boolean withNewAppLink;
    private HttpServer server;

    public ConfigServer(boolean withNewAppLink) {
        this.withNewAppLink = withNewAppLink;
    }

    /** Binds 127.0.0.1 on a free port and returns the port. */
    public int start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        exchange.getRequestBody().readAllBytes();
        if (path.endsWith("settings.txt")) {
            send(exchange, 200, "application/json", configJson().getBytes(StandardCharsets.UTF_8));
        } else if (path.matches("/suits/\\w+\\.png")) {
            send(exchange, 200, "image/png", png(name(path), 300, 400));
        } else if (path.matches("/thumbs/\\w+\\.png")) {
            send(exchange, 200, "image/png", png(name(path), 90, 120));
        } else {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String name(String path) {
        return path.substring(path.lastIndexOf('/') + 1, path.length() - ".png".length());
    }

    /** {"new_app_link": ..., "data": {"categories": [{"name", "items": [{"url", "thumbnail", "pro"}]}]}} */
    public String configJson() {
        StringBuilder json = new StringBuilder("{\"new_app_link\": \"")
                .append(withNewAppLink ? NEW_APP_LINK : "").append("\", \"data\": {\"categories\": [");
        for (int c = 0; c < CATEGORIES.length; c++) {
            json.append(c > 0 ? ", " : "").append("{\"name\": \"").append(CATEGORIES[c][0]).append("\", \"items\": [");
            for (int i = 1; i < CATEGORIES[c].length; i++) {
                String suit = CATEGORIES[c][i];
                json.append(i > 1 ? ", " : "")
                        .append("{\"url\": \"").append(baseUrl()).append("suits/").append(suit).append(".png\", ")
                        .append("\"thumbnail\": \"").append(baseUrl()).append("thumbs/").append(suit).append(".png\", ")
                        .append("\"pro\": ").append(suit.equals(PRO) ? 1 : 0).append('}');
            }
            json.append("]}");
        }
        return json.append("]}}").toString();
    }

    /** A solid suit-like shape on transparency, its colour taken from the name. */
    private static byte[] png(String name, int width, int height) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor(Math.floorMod(name.hashCode() * 37, 360) / 360f, 0.7f, 0.8f));
        g.fillPolygon(new int[]{width / 4, width * 3 / 4, width - 1, 0},
                new int[]{height / 8, height / 8, height - 1, height - 1}, 4);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Manual run: java configserver.ConfigServer [newapp]; prints the config URL, stops on Enter. */
    public static void main(String[] args) throws IOException {
        ConfigServer server = new ConfigServer(args.length > 0 && args[0].equals("newapp"));
        server.start();
        System.out.println("config.url=" + server.baseUrl() + "settings.txt");
        System.in.read();
        server.stop();
    }
}
