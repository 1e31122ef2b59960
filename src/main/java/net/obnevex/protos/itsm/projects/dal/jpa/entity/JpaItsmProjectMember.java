/*
 * JPA mapping of a project membership, with three entity references stored as embedded column
 * groups; each group has its own prefix so the one shared embeddable type maps to distinct
 * columns.
 */
package net.obnevex.protos.itsm.projects.dal.jpa.entity;

import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntity;
import net.obnevex.protos.core.dal.jpa.entity.RequiredType;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmProjectRef;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmProjectRoleRef;

import org.hibernate.annotations.EmbeddedColumnNaming;

@Entity(name = "ItsmProjectMember")
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class JpaItsmProjectMember extends JpaAppEntity {
    /**
     * The %s takes each column name of the embeddable, so a column named id would become
     * project_id.
     */
    @Embedded
    @EmbeddedColumnNaming("project_%s")
    @RequiredType(ItsmProjectRef.class)
    private JpaAppEntityRefEmbeddable project;

    /**
     * The user_ prefix keeps these columns apart from the project and role groups.
     */
    @Embedded
    @EmbeddedColumnNaming("user_%s")
    @RequiredType(AppUserRef.class)
    private JpaAppEntityRefEmbeddable user;

    @Embedded
    @EmbeddedColumnNaming("role_%s")
    @RequiredType(ItsmProjectRoleRef.class)
    private JpaAppEntityRefEmbeddable role;
}
