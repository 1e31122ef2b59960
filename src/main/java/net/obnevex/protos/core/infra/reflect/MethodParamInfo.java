/*
 * Immutable pair of a parameter name and its ClassInfo type, exposed through Lombok getters;
 * MethodInfo matches argument classes against that type.
 */
package net.obnevex.protos.core.infra.reflect;

import lombok.Getter;

@Getter
public class MethodParamInfo {
    private final String name;
    private final ClassInfo type;

    public MethodParamInfo(String name, ClassInfo type) {
        this.name=name;
        this.type=type;
    }
}
