/*
 * Names the server config file and key holding mail session settings.
 */
package com.eltebex.mailing;

public class EmailGlobal {
    
    public static final String MAIL_CONFIG_FILE ="mail";
    public static final String MAIL_CONFIG_KEY ="settings";

}
