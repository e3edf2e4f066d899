// Part of the server stand-in (see AppServer): the endpoints of the my area: uploads, feedback, FAQ, system messages, medals, help documents, products, /h5/ pages.
package com.dt.fifth.server;

class MineApi {

    private final AppServer server;

    MineApi(AppServer server) {
        this.server = server;
    }

    /** Unread system messages of the user, for msg/hot's userMsgNum. */
    int unreadMessageCount(int userId) {
        return 0;
    }
}
