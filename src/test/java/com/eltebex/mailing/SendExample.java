/*
 * Sends one email from the command line. It starts an embedded EJB container that injects
 * EmailManagement into a fresh instance, selects the account from args[0], builds the Email from
 * the remaining arguments, sends to the single address in args[1] and then closes the container.
 */
package com.eltebex.mailing;

import cont.EmailManagement;
import cont.EmailSessionCont;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.ejb.EJB;
import javax.ejb.embeddable.EJBContainer;

/**
 * The back end's caller: ACCOUNT TO SUBJECT BODY [KEY=VALUE ...].
 */
public class SendExample {

    @EJB
    EmailManagement management;

    public static EJBContainer start(Object target) throws Exception {
        Properties p = new Properties();
        // The void @Asynchronous sends declare exceptions, which OpenEJB's validator refuses.
        p.setProperty("openejb.validation.skip", "true");
        EJBContainer container = EJBContainer.createEJBContainer(p);
        // Binding the object under "inject" makes OpenEJB fill its @EJB fields, so management is
        // usable once this returns.
        container.getContext().bind("inject", target);
        return container;
    }

    public static void main(String[] args) throws Exception {
        SendExample example = new SendExample();
        EJBContainer container = start(example);
        // An all-digit account such as "0" selects by index; anything else, such as "soporte",
        // selects by name.
        if (args[0].matches("\\d+")) {
            new EmailSessionCont().setEmailSession(Integer.valueOf(args[0]));
        } else {
            new EmailSessionCont().setEmailSession(args[0]);
        }
        Email email = new Email();
        email.setSubject(args[2]);
        email.setContent(args[3]);
        // A body "template:welcome" sets template "welcome", because substring(9) drops the
        // nine-character prefix; content still keeps the full string.
        if (args[3].startsWith("template:")) {
            email.setTemplate(args[3].substring(9));
        }
        Map<String, String> model = new HashMap<>();
        for (int i = 4; i < args.length; i++) {
            // The limit of 2 keeps later '=' signs in the value, so "a=b=c" maps a to "b=c"; an
            // argument with no '=' has no pair[1].
            String[] pair = args[i].split("=", 2);
            model.put(pair[0], pair[1]);
        }
        email.setModel(model);
        example.management.send(email, Arrays.asList(args[1]));
        container.close();
    }

}
