/*
 * Declares the module's service contract as one interface with no state or logic of its own. Most
 * entity families share one shape. Add and update take the entity. Single removal takes a String
 * id plus a RemoveStrategy, and batch removal takes a String array and answers per key. Reads come
 * as NOptional by id, name or ref, as a List or AppPaginated by a query object, or as lists of
 * refs. Beyond that CRUD it covers contract lifecycle and documents, invoicing, alerts, POI and
 * trip reports, CO2 figures, a question-and-answer text exchange, and an asynchronous pipeline
 * whose only feedback is a status map.
 */
package net.obnevex.protos.veoni.service.api;

import java.util.List;
import java.util.Map;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.core.infra.model.AppTreeNode;
import net.obnevex.protos.core.infra.model.FsResource;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.customers.infra.ref.InvcCustomerRef;
import net.obnevex.protos.customers.invoices.infra.ref.InvcCustomerPieceRef;
import net.obnevex.protos.vehicles.infra.entity.AvlVehicle;
import net.obnevex.protos.vehicles.markers.infra.AvlMapMarker;
import net.obnevex.protos.veoni.infra.entity.VeoClaim;
import net.obnevex.protos.veoni.infra.entity.VeoClaimItem;
import net.obnevex.protos.veoni.infra.entity.VeoClaimSubscription;
import net.obnevex.protos.veoni.infra.entity.VeoContractGroup;
import net.obnevex.protos.veoni.infra.entity.VeoContractGroupSubscription;
import net.obnevex.protos.veoni.infra.entity.VeoContractGroupUser;
import net.obnevex.protos.veoni.infra.entity.VeoContractInvoice;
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
import net.obnevex.protos.veoni.infra.entity.VeoSubscriptionUser;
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
import net.obnevex.protos.veoni.infra.model.integration.VeoTripReportElement;
import net.obnevex.protos.veoni.infra.model.integration.VeoTripReportRequest;
import net.obnevex.protos.veoni.infra.query.VeoClaimItemQuery;
import net.obnevex.protos.veoni.infra.query.VeoClaimQuery;
import net.obnevex.protos.veoni.infra.query.VeoClaimSubscriptionQuery;
import net.obnevex.protos.veoni.infra.query.VeoContractGroupQuery;
import net.obnevex.protos.veoni.infra.query.VeoContractGroupSubscriptionQuery;
import net.obnevex.protos.veoni.infra.query.VeoContractGroupUserQuery;
import net.obnevex.protos.veoni.infra.query.VeoContractInvoiceQuery;
import net.obnevex.protos.veoni.infra.query.VeoCustomerContractQuery;
import net.obnevex.protos.veoni.infra.query.VeoCustomerContractUserQuery;
import net.obnevex.protos.veoni.infra.query.VeoCustomerContractVehicleQuery;
import net.obnevex.protos.veoni.infra.query.VeoDriverCo2ResultQuery;
import net.obnevex.protos.veoni.infra.query.VeoFurnitureQuery;
import net.obnevex.protos.veoni.infra.query.VeoFurnitureTypeQuery;
import net.obnevex.protos.veoni.infra.query.VeoInterventionClaimQuery;
import net.obnevex.protos.veoni.infra.query.VeoInterventionItemMappingQuery;
import net.obnevex.protos.veoni.infra.query.VeoInterventionItemQuery;
import net.obnevex.protos.veoni.infra.query.VeoInterventionQuery;
import net.obnevex.protos.veoni.infra.query.VeoInterventionSubscriptionQuery;
import net.obnevex.protos.veoni.infra.query.VeoSettingQuery;
import net.obnevex.protos.veoni.infra.query.VeoSimCardManufacturerQuery;
import net.obnevex.protos.veoni.infra.query.VeoSimCardModelQuery;
import net.obnevex.protos.veoni.infra.query.VeoSimCardModelSupplyQuery;
import net.obnevex.protos.veoni.infra.query.VeoSimCardQuery;
import net.obnevex.protos.veoni.infra.query.VeoSubscriptionQuery;
import net.obnevex.protos.veoni.infra.query.VeoSubscriptionSuspensionQuery;
import net.obnevex.protos.veoni.infra.query.VeoSubscriptionTypeQuery;
import net.obnevex.protos.veoni.infra.query.VeoSubscriptionUserQuery;
import net.obnevex.protos.veoni.infra.query.VeoSupplierPriceSettingQuery;
import net.obnevex.protos.veoni.infra.query.VeoTrackerBoxManufacturerQuery;
import net.obnevex.protos.veoni.infra.query.VeoTrackerBoxModelQuery;
import net.obnevex.protos.veoni.infra.query.VeoTrackerBoxModelSupplyQuery;
import net.obnevex.protos.veoni.infra.query.VeoTrackerBoxQuery;
import net.obnevex.protos.veoni.infra.query.VeoVehicleCo2ResultQuery;
import net.obnevex.protos.veoni.infra.query.VeoVehicleUsageProfileQuery;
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
import net.obnevex.protos.veoni.infra.ref.VeoSubscriptionUserRef;
import net.obnevex.protos.veoni.infra.ref.VeoSupplierPriceSettingRef;
import net.obnevex.protos.veoni.infra.ref.VeoTrackerBoxManufacturerRef;
import net.obnevex.protos.veoni.infra.ref.VeoTrackerBoxModelRef;
import net.obnevex.protos.veoni.infra.ref.VeoTrackerBoxModelSupplyRef;
import net.obnevex.protos.veoni.infra.ref.VeoTrackerBoxRef;

/**
 * Every member is abstract: callers depend on this type and an implementation supplies the
 * behaviour. Families that look alike still differ in their return types. Some updates return the
 * entity and others a primitive boolean, and a few methods return boxed Boolean or Double. Read
 * each signature before copying a call pattern from one family to another.
 */
public interface FvmModule {

    /**
     * Lookup by raw String id. findCustomerContractByRef answers the same question from a
     * VeoCustomerContractRef, so use whichever form matches what the caller already holds.
     */
    NOptional<VeoCustomerContract> findCustomerContractById(String id);

    /**
     * Typed NOptional, so a duplication request can come back empty. Callers must handle the
     * absent case rather than expect a new contract every time.
     */
    NOptional<VeoCustomerContract> duplicateCustomerContract(VeoCustomerContractRef ref);

    /**
     * Returns the whole result as a List with no paging. The paginated variant below takes the
     * same query object when the result may be large.
     */
    List<VeoCustomerContract> findCustomerContractsByQuery(VeoCustomerContractQuery query);

    /**
     * Paginated variant of findCustomerContractsByQuery over the same query type. The paging is
     * carried by that query type; this method takes no separate page arguments.
     */
    AppPaginated<VeoCustomerContract> findPaginatedCustomerContractsByQuery(VeoCustomerContractQuery query);

    /**
     * Ref-based counterpart of findCustomerContractById. It returns the same NOptional form, so
     * the caller handles absence identically for both.
     */
    NOptional<VeoCustomerContract> findCustomerContractByRef(VeoCustomerContractRef ref);

    /**
     * Yields refs instead of full contracts for the same query. The refs can be passed straight to
     * the ref-taking methods such as generatePdf, terminateContract or duplicateCustomerContract
     * without loading entities first.
     */
    List<VeoCustomerContractRef> findCustomerContractRefsByQuery(VeoCustomerContractQuery query);

    /**
     * Returns a VeoCustomerContract, so callers should continue with the returned instance. This
     * signature does not fix whether it is the same object as the argument.
     */
    VeoCustomerContract addCustomerContract(VeoCustomerContract customerContract);

    /**
     * Like add, this hands an entity back, unlike updateSubscription and the other
     * boolean-returning updates further down.
     */
    VeoCustomerContract updateCustomerContract(VeoCustomerContract customerContract);

    /**
     * Takes the whole subscription list in one call. The result is a boxed Double, so assigning a
     * null result to a double throws NullPointerException.
     */
    Double calculateGuarantee(List<VeoSubscription> subscription);

    /**
     * A primitive boolean means a result is present whenever the call returns normally. The
     * RemoveStrategy lets the caller choose how this single removal is carried out, which the
     * batch form below does not allow.
     */
    boolean removeCustomerContract(String id, RemoveStrategy strategy);

    /**
     * Unlike removeCustomerContract, batch removal takes no RemoveStrategy, so the caller cannot
     * choose one. The result carries a Boolean per String key rather than one flag for the whole
     * batch. The input is a plain array, not varargs, so a single id must still be wrapped in an
     * array.
     */
    Map<String, Boolean> removeCustomerContracts(String[] id);

    /**
     * Produces an FsResource from a contract ref. generatePdf has the same signature, so the
     * output format is chosen by which method is called.
     */
    FsResource generateDocx(VeoCustomerContractRef ref);

    /**
     * PDF counterpart of generateDocx for one contract ref. The only input is the ref, so the
     * caller passes no template, language or layout choice.
     */
    FsResource generatePdf(VeoCustomerContractRef ref);

    /**
     * Each of the three lifecycle calls takes only a contract ref and reports a primitive boolean.
     * No target state or further argument is passed, so the transition is selected solely by which
     * method is called.
     */
    boolean terminateContract(VeoCustomerContractRef ref);

    boolean archiveContract(VeoCustomerContractRef ref);

    boolean activateContract(VeoCustomerContractRef ref);

    /**
     * Keyed by InvcCustomerRef from the customers module, not by a contract ref.
     */
    List<VeoCustomerContract> findActiveContractsByCustomer(InvcCustomerRef ref);

    /**
     * Keyed by InvcCustomerPieceRef, the same ref type sendReminder takes, not by a contract ref.
     */
    boolean onSendNoticeOfDefaultEmail(InvcCustomerPieceRef ref);

    /**
     * Takes an AppUserRef, not the InvcCustomerRef used by findActiveContractsByCustomer. The two
     * customer lookups are keyed by different reference kinds.
     */
    List<AvlVehicle> findVehiclesByCustomer(AppUserRef ref);

    /**
     * Tracker box model supply family. It has the usual add, update, remove and find members plus
     * ref lookups by name and by id. Two members use a pluralised stem,
     * findBoxModelsSuppliesRefsByQuery and removeBoxModelsSupplies, which matters when searching
     * for them.
     */
    NOptional<VeoTrackerBoxModelSupply> findBoxModelSupplyById(String id);

    List<VeoTrackerBoxModelSupply> findBoxModelSuppliesByQuery(VeoTrackerBoxModelSupplyQuery query);

    /**
     * Same query type as findBoxModelSuppliesByQuery, so list and page views of one query stay
     * consistent when built from one query object.
     */
    AppPaginated<VeoTrackerBoxModelSupply> findPaginatedBoxModelSuppliesByQuery(VeoTrackerBoxModelSupplyQuery query);

    NOptional<VeoTrackerBoxModelSupply> findBoxModelSupplyByRef(VeoTrackerBoxModelSupplyRef ref);

    /**
     * Returns refs for a query, the lightweight form to use when only identities are needed.
     */
    List<VeoTrackerBoxModelSupplyRef> findBoxModelsSuppliesRefsByQuery(VeoTrackerBoxModelSupplyQuery query);

    VeoTrackerBoxModelSupply addBoxModelSupply(VeoTrackerBoxModelSupply boxModelSupply);

    VeoTrackerBoxModelSupply updateBoxModelSupply(VeoTrackerBoxModelSupply boxModelSupply);

    boolean removeBoxModelSupply(String id, RemoveStrategy strategy);

    /**
     * Map.get returns null for a key the map does not hold. A caller checking an id it sent should
     * therefore treat null separately from false instead of unboxing the value directly.
     */
    Map<String, Boolean> removeBoxModelsSupplies(String[] id);

    /**
     * Returns only a ref for a name. Loading the full supply takes a second call to
     * findBoxModelSupplyByRef with that ref.
     */
    NOptional<VeoTrackerBoxModelSupplyRef> findBoxModelSupplyRefByName(String name);

    NOptional<VeoTrackerBoxModelSupplyRef> findBoxModelSupplyRefById(String id);

    /**
     * Has exactly the same signature as addSimCard, so the compiler cannot tell the two apart.
     * Which behaviour a caller gets is decided only by the name it calls.
     */
    VeoSimCard safeAddSimCard(VeoSimCard simCard);

    /**
     * SIM card model supply family. Its by-id lookup, findSimCardModelSupplyById, is declared
     * further down among the SIM manufacturer members, not here.
     */
    List<VeoSimCardModelSupply> findSimCardModelSuppliesByQuery(VeoSimCardModelSupplyQuery query);

    AppPaginated<VeoSimCardModelSupply> findPaginatedSimCardModelSuppliesByQuery(VeoSimCardModelSupplyQuery query);

    NOptional<VeoSimCardModelSupply> findSimCardModelSupplyByRef(VeoSimCardModelSupplyRef ref);

    List<VeoSimCardModelSupplyRef> findSimCardModelSupplyRefsByQuery(VeoSimCardModelSupplyQuery query);

    VeoSimCardModelSupply addSimCardModelSupply(VeoSimCardModelSupply simCardModelSupply);

    VeoSimCardModelSupply updateSimCardModelSupply(VeoSimCardModelSupply simCardModelSupply);

    /**
     * Single removal with a strategy. The batch form removeSimCardModelsSupplies uses the
     * pluralised stem and no strategy.
     */
    boolean removeSimCardModelSupply(String id, RemoveStrategy strategy);

    Map<String, Boolean> removeSimCardModelsSupplies(String[] id);

    /**
     * Name-based lookup returning a ref. Pair it with findSimCardModelSupplyByRef to load the
     * entity.
     */
    NOptional<VeoSimCardModelSupplyRef> findSimCardModelSupplyRefByName(String name);

    NOptional<VeoSimCardModelSupplyRef> findSimCardModelSupplyRefById(String id);

    /**
     * Returns the stored VeoSimCard. Compare safeAddSimCard above and addSimCardFromProduct below,
     * which also return a VeoSimCard but start from the same entity type and from a SimCardConfig
     * respectively.
     */
    VeoSimCard addSimCard(VeoSimCard simCard);

    VeoSimCard updateSimCard(VeoSimCard simCard);

    /**
     * Overloads updateSimCard(VeoSimCard). A bare null argument matches both and will not compile,
     * so a caller passing null must cast it to one of the two parameter types.
     */
    VeoSimCard updateSimCard(VeoSimCardRef ref);

    /**
     * Single SIM removal. A primitive boolean is returned whenever the call completes normally.
     */
    boolean removeSimCard(String id, RemoveStrategy strategy);

    Map<String, Boolean> removeSimCards(String[] id);

    /**
     * Same parameter and result types as removeSimCards, and neither takes a RemoveStrategy. The
     * difference between removing and destroying is therefore carried only by the method name.
     */
    Map<String, Boolean> destroySimCards(String[] id);

    /**
     * Name lookup giving a ref. Together with findSimCardRefById it covers both identity keys
     * without loading the card.
     */
    NOptional<VeoSimCardRef> findSimCardRefByName(String name);

    NOptional<VeoSimCardRef> findSimCardRefById(String id);

    NOptional<VeoSimCard> findSimCardById(String id);

    /**
     * Five query forms share VeoSimCardQuery: full list, page, count, one match and refs. When a
     * caller combines them, for example a count beside a page, building both from one query object
     * keeps the figures in agreement.
     */
    List<VeoSimCard> findSimCardsByQuery(VeoSimCardQuery query);

    AppPaginated<VeoSimCard> findPaginatedSimCardsByQuery(VeoSimCardQuery query);

    /**
     * Returns a long count for the same query type findSimCardsByQuery accepts.
     */
    long countSimCardsByQuery(VeoSimCardQuery query);

    /**
     * Yields at most one VeoSimCard for a query that findSimCardsByQuery may answer with several.
     * This signature does not fix which match is returned.
     */
    NOptional<VeoSimCard> findSimCardByQuery(VeoSimCardQuery query);

    /**
     * Ref list for the same query, for callers that only need identities, such as the
     * VeoSimCardRef that resetSimCardTimer and updateSimCard take.
     */
    List<VeoSimCardRef> findSimCardRefsByQuery(VeoSimCardQuery query);

    /**
     * Suspension family offers lookups by id, by name and by query. It has no find-by-ref member
     * returning the entity, so a caller holding a ref must use its id.
     */
    VeoSubscriptionSuspension addSubscriptionSuspension(VeoSubscriptionSuspension subscriptionSuspension);

    VeoSubscriptionSuspension updateSubscriptionSuspension(VeoSubscriptionSuspension subscriptionSuspension);

    boolean removeSubscriptionSuspension(String id, RemoveStrategy strategy);

    Map<String, Boolean> removeSubscriptionSuspensions(String[] id);

    /**
     * Name-based ref lookup. As with the other families, loading the entity needs a further call.
     */
    NOptional<VeoSubscriptionSuspensionRef> findSubscriptionSuspensionRefByName(String name);

    NOptional<VeoSubscriptionSuspensionRef> findSubscriptionSuspensionRefById(String id);

    NOptional<VeoSubscriptionSuspension> findSubscriptionSuspensionById(String id);

    List<VeoSubscriptionSuspension> findSubscriptionSuspensionsByQuery(VeoSubscriptionSuspensionQuery query);

    AppPaginated<VeoSubscriptionSuspension> findPaginatedSubscriptionSuspensionsByQuery(VeoSubscriptionSuspensionQuery query);

    List<VeoSubscriptionSuspensionRef> findSubscriptionSuspensionRefsByQuery(VeoSubscriptionSuspensionQuery query);

    /**
     * Claim subscription family, with the same member set as suspensions: entity by id, refs by
     * name or id, list, page and refs by query.
     */
    VeoClaimSubscription addClaimSubscription(VeoClaimSubscription claimSubscription);

    VeoClaimSubscription updateClaimSubscription(VeoClaimSubscription claimSubscription);

    boolean removeClaimSubscription(String id, RemoveStrategy strategy);

    Map<String, Boolean> removeClaimSubscriptions(String[] id);

    NOptional<VeoClaimSubscriptionRef> findClaimSubscriptionRefByName(String name);

    NOptional<VeoClaimSubscriptionRef> findClaimSubscriptionRefById(String id);

    NOptional<VeoClaimSubscription> findClaimSubscriptionById(String id);

    /**
     * Unpaged list for a claim subscription query. Use the paginated form below when the result
     * may be large.
     */
    List<VeoClaimSubscription> findClaimSubscriptionsByQuery(VeoClaimSubscriptionQuery query);

    AppPaginated<VeoClaimSubscription> findPaginatedClaimSubscriptionsByQuery(VeoClaimSubscriptionQuery query);

    List<VeoClaimSubscriptionRef> findClaimSubscriptionRefsByQuery(VeoClaimSubscriptionQuery query);

    /**
     * Claim family. add and update each return the VeoClaim, so callers keep the returned
     * instance.
     */
    VeoClaim addClaim(VeoClaim claim);

    VeoClaim updateClaim(VeoClaim claim);

    /**
     * Single claim removal with a strategy. removeClaims below takes only ids.
     */
    boolean removeClaim(String id, RemoveStrategy strategy);

    Map<String, Boolean> removeClaims(String[] id);

    NOptional<VeoClaimRef> findClaimRefByName(String name);

    NOptional<VeoClaimRef> findClaimRefById(String id);

    NOptional<VeoClaim> findClaimById(String id);

    /**
     * Full list and page for VeoClaimQuery. The refs form below takes the same query.
     */
    List<VeoClaim> findClaimsByQuery(VeoClaimQuery query);

    AppPaginated<VeoClaim> findPaginatedClaimsByQuery(VeoClaimQuery query);

    List<VeoClaimRef> findClaimRefsByQuery(VeoClaimQuery query);

    /**
     * Claim items add count and exists to the usual set. exists gives a yes or no for a query,
     * which spares loading a list just to test emptiness.
     */
    VeoClaimItem addClaimItem(VeoClaimItem claimItem);

    VeoClaimItem updateClaimItem(VeoClaimItem claimItem);

    boolean removeClaimItem(String id, RemoveStrategy strategy);

    Map<String, Boolean> removeClaimItems(String[] id);

    NOptional<VeoClaimItemRef> findClaimItemRefByName(String name);

    NOptional<VeoClaimItemRef> findClaimItemRefById(String id);

    NOptional<VeoClaimItem> findClaimItemById(String id);

    List<VeoClaimItem> findClaimItemsByQuery(VeoClaimItemQuery query);

    AppPaginated<VeoClaimItem> findPaginatedClaimItemsByQuery(VeoClaimItemQuery query);

    /**
     * Count as a long for the same query the list and page forms accept. For example, it can give
     * the total beside one page of findPaginatedClaimItemsByQuery.
     */
    long countClaimItemsByQuery(VeoClaimItemQuery query);

    boolean existsClaimItemsByQuery(VeoClaimItemQuery query);

    List<VeoClaimItemRef> findClaimItemRefsByQuery(VeoClaimItemQuery query);

    /**
     * Batch destruction of tracker boxes by String id, declared among the claim and manufacturer
     * members. Its removal counterpart is removeTrackerBoxes, and like destroySimCards it takes no
     * RemoveStrategy.
     */
    Map<String, Boolean> destroyBoxes(String[] id);

    /**
     * Typed NCreated instead of the NOptional used by the plain lookups. The same form is shared
     * by the other findOrCreate methods taking a name.
     */
    NCreated<VeoTrackerBoxManufacturer> findOrCreateBoxManufacturer(String name);

    /**
     * Box manufacturers have no find-by-ref member and no refs-by-query member. Callers start from
     * an id or a name, or use the query list.
     */
    VeoTrackerBoxManufacturer addBoxManufacturer(VeoTrackerBoxManufacturer boxManufacturer);

    VeoTrackerBoxManufacturer updateBoxManufacturer(VeoTrackerBoxManufacturer boxManufacturer);

    boolean removeBoxManufacturer(String id, RemoveStrategy strategy);

    Map<String, Boolean> removeBoxManufacturers(String[] id);

    /**
     * Ref lookup by name. findOrCreateBoxManufacturer above is the variant that also covers a
     * missing name.
     */
    NOptional<VeoTrackerBoxManufacturerRef> findBoxManufacturerRefByName(String name);

    NOptional<VeoTrackerBoxManufacturerRef> findBoxManufacturerRefById(String id);

    NOptional<VeoTrackerBoxManufacturer> findBoxManufacturerById(String id);

    List<VeoTrackerBoxManufacturer> findBoxManufacturersByQuery(VeoTrackerBoxManufacturerQuery query);

    AppPaginated<VeoTrackerBoxManufacturer> findPaginatedBoxManufacturersByQuery(VeoTrackerBoxManufacturerQuery query);

    /**
     * Tracker box model family. It has the widest lookup set: by id, ref, name and short name, by
     * query as list, page or refs, and as trees of entities or refs.
     */
    VeoTrackerBoxModel addTrackerBoxModel(VeoTrackerBoxModel trackerBoxModel);

    VeoTrackerBoxModel updateTrackerBoxModel(VeoTrackerBoxModel trackerBoxModel);

    boolean removeTrackerBoxModel(String id, RemoveStrategy strategy);

    Map<String, Boolean> removeTrackerBoxModels(String[] id);

    NOptional<VeoTrackerBoxModelRef> findTrackerBoxModelRefByName(String name);

    NOptional<VeoTrackerBoxModelRef> findTrackerBoxModelRefById(String id);

    NOptional<VeoTrackerBoxModel> findTrackerBoxModelById(String id);

    /**
     * Entity lookup from a ref. It mirrors findTrackerBoxModelById for callers that already hold a
     * VeoTrackerBoxModelRef.
     */
    NOptional<VeoTrackerBoxModel> findTrackerBoxModelByRef(VeoTrackerBoxModelRef ref);

    /**
     * Name and short name are two separate String keys, each answered with at most one model as
     * NOptional.
     */
    NOptional<VeoTrackerBoxModel> findTrackerBoxModelByName(String name);

    NOptional<VeoTrackerBoxModel> findTrackerBoxModelByShortName(String shortName);

    List<VeoTrackerBoxModelRef> findTrackerBoxModelRefsByQuery(VeoTrackerBoxModelQuery query);

    List<VeoTrackerBoxModel> findTrackerBoxModelsByQuery(VeoTrackerBoxModelQuery query);

    AppPaginated<VeoTrackerBoxModel> findPaginatedTrackerBoxModelsByQuery(VeoTrackerBoxModelQuery query);

    /**
     * Tree form of the model refs. Each AppTreeNode wraps a ref, while
     * findTrackerBoxModelsTreeByQuery wraps full models.
     */
    List<AppTreeNode<VeoTrackerBoxModelRef>> findTrackerBoxModelRefsTreeByQuery(VeoTrackerBoxModelQuery query);

    /**
     * Returns a single tree node by id, typed NOptional so that an unknown id yields an empty
     * result.
     */
    NOptional<AppTreeNode<VeoTrackerBoxModel>> findTrackerBoxModelNode(String id);

    /**
     * Tree of full models for a query. The ref tree above takes the same query, and
     * findTrackerBoxModelNode fetches a single node by id.
     */
    List<AppTreeNode<VeoTrackerBoxModel>> findTrackerBoxModelsTreeByQuery(VeoTrackerBoxModelQuery query);

    /**
     * Name-keyed findOrCreate, of the same NCreated form as findOrCreateBoxManufacturer.
     */
    NCreated<VeoTrackerBoxModel> findOrCreateTrackerBoxModel(String name);

    /**
     * Subscription members are split in two places. Add, remove and the single lookups are here.
     * The query, count, exists, marker and batch-remove members follow the tracker box family.
     */
    VeoSubscription addSubscription(VeoSubscription subscription);

    /**
     * Single removal with a strategy. The batch form removeSubscriptions takes only ids.
     */
    boolean removeSubscription(String id, RemoveStrategy strategy);

    NOptional<VeoSubscription> findSubscriptionById(String id);

    /**
     * Returns boolean, unlike updateCustomerContract and the other updates that return the entity.
     * Callers get no updated instance back and must reload it if they need it.
     */
    boolean updateSubscription(VeoSubscription subscription);

    NOptional<VeoSubscription> findSubscriptionByRef(VeoSubscriptionRef ref);

    /**
     * Subscription type family. add returns the entity, while update returns only a boolean.
     */
    VeoSubscriptionType addSubscriptionType(VeoSubscriptionType subscriptionType);

    /**
     * Boolean test over a subscription type query, declared between add and remove. The
     * subscription user family has a similarly named SubscriptionUserIsEmpty that starts with a
     * capital letter.
     */
    boolean subscriptionTypeIsEmpty(VeoSubscriptionTypeQuery query);

    boolean removeSubscriptionType(String id, RemoveStrategy strategy);

    Map<String, Boolean> removeSubscriptionTypes(String[] id);

    /**
     * List and page forms share VeoSubscriptionTypeQuery. The refs form follows after the single
     * lookups.
     */
    List<VeoSubscriptionType> findSubscriptionTypesByQuery(VeoSubscriptionTypeQuery query);

    AppPaginated<VeoSubscriptionType> findPaginatedSubscriptionTypesByQuery(VeoSubscriptionTypeQuery query);

    NOptional<VeoSubscriptionType> findSubscriptionTypeById(String id);

    /**
     * Boolean result, so no updated VeoSubscriptionType is handed back.
     */
    boolean updateSubscriptionType(VeoSubscriptionType subscriptionType);

    NOptional<VeoSubscriptionType> findSubscriptionTypeByRef(VeoSubscriptionTypeRef ref);

    List<VeoSubscriptionTypeRef> findSubscriptionTypeRefsByQuery(VeoSubscriptionTypeQuery query);

    /**
     * Name-keyed findOrCreate for tracker boxes, returning NCreated like the other name-based
     * findOrCreate methods.
     */
    NCreated<VeoTrackerBox> findOrCreateTrackerBox(String name);

    /**
     * Returns a boxed Boolean, while most add methods here return the stored entity. Unboxing a
     * null result into a boolean throws NullPointerException, so callers that need a primitive
     * should check for null first.
     */
    Boolean addTrackerBox(VeoTrackerBox trackerBox);

    /**
     * Also a boxed Boolean, so the same null-unboxing rule as addTrackerBox applies.
     */
    Boolean updateTrackerBox(VeoTrackerBox trackerBox);

    /**
     * Overloads updateTrackerBox(VeoTrackerBox). A bare null argument matches both and is a
     * compile error, so cast it to the intended type.
     */
    Boolean updateTrackerBox(VeoTrackerBoxRef ref);

    /**
     * Boxed Boolean, unlike the primitive boolean returned by the other single-id remove methods.
     * Unboxing a null result throws NullPointerException.
     */
    Boolean removeTrackerBox(String id, RemoveStrategy strategy);

    /**
     * Batch removal with no strategy, unlike removeTrackerBox. Its result map uses the same boxed
     * values as the other batch methods.
     */
    Map<String, Boolean> removeTrackerBoxes(String[] id);

    /**
     * Tracker box reads mirror the SIM card set: list, page, count, one match, refs, plus lookups
     * by id, ref and name.
     */
    List<VeoTrackerBox> findTrackerBoxesByQuery(VeoTrackerBoxQuery query);

    AppPaginated<VeoTrackerBox> findPaginatedTrackerBoxesByQuery(VeoTrackerBoxQuery query);

    /**
     * Count as a long for VeoTrackerBoxQuery, usable as a total beside a page from
     * findPaginatedTrackerBoxesByQuery.
     */
    long countTrackerBoxesByQuery(VeoTrackerBoxQuery query);

    /**
     * Single-result form of findTrackerBoxesByQuery. As with findSimCardByQuery, the signature
     * does not fix which match is returned when several qualify.
     */
    NOptional<VeoTrackerBox> findTrackerBoxByQuery(VeoTrackerBoxQuery query);

    NOptional<VeoTrackerBoxRef> findTrackerBoxRefById(String id);

    NOptional<VeoTrackerBox> findTrackerBoxById(String id);

    List<VeoTrackerBoxRef> findTrackerBoxRefsByQuery(VeoTrackerBoxQuery query);

    NOptional<VeoTrackerBox> findTrackerBoxByRef(VeoTrackerBoxRef ref);

    /**
     * Name lookup returning only a ref. findTrackerBoxByName below returns the entity for the same
     * key.
     */
    NOptional<VeoTrackerBoxRef> findTrackerBoxRefByName(String name);

    NOptional<VeoTrackerBox> findTrackerBoxByName(String name);

    /**
     * The only yes-or-no query test for tracker boxes, since this family has no exists member.
     */
    boolean isEmptyTrackerBoxesByQuery(VeoTrackerBoxQuery query);

    /**
     * Second half of the subscription members. List, page, count and exists all take
     * VeoSubscriptionQuery.
     */
    List<VeoSubscription> findSubscriptionsByQuery(VeoSubscriptionQuery query);

    AppPaginated<VeoSubscription> findPaginatedSubscriptionsByQuery(VeoSubscriptionQuery query);

    long countSubscriptionsByQuery(VeoSubscriptionQuery query);

    /**
     * Boolean presence check for a query, cheaper to use than fetching a list only to test it.
     */
    boolean existsSubscriptionsByQuery(VeoSubscriptionQuery query);

    /**
     * Lookup is driven by a VehicleVerificationRequest and yields refs rather than full
     * subscriptions. The result is a List, which may hold zero or several entries.
     */
    List<VeoSubscriptionRef> findSubscriptionsByVehicleSerialNumber(VehicleVerificationRequest requestRef);

    /**
     * Takes one String but returns a List. Callers must handle zero matches as well as several for
     * the value given.
     */
    List<VeoSubscriptionRef> findSubscriptionByBoxSerialNumber(String refs);

    /**
     * Maps a subscription query to AvlMapMarker values from the vehicles module. Callers filtering
     * markers build the same VeoSubscriptionQuery they would use for listing subscriptions.
     */
    List<AvlMapMarker> findMarkers(VeoSubscriptionQuery query);

    /**
     * Batch subscription removal with no strategy, answering per id like the other batch members.
     */
    Map<String, Boolean> removeSubscriptions(String[] id);

    List<VeoSubscriptionRef> findSubscriptionRefsByQuery(VeoSubscriptionQuery query);

    /**
     * Entity lookup for SIM model supplies, declared here instead of with that family above. It
     * uses the same String id form despite its different parameter name.
     */
    NOptional<VeoSimCardModelSupply> findSimCardModelSupplyById(String simModelSupplyId);

    /**
     * SIM card manufacturer family. It has no find-by-ref member and no refs-by-query member, so
     * callers use ids, names or the query list.
     */
    NOptional<VeoSimCardManufacturer> findSimCardManufacturerById(String manufacturerId);

    List<VeoSimCardManufacturer> findSimCardManufacturersByQuery(VeoSimCardManufacturerQuery query);

    AppPaginated<VeoSimCardManufacturer> findPaginatedSimCardManufacturersByQuery(VeoSimCardManufacturerQuery query);

    NOptional<VeoSimCardManufacturerRef> findSimCardManufacturerRefByName(String name);

    NOptional<VeoSimCardManufacturerRef> findSimCardManufacturerRefById(String id);

    /**
     * Returns the stored manufacturer. update, declared after the removal members, also returns
     * the entity.
     */
    VeoSimCardManufacturer addSimCardManufacturer(VeoSimCardManufacturer simCardManufacturer);

    boolean removeSimCardManufacturer(String id, RemoveStrategy strategy);

    Map<String, Boolean> removeSimCardManufacturers(String[] id);

    VeoSimCardManufacturer updateSimCardManufacturer(VeoSimCardManufacturer simCardManufacturer);

    /**
     * SIM card model family, parallel to tracker box models. It includes short-name lookup, tree
     * forms and findOrCreate by name.
     */
    VeoSimCardModel addSimCardModel(VeoSimCardModel simCardModel);

    VeoSimCardModel updateSimCardModel(VeoSimCardModel simCardModel);

    boolean removeSimCardModel(String id, RemoveStrategy strategy);

    Map<String, Boolean> removeSimCardModels(String[] id);

    NOptional<VeoSimCardModelRef> findSimCardModelRefByName(String name);

    NOptional<VeoSimCardModelRef> findSimCardModelRefById(String id);

    NOptional<VeoSimCardModel> findSimCardModelById(String id);

    NCreated<VeoSimCardModel> findOrCreateSimCardModel(String name);

    /**
     * Keyed by a serial String rather than by id or name, and returns the same NCreated form as
     * the other findOrCreate methods.
     */
    NCreated<VeoSimCard> findOrCreateSimCard(String serial);

    /**
     * Tree of full SIM models for a query. findSimCardModelNode fetches a single node by id in the
     * same AppTreeNode form.
     */
    List<AppTreeNode<VeoSimCardModel>> findSimCardModelsTreeByQuery(VeoSimCardModelQuery query);

    NOptional<AppTreeNode<VeoSimCardModel>> findSimCardModelNode(String id);

    /**
     * Tree of SimCardModel refs, the ref counterpart of findSimCardModelsTreeByQuery.
     */
    List<AppTreeNode<VeoSimCardModelRef>> findSimCardModelRefsTreeByQuery(VeoSimCardModelQuery query);

    List<VeoSimCardModel> findSimCardModelsByQuery(VeoSimCardModelQuery query);

    AppPaginated<VeoSimCardModel> findPaginatedSimCardModelsByQuery(VeoSimCardModelQuery query);

    /**
     * Flat ref list for a SIM model query, beside the ref tree declared above.
     */
    List<VeoSimCardModelRef> findSimCardModelRefsByQuery(VeoSimCardModelQuery query);

    /**
     * Full-name lookup. The parameter is named simModel but plays the same role as the name
     * parameter of the other by-name lookups.
     */
    NOptional<VeoSimCardModel> findSimCardModelByName(String simModel);

    NOptional<VeoSimCardModel> findSimCardModelByShortName(String shortName);

    /**
     * Builds a SimCard from a SimCardConfig rather than from a VeoSimCard entity.
     */
    VeoSimCard addSimCardFromProduct(SimCardConfig config);

    /**
     * Furniture family with the standard member set. add and update each return the entity.
     */
    VeoFurniture addFurniture(VeoFurniture furniture);

    VeoFurniture updateFurniture(VeoFurniture furniture);

    boolean removeFurniture(String id, RemoveStrategy strategy);

    Map<String, Boolean> removeFurnitures(String[] id);

    NOptional<VeoFurnitureRef> findFurnitureRefByName(String name);

    NOptional<VeoFurnitureRef> findFurnitureRefById(String id);

    NOptional<VeoFurniture> findFurnitureById(String id);

    /**
     * Unpaged list for a furniture query. The paginated form below takes the same
     * VeoFurnitureQuery.
     */
    List<VeoFurniture> findFurnituresByQuery(VeoFurnitureQuery query);

    AppPaginated<VeoFurniture> findPaginatedFurnituresByQuery(VeoFurnitureQuery query);

    /**
     * Furniture type family, which also offers lookup by name and by ref plus tree forms and
     * findOrCreate.
     */
    VeoFurnitureType addFurnitureType(VeoFurnitureType furnitureType);

    VeoFurnitureType updateFurnitureType(VeoFurnitureType furnitureType);

    boolean removeFurnitureType(String id, RemoveStrategy strategy);

    Map<String, Boolean> removeFurnitureTypes(String[] id);

    NOptional<VeoFurnitureTypeRef> findFurnitureTypeRefByName(String name);

    NOptional<VeoFurnitureTypeRef> findFurnitureTypeRefById(String id);

    NOptional<VeoFurnitureType> findFurnitureTypeById(String id);

    NOptional<VeoFurnitureType> findFurnitureTypeByRef(VeoFurnitureTypeRef ref);

    NOptional<VeoFurnitureType> findFurnitureTypeByName(String name);

    List<VeoFurnitureTypeRef> findFurnitureTypeRefsByQuery(VeoFurnitureTypeQuery query);

    List<VeoFurnitureType> findFurnitureTypesByQuery(VeoFurnitureTypeQuery query);

    AppPaginated<VeoFurnitureType> findPaginatedFurnitureTypesByQuery(VeoFurnitureTypeQuery query);

    /**
     * Tree of FurnitureType refs, the ref counterpart of findFurnitureTypesTreeByQuery.
     */
    List<AppTreeNode<VeoFurnitureTypeRef>> findFurnitureTypeRefsTreeByQuery(VeoFurnitureTypeQuery query);

    /**
     * Single tree node by id, returned as NOptional like findTrackerBoxModelNode.
     */
    NOptional<AppTreeNode<VeoFurnitureType>> findFurnitureTypeNode(String id);

    List<AppTreeNode<VeoFurnitureType>> findFurnitureTypesTreeByQuery(VeoFurnitureTypeQuery query);

    /**
     * Name-keyed findOrCreate. Its parameter is simply named s.
     */
    NCreated<VeoFurnitureType> findOrCreateFurnitureType(String s);

    /**
     * Subscription user family. add returns the entity and update returns only a boolean.
     */
    VeoSubscriptionUser addSubscriptionUser(VeoSubscriptionUser subscriptionUser);

    boolean removeSubscriptionUser(String id, RemoveStrategy strategy);

    /**
     * Boolean query test whose name starts with a capital letter, unlike the other methods.
     * Callers must spell it exactly as declared.
     */
    boolean SubscriptionUserIsEmpty(VeoSubscriptionUserQuery query);

    Map<String, Boolean> removeSubscriptionUsers(String[] id);

    List<VeoSubscriptionUser> findSubscriptionUsersByQuery(VeoSubscriptionUserQuery query);

    AppPaginated<VeoSubscriptionUser> findPaginatedSubscriptionUsersByQuery(VeoSubscriptionUserQuery query);

    NOptional<VeoSubscriptionUser> findSubscriptionUserByRef(VeoSubscriptionUserRef ref);

    /**
     * Boolean result, so no updated VeoSubscriptionUser is handed back.
     */
    boolean updateSubscriptionUser(VeoSubscriptionUser subscriptionUser);

    /**
     * Typed as the generic AppEntityRef, not VeoSubscriptionUserRef as
     * findSubscriptionUserRefsByQuery returns. Callers cannot assume the narrower ref type here.
     */
    NOptional<AppEntityRef> findSubscriptionUserRefById(String id);

    /**
     * Returns the full entity by id, whereas findSubscriptionUserRefById returns the generic
     * AppEntityRef.
     */
    NOptional<VeoSubscriptionUser> findSubscriptionUserById(String id);

    List<VeoSubscriptionUserRef> findSubscriptionUserRefsByQuery(VeoSubscriptionUserQuery query);

    /**
     * Keyed by the pair of subscription ref and user ref, not by a single name like the other
     * findOrCreate methods.
     */
    NCreated<VeoSubscriptionUser> findOrCreateSubscriptionUser(VeoSubscriptionRef subscriptionRef, AppUserRef userRef);

    /**
     * Intervention family with the standard member set but no count or exists members.
     */
    VeoIntervention addIntervention(VeoIntervention intervention);

    VeoIntervention updateIntervention(VeoIntervention intervention);

    boolean removeIntervention(String id, RemoveStrategy strategy);

    Map<String, Boolean> removeInterventions(String[] id);

    NOptional<VeoInterventionRef> findInterventionRefByName(String name);

    NOptional<VeoInterventionRef> findInterventionRefById(String id);

    NOptional<VeoIntervention> findInterventionById(String id);

    AppPaginated<VeoIntervention> findPaginatedInterventionsByQuery(VeoInterventionQuery query);

    List<VeoIntervention> findInterventionsByQuery(VeoInterventionQuery query);

    List<VeoInterventionRef> findInterventionRefsByQuery(VeoInterventionQuery query);

    /**
     * Intervention items add count and exists, the same pattern as claim items.
     */
    VeoInterventionItem addInterventionItem(VeoInterventionItem interventionItem);

    VeoInterventionItem updateInterventionItem(VeoInterventionItem interventionItem);

    boolean removeInterventionItem(String id, RemoveStrategy strategy);

    Map<String, Boolean> removeInterventionItems(String[] id);

    NOptional<VeoInterventionItemRef> findInterventionItemRefByName(String name);

    NOptional<VeoInterventionItemRef> findInterventionItemRefById(String id);

    NOptional<VeoInterventionItem> findInterventionItemById(String id);

    AppPaginated<VeoInterventionItem> findPaginatedInterventionItemsByQuery(VeoInterventionItemQuery query);

    List<VeoInterventionItem> findInterventionItemsByQuery(VeoInterventionItemQuery query);

    /**
     * Count as a long for VeoInterventionItemQuery, usable as a page total.
     */
    long countInterventionItemsByQuery(VeoInterventionItemQuery query);

    boolean existsInterventionItemsByQuery(VeoInterventionItemQuery query);

    List<VeoInterventionItemRef> findInterventionItemRefsByQuery(VeoInterventionItemQuery query);

    /**
     * Intervention item mapping family with the standard member set. add and update return the
     * entity.
     */
    VeoInterventionItemMapping addInterventionItemMapping(VeoInterventionItemMapping interventionItemMapping);

    VeoInterventionItemMapping updateInterventionItemMapping(VeoInterventionItemMapping interventionItemMapping);

    boolean removeInterventionItemMapping(String id, RemoveStrategy strategy);

    Map<String, Boolean> removeInterventionItemMappings(String[] id);

    NOptional<VeoInterventionItemMappingRef> findInterventionItemMappingRefByName(String name);

    NOptional<VeoInterventionItemMappingRef> findInterventionItemMappingRefById(String id);

    NOptional<VeoInterventionItemMapping> findInterventionItemMappingById(String id);

    List<VeoInterventionItemMapping> findInterventionItemMappingsByQuery(VeoInterventionItemMappingQuery query);

    AppPaginated<VeoInterventionItemMapping> findPaginatedInterventionItemMappingsByQuery(VeoInterventionItemMappingQuery query);

    List<VeoInterventionItemMappingRef> findInterventionItemMappingRefsByQuery(VeoInterventionItemMappingQuery query);

    /**
     * Intervention claim family. Single add returns the entity, while the many-at-once variant
     * below returns only a boolean.
     */
    VeoInterventionClaim addInterventionClaim(VeoInterventionClaim interventionClaim);

    /**
     * Returns a single boolean for the whole VeoClaimInterventions set. Unlike the batch remove
     * methods, it does not report an outcome per entry.
     */
    boolean addManyInterventionClaims(VeoClaimInterventions interventionClaim);

    VeoInterventionClaim updateInterventionClaim(VeoInterventionClaim interventionClaim);

    boolean removeInterventionClaim(String id, RemoveStrategy strategy);

    Map<String, Boolean> removeInterventionClaims(String[] id);

    NOptional<VeoInterventionClaimRef> findInterventionClaimRefByName(String name);

    NOptional<VeoInterventionClaimRef> findInterventionClaimRefById(String id);

    NOptional<VeoInterventionClaim> findInterventionClaimById(String id);

    List<VeoInterventionClaim> findInterventionClaimsByQuery(VeoInterventionClaimQuery query);

    AppPaginated<VeoInterventionClaim> findPaginatedInterventionClaimsByQuery(VeoInterventionClaimQuery query);

    List<VeoInterventionClaimRef> findInterventionClaimRefsByQuery(VeoInterventionClaimQuery query);

    /**
     * Intervention subscription family, with the same member set as intervention claims apart from
     * the bulk add.
     */
    VeoInterventionSubscription addInterventionSubscription(VeoInterventionSubscription interventionSubscription);

    VeoInterventionSubscription updateInterventionSubscription(VeoInterventionSubscription interventionSubscription);

    boolean removeInterventionSubscription(String id, RemoveStrategy strategy);

    Map<String, Boolean> removeInterventionSubscriptions(String[] id);

    NOptional<VeoInterventionSubscriptionRef> findInterventionSubscriptionRefByName(String name);

    NOptional<VeoInterventionSubscriptionRef> findInterventionSubscriptionRefById(String id);

    NOptional<VeoInterventionSubscription> findInterventionSubscriptionById(String id);

    List<VeoInterventionSubscription> findInterventionSubscriptionsByQuery(VeoInterventionSubscriptionQuery query);

    AppPaginated<VeoInterventionSubscription> findPaginatedInterventionSubscriptionsByQuery(VeoInterventionSubscriptionQuery query);

    List<VeoInterventionSubscriptionRef> findInterventionSubscriptionRefsByQuery(VeoInterventionSubscriptionQuery query);

    /**
     * Supplier price setting family with the standard member set.
     */
    VeoSupplierPriceSetting addSupplierPriceSetting(VeoSupplierPriceSetting supplierPriceSetting);

    VeoSupplierPriceSetting updateSupplierPriceSetting(VeoSupplierPriceSetting supplierPriceSetting);

    boolean removeSupplierPriceSetting(String id, RemoveStrategy strategy);

    Map<String, Boolean> removeSupplierPriceSettings(String[] id);

    NOptional<VeoSupplierPriceSettingRef> findSupplierPriceSettingRefByName(String name);

    NOptional<VeoSupplierPriceSettingRef> findSupplierPriceSettingRefById(String id);

    NOptional<VeoSupplierPriceSetting> findSupplierPriceSettingById(String id);

    List<VeoSupplierPriceSetting> findSupplierPriceSettingsByQuery(VeoSupplierPriceSettingQuery query);

    AppPaginated<VeoSupplierPriceSetting> findPaginatedSupplierPriceSettingsByQuery(VeoSupplierPriceSettingQuery query);

    List<VeoSupplierPriceSettingRef> findSupplierPriceSettingRefsByQuery(VeoSupplierPriceSettingQuery query);

    /**
     * Setting family with the standard member set: entity by id, refs by name or id, list, page
     * and refs by query.
     */
    VeoSetting addSetting(VeoSetting setting);

    VeoSetting updateSetting(VeoSetting setting);

    boolean removeSetting(String id, RemoveStrategy strategy);

    Map<String, Boolean> removeSettings(String[] id);

    NOptional<VeoSettingRef> findSettingRefByName(String name);

    NOptional<VeoSettingRef> findSettingRefById(String id);

    NOptional<VeoSetting> findSettingById(String id);

    List<VeoSetting> findSettingsByQuery(VeoSettingQuery query);

    AppPaginated<VeoSetting> findPaginatedSettingsByQuery(VeoSettingQuery query);

    List<VeoSettingRef> findSettingRefsByQuery(VeoSettingQuery query);

    /**
     * Contract group user family. The entity form here returns the stored user, as does the
     * request-based variant below.
     */
    VeoContractGroupUser addContractGroupUser(VeoContractGroupUser contractGroupUser);

    /**
     * Takes an AddNewContractGroupUserRequest, not a VeoContractGroupUser entity as
     * addContractGroupUser does.
     */
    VeoContractGroupUser addNewContractGroupUser(AddNewContractGroupUserRequest contractGroupUser);

    boolean removeContractGroupUser(String id, RemoveStrategy strategy);

    NOptional<VeoContractGroupUser> findContractGroupUserById(String id);

    /**
     * Boolean result, so no updated VeoContractGroupUser is handed back.
     */
    boolean updateContractGroupUser(VeoContractGroupUser contractGroupUser);

    NOptional<VeoContractGroupUser> findContractGroupUserByRef(VeoContractGroupUserRef ref);

    /**
     * Despite the singular name, this returns a List of all matches for the query.
     */
    List<VeoContractGroupUser> findContractGroupUserByQuery(VeoContractGroupUserQuery query);

    /**
     * Paged counterpart, also with the singular name, over the same query type.
     */
    AppPaginated<VeoContractGroupUser> findPaginatedContractGroupUserByQuery(VeoContractGroupUserQuery query);

    Map<String, Boolean> removeContractGroupUsers(String[] id);

    List<VeoContractGroupUserRef> findContractGroupUserRefsByQuery(VeoContractGroupUserQuery query);

    /**
     * Contract group family. add returns the entity, while update returns only a boolean.
     */
    VeoContractGroup addContractGroup(VeoContractGroup contractGroup);

    boolean removeContractGroup(String id, RemoveStrategy strategy);

    NOptional<VeoContractGroup> findContractGroupById(String id);

    /**
     * Boolean result, so no updated VeoContractGroup is handed back.
     */
    boolean updateContractGroup(VeoContractGroup contractGroup);

    NOptional<VeoContractGroup> findContractGroupByRef(VeoContractGroupRef ref);

    List<VeoContractGroup> findContractGroupsByQuery(VeoContractGroupQuery query);

    AppPaginated<VeoContractGroup> findPaginatedContractGroupsByQuery(VeoContractGroupQuery query);

    Map<String, Boolean> removeContractGroups(String[] id);

    List<VeoContractGroupRef> findContractGroupRefsByQuery(VeoContractGroupQuery query);

    /**
     * Count and exists for contract group users are declared here after the group members, not
     * with the user family above.
     */
    long countContractGroupUsersByQuery(VeoContractGroupUserQuery query);

    boolean existsContractGroupUsersByQuery(VeoContractGroupUserQuery query);

    /**
     * Despite the name, this returns NOptional<VeoContractGroupRef>, not the VeoContractGroup
     * entity that findContractGroupById returns.
     */
    NOptional<VeoContractGroupRef> findContractGroupByName(String name);

    /**
     * Contract group subscription family, with count and exists on the same query type.
     */
    VeoContractGroupSubscription addContractGroupSubscription(VeoContractGroupSubscription contractGroupSubscription);

    boolean removeContractGroupSubscription(String id, RemoveStrategy strategy);

    NOptional<VeoContractGroupSubscription> findContractGroupSubscriptionById(String id);

    /**
     * Boolean result, so no updated VeoContractGroupSubscription is handed back.
     */
    boolean updateContractGroupSubscription(VeoContractGroupSubscription contractGroupSubscription);

    NOptional<VeoContractGroupSubscription> findContractGroupSubscriptionByRef(VeoContractGroupSubscriptionRef ref);

    List<VeoContractGroupSubscription> findContractGroupSubscriptionsByQuery(VeoContractGroupSubscriptionQuery query);

    AppPaginated<VeoContractGroupSubscription> findPaginatedContractGroupSubscriptionsByQuery(VeoContractGroupSubscriptionQuery query);

    Map<String, Boolean> removeContractGroupSubscriptions(String[] id);

    List<VeoContractGroupSubscriptionRef> findContractGroupSubscriptionRefsByQuery(VeoContractGroupSubscriptionQuery query);

    long countContractGroupSubscriptionsByQuery(VeoContractGroupSubscriptionQuery query);

    boolean existsContractGroupSubscriptionsByQuery(VeoContractGroupSubscriptionQuery query);

    /**
     * Contract vehicle family. add returns the entity, while update returns only a boolean.
     */
    VeoCustomerContractVehicle addCustomerContractVehicle(VeoCustomerContractVehicle customerContractVehicle);

    boolean removeCustomerContractVehicle(String id, RemoveStrategy strategy);

    NOptional<VeoCustomerContractVehicle> findCustomerContractVehicleById(String id);

    /**
     * Boolean result, so no updated VeoCustomerContractVehicle is handed back.
     */
    boolean updateCustomerContractVehicle(VeoCustomerContractVehicle customerContractVehicle);

    NOptional<VeoCustomerContractVehicle> findCustomerContractVehicleByRef(VeoCustomerContractVehicleRef ref);

    List<VeoCustomerContractVehicle> findCustomerContractVehiclesByQuery(VeoCustomerContractVehicleQuery query);

    AppPaginated<VeoCustomerContractVehicle> findPaginatedCustomerContractVehiclesByQuery(VeoCustomerContractVehicleQuery query);

    Map<String, Boolean> removeCustomerContractVehicles(String[] id);

    List<VeoCustomerContractVehicleRef> findCustomerContractVehicleRefsByQuery(VeoCustomerContractVehicleQuery query);

    /**
     * Contract user family, which adds count and exists to the standard set.
     */
    VeoCustomerContractUser addCustomerContractUser(VeoCustomerContractUser customerContractUser);

    boolean removeCustomerContractUser(String id, RemoveStrategy strategy);

    NOptional<VeoCustomerContractUser> findCustomerContractUserById(String id);

    /**
     * Boolean result, so no updated VeoCustomerContractUser is handed back.
     */
    boolean updateCustomerContractUser(VeoCustomerContractUser customerContractUser);

    NOptional<VeoCustomerContractUser> findCustomerContractUserByRef(VeoCustomerContractUserRef ref);

    List<VeoCustomerContractUser> findCustomerContractUsersByQuery(VeoCustomerContractUserQuery query);

    AppPaginated<VeoCustomerContractUser> findPaginatedCustomerContractUsersByQuery(VeoCustomerContractUserQuery query);

    long countCustomerContractUsersByQuery(VeoCustomerContractUserQuery query);

    boolean existsCustomerContractUsersByQuery(VeoCustomerContractUserQuery query);

    Map<String, Boolean> removeCustomerContractUsers(String[] id);

    List<VeoCustomerContractUserRef> findCustomerContractUserRefsByQuery(VeoCustomerContractUserQuery query);

    /**
     * Returns a bare VeoAlert, not NOptional like the other single-result lookups. Absence is not
     * expressed through the return type.
     */
    VeoAlert findWelcomeAlert();

    /**
     * No argument is taken, so which renewals count as pending is decided entirely behind this
     * call. An empty List is a valid answer.
     */
    List<VeoAlert> findPendingRenewalAlerts();

    /**
     * Also takes no arguments and returns a List of VeoAlert, the same alert type as the renewal
     * and welcome lookups.
     */
    List<VeoAlert> findTrackerBoxesForInstallationAlert();

    /**
     * Contract invoice family. add and update return the entity, and the lookups come by id, by
     * query and paged.
     */
    VeoContractInvoice addContractInvoice(VeoContractInvoice contractInvoice);

    VeoContractInvoice updateContractInvoice(VeoContractInvoice contractInvoice);

    /**
     * Returns the generic AppEntityRef, not a contract-invoice-specific ref type.
     */
    NOptional<AppEntityRef> findContractInvoiceRefById(String id);

    NOptional<VeoContractInvoice> findContractInvoiceById(String id);

    List<VeoContractInvoice> findContractInvoicesByQuery(VeoContractInvoiceQuery query);

    AppPaginated<VeoContractInvoice> findPaginatedContractInvoicesByQuery(VeoContractInvoiceQuery query);

    /**
     * Boxed Boolean like the tracker box methods. Check for null before unboxing.
     */
    Boolean generateInvoice(VeoCustomerContractRef contractRef);

    /**
     * Boxed Boolean. Check for null before unboxing.
     */
    Boolean sendReminder(InvcCustomerPieceRef invoice);

    /**
     * Boxed Boolean. Check for null before unboxing.
     */
    Boolean resetSimCardTimer(VeoSimCardRef simRef);


    /**
     * Groups POI elements under String keys, whereas findPoi returns a flat List for the same
     * request type.
     */
    Map<String, List<VeoPoiElement>> findPoiElements(VeoPoiRequest request);

    /**
     * Flat list over the same VeoPoiRequest that findPoiElements answers grouped by key.
     */
    List<VeoPoi> findPoi(VeoPoiRequest request);

    /**
     * The format is a free String, not an enum, so a value the implementation does not accept is
     * only caught at run time. The report is returned whole as an in-memory byte array.
     */
    byte[] exportPoiReport(VeoPoiRequest request, String format);

    /**
     * Same String format convention as exportPoiReport. The whole report is held in memory as a
     * byte array.
     */
    byte[] exportTripReport(VeoTripReportRequest request,String format);

    /**
     * Trip elements for a request. exportTripReport takes the same request type when the result is
     * needed as a file.
     */
    List<VeoTripReportElement> findTrips(VeoTripReportRequest request);

    /**
     * CO2 results per vehicle by query. Driver results come from findDriversByQuery and daily
     * figures from findDailyCo2ResultsByPeriod.
     */
    List<VeoVehicleCo2Result> findVehicleCo2ResultsByQuery(VeoVehicleCo2ResultQuery query);

    /**
     * Positions for one vehicle id. Its List<VeoPosition> result is exactly the input type
     * calculateForVehicle needs.
     */
    List<VeoPosition> findPositionsByVehicleId(String vehicleId);

    /**
     * Takes the positions as an argument instead of loading them. The usual flow is to fetch them
     * with findPositionsByVehicleId and pass the same vehicleId. The signature does not check that
     * the positions belong to that vehicle.
     */
    VeoVehicleCo2Summary calculateForVehicle(String vehicleId, List<VeoPosition> positions);

    /**
     * Usage profiles selected by their own query type, separate from the CO2 result queries.
     */
    List<VeoVehicleUsageProfile> findVehicleUsageProfilesByQuery(VeoVehicleUsageProfileQuery query);

    /**
     * Despite the name, the elements are VeoDriverCo2Result values, selected by
     * VeoDriverCo2ResultQuery.
     */
    List<VeoDriverCo2Result> findDriversByQuery(VeoDriverCo2ResultQuery query);

    /**
     * The prior exchange goes in as a list of VeoChatMessageDto beside the new question, and plain
     * text comes back. This interface keeps no conversation state, so callers pass the history on
     * every call.
     */
    String respond(String question, List<VeoChatMessageDto> history);

    /**
     * Takes only an FsResource and returns text. Unlike respond, it has no question or history
     * argument.
     */
    String askWithImage(FsResource image);

    /**
     * Returns the whole report for one vehicle id as an in-memory byte array. Unlike the export
     * methods, it takes no format argument.
     */
    byte[] downloadVehicleReport(String vehicleId);

    /**
     * No arguments. The vehicles come back as bare Strings, not as refs or AvlVehicle entities.
     */
    List<String> findAvailableVehicles();

    /**
     * The period is a free String, so a value the implementation cannot parse is only detected at
     * run time.
     */
    List<VeoDailyCo2Result> findDailyCo2ResultsByPeriod(String period);

    /**
     * Each row is an untyped Map keyed by String, so callers must know the keys and cast the
     * Object values themselves.
     */
    List<Map<String, Object>> findTopDriversByPeriod(String period);

    /**
     * Returns void, so the caller gets nothing back to track the run; getPipelineStatus is the
     * only way to observe it. The int and double arguments are not range-limited by their types.
     */
    void runPipelineAsync(String path, int maxLines, double contaminationRate);

    /**
     * Takes no run identifier, so a status cannot be tied to a particular runPipelineAsync call.
     * The values arrive as Object and need casting.
     */
    Map<String, Object> getPipelineStatus();
}
