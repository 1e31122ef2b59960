/*
 * Describes a classifier type by its name and user read-only flag.
 */
package net.obnevex.protos.files.service.impl.entity.store.props;

public interface FsClassifierDefinition {
    String getType();
    Boolean getUserReadOnly();
}
