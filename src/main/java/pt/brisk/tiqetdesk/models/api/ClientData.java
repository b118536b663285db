/*
 * Holds the client fields that are sent when the client's own data is updated. Setters cover only
 * the editable fields (name, phone, age range and gender); the login id and email are fixed when
 * the object is built. getFieldParams turns the current values into a map keyed with the server's
 * snake_case names.
 */
package pt.brisk.tiqetdesk.models.api;

import java.util.HashMap;

/**
 * The client's own data as edited in UpdateDataDialog and sent to desk/guest-account.
 */
public class ClientData {

    String loginExternalId;
    String email;
    String name;
    String phone;
    int ageRangeId;
    String gender;

    public ClientData(String loginExternalId, String email, String name, String phone, int ageRangeId, String gender) {
        this.loginExternalId = loginExternalId;
        this.email = email;
        this.name = name;
        this.phone = phone;
        this.ageRangeId = ageRangeId;
        this.gender = gender;
    }

    /**
     * The body of PUT desk/guest-account; Gson leaves out the keys whose value is null.
     */
    public HashMap<String, Object> getFieldParams() {
        // A new map is built on each call, so adding or removing keys in it leaves this object
        // unchanged.
        HashMap<String, Object> params = new HashMap<>();
        params.put("login_external_id", loginExternalId);
        params.put("email", email);
        params.put("name", name);
        params.put("phone", phone);
        // ageRangeId is an int boxed to Integer, so this key always has a value, unlike the string
        // keys, which may hold null.
        params.put("age_range_id", ageRangeId);
        params.put("gender", gender);
        return params;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getAgeRangeId() {
        return ageRangeId;
    }

    public void setAgeRangeId(int ageRangeId) {
        this.ageRangeId = ageRangeId;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }
}
