/*
 * MongoDB document for a message thread in the MxMessageThread collection. It links the thread to
 * its group and keeps its open state, permissions, user count and an optional custom item. The
 * defaultThread, groupType and open fields carry single-field indexes, matching filters that
 * MongoMxMessageThreadRepo builds on them.
 */
package net.obnevex.protos.messages.dal.mongodb.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppEntity;
import net.obnevex.protos.core.infra.model.security.AppPermissionsInfo;
import net.obnevex.protos.modules.messages.infra.model.MxMessageGroupType;
import net.obnevex.protos.modules.messages.infra.ref.MxMessageGroupRef;

import org.springframework.data.mongodb.core.index.Indexed;
import org.springframework.data.mongodb.core.mapping.Document;

@Document(value = "MxMessageThread")
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class MongoMxMessageThread extends MongoAppEntity {

    private MxMessageGroupRef group;
    @Indexed
    private boolean defaultThread;
    @Indexed
    private MxMessageGroupType groupType;
    @Indexed
    private boolean open;
    private String photo;
    private AppPermissionsInfo permissions;
    /**
     * A primitive long, so a thread with no count set holds 0.
     */
    private long usersCount;
    /**
     * Kind and id together name a custom item; both are plain strings rather than a typed
     * reference.
     */
    private String customItemKind;
    private String customItemId;
}
