/*
 * Holds an artifact id as plain strings, filled either by setters or from a parsed NId;
 * NutsServerServiceImpl stores one in each access event it records.
 */
package net.obnevex.protos.modules.nuts.enterprise.infra.model;

import lombok.Data;

import net.obnevex.nuts.artifact.NId;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

/**
 * An artifact id as plain strings: the full form and its parts.
 */
@Data
@TypeScriptModel("NutsEnterprise")
public class PackageId {
    private String full;
    private String groupId;
    private String artifactId;
    private String version;

    public PackageId() {
    }

    /**
     * A null id fails on the first read.
     */
    public PackageId(NId id) {
        this.full = id.toString();
        this.groupId = id.groupId();
        this.artifactId = id.artifactId();
        this.version = id.version().value();
    }
}
