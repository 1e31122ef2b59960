/*
 * Holds the contact data for one record: a location reference, single values such as phone, email,
 * fax, address and web site, and lists of further numbers, faxes, addresses and emails. The
 * no-argument constructor leaves every field null, so callers fill in only what they have. The
 * hand-written setters return the same instance so calls can be chained. City, state, socialEmail
 * and locality have no hand-written accessors, so theirs come from Lombok's @Data.
 */
package net.obnevex.protos.core.infra.shared;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

import net.obnevex.protos.core.infra.decorator.RequiredTypeName;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;

@TypeScriptModel("Core")
@Data
@NoArgsConstructor
public class AppContactInfo {
    @RequiredTypeName("AppLocationRef")
    private AppEntityRef location;
    /**
     * These four fields have no explicit getters or setters; Lombok generates their accessors.
     */
    private String city;
    private String state;
    private String socialEmail;
    private String locality;
    private String postalCode;

    /**
     * The single value and the matching list (phoneNumber and phoneNumbers) are stored separately;
     * no code here keeps them in step.
     */
    private String phoneNumber;
    private String privatePhoneNumber;

    private String emailAddress;
    private String privateEmailAddress;
    private String fax;
    private String address;
    private String webSite;

    /**
     * Nothing here creates these lists, so each one stays null until its setter runs, and readers
     * must check for null.
     */
    private List<String> phoneNumbers;
    private List<String> privatePhoneNumbers;
    private List<String> otherFaxes;
    private List<String> otherAddresses;
    private List<String> emailAddresses;

    public AppEntityRef getLocation() {
        return location;
    }

    /**
     * Returns this, so a caller can write new AppContactInfo().setPhoneNumber(a).setFax(b) as one
     * expression.
     */
    public AppContactInfo setLocation(AppEntityRef location) {
        this.location = location;
        return this;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public AppContactInfo setPostalCode(String postalCode) {
        this.postalCode = postalCode;
        return this;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public AppContactInfo setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        return this;
    }

    public String getPrivatePhoneNumber() {
        return privatePhoneNumber;
    }

    public AppContactInfo setPrivatePhoneNumber(String privatePhoneNumber) {
        this.privatePhoneNumber = privatePhoneNumber;
        return this;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public AppContactInfo setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
        return this;
    }

    public String getPrivateEmailAddress() {
        return privateEmailAddress;
    }

    public AppContactInfo setPrivateEmailAddress(String privateEmailAddress) {
        this.privateEmailAddress = privateEmailAddress;
        return this;
    }

    public String getFax() {
        return fax;
    }

    public AppContactInfo setFax(String fax) {
        this.fax = fax;
        return this;
    }

    public String getAddress() {
        return address;
    }

    public AppContactInfo setAddress(String address) {
        this.address = address;
        return this;
    }

    public String getWebSite() {
        return webSite;
    }

    public AppContactInfo setWebSite(String webSite) {
        this.webSite = webSite;
        return this;
    }

    public List<String> getPhoneNumbers() {
        return phoneNumbers;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later edits to that list show
     * through getPhoneNumbers.
     */
    public AppContactInfo setPhoneNumbers(List<String> phoneNumbers) {
        this.phoneNumbers = phoneNumbers;
        return this;
    }

    public List<String> getPrivatePhoneNumbers() {
        return privatePhoneNumbers;
    }

    public AppContactInfo setPrivatePhoneNumbers(List<String> privatePhoneNumbers) {
        this.privatePhoneNumbers = privatePhoneNumbers;
        return this;
    }

    public List<String> getOtherFaxes() {
        return otherFaxes;
    }

    /**
     * Like every list setter here, this stores the reference as given and returns this for
     * chaining.
     */
    public AppContactInfo setOtherFaxes(List<String> otherFaxes) {
        this.otherFaxes = otherFaxes;
        return this;
    }

    public List<String> getOtherAddresses() {
        return otherAddresses;
    }

    public AppContactInfo setOtherAddresses(List<String> otherAddresses) {
        this.otherAddresses = otherAddresses;
        return this;
    }

    public List<String> getEmailAddresses() {
        return emailAddresses;
    }

    /**
     * Stores the list as given; null is accepted and clears the field.
     */
    public AppContactInfo setEmailAddresses(List<String> emailAddresses) {
        this.emailAddresses = emailAddresses;
        return this;
    }
}
