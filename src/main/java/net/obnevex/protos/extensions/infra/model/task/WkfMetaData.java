/*
 * Read-only view of an action's name, group and string-keyed parameter definitions.
 */
package net.obnevex.protos.extensions.infra.model.task;

import java.util.Map;

public interface WkfMetaData {
    String getName();
    String getGroup();

    Map<String, WkfActionParamDefinition> getParams();
}
