/*
 * Persists an institution activity as a tree entity whose only field of its own is one reference
 * to its activity type, stored as embedded columns.
 */
package net.obnevex.protos.institutions.dal.jpa.entity;

import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppTreeEntity;
import net.obnevex.protos.core.dal.jpa.entity.RequiredType;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionActivityTypeRef;

import org.hibernate.annotations.EmbeddedColumnNaming;

@ForModule("Institutions")
@Entity(name = "AppInstitutionActivity")
@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = true)
public class JpaAppInstitutionActivity extends JpaAppTreeEntity {

    /**
     * Each embedded column is named by placing its own column name into the pattern, so all
     * columns of this reference start with activityType_.
     */
    @Embedded
    @EmbeddedColumnNaming("activityType_%s")
    @RequiredType(AppInstitutionActivityTypeRef.class)
    private JpaAppEntityRefEmbeddable activityType;

}
