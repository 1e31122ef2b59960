/*
 * Serves the HTTP side of tracker boxes, SIM cards, their models, manufacturers and supplies,
 * claims, interventions, subscriptions, contracts, contract groups, furniture and settings, plus
 * CO2, trip, POI, chat and pipeline features. A request enters through a route, Spring binds its
 * path segments, parameters or JSON body, and query bodies are turned into module queries by
 * validateQuery. One or two module calls then produce the result, which a base-class helper or a
 * hand-built ResponseEntity returns. Handlers share no mutable state; the only field the class
 * creates itself is the ObjectMapper used for chat history. No handler needs another to run first,
 * though /run/status reports on a run started through /run.
 */
package net.obnevex.protos.veoni.ws.rest;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;
import java.util.Map;

import net.obnevex.nuts.util.NCreatedDto;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.AppModuleWS;
import net.obnevex.protos.core.infra.decorator.TypeScriptService;
import net.obnevex.protos.core.infra.model.AppTreeNode;
import net.obnevex.protos.core.infra.model.FsResource;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.ws.config.WebUserPrincipal;
import net.obnevex.protos.core.ws.util.AppModuleWSBase;
import net.obnevex.protos.core.ws.util.MultipartFsResource;
import net.obnevex.protos.customers.infra.ref.InvcCustomerRef;
import net.obnevex.protos.customers.invoices.infra.ref.InvcCustomerPieceRef;
import net.obnevex.protos.customers.ws.rest.InvcCustomersWS;
import net.obnevex.protos.vehicles.infra.entity.AvlVehicle;
import net.obnevex.protos.vehicles.markers.infra.AvlMapMarker;
import net.obnevex.protos.veoni.infra.entity.VeoClaim;
import net.obnevex.protos.veoni.infra.entity.VeoClaimItem;
import net.obnevex.protos.veoni.infra.entity.VeoClaimSubscription;
import net.obnevex.protos.veoni.infra.entity.VeoContractGroup;
import net.obnevex.protos.veoni.infra.entity.VeoContractGroupSubscription;
import net.obnevex.protos.veoni.infra.entity.VeoContractGroupUser;
import net.obnevex.protos.veoni.infra.entity.VeoCustomerContract;
import net.obnevex.protos.veoni.infra.entity.VeoCustomerContractUser;
import net.obnevex.protos.veoni.infra.entity.VeoCustomerContractVehicle;
import net.obnevex.protos.veoni.infra.entity.VeoFurniture;
import net.obnevex.protos.veoni.infra.entity.VeoFurnitureType;
import net.obnevex.protos.veoni.infra.entity.VeoIntervention;
import net.obnevex.protos.veoni.infra.entity.VeoInterventionClaim;
import net.obnevex.protos.veoni.infra.entity.VeoInterventionItem;
import net.obnevex.protos.veoni.infra.entity.VeoInterventionItemMapping;
import net.obnevex.protos.veoni.infra.entity.VeoInterventionSubscription;
import net.obnevex.protos.veoni.infra.entity.VeoSetting;
import net.obnevex.protos.veoni.infra.entity.VeoSimCard;
import net.obnevex.protos.veoni.infra.entity.VeoSimCardManufacturer;
import net.obnevex.protos.veoni.infra.entity.VeoSimCardModel;
import net.obnevex.protos.veoni.infra.entity.VeoSimCardModelSupply;
import net.obnevex.protos.veoni.infra.entity.VeoSubscription;
import net.obnevex.protos.veoni.infra.entity.VeoSubscriptionSuspension;
import net.obnevex.protos.veoni.infra.entity.VeoSubscriptionType;
import net.obnevex.protos.veoni.infra.entity.VeoSupplierPriceSetting;
import net.obnevex.protos.veoni.infra.entity.VeoTrackerBox;
import net.obnevex.protos.veoni.infra.entity.VeoTrackerBoxManufacturer;
import net.obnevex.protos.veoni.infra.entity.VeoTrackerBoxModel;
import net.obnevex.protos.veoni.infra.entity.VeoTrackerBoxModelSupply;
import net.obnevex.protos.veoni.infra.entity.integration.VeoDailyCo2Result;
import net.obnevex.protos.veoni.infra.entity.integration.VeoDriverCo2Result;
import net.obnevex.protos.veoni.infra.entity.integration.VeoPosition;
import net.obnevex.protos.veoni.infra.entity.integration.VeoVehicleCo2Result;
import net.obnevex.protos.veoni.infra.entity.integration.VeoVehicleCo2Summary;
import net.obnevex.protos.veoni.infra.entity.integration.VeoVehicleUsageProfile;
import net.obnevex.protos.veoni.infra.model.AddNewContractGroupUserRequest;
import net.obnevex.protos.veoni.infra.model.SimCardConfig;
import net.obnevex.protos.veoni.infra.model.VehicleVerificationRequest;
import net.obnevex.protos.veoni.infra.model.VeoAlert;
import net.obnevex.protos.veoni.infra.model.VeoClaimInterventions;
import net.obnevex.protos.veoni.infra.model.integration.VeoChatMessageDto;
import net.obnevex.protos.veoni.infra.model.integration.VeoPoi;
import net.obnevex.protos.veoni.infra.model.integration.VeoPoiElement;
import net.obnevex.protos.veoni.infra.model.integration.VeoPoiRequest;
import net.obnevex.protos.veoni.infra.model.integration.VeoTripReportRequest;
import net.obnevex.protos.veoni.infra.query.VeoClaimItemQuery;
import net.obnevex.protos.veoni.infra.query.VeoClaimItemQueryData;
import net.obnevex.protos.veoni.infra.query.VeoClaimQuery;
import net.obnevex.protos.veoni.infra.query.VeoClaimQueryData;
import net.obnevex.protos.veoni.infra.query.VeoClaimSubscriptionQuery;
import net.obnevex.protos.veoni.infra.query.VeoClaimSubscriptionQueryData;
import net.obnevex.protos.veoni.infra.query.VeoContractGroupQuery;
import net.obnevex.protos.veoni.infra.query.VeoContractGroupQueryData;
import net.obnevex.protos.veoni.infra.query.VeoContractGroupSubscriptionQuery;
import net.obnevex.protos.veoni.infra.query.VeoContractGroupSubscriptionQueryData;
import net.obnevex.protos.veoni.infra.query.VeoContractGroupUserQuery;
import net.obnevex.protos.veoni.infra.query.VeoContractGroupUserQueryData;
import net.obnevex.protos.veoni.infra.query.VeoCustomerContractQuery;
import net.obnevex.protos.veoni.infra.query.VeoCustomerContractQueryData;
import net.obnevex.protos.veoni.infra.query.VeoCustomerContractUserQuery;
import net.obnevex.protos.veoni.infra.query.VeoCustomerContractUserQueryData;
import net.obnevex.protos.veoni.infra.query.VeoCustomerContractVehicleQuery;
import net.obnevex.protos.veoni.infra.query.VeoCustomerContractVehicleQueryData;
import net.obnevex.protos.veoni.infra.query.VeoDriverCo2ResultQuery;
import net.obnevex.protos.veoni.infra.query.VeoDriverCo2ResultQueryData;
import net.obnevex.protos.veoni.infra.query.VeoFurnitureQuery;
import net.obnevex.protos.veoni.infra.query.VeoFurnitureQueryData;
import net.obnevex.protos.veoni.infra.query.VeoFurnitureTypeQuery;
import net.obnevex.protos.veoni.infra.query.VeoFurnitureTypeQueryData;
import net.obnevex.protos.veoni.infra.query.VeoInterventionClaimQuery;
import net.obnevex.protos.veoni.infra.query.VeoInterventionClaimQueryData;
import net.obnevex.protos.veoni.infra.query.VeoInterventionItemMappingQuery;
import net.obnevex.protos.veoni.infra.query.VeoInterventionItemMappingQueryData;
import net.obnevex.protos.veoni.infra.query.VeoInterventionItemQuery;
import net.obnevex.protos.veoni.infra.query.VeoInterventionItemQueryData;
import net.obnevex.protos.veoni.infra.query.VeoInterventionQuery;
import net.obnevex.protos.veoni.infra.query.VeoInterventionQueryData;
import net.obnevex.protos.veoni.infra.query.VeoInterventionSubscriptionQuery;
import net.obnevex.protos.veoni.infra.query.VeoInterventionSubscriptionQueryData;
import net.obnevex.protos.veoni.infra.query.VeoSettingQuery;
import net.obnevex.protos.veoni.infra.query.VeoSettingQueryData;
import net.obnevex.protos.veoni.infra.query.VeoSimCardManufacturerQuery;
import net.obnevex.protos.veoni.infra.query.VeoSimCardManufacturerQueryData;
import net.obnevex.protos.veoni.infra.query.VeoSimCardModelQuery;
import net.obnevex.protos.veoni.infra.query.VeoSimCardModelQueryData;
import net.obnevex.protos.veoni.infra.query.VeoSimCardModelSupplyQuery;
import net.obnevex.protos.veoni.infra.query.VeoSimCardModelSupplyQueryData;
import net.obnevex.protos.veoni.infra.query.VeoSimCardQuery;
import net.obnevex.protos.veoni.infra.query.VeoSimCardQueryData;
import net.obnevex.protos.veoni.infra.query.VeoSubscriptionQuery;
import net.obnevex.protos.veoni.infra.query.VeoSubscriptionQueryData;
import net.obnevex.protos.veoni.infra.query.VeoSubscriptionSuspensionQuery;
import net.obnevex.protos.veoni.infra.query.VeoSubscriptionSuspensionQueryData;
import net.obnevex.protos.veoni.infra.query.VeoSubscriptionTypeQuery;
import net.obnevex.protos.veoni.infra.query.VeoSubscriptionTypeQueryData;
import net.obnevex.protos.veoni.infra.query.VeoSupplierPriceSettingQuery;
import net.obnevex.protos.veoni.infra.query.VeoSupplierPriceSettingQueryData;
import net.obnevex.protos.veoni.infra.query.VeoTrackerBoxManufacturerQuery;
import net.obnevex.protos.veoni.infra.query.VeoTrackerBoxManufacturerQueryData;
import net.obnevex.protos.veoni.infra.query.VeoTrackerBoxModelQuery;
import net.obnevex.protos.veoni.infra.query.VeoTrackerBoxModelQueryData;
import net.obnevex.protos.veoni.infra.query.VeoTrackerBoxModelSupplyQuery;
import net.obnevex.protos.veoni.infra.query.VeoTrackerBoxModelSupplyQueryData;
import net.obnevex.protos.veoni.infra.query.VeoTrackerBoxQuery;
import net.obnevex.protos.veoni.infra.query.VeoTrackerBoxQueryData;
import net.obnevex.protos.veoni.infra.query.VeoVehicleCo2ResultQuery;
import net.obnevex.protos.veoni.infra.query.VeoVehicleCo2ResultQueryData;
import net.obnevex.protos.veoni.infra.query.VeoVehicleUsageProfileQuery;
import net.obnevex.protos.veoni.infra.query.VeoVehicleUsageProfileQueryData;
import net.obnevex.protos.veoni.infra.ref.VeoClaimItemRef;
import net.obnevex.protos.veoni.infra.ref.VeoClaimRef;
import net.obnevex.protos.veoni.infra.ref.VeoClaimSubscriptionRef;
import net.obnevex.protos.veoni.infra.ref.VeoContractGroupRef;
import net.obnevex.protos.veoni.infra.ref.VeoContractGroupSubscriptionRef;
import net.obnevex.protos.veoni.infra.ref.VeoContractGroupUserRef;
import net.obnevex.protos.veoni.infra.ref.VeoCustomerContractRef;
import net.obnevex.protos.veoni.infra.ref.VeoCustomerContractUserRef;
import net.obnevex.protos.veoni.infra.ref.VeoCustomerContractVehicleRef;
import net.obnevex.protos.veoni.infra.ref.VeoFurnitureRef;
import net.obnevex.protos.veoni.infra.ref.VeoFurnitureTypeRef;
import net.obnevex.protos.veoni.infra.ref.VeoInterventionClaimRef;
import net.obnevex.protos.veoni.infra.ref.VeoInterventionItemMappingRef;
import net.obnevex.protos.veoni.infra.ref.VeoInterventionItemRef;
import net.obnevex.protos.veoni.infra.ref.VeoInterventionRef;
import net.obnevex.protos.veoni.infra.ref.VeoInterventionSubscriptionRef;
import net.obnevex.protos.veoni.infra.ref.VeoSettingRef;
import net.obnevex.protos.veoni.infra.ref.VeoSimCardManufacturerRef;
import net.obnevex.protos.veoni.infra.ref.VeoSimCardModelRef;
import net.obnevex.protos.veoni.infra.ref.VeoSimCardModelSupplyRef;
import net.obnevex.protos.veoni.infra.ref.VeoSimCardRef;
import net.obnevex.protos.veoni.infra.ref.VeoSubscriptionRef;
import net.obnevex.protos.veoni.infra.ref.VeoSubscriptionSuspensionRef;
import net.obnevex.protos.veoni.infra.ref.VeoSubscriptionTypeRef;
import net.obnevex.protos.veoni.infra.ref.VeoSupplierPriceSettingRef;
import net.obnevex.protos.veoni.infra.ref.VeoTrackerBoxManufacturerRef;
import net.obnevex.protos.veoni.infra.ref.VeoTrackerBoxModelRef;
import net.obnevex.protos.veoni.infra.ref.VeoTrackerBoxModelSupplyRef;
import net.obnevex.protos.veoni.infra.ref.VeoTrackerBoxRef;
import net.obnevex.protos.veoni.service.api.FvmModule;
import net.obnevex.protos.veoni.ws.rest.model.ChatRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.core.io.InputStreamResource;
import org.springframework.core.io.Resource;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * REST controller for the FleetViewManager module, mounted under /fvm. Every handler delegates to
 * FvmModule. Most pass a lambda to a base-class helper chosen by the kind of result: found,
 * foundOptional, foundList, created, updated, removed, createdDto or foundResponseEntity. The POI,
 * trip and vehicle-report downloads build their ResponseEntity directly instead. Request data is
 * mostly handed on without checks of its own here.
 */
@RestController
@TypeScriptService("FleetViewManager")
@RequestMapping("/fvm")
@AppModuleWS(FvmModule.class)
public class FvmWS extends AppModuleWSBase {

    /**
     * Every handler reaches its data through this one injected module. Because it is
     * field-injected, it is null during construction and set by Spring before any request can
     * arrive.
     */
    @Autowired
    private FvmModule veoModule;
    @Autowired
    InvcCustomersWS customerWS;
    @Autowired
    private WebUserPrincipal webUserPrincipal;
    /**
     * Used only by askWithImage to parse the history form field. It keeps Jackson's defaults, so a
     * history entry with an unknown property makes readValue fail. The single instance is shared
     * by all requests, which Jackson supports for reading once the mapper is configured.
     */
    private final ObjectMapper mapper = new ObjectMapper();

    public FvmWS() {
        // The base class receives the same name that @TypeScriptService carries on the class.
        super("FleetViewManager");
    }

//boxModelSupply
    @GetMapping("box-model-supply/id/{id}")
    public ResponseEntity<VeoTrackerBoxModelSupply> findBoxModelSupplyById(@PathVariable("id") String id) {
        // Lookup by id. The module returns an Optional that goes to foundOptional, so an absent
        // row is handled by that helper rather than by throwing here. Every entity below repeats
        // this pattern for its id, id-ref and name-ref lookups.
        return foundOptional(
                () -> veoModule.findBoxModelSupplyById(id)
        );
    }

    @PostMapping("box-model-supply/find")
    public ResponseEntity<List<VeoTrackerBoxModelSupply>> findBoxModelSuppliesByQuery(@RequestBody VeoTrackerBoxModelSupplyQueryData query) {
        // validateQuery receives the client body plus two constructor references, one for the
        // query-data type and one for the query type, and decides when to build either. The whole
        // call sits inside the lambda, so a failure in validateQuery or in the module surfaces
        // inside foundList, not before it.
        return foundList(
                () -> veoModule.findBoxModelSuppliesByQuery(validateQuery(query, VeoTrackerBoxModelSupplyQueryData::new, VeoTrackerBoxModelSupplyQuery::new))
        );
    }

    /**
     * Takes the same query body as the plain find. The result comes wrapped in AppPaginated and
     * goes through found rather than foundList.
     */
    @PostMapping("box-model-supply/find/paginated")
    public ResponseEntity<AppPaginated<VeoTrackerBoxModelSupply>> findPaginatedBoxModelSuppliesByQuery(@RequestBody VeoTrackerBoxModelSupplyQueryData query) {
        // The validateQuery call is written out again rather than shared with the plain find. A
        // change to this entity's query-data or query constructor references must therefore be
        // made in every handler that repeats it.
        return found(
                () -> veoModule.findPaginatedBoxModelSuppliesByQuery(validateQuery(query, VeoTrackerBoxModelSupplyQueryData::new, VeoTrackerBoxModelSupplyQuery::new))
        );
    }

    /**
     * In the name-ref route the "-ref" suffix sits on the first segment. The id-ref route puts it
     * on the second segment instead ("id-ref"), so clients build the two URLs differently.
     */
    @GetMapping("box-model-supply-ref/name/{name}")
    public ResponseEntity<VeoTrackerBoxModelSupplyRef> findBoxModelSupplyRefByName(@PathVariable("name") String name) {
        // Spring decodes percent-escapes in the name segment before binding, so GET
        // box-model-supply-ref/name/Model%20A hands the module the text "Model A".
        return foundOptional(
                () -> veoModule.findBoxModelSupplyRefByName(name)
        );
    }

    @GetMapping("box-model-supply/id-ref/{id}")
    public ResponseEntity<VeoTrackerBoxModelSupplyRef> findBoxModelSupplyRefById(@PathVariable("id") String id) {
        // Returns the ref form through the same foundOptional path as the full-entity lookup at
        // box-model-supply/id/{id}. Only the module method and the element type differ.
        return foundOptional(
                () -> veoModule.findBoxModelSupplyRefById(id)
        );
    }

    @PostMapping("box-model-supply")
    public ResponseEntity<VeoTrackerBoxModelSupply> addBoxModelSupply(@RequestBody VeoTrackerBoxModelSupply boxModelSupply) {
        // POST /fvm/box-model-supply creates, and PUT on the same path reaches the update handler.
        // Whatever fields Jackson mapped from the posted body, including any id the client sent,
        // go to addBoxModelSupply as they are.
        return created(
                () -> veoModule.addBoxModelSupply(boxModelSupply)
        );
    }

    /**
     * Single delete. Spring converts the second segment to RemoveStrategy before the method runs,
     * so a value it cannot convert never reaches the module.
     */
    @DeleteMapping("box-model-supply/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeBoxModelSupply(
            @PathVariable("id") String id, @PathVariable("removeStrategy") RemoveStrategy removeStrategy) {
        // Both segments are required. DELETE box-model-supply/abc with no strategy matches neither
        // this route nor the bulk route, whose path is the separate literal box-models-supplies.
        return removed(
                () -> veoModule.removeBoxModelSupply(id, removeStrategy)
        );
    }

    /**
     * Bulk delete takes the ids as a JSON array in the body of a DELETE request. An empty array is
     * passed on as is, and the Map<String, Boolean> comes back from the module unchanged.
     */
    @DeleteMapping("box-models-supplies")
    public ResponseEntity<Map<String, Boolean>> removeBoxModelsSupplies(@RequestBody String[] ids) {
        // The bulk path is spelled box-models-supplies, with both words plural. A body of
        // ["a","b"] reaches the module as a two-element array.
        return removed(
                () -> veoModule.removeBoxModelsSupplies(ids)
        );
    }

    /**
     * This Java name is shared with the sim-card-model-supply update further down. The compiler
     * tells the two apart by parameter type and Spring by path, so renaming one does not move the
     * other's route.
     */
    @PutMapping("box-model-supply")
    public ResponseEntity<VeoTrackerBoxModelSupply> updateCourseGroup(@RequestBody VeoTrackerBoxModelSupply value) {
        // The body is the VeoTrackerBoxModelSupply the module returns, passed through updated
        // rather than created, so its response follows that helper.
        return updated(
                () -> veoModule.updateBoxModelSupply(value)
        );
    }

    /**
     * Returns refs rather than full entities, through the same validateQuery step as the find
     * above.
     */
    @PostMapping("box-model-supply/find-refs")
    public ResponseEntity<List<VeoTrackerBoxModelSupplyRef>> findTrackerBoxModelsSuppliesRefsByQuery(@RequestBody VeoTrackerBoxModelSupplyQueryData query) {
        // Route and query types match the plain find. Only the module call differs, returning
        // VeoTrackerBoxModelSupplyRef items instead of full entities.
        return foundList(
                () -> veoModule.findBoxModelsSuppliesRefsByQuery(
                        validateQuery(query, VeoTrackerBoxModelSupplyQueryData::new, VeoTrackerBoxModelSupplyQuery::new)
                )
        );
    }

//simCardModelSupply
    @GetMapping("sim-card-model-supply/id/{id}")
    public ResponseEntity<VeoSimCardModelSupply> findSimCardModelSupplyById(@PathVariable("id") String id) {
        // Same shape as the box-model-supply block under the prefix sim-card-model-supply. For
        // example, GET /fvm/sim-card-model-supply/id/42 passes the text "42" to
        // findSimCardModelSupplyById.
        return foundOptional(
                () -> veoModule.findSimCardModelSupplyById(id)
        );
    }

    @PostMapping("sim-card-model-supply/find")
    public ResponseEntity<List<VeoSimCardModelSupply>> findSimCardModelSuppliesByQuery(@RequestBody VeoSimCardModelSupplyQueryData query) {
        // Filters reach the module only through validateQuery's output. No path segment or request
        // parameter adds to them in any of the list finds.
        return foundList(
                () -> veoModule.findSimCardModelSuppliesByQuery(validateQuery(query, VeoSimCardModelSupplyQueryData::new, VeoSimCardModelSupplyQuery::new))
        );
    }

    @PostMapping("sim-card-model-supply/find/paginated")
    public ResponseEntity<AppPaginated<VeoSimCardModelSupply>> findPaginatedSimCardModelSuppliesByQuery(@RequestBody VeoSimCardModelSupplyQueryData query) {
        return found(
                () -> veoModule.findPaginatedSimCardModelSuppliesByQuery(validateQuery(query, VeoSimCardModelSupplyQueryData::new, VeoSimCardModelSupplyQuery::new))
        );
    }

    @GetMapping("sim-card-model-supply-ref/name/{name}")
    public ResponseEntity<VeoSimCardModelSupplyRef> findSimCardModelSupplyRefByName(@PathVariable("name") String name) {
        // The -ref suffix sits on the first segment here, as in every name-ref route of this
        // class, while id-ref routes carry it on the second.
        return foundOptional(
                () -> veoModule.findSimCardModelSupplyRefByName(name)
        );
    }

    @GetMapping("sim-card-model-supply/id-ref/{id}")
    public ResponseEntity<VeoSimCardModelSupplyRef> findSimCardModelSupplyRefById(@PathVariable("id") String id) {
        return foundOptional(
                () -> veoModule.findSimCardModelSupplyRefById(id)
        );
    }

    @PostMapping("sim-card-model-supply/find-refs")
    public ResponseEntity<List<VeoSimCardModelSupplyRef>> findSimCardModelSupplyRefsByQuery(@RequestBody VeoSimCardModelSupplyQueryData query) {
        // find-refs is declared after the paginated and id-ref handlers. Method order in the class
        // has no effect on routing, which Spring derives from the patterns alone.
        return foundList(
                () -> veoModule.findSimCardModelSupplyRefsByQuery(validateQuery(query, VeoSimCardModelSupplyQueryData::new, VeoSimCardModelSupplyQuery::new))
        );
    }

    @PostMapping("sim-card-model-supply")
    public ResponseEntity<VeoSimCardModelSupply> addSimCardModelSupply(@RequestBody VeoSimCardModelSupply simCardModelSupply) {
        // The posted VeoSimCardModelSupply goes to addSimCardModelSupply unchanged, and created
        // returns what the module stores.
        return created(
                () -> veoModule.addSimCardModelSupply(simCardModelSupply)
        );
    }

    @DeleteMapping("sim-card-model-supply/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeSimCardModelSupply(
            @PathVariable("id") String id, @PathVariable("removeStrategy") RemoveStrategy removeStrategy) {
        // The id and strategy are bound by their explicit annotation names, so renaming the Java
        // parameters does not change which segments they receive.
        return removed(
                () -> veoModule.removeSimCardModelSupply(id, removeStrategy)
        );
    }

    /**
     * The plural path sim-card-models-supplies mirrors the box-model bulk route, so clients need
     * the same models-supplies spelling for both bulk deletes.
     */
    @DeleteMapping("sim-card-models-supplies")
    public ResponseEntity<Map<String, Boolean>> removeSimCardModelsSupplies(@RequestBody String[] ids) {
        return removed(
                () -> veoModule.removeSimCardModelsSupplies(ids)
        );
    }

    /**
     * Overload of the updateCourseGroup above, selected by its VeoSimCardModelSupply parameter and
     * routed at sim-card-model-supply.
     */
    @PutMapping("sim-card-model-supply")
    public ResponseEntity<VeoSimCardModelSupply> updateCourseGroup(@RequestBody VeoSimCardModelSupply value) {
        return updated(
                () -> veoModule.updateSimCardModelSupply(value)
        );
    }

//SimCard
    @GetMapping("sim-card/id/{id}")
    public ResponseEntity<VeoSimCard> findSimCardById(@PathVariable("id") String id) {
        // GET /fvm/sim-card/id/{id}. The lower-case prefix sim-card here is unrelated to the
        // mixed-case SimCard-manufacturer routes further down; the two families share no path
        // prefix.
        return foundOptional(
                () -> veoModule.findSimCardById(id)
        );
    }

    @PostMapping("sim-card/find")
    public ResponseEntity<List<VeoSimCard>> findSimCardsByQuery(@RequestBody VeoSimCardQueryData query) {
        // POST /fvm/sim-card/find. The list comes back through foundList, as with the other plain
        // finds in the SIM card block.
        return foundList(
                () -> veoModule.findSimCardsByQuery(validateQuery(query, VeoSimCardQueryData::new, VeoSimCardQuery::new))
        );
    }

    @PostMapping("sim-card/find/paginated")
    public ResponseEntity<AppPaginated<VeoSimCard>> findPaginatedSimCardsByQuery(@RequestBody VeoSimCardQueryData query) {
        return found(
                () -> veoModule.findPaginatedSimCardsByQuery(validateQuery(query, VeoSimCardQueryData::new, VeoSimCardQuery::new))
        );
    }

    @GetMapping("sim-card-ref/name/{name}")
    public ResponseEntity<VeoSimCardRef> findSimCardRefByName(@PathVariable("name") String name) {
        // Name lookups for SIM cards return only refs. There is no sim-card/name/{name} route for
        // the full entity, unlike the box-model and sim-card-model blocks.
        return foundOptional(
                () -> veoModule.findSimCardRefByName(name)
        );
    }

    @GetMapping("sim-card/id-ref/{id}")
    public ResponseEntity<VeoSimCardRef> findSimCardRefById(@PathVariable("id") String id) {
        return foundOptional(
                () -> veoModule.findSimCardRefById(id)
        );
    }

    @PostMapping("sim-card/find-refs")
    public ResponseEntity<List<VeoSimCardRef>> findSimCardRefsByQuery(@RequestBody VeoSimCardQueryData query) {
        // Uses the same VeoSimCardQueryData and VeoSimCardQuery pairing as the full find, so one
        // query body can serve either route.
        return foundList(
                () -> veoModule.findSimCardRefsByQuery(validateQuery(query, VeoSimCardQueryData::new, VeoSimCardQuery::new))
        );
    }

    /**
     * The parameter named SimCard is the posted VeoSimCard body. It is handed to the module as
     * deserialised.
     */
    @PostMapping("sim-card")
    public ResponseEntity<VeoSimCard> addSimCard(@RequestBody VeoSimCard SimCard) {
        return created(
                () -> veoModule.addSimCard(SimCard)
        );
    }

    @DeleteMapping("sim-card/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeSimCard(
            @PathVariable("id") String id, @PathVariable("removeStrategy") RemoveStrategy removeStrategy) {
        // Only this single delete takes a strategy. The bulk forms at sim-cards and
        // sim-cards/destroy carry none, so how those remove rows is decided inside the module.
        return removed(
                () -> veoModule.removeSimCard(id, removeStrategy)
        );
    }

    @DeleteMapping("sim-cards")
    public ResponseEntity<Map<String, Boolean>> removeSimCards(@RequestBody String[] ids) {
        return removed(
                () -> veoModule.removeSimCards(ids)
        );
    }

    /**
     * Shares the body shape and result type of removeSimCards but calls a different module method,
     * destroySimCards. The extra "/destroy" segment keeps the two DELETE routes apart.
     */
    @DeleteMapping("sim-cards/destroy")
    public ResponseEntity<Map<String, Boolean>> destroySimCards(@RequestBody String[] ids) {
        return removed(
                () -> veoModule.destroySimCards(ids)
        );
    }

    @PutMapping("sim-card")
    public ResponseEntity<VeoSimCard> updateSimCard(@RequestBody VeoSimCard value) {
        // Update returns the module's VeoSimCard. updateSubscription and updateBox instead return
        // a Boolean through the same updated helper.
        return updated(
                () -> veoModule.updateSimCard(value)
        );
    }

// VeoClaim
    @GetMapping("claim/id/{id}")
    public ResponseEntity<VeoClaim> findClaimById(@PathVariable("id") String id) {
        // GET /fvm/claim/id/{id} starts the claim block, which has the full set: id lookup, find,
        // paginated find, ref by name and id, find-refs, add, both deletes and update.
        return foundOptional(
                () -> veoModule.findClaimById(id)
        );
    }

    @PostMapping("claim/find")
    public ResponseEntity<List<VeoClaim>> findClaimsByQuery(@RequestBody VeoClaimQueryData query) {
        // The claim query body is required JSON. An empty object {} is still a body and reaches
        // validateQuery, whatever that method then builds from it.
        return foundList(
                () -> veoModule.findClaimsByQuery(validateQuery(query, VeoClaimQueryData::new, VeoClaimQuery::new))
        );
    }

    @PostMapping("claim/find/paginated")
    public ResponseEntity<AppPaginated<VeoClaim>> findPaginatedClaimsByQuery(@RequestBody VeoClaimQueryData query) {
        return found(
                () -> veoModule.findPaginatedClaimsByQuery(validateQuery(query, VeoClaimQueryData::new, VeoClaimQuery::new))
        );
    }

    @GetMapping("claim-ref/name/{name}")
    public ResponseEntity<VeoClaimRef> findClaimRefByName(@PathVariable("name") String name) {
        // GET /fvm/claim-ref/name/{name}. The name must fit one path segment after decoding.
        return foundOptional(
                () -> veoModule.findClaimRefByName(name)
        );
    }

    @GetMapping("claim/id-ref/{id}")
    public ResponseEntity<VeoClaimRef> findClaimRefById(@PathVariable("id") String id) {
        return foundOptional(
                () -> veoModule.findClaimRefById(id)
        );
    }

    @PostMapping("claim/find-refs")
    public ResponseEntity<List<VeoClaimRef>> findClaimRefsByQuery(@RequestBody VeoClaimQueryData query) {
        return foundList(
                () -> veoModule.findClaimRefsByQuery(validateQuery(query, VeoClaimQueryData::new, VeoClaimQuery::new))
        );
    }

    @PostMapping("claim")
    public ResponseEntity<VeoClaim> addClaim(@RequestBody VeoClaim claim) {
        // POST /fvm/claim with a VeoClaim body. created wraps whatever addClaim returns.
        return created(
                () -> veoModule.addClaim(claim)
        );
    }

    @DeleteMapping("claim/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeClaim(
            @PathVariable("id") String id, @PathVariable("removeStrategy") RemoveStrategy removeStrategy) {
        return removed(
                () -> veoModule.removeClaim(id, removeStrategy)
        );
    }

    @DeleteMapping("claims")
    public ResponseEntity<Map<String, Boolean>> removeClaims(@RequestBody String[] ids) {
        // DELETE /fvm/claims. The plural literal keeps it apart from DELETE
        // claim/{id}/{removeStrategy}, which needs two more segments.
        return removed(
                () -> veoModule.removeClaims(ids)
        );
    }

    @PutMapping("claim")
    public ResponseEntity<VeoClaim> updateClaim(@RequestBody VeoClaim value) {
        // PUT /fvm/claim. The response is the VeoClaim from updateClaim through updated.
        return updated(
                () -> veoModule.updateClaim(value)
        );
    }

// VeoSubscriptionSuspension
    @GetMapping("subscription-suspension/id/{id}")
    public ResponseEntity<VeoSubscriptionSuspension> findSubscriptionSuspensionById(@PathVariable("id") String id) {
        // The suspension block follows the claim block exactly, under the prefix
        // subscription-suspension, with the same nine routes plus find-refs.
        return foundOptional(
                () -> veoModule.findSubscriptionSuspensionById(id)
        );
    }

    @PostMapping("subscription-suspension/find")
    public ResponseEntity<List<VeoSubscriptionSuspension>> findSubscriptionSuspensionsByQuery(@RequestBody VeoSubscriptionSuspensionQueryData query) {
        // POST /fvm/subscription-suspension/find pairs VeoSubscriptionSuspensionQueryData with
        // VeoSubscriptionSuspensionQuery. Those two constructor references must stay matched to
        // the entity.
        return foundList(
                () -> veoModule.findSubscriptionSuspensionsByQuery(validateQuery(query, VeoSubscriptionSuspensionQueryData::new, VeoSubscriptionSuspensionQuery::new))
        );
    }

    @PostMapping("subscription-suspension/find/paginated")
    public ResponseEntity<AppPaginated<VeoSubscriptionSuspension>> findPaginatedSubscriptionSuspensionsByQuery(@RequestBody VeoSubscriptionSuspensionQueryData query) {
        return found(
                () -> veoModule.findPaginatedSubscriptionSuspensionsByQuery(validateQuery(query, VeoSubscriptionSuspensionQueryData::new, VeoSubscriptionSuspensionQuery::new))
        );
    }

    @GetMapping("subscription-suspension-ref/name/{name}")
    public ResponseEntity<VeoSubscriptionSuspensionRef> findSubscriptionSuspensionRefByName(@PathVariable("name") String name) {
        return foundOptional(
                () -> veoModule.findSubscriptionSuspensionRefByName(name)
        );
    }

    @GetMapping("subscription-suspension/id-ref/{id}")
    public ResponseEntity<VeoSubscriptionSuspensionRef> findSubscriptionSuspensionRefById(@PathVariable("id") String id) {
        return foundOptional(
                () -> veoModule.findSubscriptionSuspensionRefById(id)
        );
    }

    @PostMapping("subscription-suspension/find-refs")
    public ResponseEntity<List<VeoSubscriptionSuspensionRef>> findSubscriptionSuspensionRefsByQuery(@RequestBody VeoSubscriptionSuspensionQueryData query) {
        return foundList(
                () -> veoModule.findSubscriptionSuspensionRefsByQuery(validateQuery(query, VeoSubscriptionSuspensionQueryData::new, VeoSubscriptionSuspensionQuery::new))
        );
    }

    @PostMapping("subscription-suspension")
    public ResponseEntity<VeoSubscriptionSuspension> addSubscriptionSuspension(@RequestBody VeoSubscriptionSuspension subscriptionSuspension) {
        // A suspension is created from the posted entity alone. No subscription is loaded or
        // checked here before addSubscriptionSuspension runs.
        return created(
                () -> veoModule.addSubscriptionSuspension(subscriptionSuspension)
        );
    }

    @DeleteMapping("subscription-suspension/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeSubscriptionSuspension(
            @PathVariable("id") String id, @PathVariable("removeStrategy") RemoveStrategy removeStrategy) {
        return removed(
                () -> veoModule.removeSubscriptionSuspension(id, removeStrategy)
        );
    }

    @DeleteMapping("subscription-suspensions")
    public ResponseEntity<Map<String, Boolean>> removeSubscriptionSuspensions(@RequestBody String[] ids) {
        // DELETE /fvm/subscription-suspensions with a JSON array of ids. Each id's outcome comes
        // back in the Map<String, Boolean> from the module.
        return removed(
                () -> veoModule.removeSubscriptionSuspensions(ids)
        );
    }

    @PutMapping("subscription-suspension")
    public ResponseEntity<VeoSubscriptionSuspension> updateSubscriptionSuspension(@RequestBody VeoSubscriptionSuspension value) {
        return updated(
                () -> veoModule.updateSubscriptionSuspension(value)
        );
    }

// VeoClaimSubscription
    @GetMapping("claim-subscription/id/{id}")
    public ResponseEntity<VeoClaimSubscription> findClaimSubscriptionById(@PathVariable("id") String id) {
        // Claim subscriptions use the prefix claim-subscription. The lookup pattern is the same
        // foundOptional one as the claim block.
        return foundOptional(
                () -> veoModule.findClaimSubscriptionById(id)
        );
    }

    @PostMapping("claim-subscription/find")
    public ResponseEntity<List<VeoClaimSubscription>> findClaimSubscriptionsByQuery(@RequestBody VeoClaimSubscriptionQueryData query) {
        return foundList(
                () -> veoModule.findClaimSubscriptionsByQuery(validateQuery(query, VeoClaimSubscriptionQueryData::new, VeoClaimSubscriptionQuery::new))
        );
    }

    @PostMapping("claim-subscription/find/paginated")
    public ResponseEntity<AppPaginated<VeoClaimSubscription>> findPaginatedClaimSubscriptionsByQuery(@RequestBody VeoClaimSubscriptionQueryData query) {
        return found(
                () -> veoModule.findPaginatedClaimSubscriptionsByQuery(validateQuery(query, VeoClaimSubscriptionQueryData::new, VeoClaimSubscriptionQuery::new))
        );
    }

    @GetMapping("claim-subscription-ref/name/{name}")
    public ResponseEntity<VeoClaimSubscriptionRef> findClaimSubscriptionRefByName(@PathVariable("name") String name) {
        return foundOptional(
                () -> veoModule.findClaimSubscriptionRefByName(name)
        );
    }

    @GetMapping("claim-subscription/id-ref/{id}")
    public ResponseEntity<VeoClaimSubscriptionRef> findClaimSubscriptionRefById(@PathVariable("id") String id) {
        return foundOptional(
                () -> veoModule.findClaimSubscriptionRefById(id)
        );
    }

    @PostMapping("claim-subscription/find-refs")
    public ResponseEntity<List<VeoClaimSubscriptionRef>> findClaimSubscriptionRefsByQuery(@RequestBody VeoClaimSubscriptionQueryData query) {
        return foundList(
                () -> veoModule.findClaimSubscriptionRefsByQuery(validateQuery(query, VeoClaimSubscriptionQueryData::new, VeoClaimSubscriptionQuery::new))
        );
    }

    @PostMapping("claim-subscription")
    public ResponseEntity<VeoClaimSubscription> addClaimSubscription(@RequestBody VeoClaimSubscription claim) {
        // The parameter is named claim, like in addClaim, but its type here is
        // VeoClaimSubscription, so the body must have the claim-subscription shape.
        return created(
                () -> veoModule.addClaimSubscription(claim)
        );
    }

    @DeleteMapping("claim-subscription/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeClaimSubscription(
            @PathVariable("id") String id, @PathVariable("removeStrategy") RemoveStrategy removeStrategy) {
        return removed(
                () -> veoModule.removeClaimSubscription(id, removeStrategy)
        );
    }

    @DeleteMapping("claim-subscriptions")
    public ResponseEntity<Map<String, Boolean>> removeClaimSubscriptions(@RequestBody String[] ids) {
        // DELETE /fvm/claim-subscriptions, the plural of the prefix, takes the ids as a JSON array
        // body.
        return removed(
                () -> veoModule.removeClaimSubscriptions(ids)
        );
    }

    @PutMapping("claim-subscription")
    public ResponseEntity<VeoClaimSubscription> updateClaimSubscription(@RequestBody VeoClaimSubscription value) {
        return updated(
                () -> veoModule.updateClaimSubscription(value)
        );
    }
// VeoClaimItem

    @GetMapping("claim-item/id/{id}")
    public ResponseEntity<VeoClaimItem> findClaimItemById(@PathVariable("id") String id) {
        // Claim items use the prefix claim-item and the same handler set as claims.
        return foundOptional(
                () -> veoModule.findClaimItemById(id)
        );
    }

    @PostMapping("claim-item/find")
    public ResponseEntity<List<VeoClaimItem>> findClaimItemsByQuery(@RequestBody VeoClaimItemQueryData query) {
        return foundList(
                () -> veoModule.findClaimItemsByQuery(validateQuery(query, VeoClaimItemQueryData::new, VeoClaimItemQuery::new))
        );
    }

    @PostMapping("claim-item/find/paginated")
    public ResponseEntity<AppPaginated<VeoClaimItem>> findPaginatedClaimItemsByQuery(@RequestBody VeoClaimItemQueryData query) {
        return found(
                () -> veoModule.findPaginatedClaimItemsByQuery(validateQuery(query, VeoClaimItemQueryData::new, VeoClaimItemQuery::new))
        );
    }

    @GetMapping("claim-item-ref/name/{name}")
    public ResponseEntity<VeoClaimItemRef> findClaimItemRefByName(@PathVariable("name") String name) {
        return foundOptional(
                () -> veoModule.findClaimItemRefByName(name)
        );
    }

    @GetMapping("claim-item/id-ref/{id}")
    public ResponseEntity<VeoClaimItemRef> findClaimItemRefById(@PathVariable("id") String id) {
        return foundOptional(
                () -> veoModule.findClaimItemRefById(id)
        );
    }

    @PostMapping("claim-item/find-refs")
    public ResponseEntity<List<VeoClaimItemRef>> findClaimItemRefsByQuery(@RequestBody VeoClaimItemQueryData query) {
        return foundList(
                () -> veoModule.findClaimItemRefsByQuery(validateQuery(query, VeoClaimItemQueryData::new, VeoClaimItemQuery::new))
        );
    }

    @PostMapping("claim-item")
    public ResponseEntity<VeoClaimItem> addClaimItem(@RequestBody VeoClaimItem claimItem) {
        // POST /fvm/claim-item adds one item from the posted VeoClaimItem. No parent claim is
        // looked up here.
        return created(
                () -> veoModule.addClaimItem(claimItem)
        );
    }

    @DeleteMapping("claim-item/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeClaimItem(
            @PathVariable("id") String id, @PathVariable("removeStrategy") RemoveStrategy removeStrategy) {
        return removed(
                () -> veoModule.removeClaimItem(id, removeStrategy)
        );
    }

    @DeleteMapping("claim-items")
    public ResponseEntity<Map<String, Boolean>> removeClaimItems(@RequestBody String[] ids) {
        // DELETE /fvm/claim-items with a JSON array body of ids.
        return removed(
                () -> veoModule.removeClaimItems(ids)
        );
    }

    @PutMapping("claim-item")
    public ResponseEntity<VeoClaimItem> updateClaimItem(@RequestBody VeoClaimItem value) {
        return updated(
                () -> veoModule.updateClaimItem(value)
        );
    }

//VeoCustomerContract
    @PostMapping("customer-contract")
    public ResponseEntity<VeoCustomerContract> addCustomerContract(@RequestBody VeoCustomerContract contract) {
        // POST /fvm/customer-contract. The posted VeoCustomerContract, with any nested data
        // Jackson mapped into it, goes to addCustomerContract unchanged.
        return created(
                () -> veoModule.addCustomerContract(contract)
        );
    }

    @PutMapping("customer-contract")
    public ResponseEntity<VeoCustomerContract> updateCustomerContract(@RequestBody VeoCustomerContract contract) {
        // The contract update is reported through created, not updated, so its response follows
        // that helper.
        return created(
                () -> veoModule.updateCustomerContract(contract)
        );
    }

    @PostMapping("customer-contract/find")
    public ResponseEntity<List<VeoCustomerContract>> findCustomerContractsByQuery(@RequestBody VeoCustomerContractQueryData query) {
        // POST /fvm/customer-contract/find. Contracts have no name-ref or id-ref routes; single
        // contracts are fetched by id, by ref, or through active-contract/find.
        return foundList(
                () -> veoModule.findCustomerContractsByQuery(validateQuery(query, VeoCustomerContractQueryData::new, VeoCustomerContractQuery::new))
        );
    }

    @PostMapping("customer-contract/find/paginated")
    public ResponseEntity<AppPaginated<VeoCustomerContract>> findPaginatedCustomerContractsByQuery(@RequestBody VeoCustomerContractQueryData query) {
        // The literal find/paginated and find/ref routes sit side by side under find. Neither uses
        // a path variable, so they cannot shadow each other.
        return found(
                () -> veoModule.findPaginatedCustomerContractsByQuery(validateQuery(query, VeoCustomerContractQueryData::new, VeoCustomerContractQuery::new))
        );
    }

    @PostMapping("customer-contract/find-refs")
    public ResponseEntity<List<VeoCustomerContractRef>> findCustomerContractRefsByQuery(@RequestBody VeoCustomerContractQueryData query) {
        return foundList(
                () -> veoModule.findCustomerContractRefsByQuery(validateQuery(query, VeoCustomerContractQueryData::new, VeoCustomerContractQuery::new))
        );
    }

    /**
     * Unlike the foundOptional lookups, this unwraps the Optional with get() inside the lambda. An
     * absent contract therefore throws NoSuchElementException within found, and the response is
     * whatever found makes of that exception.
     */
    @PostMapping("customer-contract/find/ref")
    public ResponseEntity<VeoCustomerContract> findCustomerContractByRef(@RequestBody VeoCustomerContractRef ref) {
        return found(
                () -> veoModule.findCustomerContractByRef(ref).get()
        );
    }

    /**
     * The URL template names the strategy segment deleteStrategy while every other single delete
     * uses removeStrategy.
     */
    @DeleteMapping("customer-contract/{id}/{deleteStrategy}")
    public ResponseEntity<Boolean> removeCustomerContract(
            @PathVariable("id") String id, @PathVariable("deleteStrategy") RemoveStrategy removeStrategy) {
        // The annotation name deleteStrategy, not the Java parameter name removeStrategy, is what
        // must match the {deleteStrategy} segment.
        return removed(
                () -> veoModule.removeCustomerContract(id, removeStrategy)
        );
    }

    /**
     * This bulk delete shares the path "customer-contract" with the POST and PUT handlers. The
     * HTTP method alone selects the handler.
     */
    @DeleteMapping("customer-contract")
    public ResponseEntity<Map<String, Boolean>> removeCustomerContracts(@RequestBody String[] ids) {
        return removed(
                () -> veoModule.removeCustomerContracts(ids)
        );
    }

    /**
     * GET /fvm/customer-contract/id/{id}. Unlike the foundOptional lookups of other entities, the
     * contract id lookup goes through found.
     */
    @GetMapping("customer-contract/id/{id}")
    public ResponseEntity<VeoCustomerContract> findCustomerContractById(@PathVariable("id") String id) {
        // Same get() unwrapping as findCustomerContractByRef. An unknown id surfaces as
        // NoSuchElementException inside found.
        return found(
                () -> veoModule.findCustomerContractById(id).get()
        );
    }

    /**
     * POST /fvm/customer-contract/duplicate takes the source contract as a ref body. The copy's
     * content is built entirely by the module.
     */
    @PostMapping("customer-contract/duplicate")
    public ResponseEntity<VeoCustomerContract> duplicateCustomerContract(
            @RequestBody VeoCustomerContractRef ref
    ) {
        // The duplicate is requested with a ref in the body and returned through found, with the
        // same get() unwrapping of the module's Optional.
        return found(
                () -> veoModule.duplicateCustomerContract(ref).get()
        );
    }

    /**
     * Streams the generated contract document as a download. foundResponseEntity takes a lambda
     * that builds the whole ResponseEntity, so the status, length, type and disposition are all
     * decided inside it.
     */
    @PostMapping("customer-contract/docx")
    public ResponseEntity<Resource> generateDocx(@RequestBody VeoCustomerContractRef contractRef) {
        return foundResponseEntity(
                () -> {
                    // Generation happens inside the lambda, so a failure while building the
                    // document is handled by foundResponseEntity.
                    FsResource f = veoModule.generateDocx(contractRef);
                    // Spring's InputStreamResource hands out its stream only once. Nothing here
                    // may read it before Spring writes the body.
                    InputStreamResource resource = new InputStreamResource(f.getInputStream());
                    // Content-Length comes from f.getSize() and must equal the number of bytes the
                    // stream yields. MediaType.valueOf throws InvalidMediaTypeException for an
                    // empty or unparsable content type. The original file name is wrapped in
                    // double quotes inside the header.
                    return ResponseEntity
                            .ok()
                            .contentLength(f.getSize())
                            .contentType(MediaType.valueOf(f.getContentType()))
                            .header(HttpHeaders.CONTENT_DISPOSITION, "attachment;filename=\"" + f.getOriginalFilename() + "\"")
                            .body(resource);

                }
        );
    }

    /**
     * Same steps as generateDocx. Only the module call differs, so the two must stay in step on
     * headers and length handling.
     */
    @PostMapping("customer-contract/pdf")
    public ResponseEntity<Resource> generatePdf(@RequestBody VeoCustomerContractRef contractRef) {
        return foundResponseEntity(
                () -> {
                    // The PDF is produced inside the lambda, so a failure while building it goes
                    // to foundResponseEntity.
                    FsResource f = veoModule.generatePdf(contractRef);
                    // Only the stream is opened here. Its bytes are read later, when Spring writes
                    // the response, so the source behind f must still be readable at that point.
                    InputStreamResource resource = new InputStreamResource(f.getInputStream());
                    // With an original file name of contract.pdf the header reads
                    // attachment;filename="contract.pdf", with no space after the semicolon,
                    // unlike the POI and trip exports.
                    return ResponseEntity
                            .ok()
                            .contentLength(f.getSize())
                            .contentType(MediaType.valueOf(f.getContentType()))
                            .header(HttpHeaders.CONTENT_DISPOSITION, "attachment;filename=\"" + f.getOriginalFilename() + "\"")
                            .body(resource);

                }
        );
    }

    /**
     * The path segment "customer-invoice-NoticeOfDefault" is mixed case. Spring matches paths
     * case-sensitively by default, so the casing is part of the route.
     */
    @PostMapping("customer-invoice-NoticeOfDefault/email")
    public ResponseEntity<Boolean> onSendNoticeOfDefaultEmail(@RequestBody InvcCustomerPieceRef invoiceRef) {
        // The Boolean from onSendNoticeOfDefaultEmail is the whole response. The invoice piece ref
        // is passed on exactly as posted.
        return found(
                () -> veoModule.onSendNoticeOfDefaultEmail(invoiceRef)
        );
    }

    /**
     * The body is an AppUserRef, although the module method is findVehiclesByCustomer. The ref is
     * passed on as it is.
     */
    @PostMapping("customer/vehicles")
    public ResponseEntity<List<AvlVehicle>> findVehiclesByUser(@RequestBody AppUserRef ref) {
        return found(
                () -> veoModule.findVehiclesByCustomer(ref)
        );
    }

    /**
     * Termination, archiving and activation below each take a contract ref and return the module's
     * Boolean through found. No state check happens here.
     */
    @PostMapping("customer-contract/terminate-contract")
    public ResponseEntity<Boolean> terminateContract(@RequestBody VeoCustomerContractRef contractRef) {
        // Terminate, archive and activate each have their own literal route under
        // customer-contract. No ordering between them is enforced here; each call reaches the
        // module independently.
        return found(
                () -> veoModule.terminateContract(contractRef)
        );
    }

    @PostMapping("customer-contract/archive-contract")
    public ResponseEntity<Boolean> archiveContract(@RequestBody VeoCustomerContractRef contractRef) {
        // The result is whatever Boolean archiveContract returns, passed through found, as with
        // the other contract state changes.
        return found(
                () -> veoModule.archiveContract(contractRef)
        );
    }

    /**
     * The subscriptions come straight from the request body. Nothing here loads or compares them
     * with stored rows before the guarantee is computed.
     */
    @PostMapping("customer-contract/calculate-guarantee")
    public ResponseEntity<Double> calculateGuarantee(@RequestBody List<VeoSubscription> subs) {
        // The guarantee comes back as a boxed Double through found. Jackson writes it as a bare
        // JSON number.
        return found(
                () -> veoModule.calculateGuarantee(subs)
        );
    }

    /**
     * The parameter is named contract but is a VeoCustomerContractRef, the same type the terminate
     * and archive routes take.
     */
    @PostMapping("customer-contract/activate-contract")
    public ResponseEntity<Boolean> activateContract(@RequestBody VeoCustomerContractRef contract) {
        // activateContract receives the ref unchanged. Whether the contract may be activated is
        // left entirely to the module.
        return found(
                () -> veoModule.activateContract(contract)
        );
    }

    /**
     * Takes a customer ref, not a query body, so there is no validateQuery step.
     */
    @PostMapping("active-contract/find")
    public ResponseEntity<List<VeoCustomerContract>> findActiveContractsByCustomer(@RequestBody InvcCustomerRef customerRef) {
        return foundList(
                () -> veoModule.findActiveContractsByCustomer(customerRef)
        );
    }

    // BoxManufacturer
    @GetMapping("box-manufacturer/id/{id}")
    public ResponseEntity<VeoTrackerBoxManufacturer> findBoxManufacturerById(@PathVariable("id") String id) {
        // GET /fvm/box-manufacturer/id/{id}. The blank line before the closing brace is layout
        // only; the handler behaves like the other id lookups.
        return foundOptional(
                () -> veoModule.findBoxManufacturerById(id)
        );

    }

    @PostMapping("box-manufacturer/find")
    public ResponseEntity<List<VeoTrackerBoxManufacturer>> findBoxManufacturersByQuery(@RequestBody VeoTrackerBoxManufacturerQueryData query) {
        // The query is spread over several lines but is the same single validateQuery call as the
        // other finds, pairing VeoTrackerBoxManufacturerQueryData with
        // VeoTrackerBoxManufacturerQuery.
        return foundList(
                () -> veoModule.findBoxManufacturersByQuery(
                        validateQuery(query, VeoTrackerBoxManufacturerQueryData::new, VeoTrackerBoxManufacturerQuery::new)
                )
        );
    }

    @PostMapping("box-manufacturer/find/paginated")
    public ResponseEntity<AppPaginated<VeoTrackerBoxManufacturer>> findPaginatedBoxManufacturersByQuery(@RequestBody VeoTrackerBoxManufacturerQueryData query) {
        // The paginated variant returns AppPaginated<VeoTrackerBoxManufacturer> through found, as
        // every paginated route in this class does.
        return found(
                () -> veoModule.findPaginatedBoxManufacturersByQuery(validateQuery(query, VeoTrackerBoxManufacturerQueryData::new, VeoTrackerBoxManufacturerQuery::new))
        );
    }

    @GetMapping("box-manufacturer-ref/name/{name}")
    public ResponseEntity<VeoTrackerBoxManufacturerRef> findBoxManufacturerRefByName(@PathVariable("name") String name) {
        return foundOptional(
                () -> veoModule.findBoxManufacturerRefByName(name)
        );
    }

    @GetMapping("box-manufacturer/id-ref/{id}")
    public ResponseEntity<VeoTrackerBoxManufacturerRef> findBoxManufacturerRefById(@PathVariable("id") String id) {
        // Box manufacturers have no find-refs route. Refs can only be fetched one at a time, by
        // name here or by id.
        return foundOptional(
                () -> veoModule.findBoxManufacturerRefById(id)
        );
    }

    @PostMapping("box-manufacturer")
    public ResponseEntity<VeoTrackerBoxManufacturer> addBoxManufacturer(@RequestBody VeoTrackerBoxManufacturer BoxManufacturer) {
        // POST /fvm/box-manufacturer. The parameter spelled like a type is just the posted
        // VeoTrackerBoxManufacturer handed to addBoxManufacturer.
        return created(
                () -> veoModule.addBoxManufacturer(BoxManufacturer)
        );
    }

    @DeleteMapping("box-manufacturer/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeBoxManufacturer(
            @PathVariable("id") String id, @PathVariable("removeStrategy") RemoveStrategy removeStrategy) {
        return removed(
                () -> veoModule.removeBoxManufacturer(id, removeStrategy)
        );
    }

    @DeleteMapping("box-manufacturers")
    public ResponseEntity<Map<String, Boolean>> removeBoxManufacturers(@RequestBody String[] ids) {
        // DELETE /fvm/box-manufacturers. A DELETE on the singular box-manufacturer with a body
        // matches no route in this block.
        return removed(
                () -> veoModule.removeBoxManufacturers(ids)
        );
    }

    @PutMapping("box-manufacturer")
    public ResponseEntity<VeoTrackerBoxManufacturer> updateBoxManufacturer(@RequestBody VeoTrackerBoxManufacturer value) {
        // PUT /fvm/box-manufacturer returns the updated entity from updateBoxManufacturer.
        return updated(
                () -> veoModule.updateBoxManufacturer(value)
        );
    }

// BoxModel
    @PostMapping("box-model")
    public ResponseEntity<VeoTrackerBoxModel> addBoxModel(@RequestBody VeoTrackerBoxModel value) {
        // Routes here say box-model while every module method says TrackerBoxModel, so searching
        // for one name will not find the other.
        return created(
                () -> veoModule.addTrackerBoxModel(value)
        );
    }

    @PutMapping("box-model")
    public ResponseEntity<VeoTrackerBoxModel> updateBoxModel(@RequestBody VeoTrackerBoxModel value) {
        // PUT /fvm/box-model returns the VeoTrackerBoxModel from updateTrackerBoxModel through
        // updated.
        return updated(
                () -> veoModule.updateTrackerBoxModel(value)
        );
    }

    @DeleteMapping("box-model/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeBoxModel(
            @PathVariable("id") String id, @PathVariable("removeStrategy") RemoveStrategy removeStrategy) {
        return removed(
                () -> veoModule.removeTrackerBoxModel(id, removeStrategy)
        );
    }

    @DeleteMapping("box-models")
    public ResponseEntity<Map<String, Boolean>> removeBoxModels(@RequestBody String[] ids) {
        // DELETE /fvm/box-models with an id array. removeTrackerBoxModels reports per id in the
        // returned map.
        return removed(
                () -> veoModule.removeTrackerBoxModels(ids)
        );
    }

    @GetMapping("box-model-ref/name/{name}")
    public ResponseEntity<VeoTrackerBoxModelRef> findBoxModelRefByName(@PathVariable("name") String name) {
        return foundOptional(
                () -> veoModule.findTrackerBoxModelRefByName(name)
        );
    }

    @GetMapping("box-model/id-ref/{id}")
    public ResponseEntity<VeoTrackerBoxModelRef> findBoxModelRefById(@PathVariable("id") String id) {
        return foundOptional(
                () -> veoModule.findTrackerBoxModelRefById(id)
        );
    }

    @GetMapping("box-model/id/{id}")
    public ResponseEntity<VeoTrackerBoxModel> findBoxModelById(@PathVariable("id") String id) {
        // Box models, SIM card models and furniture types each offer full-entity lookups by id and
        // by name next to their ref lookups.
        return foundOptional(
                () -> veoModule.findTrackerBoxModelById(id)
        );
    }

    @GetMapping("box-model/name/{name}")
    public ResponseEntity<VeoTrackerBoxModel> findBoxModelByName(@PathVariable("name") String name) {
        // The name is matched as decoded from the path, so box-model/name/Box%20A reaches
        // findTrackerBoxModelByName as "Box A".
        return foundOptional(
                () -> veoModule.findTrackerBoxModelByName(name)
        );
    }

    @PostMapping("box-model/find-refs")
    public ResponseEntity<List<VeoTrackerBoxModelRef>> findBoxModelRefsByQuery(@RequestBody VeoTrackerBoxModelQueryData query) {
        // Returns a flat list of refs. tree-refs returns the same kind of refs arranged as
        // AppTreeNode entries.
        return foundList(
                () -> veoModule.findTrackerBoxModelRefsByQuery(validateQuery(query, VeoTrackerBoxModelQueryData::new, VeoTrackerBoxModelQuery::new))
        );
    }

    @PostMapping("box-model/find")
    public ResponseEntity<List<VeoTrackerBoxModel>> findBoxModelsByQuery(@RequestBody VeoTrackerBoxModelQueryData query) {
        // POST /fvm/box-model/find returns full VeoTrackerBoxModel rows through foundList.
        return foundList(
                () -> veoModule.findTrackerBoxModelsByQuery(validateQuery(query, VeoTrackerBoxModelQueryData::new, VeoTrackerBoxModelQuery::new))
        );
    }

    @PostMapping("box-model/find/paginated")
    public ResponseEntity<AppPaginated<VeoTrackerBoxModel>> findPaginatedBoxModelsByQuery(@RequestBody VeoTrackerBoxModelQueryData query) {
        // Paginated box-model search. It uses the same query pairing as the flat and tree finds.
        return found(
                () -> veoModule.findPaginatedTrackerBoxModelsByQuery(validateQuery(query, VeoTrackerBoxModelQueryData::new, VeoTrackerBoxModelQuery::new))
        );
    }

    /**
     * Returns tree nodes of refs built from the query. The full-entity tree is served separately
     * at box-model/tree.
     */
    @PostMapping("box-model/tree-refs")
    public ResponseEntity<List<AppTreeNode<VeoTrackerBoxModelRef>>> findBoxModelRefsTreeByQuery(@RequestBody VeoTrackerBoxModelQueryData query) {
        return foundList(
                () -> veoModule.findTrackerBoxModelRefsTreeByQuery(validateQuery(query, VeoTrackerBoxModelQueryData::new, VeoTrackerBoxModelQuery::new))
        );
    }

    /**
     * Fetches a single tree node by id. An absent node goes through foundOptional.
     */
    @GetMapping("box-model-node/{id}")
    public ResponseEntity<AppTreeNode<VeoTrackerBoxModel>> findBoxModelNode(@PathVariable("id") String id) {
        return foundOptional(
                () -> veoModule.findTrackerBoxModelNode(id)
        );
    }

    @PostMapping("box-model/tree")
    public ResponseEntity<List<AppTreeNode<VeoTrackerBoxModel>>> findBoxModelsTreeByQuery(@RequestBody VeoTrackerBoxModelQueryData query) {
        // The full-entity counterpart of tree-refs. Both take the same query body, so a client
        // switches between them by path alone.
        return foundList(
                () -> veoModule.findTrackerBoxModelsTreeByQuery(validateQuery(query, VeoTrackerBoxModelQueryData::new, VeoTrackerBoxModelQuery::new))
        );
    }

    /**
     * path is one path segment, so it cannot carry an unencoded "/". createdDto returns the
     * module's NCreatedDto as the body.
     */
    @PostMapping("box-model/find-or-create/{path}")
    public ResponseEntity<NCreatedDto<VeoTrackerBoxModel>> findOrCreateBoxModel(@PathVariable("path") String path) {
        return createdDto(
                () -> veoModule.findOrCreateTrackerBoxModel(path)
        );
    }

    // SimCardManufacturer
    @GetMapping("SimCard-manufacturer/id/{id}")
    public ResponseEntity<VeoSimCardManufacturer> findSimCardManufacturerById(@PathVariable("id") String id) {
        // The SimCard-manufacturer routes are mixed case. With Spring's case-sensitive matching,
        // "simcard-manufacturer" or "sim-card-manufacturer" would not reach these handlers.
        return foundOptional(
                () -> veoModule.findSimCardManufacturerById(id)
        );

    }

    /**
     * POST /fvm/SimCard-manufacturer/find. The mixed-case prefix applies to every route in this
     * block, including the -ref lookups and the plural delete.
     */
    @PostMapping("SimCard-manufacturer/find")
    public ResponseEntity<List<VeoSimCardManufacturer>> findSimCardManufacturersByQuery(@RequestBody VeoSimCardManufacturerQueryData query) {
        return foundList(
                () -> veoModule.findSimCardManufacturersByQuery(
                        validateQuery(query, VeoSimCardManufacturerQueryData::new, VeoSimCardManufacturerQuery::new)
                )
        );
    }

    @PostMapping("SimCard-manufacturer/find/paginated")
    public ResponseEntity<AppPaginated<VeoSimCardManufacturer>> findPaginatedSimCardManufacturersByQuery(@RequestBody VeoSimCardManufacturerQueryData query) {
        // Paginated manufacturer search through found, with the same query pairing as the flat
        // find.
        return found(
                () -> veoModule.findPaginatedSimCardManufacturersByQuery(validateQuery(query, VeoSimCardManufacturerQueryData::new, VeoSimCardManufacturerQuery::new))
        );
    }

    @GetMapping("SimCard-manufacturer-ref/name/{name}")
    public ResponseEntity<VeoSimCardManufacturerRef> findSimCardManufacturerRefByName(@PathVariable("name") String name) {
        // GET /fvm/SimCard-manufacturer-ref/name/{name}. The -ref suffix follows the mixed-case
        // prefix.
        return foundOptional(
                () -> veoModule.findSimCardManufacturerRefByName(name)
        );
    }

    @GetMapping("SimCard-manufacturer/id-ref/{id}")
    public ResponseEntity<VeoSimCardManufacturerRef> findSimCardManufacturerRefById(@PathVariable("id") String id) {
        // Like box manufacturers, SIM card manufacturers have no find-refs route; refs come one at
        // a time.
        return foundOptional(
                () -> veoModule.findSimCardManufacturerRefById(id)
        );
    }

    @PostMapping("SimCard-manufacturer")
    public ResponseEntity<VeoSimCardManufacturer> addSimCardManufacturer(@RequestBody VeoSimCardManufacturer SimCardManufacturer) {
        // POST /fvm/SimCard-manufacturer. The posted entity goes unchanged to
        // addSimCardManufacturer.
        return created(
                () -> veoModule.addSimCardManufacturer(SimCardManufacturer)
        );
    }

    @DeleteMapping("SimCard-manufacturer/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeSimCardManufacturer(
            @PathVariable("id") String id, @PathVariable("removeStrategy") RemoveStrategy removeStrategy) {
        return removed(
                () -> veoModule.removeSimCardManufacturer(id, removeStrategy)
        );
    }

    @DeleteMapping("SimCard-manufacturers")
    public ResponseEntity<Map<String, Boolean>> removeSimCardManufacturers(@RequestBody String[] ids) {
        // DELETE /fvm/SimCard-manufacturers keeps the capital S and C of the singular routes.
        return removed(
                () -> veoModule.removeSimCardManufacturers(ids)
        );
    }

    @PutMapping("SimCard-manufacturer")
    public ResponseEntity<VeoSimCardManufacturer> updateSimCardManufacturer(@RequestBody VeoSimCardManufacturer value) {
        // PUT /fvm/SimCard-manufacturer returns the updated VeoSimCardManufacturer.
        return updated(
                () -> veoModule.updateSimCardManufacturer(value)
        );
    }

    // SimCardModel
    @PostMapping("sim-card-model")
    public ResponseEntity<VeoSimCardModel> addSimCardModel(@RequestBody VeoSimCardModel value) {
        // The SIM card model block mirrors the box-model block route for route, under
        // sim-card-model, but its module methods keep the SimCardModel names.
        return created(
                () -> veoModule.addSimCardModel(value)
        );
    }

    @PutMapping("sim-card-model")
    public ResponseEntity<VeoSimCardModel> updateSimCardModel(@RequestBody VeoSimCardModel value) {
        // PUT /fvm/sim-card-model returns the VeoSimCardModel from updateSimCardModel.
        return updated(
                () -> veoModule.updateSimCardModel(value)
        );
    }

    @DeleteMapping("sim-card-model/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeSimCardModel(
            @PathVariable("id") String id, @PathVariable("removeStrategy") RemoveStrategy removeStrategy) {
        return removed(
                () -> veoModule.removeSimCardModel(id, removeStrategy)
        );
    }

    @DeleteMapping("sim-card-models")
    public ResponseEntity<Map<String, Boolean>> removeSimCardModels(@RequestBody String[] ids) {
        // DELETE /fvm/sim-card-models with a JSON array body of ids.
        return removed(
                () -> veoModule.removeSimCardModels(ids)
        );
    }

    @GetMapping("sim-card-model-ref/name/{name}")
    public ResponseEntity<VeoSimCardModelRef> findSimCardModelRefByName(@PathVariable("name") String name) {
        return foundOptional(
                () -> veoModule.findSimCardModelRefByName(name)
        );
    }

    @GetMapping("sim-card-model/id-ref/{id}")
    public ResponseEntity<VeoSimCardModelRef> findSimCardModelRefById(@PathVariable("id") String id) {
        return foundOptional(
                () -> veoModule.findSimCardModelRefById(id)
        );
    }

    @GetMapping("sim-card-model/id/{id}")
    public ResponseEntity<VeoSimCardModel> findSimCardModelById(@PathVariable("id") String id) {
        return foundOptional(
                () -> veoModule.findSimCardModelById(id)
        );
    }

    @GetMapping("sim-card-model/name/{name}")
    public ResponseEntity<VeoSimCardModel> findSimCardModelByName(@PathVariable("name") String name) {
        // GET /fvm/sim-card-model/name/{name} returns the full entity.
        // sim-card-model-ref/name/{name} returns only the ref.
        return foundOptional(
                () -> veoModule.findSimCardModelByName(name)
        );
    }

    @PostMapping("sim-card-model/find-refs")
    public ResponseEntity<List<VeoSimCardModelRef>> findSimCardModelRefsByQuery(@RequestBody VeoSimCardModelQueryData query) {
        return foundList(
                () -> veoModule.findSimCardModelRefsByQuery(validateQuery(query, VeoSimCardModelQueryData::new, VeoSimCardModelQuery::new))
        );
    }

    @PostMapping("sim-card-model/find")
    public ResponseEntity<List<VeoSimCardModel>> findSimCardModelsByQuery(@RequestBody VeoSimCardModelQueryData query) {
        // Flat list of full models. The tree routes below take the same VeoSimCardModelQueryData
        // body.
        return foundList(
                () -> veoModule.findSimCardModelsByQuery(validateQuery(query, VeoSimCardModelQueryData::new, VeoSimCardModelQuery::new))
        );
    }

    @PostMapping("sim-card-model/find/paginated")
    public ResponseEntity<AppPaginated<VeoSimCardModel>> findPaginatedSimCardModelsByQuery(@RequestBody VeoSimCardModelQueryData query) {
        return found(
                () -> veoModule.findPaginatedSimCardModelsByQuery(validateQuery(query, VeoSimCardModelQueryData::new, VeoSimCardModelQuery::new))
        );
    }

    @PostMapping("sim-card-model/tree-refs")
    public ResponseEntity<List<AppTreeNode<VeoSimCardModelRef>>> findSimCardModelRefsTreeByQuery(@RequestBody VeoSimCardModelQueryData query) {
        // Tree of refs built from the query, returned through foundList like the box-model tree
        // routes.
        return foundList(
                () -> veoModule.findSimCardModelRefsTreeByQuery(validateQuery(query, VeoSimCardModelQueryData::new, VeoSimCardModelQuery::new))
        );
    }

    @GetMapping("sim-card-model-node/{id}")
    public ResponseEntity<AppTreeNode<VeoSimCardModel>> findSimCardModelNode(@PathVariable("id") String id) {
        // GET /fvm/sim-card-model-node/{id}. The hyphenated prefix is its own literal, not a child
        // of sim-card-model.
        return foundOptional(
                () -> veoModule.findSimCardModelNode(id)
        );
    }

    @PostMapping("sim-card-model/tree")
    public ResponseEntity<List<AppTreeNode<VeoSimCardModel>>> findSimCardModelsTreeByQuery(@RequestBody VeoSimCardModelQueryData query) {
        // Full-entity tree of SIM card models for the same query shape as tree-refs.
        return foundList(
                () -> veoModule.findSimCardModelsTreeByQuery(validateQuery(query, VeoSimCardModelQueryData::new, VeoSimCardModelQuery::new))
        );
    }

    /**
     * Same single-segment rule as the box-model find-or-create route: the path cannot contain an
     * unencoded "/".
     */
    @PostMapping("sim-card-model/find-or-create/{path}")
    public ResponseEntity<NCreatedDto<VeoSimCardModel>> findOrCreateSimCardModel(@PathVariable("path") String path) {
        return createdDto(
                () -> veoModule.findOrCreateSimCardModel(path)
        );
    }

//veoSubscriptionType
    @PostMapping("sub-type")
    public ResponseEntity<VeoSubscriptionType> addSubscriptionType(@RequestBody VeoSubscriptionType value) {
        // POST /fvm/sub-type returns the created VeoSubscriptionType through created. The matching
        // update is at veoni/sub-type.
        return created(() -> veoModule.addSubscriptionType(value));
    }

    /**
     * This update is mapped at /fvm/veoni/sub-type, not under sub-type like the other
     * subscription-type routes, and it returns Boolean rather than the entity.
     */
    @PutMapping("veoni/sub-type")
    public ResponseEntity<Boolean> updateSubscriptionType(@RequestBody VeoSubscriptionType value) {
        return updated(()
                -> veoModule.updateSubscriptionType(value)
        );
    }

    @DeleteMapping("sub-type/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeSubscriptionType(@PathVariable("id") String id, @PathVariable("removeStrategy") RemoveStrategy removeStrategy) {
        // DELETE /fvm/sub-type/{id}/{removeStrategy}. This route and the bulk route share the
        // sub-type prefix.
        return removed(
                () -> veoModule.removeSubscriptionType(id, removeStrategy)
        );
    }

    /**
     * DELETE on "sub-type" with an id array in the body. The single delete uses
     * "sub-type/{id}/{removeStrategy}", so the segment count keeps the two apart.
     */
    @DeleteMapping("sub-type")
    public ResponseEntity<Map<String, Boolean>> removeSubscriptionTypes(@RequestBody String[] ids) {
        return removed(
                () -> veoModule.removeSubscriptionTypes(ids)
        );
    }

    @PostMapping("sub-type/find")
    public ResponseEntity<List<VeoSubscriptionType>> findSubscriptionTypesByQuery(@RequestBody VeoSubscriptionTypeQueryData q) {
        // List result sent through found rather than foundList, unlike most list finds in this
        // class.
        return found(
                () -> veoModule.findSubscriptionTypesByQuery(validateQuery(q, VeoSubscriptionTypeQueryData::new, VeoSubscriptionTypeQuery::new))
        );
    }

    @PostMapping("sub-type/find/paginated")
    public ResponseEntity<AppPaginated<VeoSubscriptionType>> findPaginatedSubscriptionTypesByQuery(@RequestBody VeoSubscriptionTypeQueryData q) {
        // Paginated subscription-type search. The parameter is named q here while the find-refs
        // handler calls it query; both are the same VeoSubscriptionTypeQueryData.
        return found(
                () -> veoModule.findPaginatedSubscriptionTypesByQuery(validateQuery(q, VeoSubscriptionTypeQueryData::new, VeoSubscriptionTypeQuery::new))
        );
    }

    @GetMapping("sub-type/id/{id}")
    public ResponseEntity<VeoSubscriptionType> findSubscriptionTypeById(@PathVariable("id") String id) {
        // Unwraps with get(), so an unknown id throws NoSuchElementException inside found instead
        // of going through foundOptional.
        return found(
                () -> veoModule.findSubscriptionTypeById(id).get()
        );
    }

    @PostMapping("sub-type/find/ref")
    public ResponseEntity<VeoSubscriptionType> findSubscriptionTypeByRef(@RequestBody VeoSubscriptionTypeRef ref) {
        // Same get() unwrapping, here keyed by a posted VeoSubscriptionTypeRef.
        return found(
                () -> veoModule.findSubscriptionTypeByRef(ref).get()
        );
    }

    @PostMapping("sub-type/find-refs")
    public ResponseEntity<List<VeoSubscriptionTypeRef>> findSubscriptionTypesRefsByQuery(@RequestBody VeoSubscriptionTypeQueryData query) {
        // find-refs also goes through found rather than foundList. Every list route in the
        // sub-type block therefore shares the found behaviour.
        return found(() -> veoModule.findSubscriptionTypeRefsByQuery(validateQuery(query, VeoSubscriptionTypeQueryData::new, VeoSubscriptionTypeQuery::new)
        ));
    }
//VeoSubscription

    @PostMapping("box-sub")
    public ResponseEntity<VeoSubscription> addSubscription(@RequestBody VeoSubscription value) {
        // Subscriptions live under the prefix box-sub, while the Java names and module methods say
        // Subscription.
        return created(() -> veoModule.addSubscription(value));
    }

    /**
     * Update returns the module's Boolean, not the updated subscription.
     */
    @PutMapping("box-sub")
    public ResponseEntity<Boolean> updateSubscription(@RequestBody VeoSubscription value) {
        return updated(()
                -> veoModule.updateSubscription(value)
        );
    }

    @DeleteMapping("box-sub/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeSubscription(@PathVariable("id") String id, @PathVariable("removeStrategy") RemoveStrategy removeStrategy) {
        // DELETE /fvm/box-sub/{id}/{removeStrategy}. DELETE on bare box-sub with an id array
        // reaches removeSubscriptions instead.
        return removed(
                () -> veoModule.removeSubscription(id, removeStrategy)
        );
    }

    @DeleteMapping("box-sub")
    public ResponseEntity<Map<String, Boolean>> removeSubscriptions(@RequestBody String[] ids) {
        // Bulk removal of subscriptions. Like the single delete, it returns what the module
        // reports.
        return removed(
                () -> veoModule.removeSubscriptions(ids)
        );
    }

    @PostMapping("box-sub/find")
    public ResponseEntity<List<VeoSubscription>> findSubscriptionsByQuery(@RequestBody VeoSubscriptionQueryData q) {
        // POST /fvm/box-sub/find returns its list through found, as sub-type/find does.
        return found(
                () -> veoModule.findSubscriptionsByQuery(validateQuery(q, VeoSubscriptionQueryData::new, VeoSubscriptionQuery::new))
        );
    }

    @PostMapping("box-sub/find/paginated")
    public ResponseEntity<AppPaginated<VeoSubscription>> findPaginatedSubscriptionsByQuery(@RequestBody VeoSubscriptionQueryData q) {
        // Paginated subscription search, with the same query pairing as box-sub/find and the
        // markers route.
        return found(
                () -> veoModule.findPaginatedSubscriptionsByQuery(validateQuery(q, VeoSubscriptionQueryData::new, VeoSubscriptionQuery::new))
        );
    }

    /**
     * Takes a VehicleVerificationRequest, not a query body. It bypasses validateQuery and returns
     * subscription refs.
     */
    @PostMapping("box-sub/find/vehicle-sn")
    public ResponseEntity<List<VeoSubscriptionRef>> findSubscriptionsByVehicleSerialNumber(@RequestBody VehicleVerificationRequest request) {
        return found(
                () -> veoModule.findSubscriptionsByVehicleSerialNumber(request)
        );
    }

    /**
     * With a plain String parameter, Spring's string converter reads the raw body text. A
     * JSON-quoted "SN1" therefore arrives as five characters, quotes included, while a bare SN1
     * arrives as three.
     */
    @PostMapping("box-sub/find/box-sn")
    public ResponseEntity<List<VeoSubscriptionRef>> findSubscriptionsByBoxSerialNumber(@RequestBody String serialNumber) {
        // The module method is findSubscriptionByBoxSerialNumber, singular, although a list of
        // refs comes back.
        return found(
                () -> veoModule.findSubscriptionByBoxSerialNumber(serialNumber)
        );
    }

    /**
     * Map markers are derived from a subscription query. The body goes through the same
     * validateQuery step as the subscription finds.
     */
    @PostMapping("box-sub/get/markers")
    public ResponseEntity<List<AvlMapMarker>> findMarkers(@RequestBody VeoSubscriptionQueryData query) {
        return found(
                () -> veoModule.findMarkers(validateQuery(query, VeoSubscriptionQueryData::new, VeoSubscriptionQuery::new))
        );
    }

    @GetMapping("box-sub/id/{id}")
    public ResponseEntity<VeoSubscription> findSubscriptionById(@PathVariable("id") String id) {
        // Same get() unwrapping. An unknown id throws inside found.
        return found(
                () -> veoModule.findSubscriptionById(id).get()
        );
    }

    @PostMapping("box-sub/find-refs")
    public ResponseEntity<List<VeoSubscriptionRef>> findSubscriptionsRefsByQuery(@RequestBody VeoSubscriptionQueryData query) {
        // Subscription refs for a query, through found like the other box-sub lists.
        return found(
                () -> veoModule.findSubscriptionRefsByQuery(validateQuery(query, VeoSubscriptionQueryData::new, VeoSubscriptionQuery::new))
        );
    }

    //Box
    @PostMapping("box")
    public ResponseEntity<Boolean> addBox(@RequestBody VeoTrackerBox value) {
        // Unlike most create handlers here, the box add returns the module's Boolean through
        // created, not the stored entity.
        return created(() -> veoModule.addTrackerBox(value));
    }

    /**
     * PUT /fvm/box returns a Boolean, like the add, so neither write hands back the stored
     * VeoTrackerBox.
     */
    @PutMapping("box")
    public ResponseEntity<Boolean> updateBox(@RequestBody VeoTrackerBox value) {
        return updated(() -> veoModule.updateTrackerBox(value));
    }

    @DeleteMapping("box/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeBox(@PathVariable("id") String id, @PathVariable("removeStrategy") RemoveStrategy removeStrategy) {
        // DELETE /fvm/box/{id}/{removeStrategy} needs three segments, so it never competes with
        // box/destroy, which has two.
        return removed(
                () -> veoModule.removeTrackerBox(id, removeStrategy)
        );
    }

    @DeleteMapping("box")
    public ResponseEntity<Map<String, Boolean>> removeBoxes(@RequestBody String[] ids) {
        // DELETE on bare box with an array body calls removeTrackerBoxes. box/destroy reaches
        // destroyBoxes instead.
        return removed(
                () -> veoModule.removeTrackerBoxes(ids)
        );
    }

    @PostMapping("box/find")
    public ResponseEntity<List<VeoTrackerBox>> findBoxByQuery(@RequestBody VeoTrackerBoxQueryData q) {
        // POST /fvm/box/find returns full boxes through found.
        return found(
                () -> veoModule.findTrackerBoxesByQuery(validateQuery(q, VeoTrackerBoxQueryData::new, VeoTrackerBoxQuery::new))
        );
    }

    @PostMapping("box/find/paginated")
    public ResponseEntity<AppPaginated<VeoTrackerBox>> findPaginatedBoxByQuery(@RequestBody VeoTrackerBoxQueryData q) {
        // Paginated box search through found with the same VeoTrackerBoxQueryData pairing.
        return found(
                () -> veoModule.findPaginatedTrackerBoxesByQuery(validateQuery(q, VeoTrackerBoxQueryData::new, VeoTrackerBoxQuery::new))
        );
    }

    @PostMapping("box/find-refs")
    public ResponseEntity<List<VeoTrackerBoxRef>> findTrackerBoxsRefsByQuery(@RequestBody VeoTrackerBoxQueryData query) {
        // Unlike box/find and box/find/paginated, the box find-refs route goes through foundList.
        return foundList(
                () -> veoModule.findTrackerBoxRefsByQuery(validateQuery(query, VeoTrackerBoxQueryData::new, VeoTrackerBoxQuery::new))
        );
    }

    /**
     * This Java name is also used by the contract lookup above. The overload is resolved by the
     * VeoTrackerBoxRef parameter, and Spring routes it at box/find/ref.
     */
    @PostMapping("box/find/ref")
    public ResponseEntity<VeoTrackerBox> findCustomerContractByRef(@RequestBody VeoTrackerBoxRef ref) {
        // Same get() unwrapping for a posted box ref.
        return found(
                () -> veoModule.findTrackerBoxByRef(ref).get()
        );
    }

    /**
     * GET /fvm/box/id/{id}. Boxes have no ref-by-name or id-ref routes; single boxes are fetched
     * by id or by a posted ref.
     */
    @GetMapping("box/id/{id}")
    public ResponseEntity<VeoTrackerBox> findBoxById(@PathVariable("id") String id) {
        // Same get() unwrapping for a box id from the path.
        return found(
                () -> veoModule.findTrackerBoxById(id).get()
        );
    }

    /**
     * Bulk call to destroyBoxes, distinct from removeTrackerBoxes at DELETE "box". The "/destroy"
     * segment separates the two routes.
     */
    @DeleteMapping("box/destroy")
    public ResponseEntity<Map<String, Boolean>> destroyBoxes(@RequestBody String[] ids) {
        return removed(
                () -> veoModule.destroyBoxes(ids)
        );
    }

    /**
     * The leading slash makes no difference: Spring joins it to /fvm like the paths without one,
     * giving /fvm/sim-card/product/add. The result goes through found, not created.
     */
    @PostMapping("/sim-card/product/add")
    public ResponseEntity<VeoSimCard> addSimCardFromProduct(@RequestBody SimCardConfig simConfig) {
        return found(
                () -> veoModule.addSimCardFromProduct(simConfig)
        );
    }

    /**
     * Furniture routes follow the per-entity pattern but offer no find-refs. Refs come only from
     * the name and id-ref lookups.
     */
    @GetMapping("furniture/id/{id}")
    public ResponseEntity<VeoFurniture> findFurnitureById(@PathVariable("id") String id) {
        return foundOptional(
                () -> veoModule.findFurnitureById(id)
        );
    }

    @PostMapping("furniture/find")
    public ResponseEntity<List<VeoFurniture>> findFurnituresByQuery(@RequestBody VeoFurnitureQueryData query) {
        // POST /fvm/furniture/find pairs VeoFurnitureQueryData with VeoFurnitureQuery.
        return foundList(
                () -> veoModule.findFurnituresByQuery(validateQuery(query, VeoFurnitureQueryData::new, VeoFurnitureQuery::new))
        );
    }

    @PostMapping("furniture/find/paginated")
    public ResponseEntity<AppPaginated<VeoFurniture>> findPaginatedFurnituresByQuery(@RequestBody VeoFurnitureQueryData query) {
        return found(
                () -> veoModule.findPaginatedFurnituresByQuery(validateQuery(query, VeoFurnitureQueryData::new, VeoFurnitureQuery::new))
        );
    }

    @GetMapping("furniture-ref/name/{name}")
    public ResponseEntity<VeoFurnitureRef> findFurnitureRefByName(@PathVariable("name") String name) {
        return foundOptional(
                () -> veoModule.findFurnitureRefByName(name)
        );
    }

    @GetMapping("furniture/id-ref/{id}")
    public ResponseEntity<VeoFurnitureRef> findFurnitureRefById(@PathVariable("id") String id) {
        return foundOptional(
                () -> veoModule.findFurnitureRefById(id)
        );
    }

    @PostMapping("furniture")
    public ResponseEntity<VeoFurniture> addFurniture(@RequestBody VeoFurniture furniture) {
        // POST /fvm/furniture creates from the posted VeoFurniture. created returns what
        // addFurniture returns.
        return created(
                () -> veoModule.addFurniture(furniture)
        );
    }

    @DeleteMapping("furniture/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeFurniture(
            @PathVariable("id") String id, @PathVariable("removeStrategy") RemoveStrategy removeStrategy) {
        return removed(
                () -> veoModule.removeFurniture(id, removeStrategy)
        );
    }

    @DeleteMapping("furnitures")
    public ResponseEntity<Map<String, Boolean>> removeFurnitures(@RequestBody String[] ids) {
        // DELETE /fvm/furnitures, spelled with a trailing s, takes the id array.
        return removed(
                () -> veoModule.removeFurnitures(ids)
        );
    }

    @PutMapping("furniture")
    public ResponseEntity<VeoFurniture> updateFurniture(@RequestBody VeoFurniture value) {
        // PUT /fvm/furniture returns the updated VeoFurniture.
        return updated(
                () -> veoModule.updateFurniture(value)
        );
    }

    // furnitureType
    @PostMapping("furniture-type")
    public ResponseEntity<VeoFurnitureType> addFurnitureType(@RequestBody VeoFurnitureType value) {
        // Furniture types mirror the box-model block, including trees and find-or-create, under
        // the prefix furniture-type.
        return created(
                () -> veoModule.addFurnitureType(value)
        );
    }

    @PutMapping("furniture-type")
    public ResponseEntity<VeoFurnitureType> updateFurnitureType(@RequestBody VeoFurnitureType value) {
        return updated(
                () -> veoModule.updateFurnitureType(value)
        );
    }

    @DeleteMapping("furniture-type/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeFurnitureType(
            @PathVariable("id") String id, @PathVariable("removeStrategy") RemoveStrategy removeStrategy) {
        // DELETE /fvm/furniture-type/{id}/{removeStrategy}. The bulk form is the plural literal
        // furniture-types.
        return removed(
                () -> veoModule.removeFurnitureType(id, removeStrategy)
        );
    }

    @DeleteMapping("furniture-types")
    public ResponseEntity<Map<String, Boolean>> removeFurnitureTypes(@RequestBody String[] ids) {
        return removed(
                () -> veoModule.removeFurnitureTypes(ids)
        );
    }

    @GetMapping("furniture-type-ref/name/{name}")
    public ResponseEntity<VeoFurnitureTypeRef> findFurnitureTypeRefByName(@PathVariable("name") String name) {
        return foundOptional(
                () -> veoModule.findFurnitureTypeRefByName(name)
        );
    }

    @GetMapping("furniture-type/id-ref/{id}")
    public ResponseEntity<VeoFurnitureTypeRef> findFurnitureTypeRefById(@PathVariable("id") String id) {
        return foundOptional(
                () -> veoModule.findFurnitureTypeRefById(id)
        );
    }

    @GetMapping("furniture-type/id/{id}")
    public ResponseEntity<VeoFurnitureType> findFurnitureTypeById(@PathVariable("id") String id) {
        return foundOptional(
                () -> veoModule.findFurnitureTypeById(id)
        );
    }

    @GetMapping("furniture-type/name/{name}")
    public ResponseEntity<VeoFurnitureType> findFurnitureTypeByName(@PathVariable("name") String name) {
        // GET /fvm/furniture-type/name/{name} returns the full entity, decoded from a single path
        // segment.
        return foundOptional(
                () -> veoModule.findFurnitureTypeByName(name)
        );
    }

    @PostMapping("furniture-type/find-refs")
    public ResponseEntity<List<VeoFurnitureTypeRef>> findFurnitureTypeRefsByQuery(@RequestBody VeoFurnitureTypeQueryData query) {
        return foundList(
                () -> veoModule.findFurnitureTypeRefsByQuery(validateQuery(query, VeoFurnitureTypeQueryData::new, VeoFurnitureTypeQuery::new))
        );
    }

    @PostMapping("furniture-type/find")
    public ResponseEntity<List<VeoFurnitureType>> findFurnitureTypesByQuery(@RequestBody VeoFurnitureTypeQueryData query) {
        return foundList(
                () -> veoModule.findFurnitureTypesByQuery(validateQuery(query, VeoFurnitureTypeQueryData::new, VeoFurnitureTypeQuery::new))
        );
    }

    @PostMapping("furniture-type/find/paginated")
    public ResponseEntity<AppPaginated<VeoFurnitureType>> findPaginatedFurnitureTypesByQuery(@RequestBody VeoFurnitureTypeQueryData query) {
        return found(
                () -> veoModule.findPaginatedFurnitureTypesByQuery(validateQuery(query, VeoFurnitureTypeQueryData::new, VeoFurnitureTypeQuery::new))
        );
    }

    @PostMapping("furniture-type/tree-refs")
    public ResponseEntity<List<AppTreeNode<VeoFurnitureTypeRef>>> findFurnitureTypeRefsTreeByQuery(@RequestBody VeoFurnitureTypeQueryData query) {
        // Ref tree of furniture types for the posted query.
        return foundList(
                () -> veoModule.findFurnitureTypeRefsTreeByQuery(validateQuery(query, VeoFurnitureTypeQueryData::new, VeoFurnitureTypeQuery::new))
        );
    }

    @GetMapping("furniture-type-node/{id}")
    public ResponseEntity<AppTreeNode<VeoFurnitureType>> findFurnitureTypeNode(@PathVariable("id") String id) {
        // GET /fvm/furniture-type-node/{id} returns one node through foundOptional.
        return foundOptional(
                () -> veoModule.findFurnitureTypeNode(id)
        );
    }

    @PostMapping("furniture-type/tree")
    public ResponseEntity<List<AppTreeNode<VeoFurnitureType>>> findFurnitureTypesTreeByQuery(@RequestBody VeoFurnitureTypeQueryData query) {
        return foundList(
                () -> veoModule.findFurnitureTypesTreeByQuery(validateQuery(query, VeoFurnitureTypeQueryData::new, VeoFurnitureTypeQuery::new))
        );
    }

    @PostMapping("furniture-type/find-or-create/{path}")
    public ResponseEntity<NCreatedDto<VeoFurnitureType>> findOrCreateFurnitureType(@PathVariable("path") String path) {
        // POST /fvm/furniture-type/find-or-create/{path}. createdDto wraps the module's
        // NCreatedDto, so the body says which type was returned.
        return createdDto(
                () -> veoModule.findOrCreateFurnitureType(path)
        );
    }

    //VeoIntervention
    @GetMapping("intervention/id/{id}")
    public ResponseEntity<VeoIntervention> findInterventionById(@PathVariable("id") String id) {
        // Interventions use the prefix intervention and the full per-entity set, plus the
        // link-to-claim route.
        return foundOptional(
                () -> veoModule.findInterventionById(id)
        );
    }

    @PostMapping("intervention/find")
    public ResponseEntity<List<VeoIntervention>> findInterventionsByQuery(@RequestBody VeoInterventionQueryData query) {
        return foundList(
                () -> veoModule.findInterventionsByQuery(validateQuery(query, VeoInterventionQueryData::new, VeoInterventionQuery::new))
        );
    }

    @PostMapping("intervention/find/paginated")
    public ResponseEntity<AppPaginated<VeoIntervention>> findPaginatedInterventionsByQuery(@RequestBody VeoInterventionQueryData query) {
        return found(
                () -> veoModule.findPaginatedInterventionsByQuery(validateQuery(query, VeoInterventionQueryData::new, VeoInterventionQuery::new))
        );
    }

    @GetMapping("intervention-ref/name/{name}")
    public ResponseEntity<VeoInterventionRef> findInterventionRefByName(@PathVariable("name") String name) {
        return foundOptional(
                () -> veoModule.findInterventionRefByName(name)
        );
    }

    @GetMapping("intervention/id-ref/{id}")
    public ResponseEntity<VeoInterventionRef> findInterventionRefById(@PathVariable("id") String id) {
        return foundOptional(
                () -> veoModule.findInterventionRefById(id)
        );
    }

    @PostMapping("intervention/find-refs")
    public ResponseEntity<List<VeoInterventionRef>> findInterventionRefsByQuery(@RequestBody VeoInterventionQueryData query) {
        return foundList(
                () -> veoModule.findInterventionRefsByQuery(validateQuery(query, VeoInterventionQueryData::new, VeoInterventionQuery::new))
        );
    }

    /**
     * POST /fvm/intervention/link-to-claim takes a VeoClaimInterventions body. Unlike
     * intervention-claim, which adds one link, this hands the whole set to
     * addManyInterventionClaims.
     */
    @PostMapping("intervention/link-to-claim")
    public ResponseEntity<Boolean> linkToClaim(@RequestBody VeoClaimInterventions dto) {
        // Links several interventions to a claim in one call. The module method adds rows, but the
        // outcome is reported through updated.
        return updated(
                () -> veoModule.addManyInterventionClaims(dto));
    }

    @PostMapping("intervention")
    public ResponseEntity<VeoIntervention> addIntervention(@RequestBody VeoIntervention Intervention) {
        // POST /fvm/intervention. The parameter spelled like a type is just the posted
        // VeoIntervention.
        return created(
                () -> veoModule.addIntervention(Intervention)
        );
    }

    @DeleteMapping("intervention/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeIntervention(
            @PathVariable("id") String id, @PathVariable("removeStrategy") RemoveStrategy removeStrategy) {
        return removed(
                () -> veoModule.removeIntervention(id, removeStrategy)
        );
    }

    @DeleteMapping("interventions")
    public ResponseEntity<Map<String, Boolean>> removeInterventions(@RequestBody String[] ids) {
        // DELETE /fvm/interventions with the id array body.
        return removed(
                () -> veoModule.removeInterventions(ids)
        );
    }

    @PutMapping("intervention")
    public ResponseEntity<VeoIntervention> updateIntervention(@RequestBody VeoIntervention value) {
        // PUT /fvm/intervention returns the entity from updateIntervention through updated.
        return updated(
                () -> veoModule.updateIntervention(value)
        );
    }

// VeoInterventionItem
    @GetMapping("intervention-item/id/{id}")
    public ResponseEntity<VeoInterventionItem> findInterventionItemById(@PathVariable("id") String id) {
        // Intervention items live under intervention-item. Their list find goes through found,
        // while find-refs below uses foundList.
        return foundOptional(
                () -> veoModule.findInterventionItemById(id)
        );
    }

    @PostMapping("intervention-item/find")
    public ResponseEntity<List<VeoInterventionItem>> findInterventionItemsByQuery(@RequestBody VeoInterventionItemQueryData query) {
        // List result sent through found, not foundList.
        return found(
                () -> veoModule.findInterventionItemsByQuery(validateQuery(query, VeoInterventionItemQueryData::new, VeoInterventionItemQuery::new))
        );
    }

    @PostMapping("intervention-item/find/paginated")
    public ResponseEntity<AppPaginated<VeoInterventionItem>> findPaginatedInterventionItemsByQuery(@RequestBody VeoInterventionItemQueryData query) {
        return found(
                () -> veoModule.findPaginatedInterventionItemsByQuery(validateQuery(query, VeoInterventionItemQueryData::new, VeoInterventionItemQuery::new))
        );
    }

    @GetMapping("intervention-item-ref/name/{name}")
    public ResponseEntity<VeoInterventionItemRef> findInterventionItemRefByName(@PathVariable("name") String name) {
        return foundOptional(
                () -> veoModule.findInterventionItemRefByName(name)
        );
    }

    @GetMapping("intervention-item/id-ref/{id}")
    public ResponseEntity<VeoInterventionItemRef> findInterventionItemRefById(@PathVariable("id") String id) {
        return foundOptional(
                () -> veoModule.findInterventionItemRefById(id)
        );
    }

    @PostMapping("intervention-item/find-refs")
    public ResponseEntity<List<VeoInterventionItemRef>> findInterventionItemRefsByQuery(@RequestBody VeoInterventionItemQueryData query) {
        return foundList(
                () -> veoModule.findInterventionItemRefsByQuery(validateQuery(query, VeoInterventionItemQueryData::new, VeoInterventionItemQuery::new))
        );
    }

    @PostMapping("intervention-item")
    public ResponseEntity<VeoInterventionItem> addInterventionItem(@RequestBody VeoInterventionItem InterventionItem) {
        // POST /fvm/intervention-item creates one item from the posted body. No parent
        // intervention is checked here.
        return created(
                () -> veoModule.addInterventionItem(InterventionItem)
        );
    }

    @DeleteMapping("intervention-item/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeInterventionItem(
            @PathVariable("id") String id, @PathVariable("removeStrategy") RemoveStrategy removeStrategy) {
        return removed(
                () -> veoModule.removeInterventionItem(id, removeStrategy)
        );
    }

    @DeleteMapping("intervention-items")
    public ResponseEntity<Map<String, Boolean>> removeInterventionItems(@RequestBody String[] ids) {
        // DELETE /fvm/intervention-items with a JSON array body.
        return removed(
                () -> veoModule.removeInterventionItems(ids)
        );
    }

    @PutMapping("intervention-item")
    public ResponseEntity<VeoInterventionItem> updateInterventionItem(@RequestBody VeoInterventionItem value) {
        return updated(
                () -> veoModule.updateInterventionItem(value)
        );
    }

//    VeoInterventionItemMapping
    @GetMapping("intervention-item-mapping/id/{id}")
    public ResponseEntity<VeoInterventionItemMapping> findInterventionItemMappingById(@PathVariable("id") String id) {
        // Item mappings live under intervention-item-mapping, the longest prefix in this class,
        // with the standard per-entity handler set.
        return foundOptional(
                () -> veoModule.findInterventionItemMappingById(id)
        );
    }

    @PostMapping("intervention-item-mapping/find")
    public ResponseEntity<List<VeoInterventionItemMapping>> findInterventionItemMappingsByQuery(@RequestBody VeoInterventionItemMappingQueryData query) {
        // The mapping query pairs VeoInterventionItemMappingQueryData with
        // VeoInterventionItemMappingQuery.
        return foundList(
                () -> veoModule.findInterventionItemMappingsByQuery(validateQuery(query, VeoInterventionItemMappingQueryData::new, VeoInterventionItemMappingQuery::new))
        );
    }

    @PostMapping("intervention-item-mapping/find/paginated")
    public ResponseEntity<AppPaginated<VeoInterventionItemMapping>> findPaginatedInterventionItemMappingsByQuery(@RequestBody VeoInterventionItemMappingQueryData query) {
        return found(
                () -> veoModule.findPaginatedInterventionItemMappingsByQuery(validateQuery(query, VeoInterventionItemMappingQueryData::new, VeoInterventionItemMappingQuery::new))
        );
    }

    @GetMapping("intervention-item-mapping-ref/name/{name}")
    public ResponseEntity<VeoInterventionItemMappingRef> findInterventionItemMappingRefByName(@PathVariable("name") String name) {
        return foundOptional(
                () -> veoModule.findInterventionItemMappingRefByName(name)
        );
    }

    @GetMapping("intervention-item-mapping/id-ref/{id}")
    public ResponseEntity<VeoInterventionItemMappingRef> findInterventionItemMappingRefById(@PathVariable("id") String id) {
        return foundOptional(
                () -> veoModule.findInterventionItemMappingRefById(id)
        );
    }

    @PostMapping("intervention-item-mapping/find-refs")
    public ResponseEntity<List<VeoInterventionItemMappingRef>> findInterventionItemMappingRefsByQuery(@RequestBody VeoInterventionItemMappingQueryData query) {
        return foundList(
                () -> veoModule.findInterventionItemMappingRefsByQuery(validateQuery(query, VeoInterventionItemMappingQueryData::new, VeoInterventionItemMappingQuery::new))
        );
    }

    @PostMapping("intervention-item-mapping")
    public ResponseEntity<VeoInterventionItemMapping> addInterventionItemMapping(@RequestBody VeoInterventionItemMapping InterventionItemMapping) {
        // POST /fvm/intervention-item-mapping adds one mapping exactly as posted.
        return created(
                () -> veoModule.addInterventionItemMapping(InterventionItemMapping)
        );
    }

    @DeleteMapping("intervention-item-mapping/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeInterventionItemMapping(
            @PathVariable("id") String id, @PathVariable("removeStrategy") RemoveStrategy removeStrategy) {
        return removed(
                () -> veoModule.removeInterventionItemMapping(id, removeStrategy)
        );
    }

    @DeleteMapping("intervention-item-mappings")
    public ResponseEntity<Map<String, Boolean>> removeInterventionItemMappings(@RequestBody String[] ids) {
        // DELETE /fvm/intervention-item-mappings with the id array.
        return removed(
                () -> veoModule.removeInterventionItemMappings(ids)
        );
    }

    @PutMapping("intervention-item-mapping")
    public ResponseEntity<VeoInterventionItemMapping> updateInterventionItemMapping(@RequestBody VeoInterventionItemMapping value) {
        return updated(
                () -> veoModule.updateInterventionItemMapping(value)
        );
    }

//     VeoInterventionclaim
    @GetMapping("intervention-claim/id/{id}")
    public ResponseEntity<VeoInterventionClaim> findInterventionClaimById(@PathVariable("id") String id) {
        // Intervention-claim links have their own CRUD under intervention-claim, separate from the
        // bulk link-to-claim route.
        return foundOptional(
                () -> veoModule.findInterventionClaimById(id)
        );
    }

    @PostMapping("intervention-claim/find")
    public ResponseEntity<List<VeoInterventionClaim>> findInterventionClaimsByQuery(@RequestBody VeoInterventionClaimQueryData query) {
        return foundList(
                () -> veoModule.findInterventionClaimsByQuery(validateQuery(query, VeoInterventionClaimQueryData::new, VeoInterventionClaimQuery::new))
        );
    }

    @PostMapping("intervention-claim/find/paginated")
    public ResponseEntity<AppPaginated<VeoInterventionClaim>> findPaginatedInterventionClaimsByQuery(@RequestBody VeoInterventionClaimQueryData query) {
        return found(
                () -> veoModule.findPaginatedInterventionClaimsByQuery(validateQuery(query, VeoInterventionClaimQueryData::new, VeoInterventionClaimQuery::new))
        );
    }

    @GetMapping("intervention-claim-ref/name/{name}")
    public ResponseEntity<VeoInterventionClaimRef> findInterventionClaimRefByName(@PathVariable("name") String name) {
        return foundOptional(
                () -> veoModule.findInterventionClaimRefByName(name)
        );
    }

    @GetMapping("intervention-claim/id-ref/{id}")
    public ResponseEntity<VeoInterventionClaimRef> findInterventionClaimRefById(@PathVariable("id") String id) {
        return foundOptional(
                () -> veoModule.findInterventionClaimRefById(id)
        );
    }

    @PostMapping("intervention-claim/find-refs")
    public ResponseEntity<List<VeoInterventionClaimRef>> findInterventionClaimRefsByQuery(@RequestBody VeoInterventionClaimQueryData query) {
        return foundList(
                () -> veoModule.findInterventionClaimRefsByQuery(validateQuery(query, VeoInterventionClaimQueryData::new, VeoInterventionClaimQuery::new))
        );
    }

    @PostMapping("intervention-claim")
    public ResponseEntity<VeoInterventionClaim> addInterventionClaim(@RequestBody VeoInterventionClaim InterventionClaim) {
        // Adds a single VeoInterventionClaim. Several links at once go through
        // intervention/link-to-claim.
        return created(
                () -> veoModule.addInterventionClaim(InterventionClaim)
        );
    }

    @DeleteMapping("intervention-claim/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeInterventionClaim(
            @PathVariable("id") String id, @PathVariable("removeStrategy") RemoveStrategy removeStrategy) {
        return removed(
                () -> veoModule.removeInterventionClaim(id, removeStrategy)
        );
    }

    @DeleteMapping("intervention-claims")
    public ResponseEntity<Map<String, Boolean>> removeInterventionClaims(@RequestBody String[] ids) {
        // DELETE /fvm/intervention-claims removes links by id. The interventions and claims
        // themselves are untouched by this handler.
        return removed(
                () -> veoModule.removeInterventionClaims(ids)
        );
    }

    @PutMapping("intervention-claim")
    public ResponseEntity<VeoInterventionClaim> updateInterventionClaim(@RequestBody VeoInterventionClaim value) {
        return updated(
                () -> veoModule.updateInterventionClaim(value)
        );
    }

// VeoInterventionSubscription
    @GetMapping("intervention-subscription/id/{id}")
    public ResponseEntity<VeoInterventionSubscription> findInterventionSubscriptionById(@PathVariable("id") String id) {
        // Intervention subscriptions use the prefix intervention-subscription with the standard
        // handler set.
        return foundOptional(
                () -> veoModule.findInterventionSubscriptionById(id)
        );
    }

    @PostMapping("intervention-subscription/find")
    public ResponseEntity<List<VeoInterventionSubscription>> findInterventionSubscriptionsByQuery(@RequestBody VeoInterventionSubscriptionQueryData query) {
        return foundList(
                () -> veoModule.findInterventionSubscriptionsByQuery(validateQuery(query, VeoInterventionSubscriptionQueryData::new, VeoInterventionSubscriptionQuery::new))
        );
    }

    @PostMapping("intervention-subscription/find/paginated")
    public ResponseEntity<AppPaginated<VeoInterventionSubscription>> findPaginatedInterventionSubscriptionsByQuery(@RequestBody VeoInterventionSubscriptionQueryData query) {
        return found(
                () -> veoModule.findPaginatedInterventionSubscriptionsByQuery(validateQuery(query, VeoInterventionSubscriptionQueryData::new, VeoInterventionSubscriptionQuery::new))
        );
    }

    @GetMapping("intervention-subscription-ref/name/{name}")
    public ResponseEntity<VeoInterventionSubscriptionRef> findInterventionSubscriptionRefByName(@PathVariable("name") String name) {
        return foundOptional(
                () -> veoModule.findInterventionSubscriptionRefByName(name)
        );
    }

    @GetMapping("intervention-subscription/id-ref/{id}")
    public ResponseEntity<VeoInterventionSubscriptionRef> findInterventionSubscriptionRefById(@PathVariable("id") String id) {
        return foundOptional(
                () -> veoModule.findInterventionSubscriptionRefById(id)
        );
    }

    @PostMapping("intervention-subscription/find-refs")
    public ResponseEntity<List<VeoInterventionSubscriptionRef>> findInterventionSubscriptionRefsByQuery(@RequestBody VeoInterventionSubscriptionQueryData query) {
        return foundList(
                () -> veoModule.findInterventionSubscriptionRefsByQuery(validateQuery(query, VeoInterventionSubscriptionQueryData::new, VeoInterventionSubscriptionQuery::new))
        );
    }

    @PostMapping("intervention-subscription")
    public ResponseEntity<VeoInterventionSubscription> addInterventionSubscription(@RequestBody VeoInterventionSubscription InterventionSubscription) {
        // POST /fvm/intervention-subscription with the posted VeoInterventionSubscription.
        return created(
                () -> veoModule.addInterventionSubscription(InterventionSubscription)
        );
    }

    @DeleteMapping("intervention-subscription/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeInterventionSubscription(
            @PathVariable("id") String id, @PathVariable("removeStrategy") RemoveStrategy removeStrategy) {
        return removed(
                () -> veoModule.removeInterventionSubscription(id, removeStrategy)
        );
    }

    @DeleteMapping("intervention-subscriptions")
    public ResponseEntity<Map<String, Boolean>> removeInterventionSubscriptions(@RequestBody String[] ids) {
        // DELETE /fvm/intervention-subscriptions with the id array body.
        return removed(
                () -> veoModule.removeInterventionSubscriptions(ids)
        );
    }

    @PutMapping("intervention-subscription")
    public ResponseEntity<VeoInterventionSubscription> updateInterventionSubscription(@RequestBody VeoInterventionSubscription value) {
        return updated(
                () -> veoModule.updateInterventionSubscription(value)
        );
    }

//supplierPriceSetting
    @GetMapping("supplier-price-setting/id/{id}")
    public ResponseEntity<VeoSupplierPriceSetting> findSupplierPriceSettingById(@PathVariable("id") String id) {
        // Supplier price settings use the prefix supplier-price-setting. Lookups by id return the
        // full entity through foundOptional.
        return foundOptional(
                () -> veoModule.findSupplierPriceSettingById(id)
        );
    }

    @PostMapping("supplier-price-setting/find")
    public ResponseEntity<List<VeoSupplierPriceSetting>> findSupplierPriceSettingsByQuery(@RequestBody VeoSupplierPriceSettingQueryData query) {
        // The price-setting query pairs VeoSupplierPriceSettingQueryData with
        // VeoSupplierPriceSettingQuery.
        return foundList(
                () -> veoModule.findSupplierPriceSettingsByQuery(validateQuery(query, VeoSupplierPriceSettingQueryData::new, VeoSupplierPriceSettingQuery::new))
        );
    }

    @PostMapping("supplier-price-setting/find/paginated")
    public ResponseEntity<AppPaginated<VeoSupplierPriceSetting>> findPaginatedSupplierPriceSettingsByQuery(@RequestBody VeoSupplierPriceSettingQueryData query) {
        return found(
                () -> veoModule.findPaginatedSupplierPriceSettingsByQuery(validateQuery(query, VeoSupplierPriceSettingQueryData::new, VeoSupplierPriceSettingQuery::new))
        );
    }

    @GetMapping("supplier-price-setting-ref/name/{name}")
    public ResponseEntity<VeoSupplierPriceSettingRef> findSupplierPriceSettingRefByName(@PathVariable("name") String name) {
        return foundOptional(
                () -> veoModule.findSupplierPriceSettingRefByName(name)
        );
    }

    @GetMapping("supplier-price-setting/id-ref/{id}")
    public ResponseEntity<VeoSupplierPriceSettingRef> findSupplierPriceSettingRefById(@PathVariable("id") String id) {
        return foundOptional(
                () -> veoModule.findSupplierPriceSettingRefById(id)
        );
    }

    @PostMapping("supplier-price-setting/find-refs")
    public ResponseEntity<List<VeoSupplierPriceSettingRef>> findSupplierPriceSettingRefsByQuery(@RequestBody VeoSupplierPriceSettingQueryData query) {
        return foundList(
                () -> veoModule.findSupplierPriceSettingRefsByQuery(validateQuery(query, VeoSupplierPriceSettingQueryData::new, VeoSupplierPriceSettingQuery::new))
        );
    }

    @PostMapping("supplier-price-setting")
    public ResponseEntity<VeoSupplierPriceSetting> addSupplierPriceSetting(@RequestBody VeoSupplierPriceSetting SupplierPriceSetting) {
        // POST /fvm/supplier-price-setting passes the posted entity unchanged to
        // addSupplierPriceSetting.
        return created(
                () -> veoModule.addSupplierPriceSetting(SupplierPriceSetting)
        );
    }

    @DeleteMapping("supplier-price-setting/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeSupplierPriceSetting(
            @PathVariable("id") String id, @PathVariable("removeStrategy") RemoveStrategy removeStrategy) {
        return removed(
                () -> veoModule.removeSupplierPriceSetting(id, removeStrategy)
        );
    }

    @DeleteMapping("supplier-price-settings")
    public ResponseEntity<Map<String, Boolean>> removeSupplierPriceSettings(@RequestBody String[] ids) {
        // DELETE /fvm/supplier-price-settings with the id array.
        return removed(
                () -> veoModule.removeSupplierPriceSettings(ids)
        );
    }

    @PutMapping("supplier-price-setting")
    public ResponseEntity<VeoSupplierPriceSetting> updateSupplierPriceSetting(@RequestBody VeoSupplierPriceSetting value) {
        return updated(
                () -> veoModule.updateSupplierPriceSetting(value)
        );
    }

    // VeoSetting
    @GetMapping("setting/id/{id}")
    public ResponseEntity<VeoSetting> findSettingById(@PathVariable("id") String id) {
        // Settings use the short prefix setting. Their bulk delete is the plural literal settings.
        return foundOptional(
                () -> veoModule.findSettingById(id)
        );
    }

    @PostMapping("setting/find")
    public ResponseEntity<List<VeoSetting>> findSettingsByQuery(@RequestBody VeoSettingQueryData query) {
        // POST /fvm/setting/find pairs VeoSettingQueryData with VeoSettingQuery.
        return foundList(
                () -> veoModule.findSettingsByQuery(validateQuery(query, VeoSettingQueryData::new, VeoSettingQuery::new))
        );
    }

    @PostMapping("setting/find/paginated")
    public ResponseEntity<AppPaginated<VeoSetting>> findPaginatedSettingsByQuery(@RequestBody VeoSettingQueryData query) {
        return found(
                () -> veoModule.findPaginatedSettingsByQuery(validateQuery(query, VeoSettingQueryData::new, VeoSettingQuery::new))
        );
    }

    @GetMapping("setting-ref/name/{name}")
    public ResponseEntity<VeoSettingRef> findSettingRefByName(@PathVariable("name") String name) {
        return foundOptional(
                () -> veoModule.findSettingRefByName(name)
        );
    }

    @GetMapping("setting/id-ref/{id}")
    public ResponseEntity<VeoSettingRef> findSettingRefById(@PathVariable("id") String id) {
        return foundOptional(
                () -> veoModule.findSettingRefById(id)
        );
    }

    @PostMapping("setting/find-refs")
    public ResponseEntity<List<VeoSettingRef>> findSettingRefsByQuery(@RequestBody VeoSettingQueryData query) {
        return foundList(
                () -> veoModule.findSettingRefsByQuery(validateQuery(query, VeoSettingQueryData::new, VeoSettingQuery::new))
        );
    }

    @PostMapping("setting")
    public ResponseEntity<VeoSetting> addSetting(@RequestBody VeoSetting Setting) {
        // POST /fvm/setting. The parameter spelled like a type is the posted VeoSetting.
        return created(
                () -> veoModule.addSetting(Setting)
        );
    }

    @DeleteMapping("setting/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeSetting(
            @PathVariable("id") String id, @PathVariable("removeStrategy") RemoveStrategy removeStrategy) {
        return removed(
                () -> veoModule.removeSetting(id, removeStrategy)
        );
    }

    @DeleteMapping("settings")
    public ResponseEntity<Map<String, Boolean>> removeSettings(@RequestBody String[] ids) {
        // DELETE /fvm/settings with a JSON array of ids.
        return removed(
                () -> veoModule.removeSettings(ids)
        );
    }

    @PutMapping("setting")
    public ResponseEntity<VeoSetting> updateSetting(@RequestBody VeoSetting value) {
        return updated(
                () -> veoModule.updateSetting(value)
        );
    }

//    ContractGroupUser User
    @PostMapping("contract-grp-user")
    public ResponseEntity<VeoContractGroupUser> addContractGroupUser(@RequestBody VeoContractGroupUser value) {
        // Contract-group users live under contract-grp-user. Unlike most blocks, add here is split
        // between this route and contract-grp-new-user.
        return created(() -> veoModule.addContractGroupUser(value));
    }

    /**
     * Takes an AddNewContractGroupUserRequest rather than a VeoContractGroupUser. The module
     * builds the group user from it and the created entity is returned.
     */
    @PostMapping("contract-grp-new-user")
    public ResponseEntity<VeoContractGroupUser> addNewContractGroupUser(@RequestBody AddNewContractGroupUserRequest ContractGroupUser) {
        return created(() -> veoModule.addNewContractGroupUser(ContractGroupUser));
    }

    @PutMapping("contract-grp-user")
    public ResponseEntity<Boolean> updateContractGroupUser(@RequestBody VeoContractGroupUser value) {
        // PUT /fvm/contract-grp-user answers only the Boolean from updateContractGroupUser.
        return updated(()
                -> veoModule.updateContractGroupUser(value)
        );
    }

    @DeleteMapping("contract-grp-user/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeContractGroupUser(@PathVariable("id") String id, @PathVariable("removeStrategy") RemoveStrategy removeStrategy) {
        // DELETE /fvm/contract-grp-user/{id}/{removeStrategy}. DELETE on bare contract-grp-user
        // with an id array is the bulk form.
        return removed(
                () -> veoModule.removeContractGroupUser(id, removeStrategy)
        );
    }

    @DeleteMapping("contract-grp-user")
    public ResponseEntity<Map<String, Boolean>> removeContractGroupUsers(@RequestBody String[] ids) {
        // Bulk removal of contract-group users, reporting per id through the returned map.
        return removed(
                () -> veoModule.removeContractGroupUsers(ids)
        );
    }

    /**
     * The Java name mentions SubscriptionsGroupUser, but the route and module call are for
     * contract-group users.
     */
    @PostMapping("contract-grp-user/find")
    public ResponseEntity<List<VeoContractGroupUser>> findSubscriptionsGroupUserByQuery(@RequestBody VeoContractGroupUserQueryData q) {
        return found(
                () -> veoModule.findContractGroupUserByQuery(validateQuery(q, VeoContractGroupUserQueryData::new, VeoContractGroupUserQuery::new))
        );
    }

    @PostMapping("contract-grp-user/find/paginated")
    public ResponseEntity<AppPaginated<VeoContractGroupUser>> findPaginatedSubscriptionsGroupUserByQuery(@RequestBody VeoContractGroupUserQueryData q) {
        // Paginated search of contract-group users through found.
        return found(
                () -> veoModule.findPaginatedContractGroupUserByQuery(validateQuery(q, VeoContractGroupUserQueryData::new, VeoContractGroupUserQuery::new))
        );
    }

    @GetMapping("contract-grp-user/id/{id}")
    public ResponseEntity<VeoContractGroupUser> findContractGroupUserById(@PathVariable("id") String id) {
        // Same get() unwrapping for a contract-group user id.
        return found(
                () -> veoModule.findContractGroupUserById(id).get()
        );
    }

    @PostMapping("contract-grp-user/find-refs")
    public ResponseEntity<List<VeoContractGroupUserRef>> findContractGroupUserRefsByQuery(@RequestBody VeoContractGroupUserQueryData query) {
        // Refs for a contract-group user query, through found like the other lists in this block.
        return found(
                () -> veoModule.findContractGroupUserRefsByQuery(validateQuery(
                        query, VeoContractGroupUserQueryData::new, VeoContractGroupUserQuery::new)
                )
        );
    }

//ContractGroup Contract
    @PostMapping("contract-grp")
    public ResponseEntity<VeoContractGroup> addContractGroup(@RequestBody VeoContractGroup value) {
        // Contract groups live under contract-grp. Create returns the entity, while update returns
        // a Boolean.
        return created(() -> veoModule.addContractGroup(value));
    }

    @PutMapping("contract-grp")
    public ResponseEntity<Boolean> updateContractGroup(@RequestBody VeoContractGroup value) {
        // PUT /fvm/contract-grp returns updateContractGroup's Boolean.
        return updated(()
                -> veoModule.updateContractGroup(value)
        );
    }

    @DeleteMapping("contract-grp/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeContractGroup(@PathVariable("id") String id, @PathVariable("removeStrategy") RemoveStrategy removeStrategy) {
        // DELETE /fvm/contract-grp/{id}/{removeStrategy} for one group.
        return removed(
                () -> veoModule.removeContractGroup(id, removeStrategy)
        );
    }

    @DeleteMapping("contract-grp")
    public ResponseEntity<Map<String, Boolean>> removeContractGroups(@RequestBody String[] ids) {
        // DELETE on bare contract-grp with an id array removes several groups.
        return removed(
                () -> veoModule.removeContractGroups(ids)
        );
    }

    @PostMapping("contract-grp/find")
    public ResponseEntity<List<VeoContractGroup>> findContractGroupsByQuery(@RequestBody VeoContractGroupQueryData q) {
        // POST /fvm/contract-grp/find returns its list through found.
        return found(
                () -> veoModule.findContractGroupsByQuery(validateQuery(q, VeoContractGroupQueryData::new, VeoContractGroupQuery::new))
        );
    }

    @PostMapping("contract-grp/find/paginated")
    public ResponseEntity<AppPaginated<VeoContractGroup>> findPaginatedContractGroupsByQuery(@RequestBody VeoContractGroupQueryData q) {
        // Paginated contract-group search through found.
        return found(
                () -> veoModule.findPaginatedContractGroupsByQuery(validateQuery(q, VeoContractGroupQueryData::new, VeoContractGroupQuery::new))
        );
    }

    @GetMapping("contract-grp/id/{id}")
    public ResponseEntity<VeoContractGroup> findContractGroupById(@PathVariable("id") String id) {
        // Same get() unwrapping for a contract-group id.
        return found(
                () -> veoModule.findContractGroupById(id).get()
        );
    }

    /**
     * Contract-group refs for the posted query.
     */
    @PostMapping("contract-grp/find-refs")
    public ResponseEntity<List<VeoContractGroupRef>> findContractGroupRefsByQuery(@RequestBody VeoContractGroupQueryData query) {
        return found(
                () -> veoModule.findContractGroupRefsByQuery(validateQuery(query, VeoContractGroupQueryData::new, VeoContractGroupQuery::new))
        );
    }

    /**
     * The Java name findActivityByName stands as is. The handler returns the VeoContractGroupRef
     * from findContractGroupByName through foundOptional.
     */
    @GetMapping("contract-grp/name/{name}")
    public ResponseEntity<VeoContractGroupRef> findActivityByName(@PathVariable("name") String name) {
        return foundOptional(
                () -> veoModule.findContractGroupByName(name)
        );
    }

    // VeoContractGroupSubscription

    @PostMapping("contract-grp-subscription")
    public ResponseEntity<VeoContractGroupSubscription> addContractGroupSubscription(@RequestBody VeoContractGroupSubscription value) {
        // Contract-group subscriptions live under contract-grp-subscription. Each handler in the
        // block fits on one or two lines but follows the same helper choices as the longer blocks.
        return created(() -> veoModule.addContractGroupSubscription(value));
    }

    @PutMapping("contract-grp-subscription")
    public ResponseEntity<Boolean> updateContractGroupSubscription(@RequestBody VeoContractGroupSubscription value) {
        // PUT /fvm/contract-grp-subscription answers a Boolean.
        return updated(() -> veoModule.updateContractGroupSubscription(value));
    }

    @DeleteMapping("contract-grp-subscription/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeContractGroupSubscription(@PathVariable("id") String id, @PathVariable("removeStrategy") RemoveStrategy removeStrategy) {
        // DELETE /fvm/contract-grp-subscription/{id}/{removeStrategy}.
        return removed(() -> veoModule.removeContractGroupSubscription(id, removeStrategy));
    }

    @DeleteMapping("contract-grp-subscription")
    public ResponseEntity<Map<String, Boolean>> removeContractGroupSubscriptions(@RequestBody String[] ids) {
        // DELETE on bare contract-grp-subscription with an id array.
        return removed(() -> veoModule.removeContractGroupSubscriptions(ids));
    }

    @PostMapping("contract-grp-subscription/find")
    public ResponseEntity<List<VeoContractGroupSubscription>> findContractGroupSubscriptionsByQuery(@RequestBody VeoContractGroupSubscriptionQueryData q) {
        // POST /fvm/contract-grp-subscription/find, returned through found.
        return found(
                () -> veoModule.findContractGroupSubscriptionsByQuery(validateQuery(q, VeoContractGroupSubscriptionQueryData::new, VeoContractGroupSubscriptionQuery::new))
        );
    }

    @PostMapping("contract-grp-subscription/find/paginated")
    public ResponseEntity<AppPaginated<VeoContractGroupSubscription>> findPaginatedContractGroupSubscriptionsByQuery(@RequestBody VeoContractGroupSubscriptionQueryData q) {
        // Paginated search of contract-group subscriptions.
        return found(
                () -> veoModule.findPaginatedContractGroupSubscriptionsByQuery(validateQuery(q, VeoContractGroupSubscriptionQueryData::new, VeoContractGroupSubscriptionQuery::new))
        );
    }

    @GetMapping("contract-grp-subscription/id/{id}")
    public ResponseEntity<VeoContractGroupSubscription> findContractGroupSubscriptionById(@PathVariable("id") String id) {
        // Same get() unwrapping for a contract-group subscription id.
        return found(
                () -> veoModule.findContractGroupSubscriptionById(id).get()
        );
    }

    @PostMapping("contract-grp-subscription/find-refs")
    public ResponseEntity<List<VeoContractGroupSubscriptionRef>> findContractGroupSubscriptionRefsByQuery(@RequestBody VeoContractGroupSubscriptionQueryData query) {
        // Refs for a contract-group subscription query.
        return found(
                () -> veoModule.findContractGroupSubscriptionRefsByQuery(validateQuery(query, VeoContractGroupSubscriptionQueryData::new, VeoContractGroupSubscriptionQuery::new))
        );
    }

    // VeoCustomerContractVehicle
    @PostMapping("customer-contract-vehicle")
    public ResponseEntity<VeoCustomerContractVehicle> addCustomerContractVehicle(@RequestBody VeoCustomerContractVehicle value) {
        // Contract vehicles live under customer-contract-vehicle, a longer literal than
        // customer-contract, so none of these routes overlap the contract routes.
        return created(() -> veoModule.addCustomerContractVehicle(value));
    }

    @PutMapping("customer-contract-vehicle")
    public ResponseEntity<Boolean> updateCustomerContractVehicle(@RequestBody VeoCustomerContractVehicle value) {
        // PUT /fvm/customer-contract-vehicle returns a Boolean.
        return updated(() -> veoModule.updateCustomerContractVehicle(value));
    }

    @DeleteMapping("customer-contract-vehicle/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeCustomerContractVehicle(@PathVariable("id") String id, @PathVariable("removeStrategy") RemoveStrategy removeStrategy) {
        // DELETE /fvm/customer-contract-vehicle/{id}/{removeStrategy}.
        return removed(() -> veoModule.removeCustomerContractVehicle(id, removeStrategy));
    }

    @DeleteMapping("customer-contract-vehicle")
    public ResponseEntity<Map<String, Boolean>> removeCustomerContractVehicles(@RequestBody String[] ids) {
        // DELETE on bare customer-contract-vehicle with an id array.
        return removed(() -> veoModule.removeCustomerContractVehicles(ids));
    }

    @PostMapping("customer-contract-vehicle/find")
    public ResponseEntity<List<VeoCustomerContractVehicle>> findCustomerContractVehiclesByQuery(@RequestBody VeoCustomerContractVehicleQueryData q) {
        // POST /fvm/customer-contract-vehicle/find, returned through found.
        return found(
                () -> veoModule.findCustomerContractVehiclesByQuery(validateQuery(q, VeoCustomerContractVehicleQueryData::new, VeoCustomerContractVehicleQuery::new))
        );
    }

    @PostMapping("customer-contract-vehicle/find/paginated")
    public ResponseEntity<AppPaginated<VeoCustomerContractVehicle>> findPaginatedCustomerContractVehiclesByQuery(@RequestBody VeoCustomerContractVehicleQueryData q) {
        // Paginated search of contract vehicles.
        return found(
                () -> veoModule.findPaginatedCustomerContractVehiclesByQuery(validateQuery(q, VeoCustomerContractVehicleQueryData::new, VeoCustomerContractVehicleQuery::new))
        );
    }

    @GetMapping("customer-contract-vehicle/id/{id}")
    public ResponseEntity<VeoCustomerContractVehicle> findCustomerContractVehicleById(@PathVariable("id") String id) {
        // Same get() unwrapping for a contract vehicle id.
        return found(
                () -> veoModule.findCustomerContractVehicleById(id).get()
        );
    }

    @PostMapping("customer-contract-vehicle/find-refs")
    public ResponseEntity<List<VeoCustomerContractVehicleRef>> findCustomerContractVehicleRefsByQuery(@RequestBody VeoCustomerContractVehicleQueryData query) {
        // Contract-vehicle refs for the posted query.
        return found(
                () -> veoModule.findCustomerContractVehicleRefsByQuery(validateQuery(query, VeoCustomerContractVehicleQueryData::new, VeoCustomerContractVehicleQuery::new))
        );
    }

    // VeoCustomerContractUser
    @PostMapping("customer-contract-user")
    public ResponseEntity<VeoCustomerContractUser> addCustomerContractVehicle(@RequestBody VeoCustomerContractUser value) {
        // This Java name overloads the contract-vehicle add above. This one takes a
        // VeoCustomerContractUser and is routed at customer-contract-user.
        return created(() -> veoModule.addCustomerContractUser(value));
    }

    /**
     * PUT /fvm/customer-contract-user returns a Boolean.
     */
    @PutMapping("customer-contract-user")
    public ResponseEntity<Boolean> updateCustomerContractUser(@RequestBody VeoCustomerContractUser value) {
        return updated(() -> veoModule.updateCustomerContractUser(value));
    }

    @DeleteMapping("customer-contract-user/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeCustomerContractUser(@PathVariable("id") String id, @PathVariable("removeStrategy") RemoveStrategy removeStrategy) {
        // DELETE /fvm/customer-contract-user/{id}/{removeStrategy}.
        return removed(() -> veoModule.removeCustomerContractUser(id, removeStrategy));
    }

    @DeleteMapping("customer-contract-user")
    public ResponseEntity<Map<String, Boolean>> removeCustomerContractUsers(@RequestBody String[] ids) {
        // DELETE on bare customer-contract-user with an id array.
        return removed(() -> veoModule.removeCustomerContractUsers(ids));
    }

    @PostMapping("customer-contract-user/find")
    public ResponseEntity<List<VeoCustomerContractUser>> findCustomerContractUsersByQuery(@RequestBody VeoCustomerContractUserQueryData q) {
        // POST /fvm/customer-contract-user/find, returned through found.
        return found(
                () -> veoModule.findCustomerContractUsersByQuery(validateQuery(q, VeoCustomerContractUserQueryData::new, VeoCustomerContractUserQuery::new))
        );
    }

    @PostMapping("customer-contract-user/find/paginated")
    public ResponseEntity<AppPaginated<VeoCustomerContractUser>> findPaginatedCustomerContractUsersByQuery(@RequestBody VeoCustomerContractUserQueryData q) {
        // Paginated search of contract users.
        return found(
                () -> veoModule.findPaginatedCustomerContractUsersByQuery(validateQuery(q, VeoCustomerContractUserQueryData::new, VeoCustomerContractUserQuery::new))
        );
    }

    @GetMapping("customer-contract-user/id/{id}")
    public ResponseEntity<VeoCustomerContractUser> findCustomerContractUserById(@PathVariable("id") String id) {
        // Same get() unwrapping for a contract user id.
        return found(
                () -> veoModule.findCustomerContractUserById(id).get()
        );
    }

    @PostMapping("customer-contract-user/find-refs")
    public ResponseEntity<List<VeoCustomerContractUserRef>> findCustomerContractUserRefsByQuery(@RequestBody VeoCustomerContractUserQueryData query) {
        // Contract-user refs for the posted query.
        return found(
                () -> veoModule.findCustomerContractUserRefsByQuery(validateQuery(query, VeoCustomerContractUserQueryData::new, VeoCustomerContractUserQuery::new))
        );
    }

    /**
     * GET /fvm/welcome returns a single VeoAlert, while the pending-renewal and box-installation
     * routes return lists.
     */
    @GetMapping("/welcome")
    public ResponseEntity<VeoAlert> findWelcomeAlert() {
        // The alert endpoints take no input. What they return depends only on the module and the
        // current session it sees.
        return found(
                () -> veoModule.findWelcomeAlert()
        );
    }

    /**
     * GET /fvm/pending-renewal takes no parameters and returns the module's alert list through
     * found.
     */
    @GetMapping("/pending-renewal")
    public ResponseEntity<List<VeoAlert>> findPendingRenewalAlerts() {
        return found(
                () -> veoModule.findPendingRenewalAlerts()
        );
    }

    /**
     * GET /fvm/box-installation returns the tracker-box installation alerts as built by the
     * module.
     */
    @GetMapping("/box-installation")
    public ResponseEntity<List<VeoAlert>> findTrackerBoxesForInstallationAlert() {
        return found(
                () -> veoModule.findTrackerBoxesForInstallationAlert()
        );
    }

    /**
     * POST /fvm/invc/generate. The contract ref body is required, so an empty request never
     * reaches generateInvoice.
     */
    @PostMapping("/invc/generate")
    public ResponseEntity<Boolean> generateInvoice(
            @RequestBody VeoCustomerContractRef contract
    ) {
        // Invoice generation is triggered by a contract ref. Only the module's Boolean comes back.
        return found(
                () -> veoModule.generateInvoice(contract)
        );
    }

    // Relance d'une pièce client
    @PostMapping("/invc/remind")
    public ResponseEntity<Boolean> remind(@RequestBody InvcCustomerPieceRef customerPieceRef) {
        // The reminder is sent for the posted customer piece ref. The result is the module's
        // Boolean.
        return found(
                () -> veoModule.sendReminder(customerPieceRef)
        );
    }

    /**
     * POST /fvm/sim/reset takes a VeoSimCardRef body, not a path id like the SIM card deletes.
     */
    @PostMapping("/sim/reset")
    public ResponseEntity<Boolean> resetSimCard(@RequestBody VeoSimCardRef simCard) {
        // The route says reset, but the module call is resetSimCardTimer for the posted SIM ref.
        return found(
                () -> veoModule.resetSimCardTimer(simCard)
        );
    }

    /**
     * POST /fvm/poi returns the point list through foundList. The same VeoPoiRequest shape also
     * drives poi-report and the three exports.
     */
    @PostMapping("/poi")
    public ResponseEntity<List<VeoPoi>> findPoiNames(@RequestBody VeoPoiRequest request) {
        return foundList(
                () -> veoModule.findPoi(request)
        );
    }

    /**
     * POST /fvm/poi-report returns a map of lists through found, rather than a flat list.
     */
    @PostMapping("/poi-report")
    public ResponseEntity<Map<String, List<VeoPoiElement>>> findPoiReport(@RequestBody VeoPoiRequest request) {
        // The report is keyed by strings chosen by the module. Each key maps to its list of POI
        // elements.
        return found(
                () -> veoModule.findPoiElements(request)
        );
    }

// Exports POI - CSV, XLSX et PDF
    @PostMapping("/poi/export/csv")
    public ResponseEntity<byte[]> exportCsv(@RequestBody VeoPoiRequest request) {
        // The export handlers call the module outside any base-class helper, so an exception from
        // exportPoiReport reaches Spring directly. The format literal must be one that
        // exportPoiReport accepts; csv, xlsx and pdf are the three used here.
        byte[] bytes = veoModule.exportPoiReport(request, "csv");
        // The file name is fixed and unquoted whatever the request contains.
        return ResponseEntity.ok()
                .header(HttpHeaders.CONTENT_DISPOSITION, "attachment; filename=rapport-poi.csv")
                .contentType(MediaType.parseMediaType("text/csv"))
                .body(bytes);
    }

    /**
     * The XLSX export differs from the CSV one only in the format literal, the file extension and
     * the content type.
     */
    @PostMapping("/poi/export/xlsx")
    public ResponseEntity<byte[]> exportXlsx(@RequestBody VeoPoiRequest request) {
        byte[] bytes = veoModule.exportPoiReport(request, "xlsx");
        // The xlsx downloads declare the Office Open XML spreadsheet media type, parsed from its
        // string form.
        return ResponseEntity.ok()
                .header(HttpHeaders.CONTENT_DISPOSITION, "attachment; filename=rapport-poi.xlsx")
                .contentType(MediaType.parseMediaType(
                        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"))
                .body(bytes);
    }

    /**
     * The attachment disposition asks the browser to save rapport-poi.pdf rather than display it
     * inline.
     */
    @PostMapping("/poi/export/pdf")
    public ResponseEntity<byte[]> exportPdf(@RequestBody VeoPoiRequest request) {
        byte[] bytes = veoModule.exportPoiReport(request, "pdf");
        // MediaType.APPLICATION_PDF is a built-in constant, so no parsing happens for the PDF
        // downloads.
        return ResponseEntity.ok()
                .header(HttpHeaders.CONTENT_DISPOSITION, "attachment; filename=rapport-poi.pdf")
                .contentType(MediaType.APPLICATION_PDF)
                .body(bytes);
    }

// Exports Trips - PDF, CSV et XLSX
    @PostMapping("/trip/export/pdf")
    public ResponseEntity<byte[]> exportTripPdf(@RequestBody VeoTripReportRequest request) {
        // The trip exports follow the POI pattern with exportTripReport and the rapport-trajets
        // file names. getTripReport repeats the same three branches.
        byte[] bytes = veoModule.exportTripReport(request, "pdf");
        return ResponseEntity.ok()
                .header(HttpHeaders.CONTENT_DISPOSITION, "attachment; filename=rapport-trajets.pdf")
                .contentType(MediaType.APPLICATION_PDF)
                .body(bytes);
    }

    /**
     * The CSV trip export mirrors exportCsv for POI, with rapport-trajets.csv as the fixed name.
     */
    @PostMapping("/trip/export/csv")
    public ResponseEntity<byte[]> exportTripCsv(@RequestBody VeoTripReportRequest request) {
        byte[] bytes = veoModule.exportTripReport(request, "csv");
        return ResponseEntity.ok()
                .header(HttpHeaders.CONTENT_DISPOSITION, "attachment; filename=rapport-trajets.csv")
                .contentType(MediaType.parseMediaType("text/csv"))
                .body(bytes);
    }

    /**
     * The XLSX trip export uses the same spreadsheet media type string as the POI XLSX export.
     */
    @PostMapping("/trip/export/xlsx")
    public ResponseEntity<byte[]> exportTripXlsx(@RequestBody VeoTripReportRequest request) {
        byte[] bytes = veoModule.exportTripReport(request, "xlsx");
        return ResponseEntity.ok()
                .header(HttpHeaders.CONTENT_DISPOSITION, "attachment; filename=rapport-trajets.xlsx")
                .contentType(MediaType.parseMediaType(
                        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"))
                .body(bytes);
    }

    /**
     * Renvoie le rapport de trajets selon le format de la requête :
     * xlsx, csv ou pdf en fichier, sinon JSON (défaut).
     */
    @PostMapping("/trip/report")
    public ResponseEntity<?> getTripReport(
            @RequestBody VeoTripReportRequest request) {

        // Normalises the requested format by trimming and lower-casing it, so " PDF " selects the
        // pdf branch. A null request or a null format falls back to "json". Any value other than
        // xlsx, csv or pdf, including "json" itself, also ends in the JSON branch at the bottom.
        String format = (request != null && request.getFormat() != null)
                ? request.getFormat().trim().toLowerCase()
                : "json";

        // Worked case: a format of " XLSX " trims and lower-cases to "xlsx" and lands here, giving
        // the same bytes and headers as POST /trip/export/xlsx.
        if ("xlsx".equals(format)) {
            // The canonical literal "xlsx" is passed, while the request itself still carries the
            // client's original spelling in its format field.
            byte[] bytes = veoModule.exportTripReport(request, "xlsx");
            return ResponseEntity.ok()
                    .header(HttpHeaders.CONTENT_DISPOSITION,
                            "attachment; filename=rapport-trajets.xlsx")
                    .contentType(MediaType.parseMediaType(
                            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"))
                    .body(bytes);

        }
        // Both "csv" and "CSV" reach this branch after normalisation and produce text/csv with no
        // charset parameter.
        if ("csv".equals(format)) {
            byte[] bytes = veoModule.exportTripReport(request, "csv");
            return ResponseEntity.ok()
                    .header(HttpHeaders.CONTENT_DISPOSITION,
                            "attachment; filename=rapport-trajets.csv")
                    .contentType(MediaType.parseMediaType("text/csv"))
                    .body(bytes);
        }
        // After pdf, every remaining format reaches findTrips with the request as received. This
        // can be a null request, because the null check above only chose the format.
        if ("pdf".equals(format)) {
            byte[] bytes = veoModule.exportTripReport(request, "pdf");
            // ResponseEntity<?> lets the file branches return byte[] while the fallback returns
            // the list built by foundList.
            return ResponseEntity.ok()
                    .header(HttpHeaders.CONTENT_DISPOSITION,
                            "attachment; filename=rapport-trajets.pdf")
                    .contentType(MediaType.APPLICATION_PDF)
                    .body(bytes);
        }
        // Défaut — JSON
        return foundList(() -> veoModule.findTrips(request));
    }

//     VeoVehicleCo2Result
    @GetMapping("/co2")
    public ResponseEntity<List<VeoVehicleCo2Result>> VeoVehicleCo2ResultQueryData() {

        // A GET with no body: validateQuery is fed a fresh, empty VeoVehicleCo2ResultQueryData, so
        // the client cannot narrow the result. The Java method name is spelled like a type but is
        // only a handler.
        return foundList(() -> veoModule.findVehicleCo2ResultsByQuery(
                validateQuery(new VeoVehicleCo2ResultQueryData(), VeoVehicleCo2ResultQueryData::new, VeoVehicleCo2ResultQuery::new)));
    }

    /**
     * The Java method shares its name with the query type used inside it. Java keeps method names
     * and type names apart, so new VeoVehicleCo2ResultQuery() still means the class.
     */
    @GetMapping("/co2/{vehicleId}")
    public ResponseEntity<List<VeoVehicleCo2Result>> VeoVehicleCo2ResultQuery(@PathVariable("vehicleId") String vehicleId) {
        // The query is built directly, skipping validateQuery. Its only condition is equality on
        // the vehicleId taken unchecked from the path.
        VeoVehicleCo2ResultQuery q = new VeoVehicleCo2ResultQuery();
        q.whereVehicleId().eq(vehicleId);
        // q is built outside the lambda, so a failure while building the query escapes foundList,
        // while the module call itself runs inside it.
        return foundList(() -> veoModule.findVehicleCo2ResultsByQuery(q));
    }

    @GetMapping("/vehicles/{vehicleId}/co2")
    public ResponseEntity<VeoVehicleCo2Summary> calculateForVehicle(
            @PathVariable String vehicleId) {
        return found(
                () -> {
            // Positions are loaded first and then passed with the id to calculateForVehicle. Both
            // calls sit in one lambda, so a failure in either is handled by found.
            List<VeoPosition> positions = veoModule.findPositionsByVehicleId(vehicleId);
            // The same vehicleId drives both calls, so the positions passed on and the summary
            // returned concern one vehicle.
            return veoModule.calculateForVehicle(vehicleId, positions);
        }
        );
    }

    /**
     * validateQuery receives a fresh empty VeoVehicleUsageProfileQueryData, so any defaults
     * validateQuery applies are the only thing that shapes what /usage returns.
     */
    @GetMapping("/usage")
    public ResponseEntity<List<VeoVehicleUsageProfile>> findVehicleUsageProfilesByQuery() {
        // Same empty-query pattern as /co2. No client filter reaches the module.
        return foundList(() -> veoModule.findVehicleUsageProfilesByQuery(
                validateQuery(new VeoVehicleUsageProfileQueryData(), VeoVehicleUsageProfileQueryData::new, VeoVehicleUsageProfileQuery::new)));
    }

    /**
     * A literal segment outranks the {vehicleId} pattern, so GET /fvm/co2/total always reaches
     * this handler, and a vehicle whose id is the text total cannot be read through
     * /co2/{vehicleId}.
     */
    @GetMapping("/co2/total")
    public ResponseEntity<Double> findVehicleCo2ResultsByQuery() {
        return found(
                () -> {
            // Uses a bare query without validateQuery and sums over every row returned.
            List<VeoVehicleCo2Result> results = veoModule.findVehicleCo2ResultsByQuery(new VeoVehicleCo2ResultQuery());
            // Adds the co2 kilograms of all rows. Rows of 12.5 and 7.5 give 20.0, and no rows give
            // 0.0.
            return results.stream().mapToDouble(VeoVehicleCo2Result::getCo2Kg).sum();
        }
        );
    }

//    VeoDriverCo2Result
    @GetMapping("Driver/co2")
    public ResponseEntity<List<VeoDriverCo2Result>> findDriversByQuery() {
        // The path starts with a capital "Driver". Matching is case-sensitive, so "driver/co2"
        // does not reach it.
        return foundList(() -> veoModule.findDriversByQuery(
                validateQuery(new VeoDriverCo2ResultQueryData(), VeoDriverCo2ResultQueryData::new, VeoDriverCo2ResultQuery::new)));
    }

    /**
     * Driver/co2/total has one more segment than Driver/co2, so the two routes never compete.
     */
    @GetMapping("Driver/co2/total")
    public ResponseEntity<Double> getTotalCo2ByDrivers() {
        return found(
                () -> {
            // The bare query skips validateQuery, while Driver/co2 goes through it. Any defaults
            // validateQuery adds therefore shape the list but not this total.
            List<VeoDriverCo2Result> results = veoModule.findDriversByQuery(new VeoDriverCo2ResultQuery());
            // Same total as /co2/total, over driver rows. An empty result gives 0.0.
            return results.stream().mapToDouble(VeoDriverCo2Result::getCo2Kg).sum();
        }
        );
    }

    @PostMapping("/ask")
    public ResponseEntity<Map<String, String>> respond(@RequestBody ChatRequest request) {
        return found(
                () -> {
            // The question and history are passed to the module exactly as posted in the
            // ChatRequest. No trimming or length check happens here.
            String responseText = veoModule.respond(
                    request.getQuestion(),
                    request.getHistory()
            );
            // Map.of rejects null values, so a null responseText throws NullPointerException
            // inside found rather than returning a response entry set to null.
            return Map.of("response", responseText);
        }
        );
    }

    /**
     * Multipart form, not JSON. question and image are required request parameters, so Spring
     * rejects a request missing either before this runs. history is optional text that must
     * contain a JSON array.
     */
    @PostMapping(value = "/ask-with-image", consumes = MediaType.MULTIPART_FORM_DATA_VALUE)
    public ResponseEntity<Map<String, String>> askWithImage(
            @RequestParam("question") String question,
            @RequestParam("image") MultipartFile image,
            @RequestParam(value = "history", required = false) String historyJson) {
        // Both module calls and the history parsing share this one lambda, so a failure at any of
        // those steps is seen by found.
        return found(
                () -> {
            // The image is analysed first, because the id it yields is folded into the question
            // before the chat call. MultipartFsResource.of wraps the upload so the module receives
            // an FsResource, not a Spring MultipartFile.
            String extractedId = veoModule.askWithImage(MultipartFsResource.of(image));
            // Assigned in exactly one branch of the if below, so the compiler guarantees it is set
            // before respond uses it.
            String enrichedQuestion;
            // The comparison ignores case, so "NONE", "none" and "None" all mean no id was found.
            // A null extractedId does not match and takes the else branch, where it is
            // concatenated as the text "null".
            if ("NONE".equalsIgnoreCase(extractedId)) {
                // Worked case: "Where is it?" with an extracted NONE becomes "Where is it? (No ID
                // found on the provided image)".
                enrichedQuestion = question + " (No ID found on the provided image)";
            } else {
                // For example, an extracted id of AB-12 and a question of "Where is it?" give
                // "Regarding vehicle AB-12 : Where is it?".
                enrichedQuestion = "Regarding vehicle " + extractedId + " : " + question;
            }
            // Starts as an empty immutable list. It stays that way when history is absent, empty
            // or whitespace only, because isBlank is true for all three.
            List<VeoChatMessageDto> history = List.of();
            // The null test comes first because calling isBlank on a null string would throw.
            if (historyJson != null && !historyJson.isBlank()) {
                try {
                    // The history field must hold a JSON array of VeoChatMessageDto. List.of
                    // copies the parsed array into an immutable list and rejects null elements.
                    // That NullPointerException is raised inside the try, so a history of "[null]"
                    // ends as the same IllegalArgumentException as malformed JSON. So does a
                    // literal JSON null, which parses to a null array.
                    history = List.of(mapper.readValue(historyJson, VeoChatMessageDto[].class));
                } catch (Exception e) {
                    // The parse or copy failure is kept as the cause. The exception is thrown
                    // inside the lambda, so found sees it, not Spring directly.
                    throw new IllegalArgumentException("Error parsing history JSON", e);
                }
            }
            // respond receives the enriched question, never the raw form field, together with the
            // parsed or empty history.
            String responseText = veoModule.respond(enrichedQuestion, history);
            // Map.of does not accept null values. A null answer from respond, or a null
            // extractedId, therefore throws NullPointerException here instead of producing a null
            // entry. detectedId returns the id exactly as the image step gave it, so the caller
            // can see what was read.
            return Map.of(
                    "response", responseText,
                    "detectedId", extractedId
            );
        }
        );
    }

    /**
     * exposedHeaders makes Content-Disposition readable by browser scripts on the origin named
     * here. CORS otherwise hides that header from cross-origin callers, and the download file name
     * is carried only in it.
     */
    @CrossOrigin(origins = "http://localhost:4200", exposedHeaders = "Content-Disposition")
    @GetMapping("/vehicle/{vehicleId}/report")
    public ResponseEntity<ByteArrayResource> downloadVehicleReport(
            @PathVariable String vehicleId) {
        // Runs outside any base-class helper, so an exception from the module reaches Spring's
        // exception handling directly.
        byte[] pdfBytes = veoModule.downloadVehicleReport(vehicleId);
        // The resource is built from the same array whose length feeds Content-Length below.
        ByteArrayResource resource = new ByteArrayResource(pdfBytes);
        // Content-Length is taken from the array length, so it always matches the body. The
        // vehicleId path segment is placed unquoted into the file name, so V42 gives
        // vehicle_report_V42.pdf. A ByteArrayResource can be read more than once, unlike the
        // InputStreamResource used for the contract documents.
        return ResponseEntity.ok()
                .contentType(MediaType.APPLICATION_PDF)
                .header(HttpHeaders.CONTENT_DISPOSITION,
                        "attachment; filename=vehicle_report_" + vehicleId + ".pdf")
                .contentLength(pdfBytes.length)
                .body(resource);
    }

    /**
     * Distinct from /vehicle/{vehicleId}/report by segment count. The vehicle id goes to the
     * module unchecked.
     */
    @GetMapping("/vehicle/{vehicleId}")
    public ResponseEntity<List<VeoPosition>> findPositionsByVehicleId(
            @PathVariable String vehicleId) {
        // GET /fvm/vehicle/{vehicleId} makes the same findPositionsByVehicleId call that the CO2
        // summary route makes first, so both see the same positions for a vehicle.
        return foundList(
                () -> veoModule.findPositionsByVehicleId(vehicleId)
        );
    }

    @GetMapping("/available-vehicles")
    public ResponseEntity<List<String>> findAvailableVehicles() {
        // GET /fvm/available-vehicles returns plain strings, not vehicle entities or refs.
        return foundList(
                () -> veoModule.findAvailableVehicles()
        );
    }

    /**
     * With no path, this maps GET on /fvm itself. period defaults to "week" when the parameter is
     * absent, and any other string is passed on unchecked.
     */
    @GetMapping
    public ResponseEntity<List<VeoDailyCo2Result>> findDailyCo2ResultsByPeriod(
            @RequestParam(defaultValue = "week") String period) {
        // GET /fvm?period=month passes "month". Both an absent parameter and an empty ?period=
        // give "week", because Spring applies defaultValue to empty values as well.
        return foundList(
                () -> veoModule.findDailyCo2ResultsByPeriod(period)
        );
    }

    /**
     * Each row is an open Map<String, Object>, so the JSON field names come from the module's keys
     * rather than from a Java type.
     */
    @GetMapping("/drivers")
    public ResponseEntity<List<Map<String, Object>>> findTopDriversByPeriod(
            @RequestParam(defaultValue = "week") String period) {
        // Same period default and pass-through as the daily CO2 endpoint.
        return foundList(
                () -> veoModule.findTopDriversByPeriod(period)
        );
    }

    /**
     * POST /fvm/run?maxLines=50000 Lance la pipeline en arrière-plan.
     *
     * @param maxLines nombre de lignes à traiter
     * @return statut de démarrage
     */
    @PostMapping("/run")
    public ResponseEntity<String> runPipelineAsync(
            @RequestParam(defaultValue = "50000") int maxLines) {
        // Only maxLines comes from the client. It defaults to 50000 and is not range-checked here,
        // so zero or negative values reach the module. The reply reports that the run started, not
        // that it finished.
        return found(
                () -> {
            // The resource path is fixed in code and resolved by the module, not by this
            // controller.
            String resourcePath = "data/protos_veoni.csv";
            // The third argument is fixed at 0.05 and is not exposed as a request parameter.
            veoModule.runPipelineAsync(resourcePath, maxLines, 0.05);
            // With the default, the reply reads "Pipeline démarré en arrière-plan sur 50000
            // lignes."
            return "Pipeline démarré en arrière-plan sur " + maxLines + " lignes.";
        }
        );
    }

    /**
     * GET /fvm/run/status Retourne le statut de la pipeline.
     */
    @GetMapping("/run/status")
    public ResponseEntity<Map<String, Object>> getPipelineStatus() {
        // Returns the status map exactly as the module builds it. It is the way to follow a run
        // started by /run.
        return found(
                () -> veoModule.getPipelineStatus()
        );
    }

}
