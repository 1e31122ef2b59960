/*
 * Holds one SIM card's type and its string values as a document in the VeoSimCard collection;
 * Lombok adds a no-argument constructor, accessors, and equality that includes inherited fields.
 */
package net.obnevex.protos.veoni.dal.mongodb.entity;

import lombok.AccessLevel;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;
import lombok.experimental.FieldDefaults;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppEntity;
import net.obnevex.protos.veoni.infra.model.VeoSimCardType;

import org.springframework.data.mongodb.core.mapping.Document;

@Document("VeoSimCard")
@NoArgsConstructor
@FieldDefaults(level = AccessLevel.PRIVATE)
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class MongoVeoSimCard extends MongoAppEntity {

    /**
     * Every field except the type is a plain string, so no format or length is checked here.
     */
    VeoSimCardType type;
    String iccid;
    String imsi;
    String ki;
    String lai;
    String pin;
    String puk;
    String smsc;
    String spn;

}
