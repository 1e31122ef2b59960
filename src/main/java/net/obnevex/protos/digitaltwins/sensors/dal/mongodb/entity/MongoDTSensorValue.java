package net.obnevex.protos.digitaltwins.sensors.dal.mongodb.entity;

import java.time.Instant;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppEntity;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.digitaltwins.sensors.infra.ref.DTSensorRef;
import net.obnevex.protos.digitaltwins.sensors.infra.ref.DTSensorTypeRef;

import org.springframework.data.mongodb.core.mapping.Document;

@Document("DTSensorValue")
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
@Generated
public class MongoDTSensorValue extends MongoAppEntity {
    private DTSensorRef sensor;
    private DTSensorTypeRef sensorType;
    private Instant date;
    private String action;
    private String mainValue;
}
