/*
 * Sends one text message as an HTTP GET to an SMS gateway and returns the reply body as one
 * string.
 */
package sms;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

public class SMS {
    public String SendSMS(String phone, String msg){
        String return_msg="";
        try{
            // Encoding is needed so spaces, ampersands or non-ASCII text in the message cannot
            // break the query string.
            msg = URLEncoder.encode(msg,"UTF-8");
            String url_str = "http://websms.jananatech.com/pushsms.php?username=YOUR_USERNAME&password=YOUR_PASSWORD&sender=YOUR_SENDER_ID&numbers="+URLEncoder.encode(phone,"UTF-8")+"&message="+msg;
            URL url  = new URL(url_str);
            URLConnection url_con = url.openConnection();
            BufferedReader in = new BufferedReader(new InputStreamReader(url_con.getInputStream()));
            StringBuffer ret_data = new StringBuffer();
            String inputLine;
            // Lines are joined with no separator, so a reply of "OK" then "42" becomes "OK42".
            while ((inputLine = in.readLine()) != null) 
                ret_data.append(inputLine);
            in.close();
            return_msg = ret_data.toString();
        }
        catch(Exception e){
            e.printStackTrace();            
            // On failure the caller gets the exception message instead, possibly null, which it
            // cannot tell apart from a gateway reply.
            return_msg = e.getMessage();
        }
        return return_msg;
    }
}
