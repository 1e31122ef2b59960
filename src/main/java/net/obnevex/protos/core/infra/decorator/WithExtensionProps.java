/*
 * Exposes extension properties as a map from string keys to AppPropertyValue, through a getter
 * only.
 */
package net.obnevex.protos.core.infra.decorator;

import java.util.Map;

import net.obnevex.protos.core.infra.model.props.AppPropertyValue;

@TypeScriptModel(value = "Core")
public interface WithExtensionProps {
    Map<String, AppPropertyValue> getExtensionProps();
}
