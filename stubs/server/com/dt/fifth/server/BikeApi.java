// Part of the server stand-in (see AppServer): the endpoints of the bikes: models, model conf, binding, list, rename, unbind, secret, faults, msg/hot, versions, navigation service.
package com.dt.fifth.server;

class BikeApi {

    private final AppServer server;

    BikeApi(AppServer server) {
        this.server = server;
    }
}
