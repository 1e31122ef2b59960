/*
 * Describes a method by name, var-arg flag and ordered parameter list, with getters generated by
 * Lombok, and decides whether a list of argument classes could be passed to it. ClassRepository
 * uses acceptParams both to filter candidates and inside its specialization comparison.
 */
package net.obnevex.protos.core.infra.reflect;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

@Getter
public class MethodInfo {
    private String name;
    private boolean varArg;
    private final List<MethodParamInfo> parameters = new ArrayList<>();

    /**
     * A null entry stands for an argument of unknown class and fits any non-primitive parameter;
     * any other entry must be assignable to the parameter type.
     */
    public boolean acceptParams(Class[] paramTypes) {
        if (!varArg) {
            if (paramTypes.length == parameters.size()) {
                for (int i = 0; i < parameters.size(); i++) {
                    Class argType = paramTypes[i];
                    if (argType == null) {
                        if (parameters.get(i).getType().isPrimitive()) {
                            return false;
                        }
                    } else {
                        if (!parameters.get(i).getType().isAssignableFrom(argType)) {
                            return false;
                        }
                    }
                }
                return true;
            }
            return false;
        } else {
            // Example: m(String, int...) has two parameters, so one or more arguments pass this
            // count check, and zero trailing values are allowed.
            if (paramTypes.length >= parameters.size() - 1) {
                for (int i = 0; i < parameters.size() - 1; i++) {
                    Class argType = paramTypes[i];
                    if (argType == null) {
                        if (parameters.get(i).getType().isPrimitive()) {
                            return false;
                        }
                    } else {
                        if (!parameters.get(i).getType().isAssignableFrom(argType)) {
                            return false;
                        }
                    }
                }
                // A var-arg method whose last parameter is not an array class is rejected
                // outright.
                if (parameters.get(parameters.size() - 1).getType().isArray()) {

                    ClassInfo componentType = parameters.get(parameters.size() - 1).getType().getComponentType();
                    // Each trailing argument is matched against the component type, so an
                    // already-built array in last position is checked as one element: String[]
                    // against component String fails.
                    for (int i = parameters.size() - 1; i < paramTypes.length; i++) {
                        Class argType = paramTypes[i];
                        if (argType == null) {
                            if (componentType.isPrimitive()) {
                                return false;
                            }
                        } else {
                            if (!componentType.isAssignableFrom(argType)) {
                                return false;
                            }
                        }
                    }
                    return true;
                }
                return false;
            }
            return false;
        }
    }
}
