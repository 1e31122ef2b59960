package net.obnevex.protos.core.dal.jpa.common;

import jakarta.persistence.Embeddable;

import lombok.Data;

/**
 * Reference to another entity, kept in the owner's table. AppEntityRefToJpaMapper and
 * AppEntityRefFromJpaMapper move these five fields to and from AppEntityRef.
 */
@Embeddable
@Data
public class JpaAppEntityRefEmbeddable {
    private String id;
    private String name;
    private String shortName;
    private String photo;
    private String refType;
}
