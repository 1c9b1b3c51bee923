// Stand-in for the online directions web service: an HTTP server on 127.0.0.1 answering
// GET /directions/json?origin=LAT,LNG&destination=LAT,LNG&mode=MODE with one route of one leg,
// computed from the request: the great-circle distance, a duration from a speed per mode, and
// three steps along the straight line between the two points.
package directions;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DirectionsServer {

    private static final String PATH = "/directions/json";
    private static final double EARTH_RADIUS_M = 6371000;
    private static final String[] COMPASS = {
            "north", "northeast", "east", "southeast", "south", "southwest", "west", "northwest"};

    private final HttpServer server;

    private DirectionsServer(HttpServer server) {
        this.server = server;
    }

    public static DirectionsServer start() {
        HttpServer server;
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext(PATH, new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                byte[] body = reply(exchange.getRequestURI().getRawQuery()).getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
                exchange.sendResponseHeaders(200, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        server.start();
        return new DirectionsServer(server);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
    }

    public void stop() {
        server.stop(0);
    }

    /** The distance and duration texts of the leg from the first point to the second in a mode. */
    public static String[] legTexts(double lat1, double lng1, double lat2, double lng2, String mode) {
        double meters = distanceMeters(lat1, lng1, lat2, lng2);
        return new String[]{distanceText(meters), durationText(seconds(meters, mode))};
    }

    /**
     * Only origin, destination and mode are read: key, waypoints, alternatives, units and language
     * are ignored, while the live service answers REQUEST_DENIED without a valid API key.
     */
    private static String reply(String rawQuery) throws UnsupportedEncodingException {
        Map<String, String> query = parseQuery(rawQuery);
        double[] origin = parsePoint(query.get("origin"));
        double[] destination = parsePoint(query.get("destination"));
        String mode = query.containsKey("mode") ? query.get("mode") : "driving";
        if (origin == null || destination == null || speedKmh(mode) <= 0) {
            return "{\"status\":\"INVALID_REQUEST\",\"routes\":[]}";
        }
        if (origin[0] == destination[0] && origin[1] == destination[1]) {
            return "{\"status\":\"ZERO_RESULTS\",\"routes\":[]}";
        }
        String direction = compassDirection(origin, destination);
        String[] instructions = {"Head " + direction, "Continue " + direction, "Arrive at destination"};
        StringBuilder steps = new StringBuilder();
        for (int i = 0; i < 3; i++) {
            double[] from = between(origin, destination, i / 3.0);
            double[] to = between(origin, destination, (i + 1) / 3.0);
            double meters = distanceMeters(from[0], from[1], to[0], to[1]);
            if (i > 0) {
                steps.append(',');
            }
            // Instructions are plain text, where the live service wraps road and direction names
            // in HTML tags such as b.
            steps.append("{\"html_instructions\":\"").append(instructions[i]).append("\",")
                    .append(figures(meters, mode)).append(',')
                    .append("\"start_location\":").append(location(from)).append(',')
                    .append("\"end_location\":").append(location(to)).append('}');
        }
        // Distance is the great-circle length, not the length along roads that the live service
        // reports.
        double meters = distanceMeters(origin[0], origin[1], destination[0], destination[1]);
        // Replies hold legs only: there is no overview_polyline, bounds, summary or
        // geocoded_waypoints, and steps lack polyline and travel_mode, all of which live replies
        // carry.
        return "{\"status\":\"OK\",\"routes\":[{\"legs\":[{"
                + figures(meters, mode) + ","
                + "\"start_location\":" + location(origin) + ","
                + "\"end_location\":" + location(destination) + ","
                + "\"steps\":[" + steps + "]}]}]}";
    }

    private static String figures(double meters, String mode) {
        long seconds = seconds(meters, mode);
        return "\"distance\":{\"text\":\"" + distanceText(meters) + "\",\"value\":" + Math.round(meters) + "},"
                + "\"duration\":{\"text\":\"" + durationText(seconds) + "\",\"value\":" + seconds + "}";
    }

    private static String location(double[] point) {
        return "{\"lat\":" + point[0] + ",\"lng\":" + point[1] + "}";
    }

    private static Map<String, String> parseQuery(String rawQuery) throws UnsupportedEncodingException {
        Map<String, String> query = new HashMap<String, String>();
        if (rawQuery == null) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return query;
    }

    /** "LAT,LNG" as {lat, lng}, or null when it is missing or not a valid point. */
    private static double[] parsePoint(String text) {
        // Only LAT,LNG text is accepted; the live service also geocodes addresses and place names,
        // which here give INVALID_REQUEST.
        if (text == null) {
            return null;
        }
        String[] parts = text.split(",");
        if (parts.length != 2) {
            return null;
        }
        try {
            double lat = Double.parseDouble(parts[0].trim());
            double lng = Double.parseDouble(parts[1].trim());
            if (Math.abs(lat) > 90 || Math.abs(lng) > 180) {
                return null;
            }
            return new double[]{lat, lng};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static double speedKmh(String mode) {
        if ("driving".equals(mode)) {
            return 50;
        } else if ("walking".equals(mode)) {
            return 5;
        } else if ("bicycling".equals(mode)) {
            return 15;
        } else if ("transit".equals(mode)) {
            return 30;
        }
        return 0;
    }

    private static long seconds(double meters, String mode) {
        // Time is distance at a fixed speed per mode, with none of the roads, traffic or
        // timetables the live service uses.
        return Math.round(meters / (speedKmh(mode) * 1000 / 3600));
    }

    /** Haversine distance in meters. */
    private static double distanceMeters(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    private static double[] between(double[] from, double[] to, double fraction) {
        return new double[]{from[0] + (to[0] - from[0]) * fraction, from[1] + (to[1] - from[1]) * fraction};
    }

    /** One of eight compass points for the initial bearing from one point to the other. */
    private static String compassDirection(double[] from, double[] to) {
        double lat1 = Math.toRadians(from[0]);
        double lat2 = Math.toRadians(to[0]);
        double dLng = Math.toRadians(to[1] - from[1]);
        double y = Math.sin(dLng) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLng);
        double bearing = (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
        return COMPASS[(int) Math.round(bearing / 45) % 8];
    }

    private static String distanceText(double meters) {
        if (Math.round(meters) < 1000) {
            return Math.round(meters) + " m";
        }
        return String.format(Locale.US, "%.1f km", meters / 1000);
    }

    private static String durationText(long seconds) {
        long minutes = Math.max(1, Math.round(seconds / 60.0));
        long hours = minutes / 60;
        minutes = minutes % 60;
        String minuteText = minutes + (minutes == 1 ? " min" : " mins");
        if (hours == 0) {
            return minuteText;
        }
        String hourText = hours + (hours == 1 ? " hour" : " hours");
        return minutes == 0 ? hourText : hourText + " " + minuteText;
    }
}
