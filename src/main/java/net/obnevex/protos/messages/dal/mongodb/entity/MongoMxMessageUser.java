/*
 * Maps one user's membership in a message group to the MongoDB collection MxMessageUser, pairing
 * an embedded user reference with an embedded group reference plus indexed role and state values.
 */
package net.obnevex.protos.messages.dal.mongodb.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppEntity;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.modules.messages.infra.ref.MxMessageGroupRef;

import org.springframework.data.mongodb.core.index.CompoundIndex;
import org.springframework.data.mongodb.core.index.CompoundIndexes;
import org.springframework.data.mongodb.core.index.Indexed;
import org.springframework.data.mongodb.core.mapping.Document;

@Document(value = "MxMessageUser")
@CompoundIndexes(
        {
                // Keys on the embedded group's _id so the membership documents of one group can be
                // found by index; the user reference has no index here.
                @CompoundIndex(name = "group", def = "{ 'group._id': 1 }")
        }
)
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class MongoMxMessageUser extends MongoAppEntity {

    private AppUserRef user;
    private MxMessageGroupRef group;
    @Indexed
    private boolean enabled;
    @Indexed
    private boolean owner;
    @Indexed
    private boolean admin;
    // Primitive longs, so a document lacking these fields reads back as 0 rather than null.
    @Indexed
    private long seen;
    @Indexed
    private long notSeen;
}
