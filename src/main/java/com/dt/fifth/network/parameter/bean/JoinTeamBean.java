/*
 * Carries an int status and a list of FaceToFaceTeamBody entries, with no logic of its own.
 */
package com.dt.fifth.network.parameter.bean;

import com.dt.fifth.network.parameter.req.FaceToFaceTeamBody;

import java.util.List;

public class JoinTeamBean {
    public int status;
    public List<FaceToFaceTeamBody> list;
}
