package net.obnevex.protos.core.dal.jpa.entity;

import jakarta.persistence.Embeddable;

import lombok.Data;

/**
 * The columns of an FsContentFile.
 */
@Data
@Embeddable
public class JpaFsContentFileEmbeddable {
    private String name;
    private String path;
}
