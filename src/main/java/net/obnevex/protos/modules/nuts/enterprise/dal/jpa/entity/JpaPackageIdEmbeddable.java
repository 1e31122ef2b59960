package net.obnevex.protos.modules.nuts.enterprise.dal.jpa.entity;

import jakarta.persistence.Column;
import jakarta.persistence.Embeddable;

import lombok.Data;

/**
 * The columns keep a prefix of their own, off the entity's name and version columns.
 */
@Embeddable
@Data
public class JpaPackageIdEmbeddable {
    @Column(name = "pkg_id_full")
    private String full;
    @Column(name = "pkg_id_group_id")
    private String groupId;
    @Column(name = "pkg_id_artifact_id")
    private String artifactId;
    @Column(name = "pkg_id_version")
    private String version;
}
