/*
 * Declares the service contract for locations, location types and this module's configuration:
 * adding, updating, removing, looking up and, for locations, building trees. Single-key lookups
 * return NOptional, so no match comes back as a value rather than a bare null. Query-based reads
 * share one query object across list, reference, paginated and counting forms.
 */
package net.obnevex.protos.admin.service.api;

import java.util.List;
import java.util.Map;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.model.AppTreeNode;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.locations.infra.entity.AppLocation;
import net.obnevex.protos.locations.infra.entity.AppLocationType;
import net.obnevex.protos.locations.infra.entity.query.AppLocationQuery;
import net.obnevex.protos.locations.infra.entity.query.AppLocationTypeQuery;
import net.obnevex.protos.locations.infra.entity.ref.AppLocationRef;
import net.obnevex.protos.locations.infra.entity.ref.AppLocationTypeRef;
import net.obnevex.protos.locations.infra.model.AppLocationsConfigModel;

public interface AppLocationsModule {

    AppLocation addLocation(AppLocation location);

    AppLocation updateLocation(AppLocation location);

    /**
     * Removal is addressed by a reference string, not an entity, and the caller chooses a
     * RemoveStrategy.
     */
    boolean removeLocation(String ref, RemoveStrategy strategy);

    /**
     * Unlike the single removal, the bulk form takes no RemoveStrategy and returns a map of String
     * to Boolean instead of one flag.
     */
    Map<String, Boolean> removeLocations(String[] refs);

    NOptional<AppLocationRef> findLocationRefByName(String name);

    NOptional<AppLocationRef> findLocationRefById(String id);

    NOptional<AppLocation> findLocationById(String id);

    NOptional<AppLocation> findLocationByRef(AppLocationRef ref);

    NOptional<AppLocation> findLocationByName(String name);

    List<AppLocationRef> findLocationRefsByQuery(AppLocationQuery query);

    List<AppLocation> findLocationsByQuery(AppLocationQuery query);

    /**
     * The same query as the list methods, but results come wrapped in AppPaginated.
     */
    AppPaginated<AppLocation> findPaginatedLocationsByQuery(AppLocationQuery query);

    long countLocationsByQuery(AppLocationQuery query);

    boolean existsLocationsByQuery(AppLocationQuery query);

    boolean isEmptyLocationsByQuery(AppLocationQuery query);

    /**
     * The tree can hold lightweight references here, or full AppLocation entities through
     * findLocationsTreeByQuery.
     */
    List<AppTreeNode<AppLocationRef>> findLocationRefsTreeByQuery(AppLocationQuery query);

    NOptional<AppTreeNode<AppLocation>> findLocationNode(String name);

    List<AppTreeNode<AppLocation>> findLocationsTreeByQuery(AppLocationQuery query);

    /**
     * Only a name is given, and the result is wrapped in NCreated rather than returned bare.
     */
    NCreated<AppLocation> findOrCreateLocation(String name);


    /**
     * Location types mirror the location methods but have no count, exists, empty-check or tree
     * lookups.
     */
    AppLocationType addLocationType(AppLocationType locationType);

    AppLocationType updateLocationType(AppLocationType locationType);

    boolean removeLocationType(String ref, RemoveStrategy strategy);

    Map<String, Boolean> removeLocationTypes(String[] refs);

    NOptional<AppLocationTypeRef> findLocationTypeRefByName(String name);

    NOptional<AppLocationTypeRef> findLocationTypeRefById(String id);

    NOptional<AppLocationType> findLocationTypeById(String id);

    NOptional<AppLocationType> findLocationTypeByRef(AppLocationTypeRef ref);

    NOptional<AppLocationType> findLocationTypeByName(String name);

    List<AppLocationTypeRef> findLocationTypeRefsByQuery(AppLocationTypeQuery query);

    List<AppLocationType> findLocationTypesByQuery(AppLocationTypeQuery query);

    AppPaginated<AppLocationType> findPaginatedLocationTypesByQuery(AppLocationTypeQuery query);

    NCreated<AppLocationType> findOrCreateLocationType(String name);

    /**
     * The module configuration is read and written as one AppLocationsConfigModel.
     */
    AppLocationsConfigModel updateModuleConfig(AppLocationsConfigModel config);

    AppLocationsConfigModel findModuleConfig();

}
