package net.obnevex.protos.users.infra.query;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Contact fields that a user must match; MongoAppUserRepo applies them in memory, and a blank
 * field matches any user.
 */
@Data
@Accessors(chain = true)
public class AppUserContactCriteria {
    private String firstName;
    private String lastName;
    private String emailAddress;
    private String phoneNumber;
}
