package net.obnevex.protos.locations.ws.rest;

import java.util.List;
import java.util.Map;

import net.obnevex.nuts.util.NCreatedDto;
import net.obnevex.protos.admin.service.api.AppLocationsModule;
import net.obnevex.protos.core.infra.decorator.AppModuleWS;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptAuthorized;
import net.obnevex.protos.core.infra.decorator.TypeScriptService;
import net.obnevex.protos.core.infra.model.AppTreeNode;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.ws.util.AppModuleWSBase;
import net.obnevex.protos.locations.infra.entity.AppLocation;
import net.obnevex.protos.locations.infra.entity.AppLocationType;
import net.obnevex.protos.locations.infra.entity.query.AppLocationQuery;
import net.obnevex.protos.locations.infra.entity.query.AppLocationQueryData;
import net.obnevex.protos.locations.infra.entity.query.AppLocationTypeQuery;
import net.obnevex.protos.locations.infra.entity.query.AppLocationTypeQueryData;
import net.obnevex.protos.locations.infra.entity.ref.AppLocationRef;
import net.obnevex.protos.locations.infra.entity.ref.AppLocationTypeRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@AppModuleWS(AppLocationsModule.class)
@RestController
@TypeScriptService("Locations")
@TypeScriptAuthorized
@RequestMapping("/locations")
@Generated
public class AppLocationsWS extends AppModuleWSBase {
    @Autowired
    private AppLocationsModule locations;
    @Autowired
    private AppLocationsModule module;

    public AppLocationsWS() {
        super("Locations");
    }


    @PostMapping("location")
    public ResponseEntity<AppLocation> addLocation(@RequestBody AppLocation value
    ) {
        return created(() -> locations.addLocation(value));
    }

    @PutMapping("location")
    public ResponseEntity<AppLocation> updateLocation(@RequestBody AppLocation value
    ) {
        return updated(() -> locations.updateLocation(value));
    }

    @DeleteMapping("location/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeLocation(@PathVariable("id") String id, @PathVariable("removeStrategy") RemoveStrategy removeStrategy
    ) {
        return removed(() -> locations.removeLocation(id, removeStrategy));
    }

    @DeleteMapping("locations")
    public ResponseEntity<Map<String, Boolean>> removeLocations(@RequestBody String[] ids
    ) {
        return removed(() -> locations.removeLocations(ids));
    }

    @GetMapping("location-ref/name/{name}")
    public ResponseEntity<AppLocationRef> findLocationRefByName(@PathVariable("name") String name
    ) {
        return foundOptional(() -> locations.findLocationRefByName(name));
    }

    @GetMapping("location/id-ref/{id}")
    public ResponseEntity<AppLocationRef> findLocationRefById(@PathVariable("id") String id
    ) {
        return foundOptional(() -> locations.findLocationRefById(id));
    }

    @GetMapping("location/id/{id}")
    public ResponseEntity<AppLocation> findLocationById(@PathVariable("id") String id
    ) {
        return foundOptional(() -> locations.findLocationById(id));
    }

    @GetMapping("location/name/{name}")
    public ResponseEntity<AppLocation> findLocationByName(@PathVariable("name") String name
    ) {
        return foundOptional(() -> locations.findLocationByName(name));
    }

    @PostMapping("location/find-refs")
    public ResponseEntity<List<AppLocationRef>> findLocationRefsByQuery(@RequestBody AppLocationQueryData query
    ) {
        return foundList(() -> locations.findLocationRefsByQuery(validateQuery(query, AppLocationQueryData::new, AppLocationQuery::new)));
    }

    @PostMapping("location/find")
    public ResponseEntity<List<AppLocation>> findLocationsByQuery(@RequestBody AppLocationQueryData query
    ) {
        return foundList(() -> locations.findLocationsByQuery(validateQuery(query, AppLocationQueryData::new, AppLocationQuery::new)));
    }

    @PostMapping("location/find/paginated")
    public ResponseEntity<AppPaginated<AppLocation>> findPaginatedLocationsByQuery(@RequestBody AppLocationQueryData query
    ) {
        return found(() -> locations.findPaginatedLocationsByQuery(validateQuery(query, AppLocationQueryData::new, AppLocationQuery::new)));
    }

    @PostMapping("location/tree-refs")
    public ResponseEntity<List<AppTreeNode<AppLocationRef>>> findLocationRefsTreeByQuery(@RequestBody AppLocationQueryData query
    ) {
        return foundList(() -> locations.findLocationRefsTreeByQuery(validateQuery(query, AppLocationQueryData::new, AppLocationQuery::new)));
    }

    @GetMapping("location-node/{id}")
    public ResponseEntity<AppTreeNode<AppLocation>> findLocationNode(@PathVariable("id") String id
    ) {
        return foundOptional(() -> locations.findLocationNode(id));
    }

    @PostMapping("location/tree")
    public ResponseEntity<List<AppTreeNode<AppLocation>>> findLocationsTreeByQuery(@RequestBody AppLocationQueryData query
    ) {
        return foundList(() -> locations.findLocationsTreeByQuery(validateQuery(query, AppLocationQueryData::new, AppLocationQuery::new)));
    }

    @PostMapping("location/find-or-create/{path}")
    public ResponseEntity<NCreatedDto<AppLocation>> findOrCreateLocation(@PathVariable("path") String path
    ) {
        return createdDto(() -> locations.findOrCreateLocation(path));
    }

    @PostMapping("location-type")
    public ResponseEntity<AppLocationType> addLocationType(@RequestBody AppLocationType value
    ) {
        return created(() -> locations.addLocationType(value));
    }

    @PutMapping("location-type")
    public ResponseEntity<AppLocationType> updateLocationType(@RequestBody AppLocationType value
    ) {
        return updated(() -> locations.updateLocationType(value));
    }

    @DeleteMapping("location-type/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeLocationType(@PathVariable("id") String id, @PathVariable("removeStrategy") RemoveStrategy removeStrategy
    ) {
        return removed(() -> locations.removeLocationType(id, removeStrategy));
    }

    @DeleteMapping("location-types")
    public ResponseEntity<Map<String, Boolean>> removeLocationTypes(@RequestBody String[] ids
    ) {
        return removed(() -> locations.removeLocationTypes(ids));
    }

    @GetMapping("location-type-ref/name/{name}")
    public ResponseEntity<AppLocationTypeRef> findLocationTypeRefByName(@PathVariable("name") String name
    ) {
        return foundOptional(() -> locations.findLocationTypeRefByName(name));
    }

    @GetMapping("location-type/id-ref/{id}")
    public ResponseEntity<AppLocationTypeRef> findLocationTypeRefById(@PathVariable("id") String id
    ) {
        return foundOptional(() -> locations.findLocationTypeRefById(id));
    }

    @GetMapping("location-type/id/{id}")
    public ResponseEntity<AppLocationType> findLocationTypeById(@PathVariable("id") String id
    ) {
        return foundOptional(() -> locations.findLocationTypeById(id));
    }

    @GetMapping("location-type/name/{name}")
    public ResponseEntity<AppLocationType> findLocationTypeByName(@PathVariable("name") String name
    ) {
        return foundOptional(() -> locations.findLocationTypeByName(name));
    }

    @PostMapping("location-type/find-refs")
    public ResponseEntity<List<AppLocationTypeRef>> findLocationTypeRefsByQuery(@RequestBody AppLocationTypeQueryData query
    ) {
        return foundList(() -> locations.findLocationTypeRefsByQuery(validateQuery(query, AppLocationTypeQueryData::new, AppLocationTypeQuery::new)));
    }

    @PostMapping("location-type/find")
    public ResponseEntity<List<AppLocationType>> findLocationTypesByQuery(@RequestBody AppLocationTypeQueryData query
    ) {
        return foundList(() -> locations.findLocationTypesByQuery(validateQuery(query, AppLocationTypeQueryData::new, AppLocationTypeQuery::new)));
    }

    @PostMapping("location-type/find/paginated")
    public ResponseEntity<AppPaginated<AppLocationType>> findPaginatedLocationTypesByQuery(@RequestBody AppLocationTypeQueryData query
    ) {
        return found(() -> locations.findPaginatedLocationTypesByQuery(validateQuery(query, AppLocationTypeQueryData::new, AppLocationTypeQuery::new)));
    }

    @PostMapping("location-type/find-or-create/{id}")
    public ResponseEntity<NCreatedDto<AppLocationType>> findOrCreateLocationType(@PathVariable("id") String id
    ) {
        return createdDto(() -> locations.findOrCreateLocationType(id));
    }
}
