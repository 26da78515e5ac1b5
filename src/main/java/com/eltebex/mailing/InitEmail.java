/*
 * Picks the default mail account from the server config, so that EmailManagement.send(email,
 * addresses) can run without being given a setting.
 */
package com.eltebex.mailing;

import com.cicha.core.cont.ServerConfigCont;
import com.cicha.core.extras.Ex;
import com.eltebex.mailing.setting.EmailSessionSetting;

import cont.EmailManagement;

import java.io.IOException;
import java.util.List;

public class InitEmail {
    
    public static void initData() throws IOException, Ex{
        List<EmailSessionSetting> list = ServerConfigCont.getList(EmailGlobal.MAIL_CONFIG_FILE, EmailGlobal.MAIL_CONFIG_KEY,EmailSessionSetting.class);
        // With no entries, the static setting keeps its previous value, so later sends without a
        // setting throw if none was ever set.
        if (list.isEmpty()){
            System.err.print("Cuenta de correo no configurada...");
            return;
        }

        EmailManagement.setting =list.get(0);
    }
    
}
