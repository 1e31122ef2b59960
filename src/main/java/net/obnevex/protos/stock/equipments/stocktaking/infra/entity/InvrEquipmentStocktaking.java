/*
 * Domain model of a stocktaking run, with a status, an institution, a department and a start and
 * end instant. JPA and MongoDB each keep their own form of this model.
 */
package net.obnevex.protos.stock.equipments.stocktaking.infra.entity;

import java.time.Instant;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionDepartmentRef;
import net.obnevex.protos.stock.equipments.stocktaking.infra.ref.InvrEquipmentStocktakingRef;
import net.obnevex.protos.stock.equipments.stocktaking.infra.ref.InvrEquipmentStocktakingStatusRef;

@AppPersistentEntity
@TypeScriptModel
@ForModule("EquipmentsStocktaking")
@Data
@EqualsAndHashCode(callSuper = true)
public class InvrEquipmentStocktaking extends AppEntity {
    private InvrEquipmentStocktakingStatusRef status;
    private AppInstitutionRef institution;
    private AppInstitutionDepartmentRef department;
    private Instant startDate;
    private Instant endDate;

    /**
     * of(this) never receives null, so a new InvrEquipmentStocktakingRef tagged
     * InvrEquipmentStocktaking is always returned.
     */
    @Override
    public InvrEquipmentStocktakingRef toRef() {
        return InvrEquipmentStocktakingRef.of(this);
    }
}
