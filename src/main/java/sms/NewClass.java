/*
 * Sends the same short message to three numbers and ignores each reply.
 */
package sms;

public class NewClass {
        public static void main(String args[]){
        SMS test = new SMS();
        test.SendSMS("5550100001", "hai");
        test.SendSMS("5550100002", "hai");
        test.SendSMS("5550100003", "hai");
       } 
}
