/*
 * Keeps one shared AppReq service and the host it points at: the constructor builds it for
 * BASE_HOST or the HOST_PROPERTY override, and each changer method replaces it with one built for
 * another host. Callers should read getReq() again after a switch, since a reference kept earlier
 * still targets the old host.
 */
package com.dt.fifth.network;

import com.dt.fifth.base.network.network.Api;

public class AppApiManager {
    /** The base host, unless a run sets the system property HOST_PROPERTY (e.g. to a server on this machine). */
    public static final String BASE_HOST = "https://api.service-two.example";
    public static final String HOST_PROPERTY = "fifth.api.host";

    private static AppApiManager instance;

    private AppReq req;

    public AppApiManager() {
        changerBase();
    }

    public void changerDemo() {
        req = Api.getInstance().createService("https://pro-demo-app.service-one.example", AppReq.class);
    }

    public void changerTest() {
        req = Api.getInstance().createService("https://f3.service-one.example", AppReq.class);
    }
    public void changerBase() {
        req = Api.getInstance().createService(System.getProperty(HOST_PROPERTY, BASE_HOST), AppReq.class);
    }

    public AppReq getReq() {
        return req;
    }

    /**
     * Lazy creation under the class lock gives one instance even when first calls run
     * concurrently.
     */
    public static synchronized AppApiManager getInstance() {
        if (instance == null) {
            instance = new AppApiManager();
        }
        return instance;
    }
}
