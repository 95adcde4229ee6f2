/*
 * Holds a user id, a device token and a contacts list, and turns the contacts into a JSON array
 * text of name and phone objects.
 */
package com.dallera.common.model;

import com.dallera.common.bean.ContactsBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ContactsModel {

    public long userId;
    public String deviceToken;
    public ArrayList<ContactsBean> contactsJson;


    public String getJson() {

        // A null or empty contacts list returns the literal empty array text without building
        // anything.
        if(contactsJson == null || contactsJson.isEmpty()) return "[]";

        JSONArray jsonArray = new JSONArray();
        // The catch is outside the loop, so a failure stops the loop but still returns the entries
        // added before it.
        try {
            for (ContactsBean contactsBean : contactsJson) {
                // Each bean becomes one object with a name key and a phone key, for example
                // [{"name":"A","phone":"1"}] for one contact.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("name", contactsBean.name);
                jsonObject.put("phone", contactsBean.phone);
                jsonArray.put(jsonObject);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonArray.toString();
    }
}
