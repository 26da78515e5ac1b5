/*
 * Tests sending through GreenMail's in-memory SMTP server. setUp reads the accounts from the mail
 * config file and registers each with GreenMail. The tests cover the missing-account error,
 * rendering a template from a given account, choosing the account by name or index, the deployed
 * bean sending with the first account to several recipients with an attachment, and init keeping
 * the current account when no settings exist. Several tests write the static
 * EmailManagement.setting first, because its value carries over between tests.
 */
package cont;

import com.cicha.core.cont.ServerConfigCont;
import com.cicha.core.extras.Ex;
import com.eltebex.mailing.*;
import com.eltebex.mailing.setting.EmailSessionSetting;
import com.icegreen.greenmail.junit.GreenMailRule;
import com.icegreen.greenmail.util.*;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.ejb.EJB;
import javax.ejb.embeddable.EJBContainer;
import javax.mail.Message;
import javax.mail.Multipart;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

import static org.junit.Assert.*;

public class EmailManagementTest {

    /**
     * The rule starts a fresh SMTP server on GreenMail's test port for each test.
     */
    @Rule
    public GreenMailRule mail = new GreenMailRule(ServerSetupTest.SMTP);
    private List<EmailSessionSetting> accounts;
    @EJB
    EmailManagement management;

    @Before
    public void setUp() throws Exception {
        accounts = ServerConfigCont.getList(EmailGlobal.MAIL_CONFIG_FILE, EmailGlobal.MAIL_CONFIG_KEY, EmailSessionSetting.class);
        // The username serves as both the mailbox address and the login, matching its use as the
        // From address, so GreenMail accepts the authenticated send.
        accounts.forEach(a -> mail.setUser(a.getUsername(), a.getUsername(), a.getPassword()));
    }

    private static Email email(String template) {
        Email email = new Email();
        email.setSubject("Asunto");
        email.setContent("<b>Hola</b>");
        email.setTemplate(template);
        email.setModel(Collections.singletonMap("nombre", "Ana"));
        return email;
    }

    private Multipart received(String from) throws Exception {
        // Checks only the first received message, so a test with several recipients checks one
        // copy.
        Message got = mail.getReceivedMessages()[0];
        assertEquals(from, got.getFrom()[0].toString());
        assertEquals("Asunto", got.getSubject());
        return (Multipart) got.getContent();
    }

    @Test
    public void sendWithoutAccountThrows() {
        // Clears the shared account so this send has none to fall back on.
        EmailManagement.setting = null;
        Exception e = assertThrows(Exception.class, () -> new EmailManagement().send(email(""), Arrays.asList("a@example.com")));
        assertEquals("Cuenta de correo no configurada.", e.getMessage());
    }

    @Test
    public void sendsTemplateFromGivenAccount() throws Exception {
        Email email = email("welcome");
        new EmailManagement().send(accounts.get(1), email, Arrays.asList("a@example.com"));
        String body = (String) received("soporte@example.com").getBodyPart(0).getContent();
        // Renders with the same model for comparison, trimming both sides so edge whitespace
        // doesn't matter; nombre=Ana must appear as "Hola Ana".
        assertEquals(VelocityUtils.render("welcome", email.getModel()).trim(), body.trim());
        assertTrue(body.contains("Hola Ana"));
    }

    @Test
    public void choosesAccountByNameOrIndex() throws Exception {
        EmailSessionCont cont = new EmailSessionCont();
        cont.setEmailSession("soporte");
        assertEquals("soporte", EmailManagement.setting.getName());
        // An unknown name and index 2 both throw Ex and leave the earlier choice in place, as the
        // next assertion checks.
        assertEquals("No se encontró la configuracion 'x'", assertThrows(Ex.class, () -> cont.setEmailSession("x")).getMessage());
        assertThrows(Ex.class, () -> cont.setEmailSession(2));
        assertEquals("soporte", EmailManagement.setting.getName());
        cont.setEmailSession(0);
        assertEquals("ventas", EmailManagement.setting.getName());
    }

    @Test
    public void deploySendsWithFirstAccount() throws Exception {
        EmailManagement.setting = null;
        EJBContainer container = SendExample.start(this);
        Email email = email("");
        email.setAttachment(Arrays.asList(new FileAttachment("a.txt", "text/plain", "uno".getBytes())));
        // The first entry holds two comma-separated addresses, so the three recipients yield three
        // received messages.
        management.send(email, Arrays.asList("a@example.com, b@example.com", "c@example.com"));
        container.close();
        assertEquals(3, mail.getReceivedMessages().length);
        Multipart parts = received("ventas@example.com");
        // Part 0 carries the content and part 1 the attachment with its name and bytes.
        assertEquals("<b>Hola</b>", parts.getBodyPart(0).getContent());
        assertEquals("a.txt", parts.getBodyPart(1).getFileName());
        assertEquals("uno", GreenMailUtil.getBody(parts.getBodyPart(1)));
    }

    @Test
    public void initWithoutSettingsKeepsAccount() throws Exception {
        EmailManagement.setting = accounts.get(1);
        // Makes config lookups read from the target folder; the finally clears it so later tests
        // read from the default "app" folder again.
        System.setProperty("app.folder", "target");
        try {
            InitEmail.initData();
        } finally {
            System.clearProperty("app.folder");
        }
        // assertSame needs the very same object, so initData must leave the account untouched
        // rather than replace it with an equal one.
        assertSame(accounts.get(1), EmailManagement.setting);
    }
}
