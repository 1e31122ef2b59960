/*
 * Mutable value object for one listed entry: its drive, classifier, name and paths, content,
 * folder and state flags, permissions, properties, trace and url. Lombok @Data supplies getters,
 * setters, equality and toString over every field.
 */
package net.obnevex.protos.modules.files.infra.model;

import java.util.List;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.model.props.AppProperty;
import net.obnevex.protos.core.infra.model.security.AppPermissionsInfo;
import net.obnevex.protos.core.infra.model.trace.AppTraceInfo;
import net.obnevex.protos.modules.files.infra.ref.FsClassifierRef;
import net.obnevex.protos.modules.files.infra.ref.FsDriveRef;

/**
 * One file or folder as the module hands it out: a file info seen through one of its entries.
 */
@Data
@TypeScriptModel("Files")
public class FsFile {
    private String id;
    private FsDriveRef drive;
    private FsClassifierRef classifier;
    private String name;
    private String fullPath;
    private String parentPath;
    private FsFileContent content;
    /**
     * Java defaults the three flags to false, so a new instance reads as a plain, non-broken entry
     * until they are set.
     */
    private boolean folder;
    private boolean hideFolderIfEmpty;
    private boolean broken;
    private AppPermissionsInfo permissions;
    /**
     * Starts null rather than empty, so callers must check before iterating.
     */
    private List<AppProperty> properties;
    private AppTraceInfo trace;
    private String url;
}
