/*
 * MongoDB document in the InvrEquipment collection. It declares the same fields with the same
 * types as the domain InvrEquipment, and its base fields come from MongoAppHomeEntity. Lombok's
 * equality and toString include those inherited fields.
 */
package net.obnevex.protos.stock.equipments.dal.mongodb.entity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppHomeEntity;
import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionDepartmentRef;
import net.obnevex.protos.stock.equipments.infra.model.InvrEquipmentConfig;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentModelRef;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentTypeRef;

import org.springframework.data.mongodb.core.mapping.Document;

@Document("InvrEquipment")
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class MongoInvrEquipment extends MongoAppHomeEntity {
    /**
     * Five separate BigDecimal counters. Nothing in this class keeps them consistent with one
     * another, and each is null until it is set.
     */
    private BigDecimal initialQuantity;
    private BigDecimal actualQuantity;
    private BigDecimal inStockQuantity;
    private BigDecimal requestedQuantity;
    private BigDecimal borrowedQuantity;
    /**
     * Institution, department, responsible user, type and model are stored as references, not as
     * nested copies of those documents.
     */
    private AppInstitutionRef institution;
    private AppInstitutionDepartmentRef department;
    private AppUserRef responsible;
    private String photo;
    private InvrEquipmentTypeRef type;
    private InvrEquipmentModelRef model;
    /**
     * The config object is nested inside this document.
     */
    private InvrEquipmentConfig config;
}
