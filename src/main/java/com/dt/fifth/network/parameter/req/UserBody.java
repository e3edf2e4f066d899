/*
 * Profile update request in which gender is a string. Every field starts null until it is set.
 */
package com.dt.fifth.network.parameter.req;

public class UserBody {

    public String password;
    public String nickName;
    public String headImg;
    public String backImg;
    public String birthday;
    public String gender;
    public String city;
    public String country;
    public String phone;
    public String email;
}
