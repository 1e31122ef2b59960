/*
 * Mapped superclass that adds a home-institution reference to JPA entities; subclasses get it as
 * embedded columns prefixed h_inst_.
 */
package net.obnevex.protos.core.dal.jpa.entity;

import jakarta.persistence.Embedded;
import jakarta.persistence.MappedSuperclass;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.infra.common.ref.AppHomeInstitutionRef;

import org.hibernate.annotations.EmbeddedColumnNaming;

@Getter
@Setter
@NoArgsConstructor
@ToString
@EqualsAndHashCode(callSuper = true)
@MappedSuperclass
public abstract class JpaAppHomeEntity extends JpaAppEntity {

    /**
     * The embedded reference's column names are put into the h_inst_%s pattern.
     */
    @Embedded
    @EmbeddedColumnNaming("h_inst_%s")
    @RequiredType(AppHomeInstitutionRef.class)
    private JpaAppEntityRefEmbeddable homeInstitution;

}
