/*
 * Runs InitEmail.initData once when the container creates this startup singleton, rethrowing any
 * failure as an EJBException.
 */
package com.eltebex.mailing;

import javax.annotation.PostConstruct;
import javax.ejb.EJBException;
import javax.ejb.Singleton;
import javax.ejb.Startup;

@Singleton
@Startup
public class EmailStartup {

    @PostConstruct
    public void init() {
        try {
            InitEmail.initData();
        } catch (Exception e) {
            throw new EJBException(e);
        }
    }

}
