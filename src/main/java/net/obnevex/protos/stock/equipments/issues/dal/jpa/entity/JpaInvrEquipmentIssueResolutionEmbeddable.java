/*
 * Groups an issue's resolution details into columns of the owning table: who resolved it, when,
 * observations and a link to an equipment item log. Each reference is embedded under its own
 * column prefix.
 */
package net.obnevex.protos.stock.equipments.issues.dal.jpa.entity;

import jakarta.persistence.Embeddable;
import jakarta.persistence.Embedded;
import jakarta.persistence.Temporal;
import jakarta.persistence.TemporalType;

import java.time.Instant;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.RequiredType;
import net.obnevex.protos.core.infra.common.ref.AppIdentityRef;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentItemLogRef;

import org.hibernate.annotations.EmbeddedColumnNaming;

@Embeddable
@Getter
@Setter
@ToString
@EqualsAndHashCode
public class JpaInvrEquipmentIssueResolutionEmbeddable {
    @Embedded
    @EmbeddedColumnNaming("resolution_user_%s")
    @RequiredType(AppIdentityRef.class)
    private JpaAppEntityRefEmbeddable resolutionUser;
    @Temporal(TemporalType.TIMESTAMP)
    private Instant resolutionDate;
    private String resolutionObservations;

    @Embedded
    @EmbeddedColumnNaming("log_%s")
    @RequiredType(InvrEquipmentItemLogRef.class)
    private JpaAppEntityRefEmbeddable log;

    /**
     * Leaves every field null, and JPA fills them after construction. Hibernate may read a group
     * whose columns are all null back as a null resolution.
     */
    public JpaInvrEquipmentIssueResolutionEmbeddable() {
    }

}
