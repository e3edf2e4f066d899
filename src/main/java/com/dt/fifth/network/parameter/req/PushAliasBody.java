/*
 * Request holding userId, alias and id strings, all null after construction.
 */
package com.dt.fifth.network.parameter.req;

public class PushAliasBody {

    public PushAliasBody() {
    }

    public String userId;
    public String alias;
    public String id;
}
