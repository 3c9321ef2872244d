/*
 * Runs SMS, NewClass and SMS_Test against an in-process HTTP server that is registered as the
 * JVM's HTTP proxy, so their requests for /pushsms.php reach it instead of the network. The
 * handler records each raw query string and replies with a two-line body using the current status
 * field. Assertions then check the reply text and the URL-encoded numbers and message parameters.
 */
package sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.util.Vector;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class SMSTest {

    private HttpServer gateway;
    /**
     * Vector and volatile because the handler runs on the server's thread while the test thread
     * writes status and reads queries.
     */
    private final Vector<String> queries = new Vector<>();
    private volatile int status = 200;

    @Before
    public void startGateway() throws Exception {
        // Port 0 makes the OS pick a free port, read back below for the proxy setting.
        gateway = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        gateway.createContext("/pushsms.php", exchange -> {
            queries.add(exchange.getRequestURI().getRawQuery());
            byte[] body = "sent\nid 7".getBytes("UTF-8");
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        gateway.start();
        System.setProperty("http.proxyHost", "localhost");
        System.setProperty("http.proxyPort", "" + gateway.getAddress().getPort());
    }

    @After
    public void stopGateway() {
        gateway.stop(0);
    }

    @Test
    public void sendSmsEncodesNumberAndMessageAndReturnsReply() {
        // The expected reply shows the body's two lines joined with no separator.
        assertEquals("sentid 7", new SMS().SendSMS("555 0100&1", "a b&c"));
        // Spaces must become '+' and '&' must become %26, or the '&' inside a value would split
        // off a new parameter.
        assertTrue(queries.get(0).endsWith("&numbers=555+0100%261&message=a+b%26c"));
    }

    @Test
    public void sendSmsReturnsExceptionMessageOnErrorStatus() {
        status = 400;
        // With status 400 the reply is expected to carry the connection's exception text rather
        // than the body.
        assertTrue(new SMS().SendSMS("5550100001", "hai").contains("response code: 400"));
    }

    @Test
    public void newClassSendsHaiToThreeNumbers() {
        NewClass.main(new String[0]);
        assertEquals(3, queries.size());
        for (int i = 0; i < 3; i++) {
            // One request per number, in order: 5550100001, 5550100002, 5550100003.
            assertTrue(queries.get(i).endsWith("&numbers=555010000" + (i + 1) + "&message=hai"));
        }
    }

    @Test
    public void smsTestPrintsReply() {
        PrintStream stdout = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        SMS_Test.main(new String[0]);
        // Restored before asserting so a failure still prints normally; trim drops println's line
        // separator.
        System.setOut(stdout);
        assertEquals("sentid 7", printed.toString().trim());
    }
}
