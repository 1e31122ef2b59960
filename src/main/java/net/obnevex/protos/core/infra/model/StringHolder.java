package net.obnevex.protos.core.infra.model;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

/**
 * A single string as a JSON object ({"value": ...}), for request and response bodies.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@TypeScriptModel("Core")
public class StringHolder {
    private String value;
}
