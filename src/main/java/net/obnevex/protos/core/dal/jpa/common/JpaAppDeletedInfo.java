/*
 * Embeddable soft-delete record holding a flag, the moment of deletion and the deleting user's
 * reference, all stored as columns of whatever entity embeds it.
 */
package net.obnevex.protos.core.dal.jpa.common;

import jakarta.persistence.Embeddable;
import jakarta.persistence.Embedded;
import jakarta.persistence.Temporal;
import jakarta.persistence.TemporalType;

import java.time.Instant;

import lombok.AccessLevel;
import lombok.Data;
import lombok.experimental.FieldDefaults;

@Embeddable
@FieldDefaults(level = AccessLevel.PRIVATE)
@Data
public class JpaAppDeletedInfo {
    private boolean deleted;
    @Temporal(jakarta.persistence.TemporalType.TIMESTAMP)
    private Instant deletedDate;
    /**
     * Embedded, so the user reference's columns sit in the owner's table.
     */
    @Embedded
    private JpaAppEntityRefEmbeddable deletedUser;
}
