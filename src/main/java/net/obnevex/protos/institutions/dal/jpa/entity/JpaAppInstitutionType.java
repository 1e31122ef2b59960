/*
 * JPA entity named AppInstitutionType. It has no fields of its own, so its persistent state comes
 * entirely from JpaAppNameEntity.
 */
package net.obnevex.protos.institutions.dal.jpa.entity;

import jakarta.persistence.Entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppNameEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;

/**
 * With no own fields, callSuper = true makes equality depend only on the inherited fields.
 */
@NoArgsConstructor
@Data
@ToString
@EqualsAndHashCode(callSuper = true)
@ForModule("Institutions")
@Entity(name = "AppInstitutionType")
public class JpaAppInstitutionType extends JpaAppNameEntity {

}
