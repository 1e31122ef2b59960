/*
 * Declares the service operations for custom list types. These cover adding, updating and removing
 * them, and looking them up by id, name or reference. Queries return them as plain lists, a
 * paginated result or trees. Callers can also find or create one by name, and read or replace the
 * module configuration. Single-item lookups, including the tree node by id, return NOptional.
 */
package net.obnevex.protos.customtypes.service.api;

import java.util.List;
import java.util.Map;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.model.AppTreeNode;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.customtypes.infra.entity.AppCustomListType;
import net.obnevex.protos.customtypes.infra.model.AppCustomTypesConfigModel;
import net.obnevex.protos.customtypes.infra.query.AppCustomListTypeQuery;
import net.obnevex.protos.customtypes.infra.ref.AppCustomListTypeRef;

public interface AppCustomTypesModule {
    AppCustomListType addCustomListType(AppCustomListType img);

    AppCustomListType updateCustomListType(AppCustomListType img);

    /**
     * Takes one String plus a RemoveStrategy and reports a single boolean.
     */
    boolean removeCustomListType(String ids, RemoveStrategy deleteMode);

    /**
     * Unlike the single removal, takes no RemoveStrategy and returns a String-to-Boolean map
     * instead of one flag.
     */
    Map<String, Boolean> removeCustomListTypes(String[] ids);

    NOptional<AppCustomListTypeRef> findCustomListTypeRefByName(String name);

    NOptional<AppCustomListTypeRef> findCustomListTypeRefById(String id);

    NOptional<AppCustomListType> findCustomListTypeById(String id);

    NOptional<AppCustomListType> findCustomListTypeByRef(AppCustomListTypeRef ref);

    NOptional<AppCustomListType> findCustomListTypeByName(String name);

    /**
     * Ref variants return AppCustomListTypeRef values in place of full AppCustomListType entities.
     */
    List<AppCustomListTypeRef> findCustomListTypeRefsByQuery(AppCustomListTypeQuery query);

    List<AppCustomListType> findCustomListTypesByQuery(AppCustomListTypeQuery query);

    AppPaginated<AppCustomListType> findPaginatedCustomListTypesByQuery(AppCustomListTypeQuery query);

    List<AppTreeNode<AppCustomListTypeRef>> findCustomListTypeRefsTreeByQuery(AppCustomListTypeQuery query);

    NOptional<AppTreeNode<AppCustomListType>> findCustomListTypeNode(String id);

    List<AppTreeNode<AppCustomListType>> findCustomListTypesTreeByQuery(AppCustomListTypeQuery query);

    NCreated<AppCustomListType> findOrCreateCustomListType(String name);

    AppCustomTypesConfigModel updateModuleConfig(AppCustomTypesConfigModel config);

    AppCustomTypesConfigModel findModuleConfig();

}
