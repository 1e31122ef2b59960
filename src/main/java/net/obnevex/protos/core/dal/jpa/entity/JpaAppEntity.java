package net.obnevex.protos.core.dal.jpa.entity;

import jakarta.persistence.Embedded;
import jakarta.persistence.Id;
import jakarta.persistence.MappedSuperclass;
import jakarta.persistence.PrePersist;

import java.util.UUID;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.common.JpaAppNamesInfo;
import net.obnevex.protos.core.dal.jpa.common.JpaAppTraceInfo;
import net.obnevex.protos.core.infra.decorator.WithId;

import org.hibernate.annotations.EmbeddedColumnNaming;

/**
 * Mapped superclass of the JPA form of AppEntity. JpaQueryBuilder queries these fields by name
 * (id, tenant, name, shortName, longName, externalId, trace).
 */
@Getter
@Setter
@NoArgsConstructor
@ToString
@EqualsAndHashCode
@MappedSuperclass
public abstract class JpaAppEntity implements WithId {
    @Id
    private String id;
    private String tenant;
    private String name;
    private String longName;
    private String shortName;
    @Embedded
    @EmbeddedColumnNaming("names_%s")
    private JpaAppNamesInfo names;
    private String observations;
    private String externalId;
    /**
     * JpaAppTraceInfo names its own columns (cre_date, del, ...), so no prefix is added.
     */
    @Embedded
    private JpaAppTraceInfo trace;

    /**
     * A new entity without an id gets a random one, which JpaAppEntityRepoBase.add copies back to
     * the caller's object.
     */
    @PrePersist
    protected void prePersistId() {
        if (id == null) {
            id = UUID.randomUUID().toString();
        }
    }
}
