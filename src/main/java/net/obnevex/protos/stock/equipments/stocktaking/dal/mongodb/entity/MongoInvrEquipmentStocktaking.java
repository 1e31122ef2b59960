/*
 * MongoDB document stored in the InvrEquipmentStocktaking collection. It mirrors the JPA
 * stocktaking entity, but here the status, institution and department refs are kept as nested ref
 * objects, with no column prefixes.
 */
package net.obnevex.protos.stock.equipments.stocktaking.dal.mongodb.entity;

import java.time.Instant;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppEntity;
import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionDepartmentRef;
import net.obnevex.protos.stock.equipments.stocktaking.infra.ref.InvrEquipmentStocktakingStatusRef;

import org.springframework.data.mongodb.core.mapping.Document;

@Document("InvrEquipmentStocktaking")
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class MongoInvrEquipmentStocktaking extends MongoAppEntity {
    private InvrEquipmentStocktakingStatusRef status;
    private AppInstitutionRef institution;
    private AppInstitutionDepartmentRef department;
    private Instant startDate;
    private Instant endDate;
}
