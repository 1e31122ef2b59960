/*
 * Groups a property name with the MethodInfo of its getter and of its setter.
 */
package net.obnevex.protos.core.infra.reflect;

public class PropertyInfo {
    private String name;
    private MethodInfo getterMethod;
    private MethodInfo setterMethod;
}
