/*
 * Maps a message group to the MongoDB collection MxMessageGroup, with indexed type and open flag
 * for filtering, and Lombok accessors whose equals, hashCode and toString also cover
 * MongoAppEntity fields.
 */
package net.obnevex.protos.messages.dal.mongodb.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppEntity;
import net.obnevex.protos.core.infra.model.security.AppPermissionsInfo;
import net.obnevex.protos.modules.messages.infra.model.MxMessageGroupType;

import org.springframework.data.mongodb.core.index.Indexed;
import org.springframework.data.mongodb.core.mapping.Document;

@Document(value = "MxMessageGroup")
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class MongoMxMessageGroup extends MongoAppEntity {

    @Indexed
    private MxMessageGroupType groupType;

    @Indexed
    private boolean open;

    private String photo;
    private AppPermissionsInfo permissions;
    /**
     * Stored as its own number on the group document; nothing in this class derives it from
     * MxMessageUser records.
     */
    private long usersCount;

    private String customItemKind;
    private String customItemId;
}
