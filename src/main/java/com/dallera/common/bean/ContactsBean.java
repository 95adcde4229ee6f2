/*
 * Pairs one contact's display name with a phone number string.
 */
package com.dallera.common.bean;

public class ContactsBean{

    public String name;
    public String phone;
}
