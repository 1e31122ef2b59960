/*
 * JPA form of an institution legal status: the tree structure comes from JpaAppTreeEntity, and
 * this class adds only the legal-entity type, with Lombok generating the accessors and equality.
 */
package net.obnevex.protos.institutions.dal.jpa.entity;

import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppTreeEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.model.info.AppLegalEntityType;

/**
 * Queried as AppInstitutionLegalStatus in JPQL; the type is stored by name.
 */
@ForModule("Institutions")
@Entity(name = "AppInstitutionLegalStatus")
@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = true)
public class JpaAppInstitutionLegalStatus extends JpaAppTreeEntity {

    /**
     * Because the enum is stored by name, reordering the AppLegalEntityType constants leaves
     * stored rows valid, but renaming a constant leaves rows holding the old name unreadable.
     */
    @Enumerated(EnumType.STRING)
    private AppLegalEntityType type;

}
