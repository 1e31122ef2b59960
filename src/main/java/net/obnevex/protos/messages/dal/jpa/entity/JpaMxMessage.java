/*
 * Maps a message row for JPA, adding channel, reference, content, attachment, reply, permission
 * and publishing columns to the fields inherited from JpaAppEntity. References to other entities
 * are embedded as prefixed columns. The files, replies and interactions lists live in their own
 * collection tables and are loaded eagerly with the message. Reaction summaries are packed into
 * one text column by JpaMxMessageReactionSummaryArrayConverter. Lombok generates the accessors,
 * and equals, hashCode and toString include the inherited fields.
 */
package net.obnevex.protos.messages.dal.jpa.entity;

import jakarta.persistence.CollectionTable;
import jakarta.persistence.Convert;
import jakarta.persistence.ElementCollection;
import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;
import jakarta.persistence.FetchType;

import java.time.Instant;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.common.JpaAppPermissionsInfoEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntity;
import net.obnevex.protos.core.dal.jpa.entity.JpaFsContentFileEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.JpaFsContentLinkEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.RequiredType;
import net.obnevex.protos.extensions.share.infra.MxContentFlag;
import net.obnevex.protos.extensions.share.infra.MxContentKind;
import net.obnevex.protos.messages.dal.jpa.converter.JpaMxMessageReactionSummaryArrayConverter;
import net.obnevex.protos.modules.messages.infra.model.MxMessageReactionSummary;
import net.obnevex.protos.modules.messages.infra.ref.MxMessageDispositionRef;
import net.obnevex.protos.modules.messages.infra.ref.MxMessageGroupRef;

import org.hibernate.annotations.EmbeddedColumnNaming;
import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;

@Entity(name = "MxMessage")
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class JpaMxMessage extends JpaAppEntity {

    private String channelId;

    /**
     * The reference fields share one embeddable type, so each gets its own column prefix to keep
     * their columns apart.
     */
    @Embedded
    @EmbeddedColumnNaming("disposition_%s")
    @RequiredType(MxMessageDispositionRef.class)
    private JpaAppEntityRefEmbeddable disposition;

    @Embedded
    @EmbeddedColumnNaming("group_%s")
    @RequiredType(MxMessageGroupRef.class)
    private JpaAppEntityRefEmbeddable group;

    @Embedded
    @EmbeddedColumnNaming("thread_%s")
    @RequiredType(MxMessageGroupRef.class)
    private JpaAppEntityRefEmbeddable thread;
    private boolean defaultThread;

    private MxContentKind contentKind;
    @Enumerated(EnumType.STRING)
    private MxContentFlag flag;
    private String content;
    private String contentType;
    private String style;

    private String contentCode;

    @Embedded
    @EmbeddedColumnNaming("img_%s")
    private JpaFsContentLinkEmbeddable image;

    @ElementCollection(
            fetch = FetchType.EAGER
    )
    @CollectionTable(name = "mx_message_files")
    private List<JpaFsContentFileEmbeddable> files;

    /**
     * FetchMode.SELECT loads these eager lists with separate queries instead of joining them into
     * the message query.
     */
    @ElementCollection(
            fetch = FetchType.EAGER
    )
    @Fetch(FetchMode.SELECT)
    @CollectionTable(name = "mx_message_replies")
    private List<JpaMxMessageReply> replies;

    @Embedded
    @EmbeddedColumnNaming("perms_%s")
    private JpaAppPermissionsInfoEmbeddable permissions;
    private boolean published;
    private Instant publishDate;
    private Instant lastTypingInstant;

    @ElementCollection(
            fetch = FetchType.EAGER
    )
    @Fetch(FetchMode.SELECT)
    @CollectionTable(name = "mx_message_interactions")
    private List<JpaMxMessageInteraction> interactions;

    /**
     * A null or empty array is saved as a null column and read back as an empty array, never as
     * null.
     */
    @Convert(converter = JpaMxMessageReactionSummaryArrayConverter.class)
    private MxMessageReactionSummary[] reactionsSummary;

    private String rootId;
}
