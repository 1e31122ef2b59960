/*
 * Lists trace severities: INFO, ERROR, WARNING, then CONFIG, FINE, FINER and FINEST.
 */
package net.obnevex.protos.core.infra.model;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@TypeScriptModel("Core")
public enum AppTraceSeverity {
    INFO,ERROR,WARNING,
    CONFIG,
    FINE,
    FINER,
    FINEST,
}
