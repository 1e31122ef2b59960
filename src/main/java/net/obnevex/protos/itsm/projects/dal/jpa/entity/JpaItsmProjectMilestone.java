/*
 * Maps a project milestone as a JPA entity named ItsmProjectMilestone, holding an embedded
 * reference back to its project and a lifecycle state.
 */
package net.obnevex.protos.itsm.projects.dal.jpa.entity;

import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppTreeHomeEntity;
import net.obnevex.protos.core.dal.jpa.entity.RequiredType;
import net.obnevex.protos.core.infra.model.info.SimpleItemLifecycleType;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmProjectRef;

import org.hibernate.annotations.EmbeddedColumnNaming;

@Entity(name = "ItsmProjectMilestone")
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class JpaItsmProjectMilestone extends JpaAppTreeHomeEntity {


    /**
     * Points from milestone to project, while the project's activeMilestone points the other way;
     * its columns carry the project_ prefix.
     */
    @RequiredType(ItsmProjectRef.class)
    @Embedded
    @EmbeddedColumnNaming(value = "project_%s")
    private JpaAppEntityRefEmbeddable project;
    /**
     * Stored by constant name, so renaming a SimpleItemLifecycleType constant breaks existing
     * rows, but reordering constants does not.
     */
    @Enumerated(EnumType.STRING)
    private SimpleItemLifecycleType lifecycle;
}
