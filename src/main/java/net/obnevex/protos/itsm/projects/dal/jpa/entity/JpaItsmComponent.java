/*
 * Maps a JPA entity, queried by the name ItsmComponent, that adds five embedded references to the
 * tree-home base entity: one to a project, plus a contact pair and an addressee pair, each pair
 * holding an institution reference and an identity reference. All five use the same embeddable
 * type, so each needs its own column prefix.
 */
package net.obnevex.protos.itsm.projects.dal.jpa.entity;

import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppTreeHomeEntity;
import net.obnevex.protos.core.dal.jpa.entity.RequiredType;
import net.obnevex.protos.core.infra.common.ref.AppIdentityRef;
import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmProjectRef;

import org.hibernate.annotations.EmbeddedColumnNaming;

/**
 * JPQL queries use the entity name set here, not the class name. Lombok's equals, hashCode and
 * toString also cover the inherited fields.
 */
@Entity(name = "ItsmComponent")
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class JpaItsmComponent extends JpaAppTreeHomeEntity {

    /**
     * The %s is filled with each column name of the embeddable. Without distinct prefixes, the
     * five references would map to the same columns.
     */
    @Embedded
    @EmbeddedColumnNaming("project_%s")
    @RequiredType(ItsmProjectRef.class)
    private JpaAppEntityRefEmbeddable project;

    @Embedded
    @EmbeddedColumnNaming("contact_inst_%s")
    @RequiredType(AppInstitutionRef.class)
    private JpaAppEntityRefEmbeddable contactInstitution;

    @Embedded
    @EmbeddedColumnNaming("contact_ident_%s")
    @RequiredType(AppIdentityRef.class)
    private JpaAppEntityRefEmbeddable contactIdentity;

    @Embedded
    @EmbeddedColumnNaming("addr_inst_%s")
    @RequiredType(AppInstitutionRef.class)
    private JpaAppEntityRefEmbeddable addresseeInstitution;

    @Embedded
    @EmbeddedColumnNaming("addr_ident_%s")
    @RequiredType(AppIdentityRef.class)
    private JpaAppEntityRefEmbeddable addresseeIdentity;
}
