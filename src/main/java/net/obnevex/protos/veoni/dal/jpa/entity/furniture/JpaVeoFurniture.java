/*
 * Persists a furniture entry whose only own column is a price, held as a primitive double that
 * reads 0.0 when unset.
 */
package net.obnevex.protos.veoni.dal.jpa.entity.furniture;

import jakarta.persistence.Entity;
import jakarta.persistence.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;

@Data
@EqualsAndHashCode(callSuper = true)
@ForModule("FleetViewManager")
@Entity(name = "VeoFurniture")
@Table(name = "VeoFurniture")
public class JpaVeoFurniture extends JpaAppEntity {
    private double price;
}
