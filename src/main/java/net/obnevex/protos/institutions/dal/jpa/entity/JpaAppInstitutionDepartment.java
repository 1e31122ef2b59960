/*
 * JPA entity for an institution department that sits in a tree of home entities, storing its
 * department type as an embedded reference spread over prefixed columns and its properties as an
 * eagerly loaded value collection.
 */
package net.obnevex.protos.institutions.dal.jpa.entity;

import jakarta.persistence.ElementCollection;
import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.common.JpaAppProperty;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppTreeHomeEntity;
import net.obnevex.protos.core.dal.jpa.entity.RequiredType;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionDepartmentTypeRef;

import org.hibernate.annotations.EmbeddedColumnNaming;

/**
 * The entity name, not the class name, is what JPQL queries use; equality and hashCode combine the
 * inherited fields with these two.
 */
@NoArgsConstructor
@Data
@ToString
@EqualsAndHashCode(callSuper = true)
@ForModule("Institutions")
@Entity(name = "AppInstitutionDepartment")
public class JpaAppInstitutionDepartment extends JpaAppTreeHomeEntity {

    /**
     * Columns become departmentType_ plus each embeddable column. JpaAppInstitutionDepartmentRepo
     * filters by the field name "departmentType", so renaming this field breaks that filter.
     */
    @Embedded
    @EmbeddedColumnNaming("departmentType_%s")
    @RequiredType(AppInstitutionDepartmentTypeRef.class)
    private JpaAppEntityRefEmbeddable departmentType;

    /**
     * Stored as owned values in a separate collection table, and loaded together with each
     * department.
     */
    @ElementCollection(fetch = FetchType.EAGER)
    private List<JpaAppProperty> props;
}
