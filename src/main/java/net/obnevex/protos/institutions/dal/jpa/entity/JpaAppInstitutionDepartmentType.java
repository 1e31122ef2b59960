/*
 * JPA entity named AppInstitutionDepartmentType. It declares no fields, so all its persistent
 * state comes from JpaAppNameEntity.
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
 * The class has no fields of its own, so callSuper = true makes equality rest entirely on
 * inherited state.
 */
@NoArgsConstructor
@Data
@ToString
@EqualsAndHashCode(callSuper = true)
@ForModule("Institutions")
@Entity(name = "AppInstitutionDepartmentType")
public class JpaAppInstitutionDepartmentType extends JpaAppNameEntity {

}
