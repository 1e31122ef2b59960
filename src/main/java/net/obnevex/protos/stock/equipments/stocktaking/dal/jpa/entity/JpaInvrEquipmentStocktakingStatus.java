/*
 * JPA entity registered as InvrEquipmentStocktakingStatus, holding only a type value on top of the
 * columns JpaAppEntity maps.
 */
package net.obnevex.protos.stock.equipments.stocktaking.dal.jpa.entity;

import jakarta.persistence.Entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntity;
import net.obnevex.protos.stock.equipments.stocktaking.infra.model.InvrEquipmentStocktakingStatusType;

@Entity(name = "InvrEquipmentStocktakingStatus")
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class JpaInvrEquipmentStocktakingStatus extends JpaAppEntity {
    private InvrEquipmentStocktakingStatusType type;
}
