package net.obnevex.protos.core.dal.jpa.entity;

import jakarta.persistence.Embeddable;

import lombok.Data;

/**
 * The columns of an FsContentLink.
 */
@Data
@Embeddable
public class JpaFsContentLinkEmbeddable {
    private String path;
}
