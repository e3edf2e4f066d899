// Part of the server stand-in (see AppServer): the endpoints of the rides: uploads, tracks, records, lists, details, ranking.
package com.dt.fifth.server;

class RideApi {

    private final AppServer server;

    RideApi(AppServer server) {
        this.server = server;
    }

    /** The user's untracked rides, for msg/hot's notTrackDone. */
    int notTrackDoneCount(int userId) {
        return 0;
    }
}
