package net.obnevex.protos.modules.identities.dal.jpa.model;

import jakarta.persistence.Embeddable;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityEmbeddable;

/**
 * Copy of an identity (AppIdentity) in the table of the entity that holds it: the common entity
 * columns and the photo.
 */
@Embeddable
@Data
@EqualsAndHashCode(callSuper = true)
public class JpaAppIdentityEmbeddable extends JpaAppEntityEmbeddable {
    private String photo;
}
