/*
 * Request holding bikeId, id, secret and userId strings.
 */
package com.dt.fifth.network.parameter.req;

public class TBikeSecretBody {

    public String bikeId;
    public String id;
    public String secret;
    public String userId;
}
