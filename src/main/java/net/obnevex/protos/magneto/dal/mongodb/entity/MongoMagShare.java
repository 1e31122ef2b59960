/*
 * Maps a share of measurements with one user to the MagShare Mongo collection, with the same three
 * fields as the MagShare entity.
 */
package net.obnevex.protos.magneto.dal.mongodb.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppEntity;
import net.obnevex.protos.magneto.infra.ref.MagMeasurementsRef;
import net.obnevex.protos.magneto.infra.ref.MagUserRef;

import org.springframework.data.mongodb.core.mapping.Document;

@Document("MagShare")
@NoArgsConstructor
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class MongoMagShare extends MongoAppEntity {
    private MagUserRef user;
    private MagMeasurementsRef measurements;
    /**
     * A primitive, so it reads false when never set.
     */
    private boolean valid;
}
