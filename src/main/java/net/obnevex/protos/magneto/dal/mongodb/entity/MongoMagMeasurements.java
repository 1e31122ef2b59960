/*
 * Stores a described set of measurement items in the MagMeasurements collection. Users are held as
 * full MagUser entities, not as the reference types used by the other documents.
 */
package net.obnevex.protos.magneto.dal.mongodb.entity;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppEntity;
import net.obnevex.protos.magneto.infra.entity.MagUser;
import net.obnevex.protos.magneto.infra.model.MagMeasurementItem;

import org.springframework.data.mongodb.core.mapping.Document;

@Document("MagMeasurements")
@NoArgsConstructor
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class MongoMagMeasurements extends MongoAppEntity {
    private String description;
    private List<MagMeasurementItem> measurementsList;
    private List<MagUser> users;
}
