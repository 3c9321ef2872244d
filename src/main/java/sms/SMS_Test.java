/*
 * Manual driver that sends one message through SMS and prints the gateway reply, so running it
 * makes a real network request.
 */
package sms;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

class SMS_Test {

    /**
     * The constructor does the sending; it is private, so only main creates an instance.
     */
    private SMS_Test() {
        sendFromJar("5550100001", "Test From Jar");
    }

    private void sendDirect(String phone, String msg) {
        try {
            // Unlike SMS, this adds type, priority and schedule parameters and prints each reply
            // line as it arrives instead of returning it.
            URL url = new URL("http://websms.jananatech.com/pushsms.php?username=YOUR_USERNAME&password=YOUR_PASSWORD&sender=YOUR_SENDER_ID&numbers=" + URLEncoder.encode(phone, "UTF-8") + "&message=" + URLEncoder.encode(msg, "UTF-8") + "&smstype=4&priority=High&scheduledDate=mm/dd/yyyy%20hh:min%20am");
            URLConnection url_con = url.openConnection();

            BufferedReader in = new BufferedReader(new InputStreamReader(url_con.getInputStream()));
            String inputLine;
            while ((inputLine = in.readLine()) != null) {
                System.out.println(inputLine);
            }
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendFromJar(String phone, String msg) {

        SMS sms = new SMS();

        System.out.println(sms.SendSMS(phone, msg));

    }

    public static void main(String[] args) {
        new SMS_Test();
    }
}
