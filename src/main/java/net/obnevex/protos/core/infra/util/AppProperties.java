/*
 * Looks up a configuration value by key, as an optional string.
 */
package net.obnevex.protos.core.infra.util;

import net.obnevex.nuts.util.NOptional;

public interface AppProperties {
    NOptional<String> getProperty(String key);
}
