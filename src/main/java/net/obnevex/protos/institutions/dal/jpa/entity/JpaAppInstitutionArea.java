/*
 * Persists an institution area on the JpaAppTreeHomeEntity base, unlike the activity, which
 * extends JpaAppTreeEntity, and adds one embedded reference to its area type.
 */
package net.obnevex.protos.institutions.dal.jpa.entity;

import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppTreeHomeEntity;
import net.obnevex.protos.core.dal.jpa.entity.RequiredType;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionAreaTypeRef;

import org.hibernate.annotations.EmbeddedColumnNaming;

@ForModule("Institutions")
@Entity(name = "AppInstitutionArea")
@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = true)
public class JpaAppInstitutionArea extends JpaAppTreeHomeEntity {

    /**
     * Columns of this reference are named from the areaType_%s pattern, one for each column of the
     * embeddable.
     */
    @Embedded
    @EmbeddedColumnNaming("areaType_%s")
    @RequiredType(AppInstitutionAreaTypeRef.class)
    private JpaAppEntityRefEmbeddable areaType;


}
