/*
 * Maps a project as a JPA entity named ItsmProject. It adds embedded references to contact and
 * addressee institutions and identities, the active milestone and the phase, plus a permissions
 * block, dates, progress and an issue sequence counter. Several fields share one embeddable type,
 * so each gets its own column prefix to keep its columns apart. Lombok equality and toString
 * include the superclass fields.
 */
package net.obnevex.protos.itsm.projects.dal.jpa.entity;

import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;

import java.time.Instant;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.common.JpaAppPermissionsInfoEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppTreeHomeEntity;
import net.obnevex.protos.core.dal.jpa.entity.RequiredType;
import net.obnevex.protos.core.infra.common.ref.AppIdentityRef;
import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmProjectMilestoneRef;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmProjectPhaseRef;

import org.hibernate.annotations.EmbeddedColumnNaming;

/**
 * JPQL queries refer to this type by this entity name, not by the class name.
 */
@Entity(name = "ItsmProject")
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class JpaItsmProject extends JpaAppTreeHomeEntity {

    /**
     * Hibernate puts each of the embeddable's column names into the %s placeholder, so this
     * reference and addresseeInstitution, though of the same type, map to separate column sets.
     */
    @Embedded
    @EmbeddedColumnNaming(value = "contact_inst_%s")
    @RequiredType(AppInstitutionRef.class)
    private JpaAppEntityRefEmbeddable contactInstitution;

    @Embedded
    @EmbeddedColumnNaming(value = "contact_ident_%s")
    @RequiredType(AppIdentityRef.class)
    private JpaAppEntityRefEmbeddable contactIdentity;

    @Embedded
    @EmbeddedColumnNaming(value = "addr_inst_%s")
    @RequiredType(AppInstitutionRef.class)
    private JpaAppEntityRefEmbeddable addresseeInstitution;

    @Embedded
    @EmbeddedColumnNaming(value = "addr_ident_%s")
    @RequiredType(AppIdentityRef.class)
    private JpaAppEntityRefEmbeddable addresseeIdentity;

    @Embedded
    @EmbeddedColumnNaming(value = "active_milestone_%s")
    @RequiredType(ItsmProjectMilestoneRef.class)
    private JpaAppEntityRefEmbeddable activeMilestone;//ItsmProjectMilestone

    @Embedded
    @EmbeddedColumnNaming(value = "perms_%s")
    private JpaAppPermissionsInfoEmbeddable permissions;

    @Embedded
    @EmbeddedColumnNaming(value = "phase_%s")
    @RequiredType(ItsmProjectPhaseRef.class)
    private JpaAppEntityRefEmbeddable phase;

    private Instant startDate;
    private Instant endDate;
    /**
     * Primitive, so a new instance starts at 0.0 and the value cannot be null.
     */
    private double progress;

    /**
     * Primitive counter that starts at 0 on a new instance; nothing in this class advances it.
     */
    private long issuesSequenceValue;


}
