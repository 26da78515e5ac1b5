/*
 * Builds and sends MIME emails through a JavaMail session that SessionFactory returns for an
 * account setting. The short send overload uses the static setting installed by InitEmail or
 * EmailSessionCont. The long overload builds a multipart message. Its first part holds either raw
 * content or a Velocity template rendered by VelocityUtils, and one part follows for each
 * attachment.
 */
package cont;

import com.eltebex.mailing.Email;
import com.eltebex.mailing.FileAttachment;
import com.eltebex.mailing.setting.EmailSessionSetting;

import java.util.List;

import javax.activation.DataHandler;
import javax.ejb.Asynchronous;
import javax.ejb.LocalBean;
import javax.ejb.Stateless;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.util.ByteArrayDataSource;

@Stateless
@LocalBean
public class EmailManagement {
    /**
     * Shared by all bean instances and threads; InitEmail and EmailSessionCont write it, and sends
     * read it.
     */
    public static EmailSessionSetting setting;
   

    @Asynchronous
    public void send(Email email,List<String> addreses) throws MessagingException, Exception {
        // Fails before any session is built when no account has been selected.
        if (setting==null) throw new Exception("Cuenta de correo no configurada.");
        send(setting,email, addreses);
    }
    
    @Asynchronous
    public void send(EmailSessionSetting setting, Email email, List<String> addreses) throws MessagingException {
        Session session = SessionFactory.getInstance(setting);
        Message message = new MimeMessage(session);
        // The account username is also used as the sender address.
        message.setFrom(new InternetAddress(setting.getUsername()));
        for (String correo : addreses) {
            // parse accepts comma-separated lists, so one entry can add several TO recipients.
            message.addRecipients(Message.RecipientType.TO, InternetAddress.parse(correo));
        }
        message.setSubject(email.getSubject());

        Multipart multipart = new MimeMultipart();
        MimeBodyPart messageBodyPart = new MimeBodyPart();
        // An empty template name sends the content unchanged; otherwise the template is rendered
        // with the email's model.
        if (email.getTemplate().isEmpty()) {
            messageBodyPart.setText(email.getContent(), email.getEncode(), email.getType());
        } else {
            messageBodyPart.setText(VelocityUtils.render(email.getTemplate(), email.getModel()), email.getEncode(), email.getType());

        }
        multipart.addBodyPart(messageBodyPart);

        if (email.getAttachment() != null) {
            for (FileAttachment fa : email.getAttachment()) {
                //adjunto el fichero al mensaje
                multipart.addBodyPart(addFile(fa));
            }

        }

        message.setContent(multipart);
        Transport.send(message);
    }

    private MimeBodyPart addFile(FileAttachment fa) throws MessagingException {
        MimeBodyPart attachment = new MimeBodyPart();
        attachment.setDataHandler(new DataHandler(new ByteArrayDataSource(fa.getData(), fa.getType())));
        attachment.setFileName(fa.getName());
        return attachment;
    }

}
