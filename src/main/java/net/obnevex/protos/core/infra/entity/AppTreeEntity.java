/*
 * Abstract entity base holding hierarchy info; its text form is the hierarchy path when one is
 * set.
 */
package net.obnevex.protos.core.infra.entity;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.WithTreeEntityInfo;
import net.obnevex.protos.core.infra.model.info.AppHierarchyInfo;

@TypeScriptModel("Core")
public abstract class AppTreeEntity extends AppEntity implements WithTreeEntityInfo {
    private AppHierarchyInfo hierarchyInfo;
    @Override
    public AppHierarchyInfo getHierarchyInfo() {
        return hierarchyInfo;
    }

    @Override
    public void setHierarchyInfo(AppHierarchyInfo hierarchyInfo) {
        this.hierarchyInfo = hierarchyInfo;
    }
    /**
     * Falls back to the name when there is no hierarchy info or path; a null name prints as
     * "null".
     */
    @Override
    public String toString() {
        if (hierarchyInfo!=null && hierarchyInfo.getPath()!=null){
            return hierarchyInfo.getPath();
        }
        return String.valueOf(getName());
    }
}
