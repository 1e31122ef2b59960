/*
 * Single-method source that returns a list of WkfActionDefinition instances.
 */
package net.obnevex.protos.extensions.infra.model.task;

import java.util.List;

public interface WkfActionDefinitionFactory {
    List<WkfActionDefinition> findActionDefinitions();
}
