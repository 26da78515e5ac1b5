/*
 * Switches the shared mail account in EmailManagement at runtime, chosen either by configured name
 * or by list position; each call rereads the config list.
 */
package cont;

import com.cicha.core.cont.GenericCont;
import com.cicha.core.cont.ServerConfigCont;
import com.cicha.core.extras.Ex;
import com.eltebex.mailing.EmailGlobal;
import com.eltebex.mailing.setting.EmailSessionSetting;

import java.io.IOException;
import java.util.List;

public class EmailSessionCont extends GenericCont {

    public void setEmailSession(String name) throws IOException, Ex {
        List<EmailSessionSetting> list = ServerConfigCont.getList(EmailGlobal.MAIL_CONFIG_FILE, EmailGlobal.MAIL_CONFIG_KEY, EmailSessionSetting.class);
        for (EmailSessionSetting setting : list) {
            // The first match by name wins; with no match, the current setting is kept and Ex is
            // thrown.
            if (setting.getName().equals(name)) {
                EmailManagement.setting = setting;
                return;
            }
        }
        throw new Ex(String.format("No se encontró la configuracion '%s'",name));
    }
    
    public void setEmailSession(Integer i) throws IOException, Ex {
        List<EmailSessionSetting> list = ServerConfigCont.getList(EmailGlobal.MAIL_CONFIG_FILE, EmailGlobal.MAIL_CONFIG_KEY, EmailSessionSetting.class);
        // Example: with 2 entries, i=2 fails here, while i=1 selects the second entry.
        if (list.size()<=i){
          throw new Ex("No se encontró la configuración solicitada");   
        }
                
        EmailManagement.setting = list.get(i);
       
    }

}
