/*
 * Maps one equipment issue: an embedded reference to the equipment item, eager links to a severity
 * row and a status row, and embedded report and resolution groups. The report and resolution
 * groups are stored as columns of the same table under report_ and resolution_ prefixes.
 */
package net.obnevex.protos.stock.equipments.issues.dal.jpa.entity;

import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.ManyToOne;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntity;
import net.obnevex.protos.core.dal.jpa.entity.RequiredType;
import net.obnevex.protos.core.infra.decorator.Summary;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentItemRef;

import org.hibernate.annotations.EmbeddedColumnNaming;

@Entity(name = "InvrEquipmentIssue")
@Getter
@Setter
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class JpaInvrEquipmentIssue extends JpaAppEntity {
    @Summary
    @Embedded
    @EmbeddedColumnNaming("equipment_%s")
    @RequiredType(InvrEquipmentItemRef.class)
    private JpaAppEntityRefEmbeddable equipment;

    /**
     * Eager fetch loads the severity row with every issue, so it can be read after the session has
     * closed.
     */
    @ManyToOne(fetch = FetchType.EAGER)
    private JpaInvrEquipmentIssueSeverity severity;

    @Embedded
    @EmbeddedColumnNaming("report_%s")
    private JpaInvrEquipmentIssueReportEmbeddable report;

    @Embedded
    @EmbeddedColumnNaming("resolution_%s")
    private JpaInvrEquipmentIssueResolutionEmbeddable resolution;

    @ManyToOne(fetch = FetchType.EAGER)
    private JpaInvrEquipmentIssueStatus status;

    /**
     * JPA creates instances through this no-argument constructor and then sets the fields.
     */
    public JpaInvrEquipmentIssue() {
    }

}
