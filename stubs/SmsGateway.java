// Stand-in for the SMS gateway websms.jananatech.com; checks no account, prints what it takes.
// Start: java stubs/SmsGateway.java [port=8080]; programs: -Dhttp.proxyHost=localhost -Dhttp.proxyPort=port

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class SmsGateway {

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/pushsms.php", SmsGateway::push);
        server.start();
    }

    private static void push(HttpExchange exchange) throws java.io.IOException {
        Map<String, String> query = new HashMap<>();
        for (String pair : String.valueOf(exchange.getRequestURI().getRawQuery()).split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        String number = query.getOrDefault("numbers", "");
        String message = query.getOrDefault("message", "");
        boolean sent = !number.isEmpty() && !message.isEmpty();
        if (sent) {
            System.out.println("From " + query.get("sender") + " to " + number + ": " + message);
        }
        byte[] body = (sent ? "Message sent to " + number + ": " + message : "numbers and message are required").getBytes("UTF-8");
        exchange.sendResponseHeaders(sent ? 200 : 400, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
