/*
 * Implements WkfMetaData by returning the three values passed to its constructor, unchanged.
 */
package net.obnevex.protos.extensions.infra.model.task;

import java.util.Map;

public class WkfMetaDataImpl implements WkfMetaData{
    private String name;
    private String group;
    private Map<String, WkfActionParamDefinition> params;

    /**
     * The params map is kept by reference rather than copied, so later changes by the caller show
     * through getParams; no method reassigns any field after construction.
     */
    public WkfMetaDataImpl(String name, String group, Map<String, WkfActionParamDefinition> params) {
        this.name = name;
        this.group = group;
        this.params = params;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getGroup() {
        return group;
    }

    @Override
    public Map<String, WkfActionParamDefinition> getParams() {
        return params;
    }
}
