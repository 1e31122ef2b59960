/*
 * Persists the link between one institution and one user as a JPA entity, with each side held as
 * an embedded entity reference and not as a JPA relation.
 */
package net.obnevex.protos.institutions.dal.jpa.entity;

import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntity;
import net.obnevex.protos.core.dal.jpa.entity.RequiredType;
import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.ForModule;

import org.hibernate.annotations.EmbeddedColumnNaming;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@ForModule("Institutions")
@Entity(name = "AppInstitutionUser")
public class JpaAppInstitutionUser extends JpaAppEntity {

    /**
     * Both sides use the same embeddable type, so without distinct prefixes their columns would
     * clash; a column named x in the embeddable becomes inst_x here and user_x below.
     */
    @Embedded
    @EmbeddedColumnNaming("inst_%s")
    @RequiredType(AppInstitutionRef.class)
    private JpaAppEntityRefEmbeddable institution;

    /**
     * Tagged with AppUserRef as its required type, just as the institution side is tagged with
     * AppInstitutionRef, though both fields share one embeddable class.
     */
    @Embedded
    @EmbeddedColumnNaming("user_%s")
    @RequiredType(AppUserRef.class)
    private JpaAppEntityRefEmbeddable user;
}
