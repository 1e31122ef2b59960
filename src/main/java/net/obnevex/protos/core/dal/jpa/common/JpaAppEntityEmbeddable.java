package net.obnevex.protos.core.dal.jpa.common;

import jakarta.persistence.Embedded;
import jakarta.persistence.MappedSuperclass;

import lombok.Data;

import org.hibernate.annotations.EmbeddedColumnNaming;

/**
 * Common columns of an entity copied into another entity's table. Embeddable subclasses such as
 * JpaAppTreeEntityEmbeddable inherit them.
 */
@MappedSuperclass
@Data
public abstract class JpaAppEntityEmbeddable {
    private String id;
    private String tenant;
    private String name;
    private String longName;
    private String shortName;
    @Embedded
    @EmbeddedColumnNaming("names_%s")
    private JpaAppNamesInfo names;
    private String observations;
    @Embedded
    @EmbeddedColumnNaming("trace_%s")
    private JpaAppTraceInfo trace;
}
