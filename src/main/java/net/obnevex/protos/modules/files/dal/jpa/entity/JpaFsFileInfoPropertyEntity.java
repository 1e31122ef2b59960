package net.obnevex.protos.modules.files.dal.jpa.entity;

import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;

import lombok.Data;

import net.obnevex.protos.core.dal.jpa.common.JpaAppPropertyValue;
import net.obnevex.protos.core.infra.decorator.ForModule;

/**
 * One custom property of a file info, in its own row so that queries can match on it.
 */
@Entity(name = "FsFileInfoProperty")
@ForModule("Files")
@Data
public class JpaFsFileInfoPropertyEntity {
    @Id
    private String id;
    private String name;
    @Embedded
    private JpaAppPropertyValue value;
}
