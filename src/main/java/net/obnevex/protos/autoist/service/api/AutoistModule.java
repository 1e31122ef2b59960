/*
 * Declares the operations on AutoistControl entities: add, update and remove them, and look them
 * up by id, name, short name, ref or query. Lookups return full entities, AutoistControlRef values
 * or AppTreeNode wrappers, and single lookups return NOptional.
 */
package net.obnevex.protos.autoist.service.api;

import java.util.List;
import java.util.Map;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.autoist.infra.entity.AutoistControl;
import net.obnevex.protos.autoist.infra.query.AutoistControlQuery;
import net.obnevex.protos.autoist.infra.ref.AutoistControlRef;
import net.obnevex.protos.core.infra.model.AppTreeNode;
import net.obnevex.protos.core.infra.model.RemoveStrategy;

public interface AutoistModule {

    AutoistControl addControl(AutoistControl control);

    AutoistControl updateControl(AutoistControl control);

    boolean removeControl(String name, RemoveStrategy strategy);

    /**
     * Takes an array of strings with no RemoveStrategy, and returns a map from String to Boolean
     * rather than the single flag of removeControl.
     */
    Map<String, Boolean> removeControls(String[] all);

    NOptional<AutoistControlRef> findControlRefByName(String name);

    NOptional<AutoistControlRef> findControlRefById(String id);

    NOptional<AutoistControl> findControlById(String id);

    NOptional<AutoistControl> findControlByRef(AutoistControlRef ref);

    NOptional<AutoistControl> findControlByName(String name);

    NOptional<AutoistControl> findControlByShortName(String name);

    List<AutoistControlRef> findControlRefsByQuery(AutoistControlQuery query);

    List<AutoistControl> findControlsByQuery(AutoistControlQuery query);

    /**
     * Takes only an id and returns the control wrapped in NCreated instead of NOptional.
     */
    NCreated<AutoistControl> findOrCreateControl(String id);

    NOptional<AppTreeNode<AutoistControl>> findControlNode(String id);

    /**
     * Both ref-tree query methods share this parameter and return type.
     */
    List<AppTreeNode<AutoistControlRef>> findControlsRefsTreeByQuery(AutoistControlQuery query);

    List<AppTreeNode<AutoistControl>> findControlsTreeByQuery(AutoistControlQuery query);

    List<AppTreeNode<AutoistControlRef>> findControlRefsTreeByQuery(AutoistControlQuery query);

}
