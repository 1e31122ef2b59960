/*
 * Joins a separately supplied action and metadata into one definition, which the store's
 * two-argument add builds and registers. Name, group and parameters are all read from the metadata
 * object, so any change to that object is seen through this definition.
 */
package net.obnevex.protos.extensions.workflow.common.serviceimpl;

import java.util.Map;

import net.obnevex.nuts.util.NAssert;
import net.obnevex.protos.extensions.infra.model.task.WkfAction;
import net.obnevex.protos.extensions.infra.model.task.WkfActionDefinition;
import net.obnevex.protos.extensions.infra.model.task.WkfActionParamDefinition;
import net.obnevex.protos.extensions.infra.model.task.WkfMetaData;

class WkfActionDefinitionImpl implements WkfActionDefinition {
  private final WkfMetaData metaData;
  private final WkfAction action;

  public WkfActionDefinitionImpl(WkfAction action, WkfMetaData metaData) {
    NAssert.requireNamedNonNull(action, "action");
    NAssert.requireNamedNonNull(metaData, "metaData");
    this.action = action;
    this.metaData = metaData;
    // Checked because the store uses getName, which returns this value, as the key of its action
    // map.
    NAssert.requireNamedNonNull(metaData.getName(), "metaData.name");
  }

  @Override
  public String getName() {
    return metaData.getName();
  }

  @Override
  public String getGroup() {
    return metaData.getGroup();
  }

  @Override
  public WkfMetaData getMetaData() {
    return metaData;
  }

  public WkfAction getAction() {
    return action;
  }

  @Override
  public Map<String, WkfActionParamDefinition> getParams() {
    return metaData.getParams();
  }
}
