/*
 * Groups an issue's reporting details into columns of the owning table: who reported it, a title
 * and timestamp, a reported severity, free-text observations and a link to an equipment item log.
 * Each reference is embedded under its own column prefix instead of being joined.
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
import net.obnevex.protos.stock.equipments.issues.infra.ref.InvrEquipmentIssueSeverityRef;

import org.hibernate.annotations.EmbeddedColumnNaming;

@Embeddable
@Getter
@Setter
@ToString
@EqualsAndHashCode
public class JpaInvrEquipmentIssueReportEmbeddable {
    @Embedded
    @EmbeddedColumnNaming("report_user_%s")
    @RequiredType(AppIdentityRef.class)
    private JpaAppEntityRefEmbeddable reportUser;

    private String reportTitle;

    @Temporal(TemporalType.TIMESTAMP)
    private Instant reportDate;
    /**
     * Kept as an embedded reference apart from the issue's own severity association, so the two
     * can hold different values.
     */
    @Embedded
    @EmbeddedColumnNaming("report_severity_%s")
    @RequiredType(InvrEquipmentIssueSeverityRef.class)
    private JpaAppEntityRefEmbeddable reportSeverity;
    private String reportObservations;

    /**
     * The resolution group uses the same log_ prefix; the owner's report_ and resolution_ prefixes
     * keep the two sets of columns apart.
     */
    @Embedded
    @EmbeddedColumnNaming("log_%s")
    @RequiredType(InvrEquipmentItemLogRef.class)
    private JpaAppEntityRefEmbeddable log;

    public JpaInvrEquipmentIssueReportEmbeddable() {
    }


}
