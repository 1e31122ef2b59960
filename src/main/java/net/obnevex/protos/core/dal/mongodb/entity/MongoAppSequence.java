/*
 * Stored in the "AppSequence" collection; holds a single counter value alongside the minimal
 * entity fields.
 */
package net.obnevex.protos.core.dal.mongodb.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import org.springframework.data.mongodb.core.mapping.Document;

@Document(value = "AppSequence")
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class MongoAppSequence extends MongoAppMinimalEntity {
    /**
     * Primitive long, so an unset counter reads as 0 rather than null.
     */
    private long value;
}
