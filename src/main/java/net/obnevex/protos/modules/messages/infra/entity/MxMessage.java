/*
 * Defines the persistent message record, carrying its content, attachments, replies, interactions,
 * reaction summaries and permissions, with a deep copy method. copy() starts from clone() and then
 * replaces each nested list, array or reference object with a copy of its own. Because the class
 * is Cloneable and extends AppEntity, the clone also carries the inherited entity state.
 */
package net.obnevex.protos.modules.messages.infra.entity;

import java.time.Instant;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.AppIndexedField;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.WithPermissions;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.core.infra.model.security.AppPermissionsInfo;
import net.obnevex.protos.extensions.share.infra.FsContentFile;
import net.obnevex.protos.extensions.share.infra.FsContentLink;
import net.obnevex.protos.extensions.share.infra.MxContentFlag;
import net.obnevex.protos.extensions.share.infra.MxContentKind;
import net.obnevex.protos.modules.messages.infra.MxMessagesModuleId;
import net.obnevex.protos.modules.messages.infra.model.MxMessageInteraction;
import net.obnevex.protos.modules.messages.infra.model.MxMessageReactionSummary;
import net.obnevex.protos.modules.messages.infra.model.MxMessageReply;
import net.obnevex.protos.modules.messages.infra.ref.MxMessageDispositionRef;
import net.obnevex.protos.modules.messages.infra.ref.MxMessageRef;

/**
 * With callSuper = true, the Lombok-generated equals and hashCode combine the AppEntity state with
 * every field declared here, including the lists and the array.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@AppPersistentEntity(
        module = MxMessagesModuleId.NAME
)
@TypeScriptModel(MxMessagesModuleId.NAME)
public class MxMessage
        extends AppEntity
        implements WithPermissions,Cloneable
{

    private MxMessageDispositionRef disposition;//whom the message is sent to
    private MxContentKind contentKind;
    private MxContentFlag flag;
    private String content;
    private String contentType;
    private String style;
    private String contentCode;
    private FsContentLink image;
    private List<FsContentFile> files;
    private List<MxMessageReply> replies;
    private AppPermissionsInfo permissions;
    /**
     * recipient user (in case of a private/direct message)
     */
    private AppUserRef recipientUser;
    /**
     * group or thread id;
     */
    @AppIndexedField()
    private String channelId;
    /**
     * Indexed so that stored messages can be filtered by whether they are published.
     */
    @AppIndexedField()
    private boolean published;
    private Instant publishDate;
    private Instant lastTypingInstant;
    @AppIndexedField()
    private List<MxMessageInteraction> interactions;
    @AppIndexedField()
    private MxMessageReactionSummary[] reactionsSummary;
    private String rootId;

    @Override
    public MxMessageRef toRef() {
        return new MxMessageRef(this);
    }

    /**
     * Returns a copy whose nested lists and objects can be changed without touching this message.
     * A field that is null here stays null in the copy, because each branch is guarded by a null
     * check.
     */
    public MxMessage copy() {
        // The clone keeps this message's references, so each block below swaps one of those shared
        // references for a copy of it.
        MxMessage cloned = (MxMessage) this.clone();
        if(cloned.recipientUser!=null){
            cloned.recipientUser=cloned.recipientUser.copy();
        }
        if(cloned.disposition!=null){
            // The cast is needed because the ref's copy() is not declared to return
            // MxMessageDispositionRef.
            cloned.disposition=(MxMessageDispositionRef) cloned.disposition.copy();
        }
        if(cloned.files!=null){
            // This reads from this.files, which is the same list the clone still points at. The
            // result is a new list of copied files, so adding a file to the copy leaves the
            // original's list unchanged.
            cloned.files = this.files.stream().map(FsContentFile::copy).collect(Collectors.toList());
        }
        if(cloned.replies!=null){
            cloned.replies = this.replies.stream().map(MxMessageReply::copy).collect(Collectors.toList());
        }
        if(cloned.interactions!=null){
            // Built with Collectors.toList(), like the files and replies copies, so the copy's
            // interactions can be added to or removed from.
            cloned.interactions = this.interactions.stream().map(MxMessageInteraction::copy).collect(Collectors.toList());
        }
        if(cloned.reactionsSummary!=null){
            // Builds a new array of the same length from copied elements, so an array of 3
            // summaries becomes a separate 3-element array.
            cloned.reactionsSummary = Arrays.stream(this.reactionsSummary).map(MxMessageReactionSummary::copy).toArray(MxMessageReactionSummary[]::new);
        }
        if(cloned.permissions!=null){
            // The copy is taken from this message's permissions, which is the same object the
            // clone held before this line.
            cloned.permissions = permissions.copy();
        }
        return cloned;
    }
}
