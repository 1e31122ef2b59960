/*
 * JPA entity, named NutsIdAccess, that records an access to a package. It holds which package, the
 * access type and phase, user and app messages, client and HTTP details, and a time window with a
 * count and a bulk flag. Embedded values become columns of the same table.
 */
package net.obnevex.protos.modules.nuts.enterprise.dal.jpa.entity;

import jakarta.persistence.Column;
import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;
import jakarta.persistence.Temporal;
import jakarta.persistence.TemporalType;

import java.time.Instant;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntity;
import net.obnevex.protos.core.infra.model.HttpInfo;
import net.obnevex.protos.modules.nuts.enterprise.infra.model.PackageAccessPhase;
import net.obnevex.protos.modules.nuts.enterprise.infra.model.PackageAccessType;

@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = true)
@Entity(name = "NutsIdAccess")
public class JpaNutsIdAccess extends JpaAppEntity {
    /**
     * Each new instance starts with "1.2", while rows read back carry their stored value.
     */
    private String serVersion = "1.2";
    @Embedded
    private JpaPackageIdEmbeddable packageId;


    private String userMessage;
    private String appMessage;
    /**
     * Stored by constant name, so renaming a constant breaks existing rows but reordering the
     * constants does not.
     */
    @Enumerated(EnumType.STRING)
    private PackageAccessType accessType;
    @Enumerated(EnumType.STRING)
    private PackageAccessPhase accessPhase;

    @Embedded
    private JpaClientInfoEmbeddable clientInfo;
    @Embedded
    private HttpInfo http;
    /**
     * The columns are renamed because from and to are reserved words in SQL.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "time_from")
    private Instant from;
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "time_to")
    private Instant to;
    private long count;
    private boolean bulk;
}
