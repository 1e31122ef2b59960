/*
 * Embeddable that holds one attachment's fields inside an owning JPA entity, matching FsAttachment
 * field for field except that the type becomes an embedded reference.
 */
package net.obnevex.protos.modules.attachments.dal.jpa.model;

import jakarta.persistence.Embeddable;
import jakarta.persistence.Embedded;

import java.time.Instant;

import lombok.Data;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.RequiredType;
import net.obnevex.protos.modules.attachments.infra.ref.FsAttachmentTypeRef;

import org.hibernate.annotations.EmbeddedColumnNaming;

/**
 * The JPA embeddable copy of an attachment (FsAttachment): a file path, its name, type and date.
 */
@Data
@Embeddable
public class JpaFsAttachmentEmbeddable {
    private String file;
    private String name;
    /**
     * The type reference is flattened into columns prefixed type_ and must point to an attachment
     * type.
     */
    @Embedded
    @EmbeddedColumnNaming("type_%s")
    @RequiredType(FsAttachmentTypeRef.class)
    private JpaAppEntityRefEmbeddable type;
    private Instant date;
    /**
     * A primitive boolean, so it reads as false when not set.
     */
    private boolean main;
    private String observations;
}
