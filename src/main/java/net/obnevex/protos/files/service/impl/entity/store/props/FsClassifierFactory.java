/*
 * Builds classifier definitions and per-drive processors from a type name;
 * getSupportedClassifierTypes lists the supported names.
 */
package net.obnevex.protos.files.service.impl.entity.store.props;

import java.util.Set;

import net.obnevex.protos.modules.files.infra.entity.FsClassifier;
import net.obnevex.protos.modules.files.infra.ref.FsDriveRef;

public interface FsClassifierFactory {
    Set<String> getSupportedClassifierTypes();
    FsClassifierDefinition getClassifierDefinition(String type);
    FsClassifierProcessor createClassifier(FsDriveRef drive,FsClassifier classifier);
}
