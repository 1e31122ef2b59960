/*
 * Derives slash-separated paths for hierarchical items. getIdPath builds a path from ancestor ids
 * plus the item's own id. setParent fills in an item's hierarchy info: ancestor ids, parent id,
 * name-based path and parent path. A null parent makes the item a root.
 */
package net.obnevex.protos.core.infra.entity;

import java.util.ArrayList;
import java.util.List;

import net.obnevex.nuts.util.NStringUtils;
import net.obnevex.protos.core.infra.decorator.WithHierarchy;
import net.obnevex.protos.core.infra.model.info.AppHierarchyInfo;
import net.obnevex.protos.core.infra.util.AppAbsolutePath;
import net.obnevex.protos.core.infra.util.AppAssert;
import net.obnevex.protos.core.infra.util.PathUtils;

public class AppHierarchyHelper {

    /**
     * Examples: ancestors [a,b] with id c give "/a/b/c"; empty ancestors with id c give "/c"; a
     * null item gives "/".
     */
    public static String getIdPath(WithHierarchy item) {
        if (item == null) {
            return "/";
        }
        if (item.getHierarchyInfo() == null || item.getHierarchyInfo().getAncestorIds() == null) {
            return "/" + (item.getId() == null ? "" : item.getId());
        }
        String r = "/" + String.join("/", item.getHierarchyInfo().getAncestorIds());
        // With no ancestors, the join is empty and r is just "/", so no second slash is added.
        if (!r.equals("/")) {
            r = r + "/";
        }
        return r + (item.getId() == null ? "" : item.getId());
    }

    /**
     * The parent's hierarchy info and ancestor ids must already be set, so parents have to be
     * placed before their children. A null item is ignored.
     */
    public static void setParent(WithHierarchy item, WithHierarchy parent) {
        if (item != null) {
            if (parent == null) {
                // Clearing the info first means the null check below always gives a root a fresh
                // AppHierarchyInfo.
                item.setHierarchyInfo(null);
                AppAssert.hierarchyName(item.getClass(), "child.id", item.getId());
                AppHierarchyInfo r = item.getHierarchyInfo();
                if (r == null) {
                    r = new AppHierarchyInfo();
                    item.setHierarchyInfo(r);
                }
                r.setParentId(null);
                r.setAncestorIds(new ArrayList<>());
                // A root's path is "/" followed by its stripped, escaped name.
                r.setPath(PathUtils.validatePath(
                        "/" + PathUtils.escapeFileName(NStringUtils.strip(item.getName()))
                ));
                r.setParentPath(PathUtils.validatePath("/"));
            } else {
                AppAssert.hierarchyName(item.getClass(), "parent.id", parent.getId());
                AppAssert.notNullField(item.getClass(), "parent.hierarchyInfo", parent.getHierarchyInfo());
                AppAssert.notNullField(item.getClass(), "parent.hierarchyInfo.ancestorIds", parent.getHierarchyInfo().getAncestorIds());
                AppHierarchyInfo pr = parent.getHierarchyInfo();
                if (pr == null) {
                    pr = new AppHierarchyInfo();
                }
                AppHierarchyInfo r = item.getHierarchyInfo();
                if (r == null) {
                    r = new AppHierarchyInfo();
                    item.setHierarchyInfo(r);
                }

                // Example: a parent with ancestors [a] and id b gives the item ancestors [a,b] and
                // parent id b.
                List<String> allPath = new ArrayList<>(pr.getAncestorIds());
                allPath.add(parent.getId());
                r.setAncestorIds(allPath);
                r.setParentId(parent.getId());
                // The item's path is the parent's path with the item's escaped name appended, and
                // the parent path is normalised the same way.
                r.setPath(AppAbsolutePath.of(
                        pr.getPath()
                ).resolve(PathUtils.escapeFileName(NStringUtils.strip(item.getName()))).toString());
                r.setParentPath(AppAbsolutePath.of(pr.getPath()).toString());
            }
        }
    }
}
