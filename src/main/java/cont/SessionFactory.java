/*
 * Builds a JavaMail Session for one SMTP account: host and port come from the setting, and the
 * authenticator returns that account's username and password when the server asks.
 */
package cont;

import com.eltebex.mailing.setting.EmailSessionSetting;

import java.util.Properties;

import javax.mail.Authenticator;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;

public class SessionFactory {

    public static Session getInstance(EmailSessionSetting setting) {
        Properties p = new Properties();
        p.setProperty("mail.smtp.host", setting.getHost());
        p.setProperty("mail.smtp.port", String.valueOf(setting.getPort()));
        // Without auth set to true, JavaMail never asks the authenticator, so no credentials would
        // be sent.
        p.setProperty("mail.smtp.auth", "true");
        return Session.getInstance(p, new Authenticator() {
            @Override
            protected PasswordAuthentication getPasswordAuthentication() {
                return new PasswordAuthentication(setting.getUsername(), setting.getPassword());
            }
        });
    }

}
