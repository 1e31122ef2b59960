/*
 * Loads an entity's parent through the given repository by the parent id in its hierarchy info,
 * then attaches it with AppHierarchyHelper.setParent.
 */
package net.obnevex.protos.core.dal;

import net.obnevex.protos.core.infra.decorator.WithHierarchy;
import net.obnevex.protos.core.infra.entity.AppHierarchyHelper;
import net.obnevex.protos.core.infra.entity.query.AppQuery;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;

public class AppHierarchyHelper2 {
    public static <T extends WithHierarchy,R extends AppEntityRef,Q extends AppQuery<Q>> void setParentById(T value, AppEntityRepo<T,R,Q> repo)  {
        String parentId = value.getHierarchyInfo() == null ? null : value.getHierarchyInfo().getParentId();
        // Missing hierarchy info, a null parent id or an id the repository cannot find each pass
        // null as the parent.
        T parent = parentId == null ? null : repo.findById(parentId).orElse(null);
        AppHierarchyHelper.setParent(value,parent);
    }
}
