/*
 * Declares the service contract for GrcControl entities. It covers add and update, removal of one
 * control under a RemoveStrategy or of several from an array, and NOptional lookups by id, ref,
 * name or short name. Query searches return flat lists of refs or entities, or AppTreeNode trees,
 * and findOrCreateControl takes one string that may be an id or a name.
 */
package net.obnevex.protos.modules.grc.service.api;

import java.util.List;
import java.util.Map;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.model.AppTreeNode;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.modules.grc.infra.entity.GrcControl;
import net.obnevex.protos.modules.grc.infra.query.GrcControlQuery;
import net.obnevex.protos.modules.grc.infra.ref.GrcControlRef;

public interface GrcModule {

    GrcControl addControl(GrcControl control);

    GrcControl updateControl(GrcControl control);

    /**
     * The RemoveStrategy is chosen by the caller for each single removal, while removeControls
     * takes no strategy.
     */
    boolean removeControl(String id, RemoveStrategy removeStrategy);

    /**
     * Gives one Boolean per String key in the returned map, rather than a single result for the
     * whole batch.
     */
    Map<String, Boolean> removeControls(String[] ids);

    NOptional<GrcControlRef> findControlRefByName(String name);

    NOptional<GrcControlRef> findControlRefById(String id);

    NOptional<GrcControl> findControlById(String id);

    NOptional<GrcControl> findControlByRef(GrcControlRef ref);

    NOptional<GrcControl> findControlByName(String name);

    NOptional<GrcControl> findControlByShortName(String name);

    List<GrcControlRef> findControlRefsByQuery(GrcControlQuery query);

    List<GrcControl> findControlsByQuery(GrcControlQuery query);

    /**
     * The single argument may carry either an id or a name, and the NCreated result wraps the
     * control that was found or made.
     */
    NCreated<GrcControl> findOrCreateControl(String idOrName);

    NOptional<AppTreeNode<GrcControl>> findControlNode(String id);

    /**
     * Same parameter and return types as findControlRefsTreeByQuery below.
     */
    List<AppTreeNode<GrcControlRef>> findControlsRefsTreeByQuery(GrcControlQuery query);

    List<AppTreeNode<GrcControl>> findControlsTreeByQuery(GrcControlQuery query);

    List<AppTreeNode<GrcControlRef>> findControlRefsTreeByQuery(GrcControlQuery query);

}
