/*
 * Extends WithName with a getter and setter for hierarchy info, so implementors also expose id and
 * names.
 */
package net.obnevex.protos.core.infra.decorator;

import net.obnevex.protos.core.infra.model.info.AppHierarchyInfo;

@TypeScriptModel("Core")
public interface WithHierarchy extends WithName {
    AppHierarchyInfo getHierarchyInfo();

    void setHierarchyInfo(AppHierarchyInfo hierarchyInfo);
}
