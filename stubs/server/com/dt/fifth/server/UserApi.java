// Part of the server stand-in (see AppServer): the endpoints of the account: captcha, SMS codes, register, log in, forgot password, profile.
package com.dt.fifth.server;

class UserApi {

    private final AppServer server;

    UserApi(AppServer server) {
        this.server = server;
    }
}
