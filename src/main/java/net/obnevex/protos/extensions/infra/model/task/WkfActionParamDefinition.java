/*
 * Immutable pairing of a parameter name with its AppPropertyType, used as the value type in the
 * parameter maps of WkfMetaData and WkfActionDefinition.
 */
package net.obnevex.protos.extensions.infra.model.task;

import net.obnevex.nuts.util.NImmutable;
import net.obnevex.protos.core.infra.model.props.AppPropertyType;

@NImmutable
public class WkfActionParamDefinition {
    private final String name;
    private final AppPropertyType type;

    /**
     * Neither argument is checked, so a null is stored as given.
     */
    public WkfActionParamDefinition(String name, AppPropertyType type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public AppPropertyType getType() {
        return type;
    }
}
