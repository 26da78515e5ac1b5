package com.eltebex.mailing.setting;

/**
 * One SMTP account as ServerConfigCont lists it; the username is also the From address.
 */
public class EmailSessionSetting {

    private String name;
    private String host;
    private int port;
    private String username;
    private String password;

    public String getName() { return name; }
    public String getHost() { return host; }
    public int getPort() { return port; }
    public String getUsername() { return username; }
    public String getPassword() { return password; }

}
