/*
 * Describes a named, grouped action through its metadata, its runnable WkfAction and its parameter
 * definitions keyed by string.
 */
package net.obnevex.protos.extensions.infra.model.task;

import java.util.Map;

public interface WkfActionDefinition {
    String getName();

    String getGroup();
    WkfMetaData getMetaData();

    WkfAction getAction();

    Map<String, WkfActionParamDefinition> getParams();
}
