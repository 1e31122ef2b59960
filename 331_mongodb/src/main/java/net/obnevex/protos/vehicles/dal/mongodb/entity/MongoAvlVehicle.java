package net.obnevex.protos.vehicles.dal.mongodb.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppEntity;
import net.obnevex.protos.vehicles.infra.ref.AvlVehicleTypeRef;

import org.springframework.data.mongodb.core.mapping.Document;

/**
 * Stored in the "AvlVehicle" collection. Equality, hash code and toString also include the fields
 * inherited from MongoAppEntity.
 */
@Document("AvlVehicle")
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class MongoAvlVehicle extends MongoAppEntity {
    private String registrationNumber;
    private String engineType;
    private double mileage;
    private AvlVehicleTypeRef type;
}
