package net.obnevex.protos.digitaltwins.sensors.dal.mongodb.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import net.obnevex.protos.core.dal.mongodb.entity.MongoAppEntity;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.digitaltwins.sensors.infra.entity.DTSensorValue;
import net.obnevex.protos.digitaltwins.sensors.infra.ref.DTSensorTypeRef;

import org.springframework.data.mongodb.core.mapping.Document;

@Document("DTSensor")
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
@Generated
public class MongoDTSensor extends MongoAppEntity {
    private DTSensorTypeRef sensorType;
    private DTSensorValue latestValue;
}
