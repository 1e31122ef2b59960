/*
 * Base for actions that act as their own definition, metadata and runnable action. Subclasses
 * supply the name, group, run logic and a parameter list, and getParams turns that list into a
 * read-only map keyed by parameter name, built once and cached in params.
 */
package net.obnevex.protos.extensions.workflow.common.serviceimpl;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import net.obnevex.protos.extensions.infra.model.task.WkfAction;
import net.obnevex.protos.extensions.infra.model.task.WkfActionDefinition;
import net.obnevex.protos.extensions.infra.model.task.WkfActionParamDefinition;
import net.obnevex.protos.extensions.infra.model.task.WkfMetaData;

public abstract class FlattenedWkfActionDefinition
    implements WkfActionDefinition, WkfMetaData, WkfAction {

  Map<String, WkfActionParamDefinition> params;

  @Override
  public Map<String, WkfActionParamDefinition> getParams() {
    // The map is built on the first call only. A null list from prepareParams becomes an empty
    // map, which is cached like any other result.
    if (params == null) {
      List<WkfActionParamDefinition> p = prepareParams();
      if (p == null) {
        params = Collections.emptyMap();
      } else {
        // Collectors.toMap throws IllegalStateException when two parameters share a name, so each
        // parameter name must be unique per action.
        params =
            Collections.unmodifiableMap(
                p.stream()
                    .collect(Collectors.toMap(WkfActionParamDefinition::getName, Function.identity())));
      }
    }
    return params;
  }

  protected abstract List<WkfActionParamDefinition> prepareParams();

  @Override
  public WkfMetaData getMetaData() {
    return this;
  }

  public WkfAction getAction() {
    return this;
  }
}
