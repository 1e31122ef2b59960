/*
 * Declares the area type as a name entity with no fields of its own, so its columns, accessors and
 * equality all build on JpaAppNameEntity.
 */
package net.obnevex.protos.institutions.dal.jpa.entity;

import jakarta.persistence.Entity;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppNameEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;

@ForModule("Institutions")
@Entity(name = "AppInstitutionAreaType")
@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = true)
public class JpaAppInstitutionAreaType extends JpaAppNameEntity {

}
