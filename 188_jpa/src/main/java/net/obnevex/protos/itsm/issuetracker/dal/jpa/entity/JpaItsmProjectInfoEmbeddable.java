/*
 * Embeddable that groups a project reference and a milestone reference. Each one is a nested
 * JpaAppEntityRefEmbeddable, tagged with the ref class it must hold.
 */
package net.obnevex.protos.itsm.issuetracker.dal.jpa.entity;

import jakarta.persistence.Embeddable;
import jakarta.persistence.Embedded;

import lombok.Data;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.RequiredType;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmProjectMilestoneRef;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmProjectRef;

import org.hibernate.annotations.EmbeddedColumnNaming;

@Embeddable
@Data
public class JpaItsmProjectInfoEmbeddable {
    /**
     * The "%s" is filled with each column name of the nested embeddable. A column x is stored as
     * project_x, so the two refs of the same type don't collide on column names.
     */
    @Embedded
    @EmbeddedColumnNaming("project_%s")
    @RequiredType(ItsmProjectRef.class)
    private JpaAppEntityRefEmbeddable project;
    @Embedded
    @EmbeddedColumnNaming("milestone_%s")
    @RequiredType(ItsmProjectMilestoneRef.class)
    private JpaAppEntityRefEmbeddable milestone;
}
