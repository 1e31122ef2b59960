/*
 * Holds a classifier type name and its user read-only flag, with no setters; the flag is a Boolean
 * and may be null.
 */
package net.obnevex.protos.files.service.impl.entity.store.props;

public class DefaultFsClassifierDefinition implements FsClassifierDefinition {
    private String type;
    private Boolean userReadOnly;

    public DefaultFsClassifierDefinition(String type, Boolean userReadOnly) {
        this.type = type;
        this.userReadOnly = userReadOnly;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public Boolean getUserReadOnly() {
        return userReadOnly;
    }
}
