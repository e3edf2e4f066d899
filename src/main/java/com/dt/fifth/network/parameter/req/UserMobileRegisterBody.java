/*
 * Phone registration request that keeps every field as a string.
 */
package com.dt.fifth.network.parameter.req;

public class UserMobileRegisterBody {

    public String birthday;
    public String city;
    public String country;
    public String phone;
    public String gender;
    public String password;
    public String code;

    public UserMobileRegisterBody(String birthday, String city, String country, String phone, int gender, String password, String code) {
        this.birthday = birthday;
        this.city = city;
        this.country = country;
        this.phone = phone;
        // Stores the int gender as text, so 1 becomes "1".
        this.gender = String.valueOf(gender);
        this.password = password;
        this.code = code;
    }

    /**
     * Leaves every field null, gender included.
     */
    public UserMobileRegisterBody() {
    }
}
