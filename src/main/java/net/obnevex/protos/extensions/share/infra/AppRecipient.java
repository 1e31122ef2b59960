/*
 * Pairs a recipient kind with one string value, built through static factories that fix the kind
 * for users, groups, emails and phone numbers. Users and groups are stored by the id
 * AppEntityRef.idOf gives. Only getters are generated, so fields are set once through a
 * constructor.
 */
package net.obnevex.protos.extensions.share.infra;

import java.util.Arrays;

import lombok.Getter;

import net.obnevex.protos.core.infra.common.ref.AppUserGroupRef;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;

@Getter
public class AppRecipient {
    private AppRecipientType type;
    private String value;

    /**
     * Leaves type and value null.
     */
    public AppRecipient() {
    }

    public static AppRecipient ofUser(AppUserRef user) {
        return of(AppRecipientType.USER_ID, AppEntityRef.idOf(user));
    }

    public static AppRecipient ofUserName(String userName) {
        return of(AppRecipientType.USER_NAME, userName);
    }

    public static AppRecipient ofGroupId(AppUserGroupRef group) {
        return of(AppRecipientType.USER_GROUP_ID, AppEntityRef.idOf(group));
    }

    public static AppRecipient ofGroupName(String groupName) {
        return of(AppRecipientType.USER_GROUP_NAME, groupName);
    }

    public static AppRecipient ofEmail(String email) {
        return of(AppRecipientType.EMAIL, email);
    }

    /**
     * Maps each address to an EMAIL recipient in the same order. Null input gives null, an empty
     * array gives an empty array, and a null element gives a recipient whose value is null.
     */
    public static AppRecipient[] ofEmails(String... emails) {
        if (emails == null) {
            return null;
        }
        return Arrays.stream(emails).map(x -> ofEmail(x)).toArray(AppRecipient[]::new);
    }

    public static AppRecipient ofPhoneNumber(String phoneNumber) {
        return of(AppRecipientType.PHONE_NUMBER, phoneNumber);
    }

    public static AppRecipient of(AppRecipientType type, String value) {
        return new AppRecipient(type, value);
    }

    public AppRecipient(AppRecipientType type, String value) {
        this.type = type;
        this.value = value;
    }
}
