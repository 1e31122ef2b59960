/*
 * Maps a message record to the MongoDB collection MxMessage through Spring Data, with Lombok
 * generating accessors, equals, hashCode and toString that also take in the fields of
 * MongoAppEntity. Most fields are stored as plain values or embedded objects. The annotations
 * declare indexes on the fields that queries can filter by, including paths nested inside the
 * disposition, permissions and reactionsSummary values.
 */
package net.obnevex.protos.messages.dal.mongodb.entity;

import java.time.Instant;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppEntity;
import net.obnevex.protos.core.infra.model.security.AppPermissionsInfo;
import net.obnevex.protos.extensions.share.infra.FsContentFile;
import net.obnevex.protos.extensions.share.infra.FsContentLink;
import net.obnevex.protos.extensions.share.infra.MxContentFlag;
import net.obnevex.protos.extensions.share.infra.MxContentKind;
import net.obnevex.protos.modules.messages.infra.model.MxMessageInteraction;
import net.obnevex.protos.modules.messages.infra.model.MxMessageReactionSummary;
import net.obnevex.protos.modules.messages.infra.model.MxMessageReply;
import net.obnevex.protos.modules.messages.infra.ref.MxMessageDispositionRef;

import org.springframework.data.mongodb.core.index.CompoundIndex;
import org.springframework.data.mongodb.core.index.CompoundIndexes;
import org.springframework.data.mongodb.core.index.Indexed;
import org.springframework.data.mongodb.core.mapping.Document;

@Document(value = "MxMessage")
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@CompoundIndexes(
        { @CompoundIndex(name = "disposition", def = "{ 'disposition._id': 1 }")
                , @CompoundIndex(name = "permissions_owner", def = "{ 'permissions.owner._id': 1 }")
                , @CompoundIndex(name = "permissions_readPermission_users", def = "{ 'permissions.readPermission.users._id': 1 }")
                , @CompoundIndex(name = "permissions_readPermission_groups", def = "{ 'permissions.readPermission.groups._id': 1 }")
                , @CompoundIndex(name = "permissions_writePermission_users", def = "{ 'permissions.writePermission.users._id': 1 }")
                , @CompoundIndex(name = "permissions_writePermission_groups", def = "{ 'permissions.writePermission.groups._id': 1 }")
                , @CompoundIndex(name = "contentKind", def = "{ 'contentKind': 1 }")
                , @CompoundIndex(name = "contentType", def = "{ 'contentType': 1 }")
                , @CompoundIndex(name = "channelId", def = "{ 'channelId': 1 }")
                , @CompoundIndex(name = "published", def = "{ 'published': 1 }")
                , @CompoundIndex(name = "publishDate", def = "{ 'publishDate': 1 }")
                , @CompoundIndex(name = "reactionsSummary", def = "{ 'reactionsSummary.id': 1 }")
                , @CompoundIndex(name = "rootId", def = "{ 'rootId': 1 }")
        }
)
public class MongoMxMessage extends MongoAppEntity {

    // Embedded reference whose _id alone is indexed, through the disposition entry above.
    private MxMessageDispositionRef disposition;
    @Indexed
    private MxContentKind contentKind;
    @Indexed
    private MxContentFlag flag;
    private String content;
    @Indexed
    private String contentType;
    private String style;
    @Indexed
    private String contentCode;
    private FsContentLink image;
    private List<FsContentFile> files;
    private List<MxMessageReply> replies;
    // Indexed only through the owner, read and write user and group id paths declared on the
    // class.
    private AppPermissionsInfo permissions;

    @Indexed
    private String channelId;
    // Primitive, so a message built without setting it is stored with published false rather than
    // with no value.
    @Indexed
    private boolean published;
    @Indexed
    private Instant publishDate;
    @Indexed
    private Instant lastTypingInstant;
    private List<MxMessageInteraction> interactions;
    // Stored as an array of embedded documents; the reactionsSummary index keys on each element's
    // id, so a query on one id matches every message whose array holds it.
    private MxMessageReactionSummary[] reactionsSummary;
    // Has no @Indexed of its own; its index comes from the rootId entry on the class.
    private String rootId;

}
