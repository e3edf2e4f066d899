/*
 * Request holding cloudToken, numCode and an int type, plus userId, headImg and userNick strings.
 */
package com.dt.fifth.network.parameter.req;

public class FaceToFaceTeamBody {

    public String cloudToken;
    public String numCode;
    public int type;
    public String userId;
    public String headImg;
    public String userNick;


}
