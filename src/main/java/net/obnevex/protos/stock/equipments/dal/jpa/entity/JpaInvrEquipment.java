/*
 * Maps an equipment record to the InvrEquipment entity: five BigDecimal quantities, a photo
 * string, and references to institution, department, responsible user, type and model, plus an
 * embedded configuration. Each reference reuses JpaAppEntityRefEmbeddable, so a distinct column
 * prefix keeps their columns apart.
 */
package net.obnevex.protos.stock.equipments.dal.jpa.entity;

import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntity;
import net.obnevex.protos.core.dal.jpa.entity.RequiredType;
import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionDepartmentRef;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentModelRef;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentTypeRef;

import org.hibernate.annotations.EmbeddedColumnNaming;

/**
 * The entity name InvrEquipment is what JPQL queries use, not the Java class name.
 */
@Entity(name = "InvrEquipment")
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class JpaInvrEquipment extends JpaAppEntity {
    /**
     * BigDecimal keeps quantities exact, avoiding binary floating-point rounding.
     */
    private BigDecimal initialQuantity;
    private BigDecimal actualQuantity;
    private BigDecimal inStockQuantity;
    private BigDecimal requestedQuantity;
    private BigDecimal borrowedQuantity;
    /**
     * Hibernate substitutes each embeddable column name for %s, so this embedding's columns all
     * start with inst_ and cannot collide with the department_ or responsible_ copies.
     */
    @Embedded
    @EmbeddedColumnNaming("inst_%s")
    @RequiredType(AppInstitutionRef.class)
    private JpaAppEntityRefEmbeddable institution;
    @Embedded
    @EmbeddedColumnNaming("department_%s")
    @RequiredType(AppInstitutionDepartmentRef.class)
    private JpaAppEntityRefEmbeddable department;
    @Embedded
    @EmbeddedColumnNaming("responsible_%s")
    @RequiredType(AppUserRef.class)
    private JpaAppEntityRefEmbeddable responsible;
    private String photo;
    @Embedded
    @EmbeddedColumnNaming("type_%s")
    @RequiredType(InvrEquipmentTypeRef.class)
    private JpaAppEntityRefEmbeddable type;
    @Embedded
    @EmbeddedColumnNaming("model_%s")
    @RequiredType(InvrEquipmentModelRef.class)
    private JpaAppEntityRefEmbeddable model;
    /**
     * Unlike the reference fields, the configuration has its own embeddable type and no
     * RequiredType annotation.
     */
    @Embedded
    @EmbeddedColumnNaming("config_%s")
    private JpaInvrEquipmentConfigEmbeddable config;
}
