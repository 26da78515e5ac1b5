/*
 * Renders Velocity templates from the app folder's template directory into strings for email
 * bodies; the engine is initialized once, when the class loads.
 */
package cont;

import com.cicha.core.cont.ServerConfigCont;

import java.io.StringWriter;
import java.util.Map;
import java.util.Properties;

import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.Velocity;

public class VelocityUtils {

    static {
        Properties p = new Properties();
        p.setProperty("file.resource.loader.path", ServerConfigCont.appFolder()+"/template");
        Velocity.init(p);
    }
   

    public static String render(String templateFile, Map model) {
        VelocityContext context = new VelocityContext(model);
        StringWriter sw = new StringWriter();
        // Example: the name welcome resolves to welcome.vm, read as UTF-8.
        Velocity.mergeTemplate(templateFile+".vm", "UTF-8", context, sw);
        return sw.toString();
    }
    
 
}
