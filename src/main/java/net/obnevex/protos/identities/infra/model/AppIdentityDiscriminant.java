/*
 * Fields that tell identities apart: the person's first and last names, the non-null identity keys
 * and the contact email. The AppIdentity constructor copies these out and always leaves both lists
 * non-null, even empty, while the no-argument constructor leaves every field null.
 */
package net.obnevex.protos.identities.infra.model;

import java.util.ArrayList;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.identities.infra.entity.AppIdentity;

/**
 * discriminating attributes of an identity: names, identity keys and emails
 */
@Getter
@Setter
@EqualsAndHashCode
@ToString
@TypeScriptModel(value = "Identities")
public class AppIdentityDiscriminant {
    private String firstName;
    private String lastName;
    private List<AppIdentityKeyInfo> identities;
    private List<String> emails;

    public AppIdentityDiscriminant() {
    }

    /**
     * A null id yields empty lists and null names; the key entries are the identity's own objects,
     * not copies.
     */
    public AppIdentityDiscriminant(AppIdentity id) {
        identities = new ArrayList<>();
        emails = new ArrayList<>();
        if (id != null) {
            if (id.getPerson() != null) {
                firstName = id.getPerson().getFirstName();
                lastName = id.getPerson().getLastName();
            }
            if (id.getIdentities() != null) {
                for (AppIdentityKeyInfo identity : id.getIdentities()) {
                    if (identity != null) {
                        // Null entries in the identity's key list are skipped.
                        identities.add(identity);
                    }
                }
            }
            // At most one email is added, and only when the contact address is non-blank.
            if (id.getContact() != null && !NBlankable.isBlank(id.getContact().getEmailAddress())) {
                emails.add(id.getContact().getEmailAddress());
            }
        }
    }

}
