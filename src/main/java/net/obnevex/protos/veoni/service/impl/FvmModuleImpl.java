/*
 * Routes every FleetViewManager call to one of three kinds of injected bean. Entity services
 * handle per-type add, update, remove, find, count, exists and paging. Business beans handle
 * multi-step work such as contract numbering and documents, invoicing, sim-card and box
 * destruction, and subscription lookups by serial number. Integration services handle Poi and trip
 * reports, chat replies, pipeline status, positions and Co2 results. Sim cards, tracker boxes,
 * subscriptions and customer contracts each have both an entity service and a business bean, so
 * two similar-looking methods here can reach different code. The one method that supplies a value
 * of its own is runPipelineAsync, which adds the principal from AppPrincipal.of() ahead of the
 * caller's arguments; no call order is required by this class.
 */
package net.obnevex.protos.veoni.service.impl;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.AppCustomPermission;
import net.obnevex.protos.core.infra.decorator.AppCustomPermissions;
import net.obnevex.protos.core.infra.decorator.AppModule;
import net.obnevex.protos.core.infra.decorator.PulledUp;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.core.infra.model.AppModuleType;
import net.obnevex.protos.core.infra.model.AppTreeNode;
import net.obnevex.protos.core.infra.model.FsResource;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.model.common.RefNumberInfo;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.infra.model.security.AppUserPermissionMode;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.customers.infra.ref.InvcCustomerRef;
import net.obnevex.protos.customers.invoices.infra.entity.InvcCustomerPiece;
import net.obnevex.protos.customers.invoices.infra.ref.InvcCustomerPieceRef;
import net.obnevex.protos.invoices.infra.entity.InvcPieceRow;
import net.obnevex.protos.users.infra.entity.AppUser;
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
import net.obnevex.protos.veoni.infra.ref.VeoContractInvoiceRef;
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
import net.obnevex.protos.veoni.service.api.FvmModule;
import net.obnevex.protos.veoni.service.impl.business.VeoChatbotBusiness;
import net.obnevex.protos.veoni.service.impl.business.VeoCo2CalculationBusiness;
import net.obnevex.protos.veoni.service.impl.business.VeoCustomerContractBusiness;
import net.obnevex.protos.veoni.service.impl.business.VeoDailyCo2Business;
import net.obnevex.protos.veoni.service.impl.business.VeoInvoiceBusiness;
import net.obnevex.protos.veoni.service.impl.business.VeoJasperReportBusiness;
import net.obnevex.protos.veoni.service.impl.business.VeoPipelineOrchestrationBusiness;
import net.obnevex.protos.veoni.service.impl.business.VeoSimCardBusiness;
import net.obnevex.protos.veoni.service.impl.business.VeoSubscriptionBusiness;
import net.obnevex.protos.veoni.service.impl.business.VeoTrackerBoxBusiness;
import net.obnevex.protos.veoni.service.impl.entity.VeoAlertService;
import net.obnevex.protos.veoni.service.impl.entity.VeoClaimItemService;
import net.obnevex.protos.veoni.service.impl.entity.VeoClaimService;
import net.obnevex.protos.veoni.service.impl.entity.VeoClaimSubscriptionService;
import net.obnevex.protos.veoni.service.impl.entity.VeoContractGroupService;
import net.obnevex.protos.veoni.service.impl.entity.VeoContractGroupSubscriptionService;
import net.obnevex.protos.veoni.service.impl.entity.VeoContractGroupUserService;
import net.obnevex.protos.veoni.service.impl.entity.VeoContractInvoiceService;
import net.obnevex.protos.veoni.service.impl.entity.VeoCustomerContractService;
import net.obnevex.protos.veoni.service.impl.entity.VeoCustomerContractUserService;
import net.obnevex.protos.veoni.service.impl.entity.VeoCustomerContractVehicleService;
import net.obnevex.protos.veoni.service.impl.entity.VeoDriverCo2ResultService;
import net.obnevex.protos.veoni.service.impl.entity.VeoFurnitureService;
import net.obnevex.protos.veoni.service.impl.entity.VeoFurnitureTypeService;
import net.obnevex.protos.veoni.service.impl.entity.VeoInterventionClaimService;
import net.obnevex.protos.veoni.service.impl.entity.VeoInterventionItemMappingService;
import net.obnevex.protos.veoni.service.impl.entity.VeoInterventionItemService;
import net.obnevex.protos.veoni.service.impl.entity.VeoInterventionService;
import net.obnevex.protos.veoni.service.impl.entity.VeoInterventionSubscriptionService;
import net.obnevex.protos.veoni.service.impl.entity.VeoPipelineStatusService;
import net.obnevex.protos.veoni.service.impl.entity.VeoPositionService;
import net.obnevex.protos.veoni.service.impl.entity.VeoSettingService;
import net.obnevex.protos.veoni.service.impl.entity.VeoSimCardManufacturerService;
import net.obnevex.protos.veoni.service.impl.entity.VeoSimCardModelService;
import net.obnevex.protos.veoni.service.impl.entity.VeoSimCardModelSupplyService;
import net.obnevex.protos.veoni.service.impl.entity.VeoSimCardService;
import net.obnevex.protos.veoni.service.impl.entity.VeoSubscriptionService;
import net.obnevex.protos.veoni.service.impl.entity.VeoSubscriptionSuspensionService;
import net.obnevex.protos.veoni.service.impl.entity.VeoSubscriptionTypeService;
import net.obnevex.protos.veoni.service.impl.entity.VeoSubscriptionUserService;
import net.obnevex.protos.veoni.service.impl.entity.VeoSupplierPriceSettingService;
import net.obnevex.protos.veoni.service.impl.entity.VeoTrackerBoxManufacturerService;
import net.obnevex.protos.veoni.service.impl.entity.VeoTrackerBoxModelService;
import net.obnevex.protos.veoni.service.impl.entity.VeoTrackerBoxModelSupplyService;
import net.obnevex.protos.veoni.service.impl.entity.VeoTrackerBoxService;
import net.obnevex.protos.veoni.service.impl.entity.VeoVehicleCo2ResultService;
import net.obnevex.protos.veoni.service.impl.entity.VeoVehicleUsageProfileService;
import net.obnevex.protos.veoni.service.impl.integration.VeoPoiReportService;
import net.obnevex.protos.veoni.service.impl.integration.VeoTripReportService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring facade behind FvmModule. Every method hands its arguments unchanged to one injected bean
 * and returns that bean's result unchanged. Validation, persistence, error handling and any
 * permission check therefore live in the delegates, not here. The class keeps no mutable state of
 * its own, so sharing the one Spring-managed instance across threads adds no risk beyond what the
 * delegates carry. The module name and the dependency names are plain strings: renaming another
 * module is not caught by the compiler and has to be mirrored here by hand.
 */
@Service
@AppModule(name = "FleetViewManager", moduleType = AppModuleType.MAIN, dependencies = {"Suppliers", "SupplierInvoices", "Customers", "Users", "Identities", "UserIdentities", "Banks", "FncPeriods", "Taxes", "FncTransactions", "Products", "Files", "Attachments", "Institutions", "Locations", "Expenses", "Currencies", "Vehicles", "Dashboard"})
@PulledUp
@AppCustomPermissions({
        // These permission keys are only declared on the class. No method in this class reads
        // them, so this facade does not enforce them itself. destroySimCards and destroyBoxes
        // forward straight to their business beans.
        @AppCustomPermission(value = "VeoSimCard.Destroy", mode = AppUserPermissionMode.PRIVILEGED),
        @AppCustomPermission(value = "VeoTrackerBox.Destroy", mode = AppUserPermissionMode.PRIVILEGED),
        @AppCustomPermission(value = "Customer.MyClaims", mode = AppUserPermissionMode.PRIVILEGED)})
public class FvmModuleImpl implements FvmModule {
    // All collaborators use field injection. Every field stays null until Spring fills it, so an
    // instance built with new outside the container throws NullPointerException on its first call.
    @Autowired
    private VeoSimCardService simCardService;
    // Entity service behind the customer contract add, update, remove and finder methods.
    // Numbering, duplication, document generation and the terminate, archive and activate steps go
    // to customerContractBusiness instead, so a change on one path leaves the other as it was.
    @Autowired
    private VeoCustomerContractService customerContractService;
    // Serves every box manufacturer method below. Spring matches @Autowired fields by type first.
    // The field name, capital letter included, only acts as a fallback qualifier when more than
    // one bean of the type exists, so renaming it changes nothing while the type has a single
    // bean.
    @Autowired
    private VeoTrackerBoxManufacturerService BoxManufacturerService;
    // Serves every tracker box model method, including findTrackerBoxModelNode and the three tree
    // queries.
    @Autowired
    private VeoTrackerBoxModelService BoxModelService;
    // Backs the subscription type methods. Its update returns a boolean and its ref-by-id returns
    // a generic AppEntityRef, and this class passes both types on without change.
    @Autowired
    private VeoSubscriptionTypeService subscriptionTypeService;
    // Entity service for subscriptions: add, remove, update, count, exists and the finders. It is
    // a different bean from veoSubscriptionBusiness on the next field, even though both work with
    // VeoSubscription data.
    @Autowired
    private VeoSubscriptionService veoSubscriptionService;
    // Business bean for subscriptions. Only findMarkers, the two serial-number lookups and the two
    // findVehiclesByCustomer overloads reach it.
    @Autowired
    private VeoSubscriptionBusiness veoSubscriptionBusiness;
    // Tracker box entity service. Its add, update and single-remove calls return boxed Boolean
    // values rather than the entity or a primitive, and those are handed back exactly as they
    // arrive.
    @Autowired
    private VeoTrackerBoxService boxService;
    // Contract business bean. It handles numbering, duplication, docx and pdf generation, the
    // similar check, terminate, archive and activate, the active-contract lookup, the
    // notice-of-default document and email, the vehicle readiness check and the guarantee
    // calculation.
    @Autowired
    private VeoCustomerContractBusiness customerContractBusiness;
    // Backs every BoxModelSupply method, including the two near-identically named ref-list
    // queries.
    @Autowired
    private VeoTrackerBoxModelSupplyService boxModelSupplyService;
    // Backs every SimCardModelSupply method. As with BoxManufacturerService, Spring uses the
    // capitalised name only as a fallback qualifier.
    @Autowired
    private VeoSimCardModelSupplyService SimCardModelSupplyService;
    // Sim-card business bean, reached by destroySimCards, addSimCardFromProduct, resetSimCardTimer
    // and safeAddSimCard. The plain sim card CRUD calls use simCardService instead, so the two
    // paths do not share code in this class.
    @Autowired
    private VeoSimCardBusiness veoSimCardBusiness;
    // Only destroyBoxes reaches this bean. Every other tracker box call goes through boxService.
    @Autowired
    private VeoTrackerBoxBusiness veoTrackerBoxBusiness;
    // Backs the sim card model methods, including the node lookup and the three tree queries.
    @Autowired
    private VeoSimCardModelService veoSimCardModelService;
    @Autowired
    private VeoSimCardManufacturerService veoSimCardManufacturerService;
    // Furniture entity service. Only the furniture methods use it; furniture types go through
    // veofurnitureTypeService.
    @Autowired
    private VeoFurnitureService veofurnitureService;
    // Backs the furniture type methods, including findFurnitureTypeNode and the three tree
    // queries.
    @Autowired
    private VeoFurnitureTypeService veofurnitureTypeService;
    // Claim service. Claim items, claim subscriptions and intervention claims each have their own
    // service field, so changing claims here does not route through them.
    @Autowired
    private VeoClaimService veoClaimService;
    @Autowired
    private VeoClaimItemService veoClaimItemService;
    @Autowired
    private VeoInterventionService veoInterventionService;
    @Autowired
    private VeoInterventionItemService veoInterventionItemService;
    @Autowired
    private VeoInterventionItemMappingService veoInterventionItemMappingService;
    @Autowired
    private VeoInterventionSubscriptionService veoInterventionSubscriptionService;
    // Backs the subscription user methods. This includes findOrCreateSubscriptionUser, the only
    // findOrCreate in this class keyed by two refs instead of one string.
    @Autowired
    private VeoSubscriptionUserService subscriptionUserService;
    @Autowired
    private VeoSupplierPriceSettingService veoSupplierPriceSettingService;
    @Autowired
    private VeoSettingService veoSettingService;
    // Contract group service. Its update returns a boolean and its ByName finder returns a ref,
    // and this class passes both on unchanged.
    @Autowired
    private VeoContractGroupService veoContractGroupService;
    // Contract group user service. Besides the CRUD calls, it also receives
    // addNewContractGroupUser and setPassword, the latter taking and returning an AppUser.
    @Autowired
    private VeoContractGroupUserService veoContractGroupUserService;
    @Autowired
    private VeoContractGroupSubscriptionService veoContractGroupSubscriptionService;
    // Customer contract vehicle service. Its update returns a boolean, unlike the customer
    // contract update.
    @Autowired
    private VeoCustomerContractVehicleService veoCustomerContractVehicleService;
    @Autowired
    private VeoCustomerContractUserService veoCustomerContractUserService;
    @Autowired
    private VeoClaimSubscriptionService veoClaimSubscriptionService;
    @Autowired
    private VeoSubscriptionSuspensionService veoSubscriptionSuspensionService;
    // Alert service. The three alert methods below take no arguments, so how each alert list is
    // selected is decided wholly inside this service.
    @Autowired
    private VeoAlertService veoAlertService;
    // This field holds the VeoInterventionClaimService even though its name has no Service suffix.
    // Every intervention-claim method below goes through it.
    @Autowired
    private VeoInterventionClaimService veoInterventionClaim;
    // Invoice business bean behind generateInvoice, sendReminder, generateRowsForInvoice,
    // calculateProratedQuantityFor1Type and onSendInvoiceEmail.
    @Autowired
    private VeoInvoiceBusiness invoiceBusiness;
    // Backs the contract invoice add, update and finder methods.
    @Autowired
    private VeoContractInvoiceService contractInvoiceService;
    // Poi report service, used by exportPoiReport, findPoi and findPoiElements. All three take a
    // VeoPoiRequest.
    @Autowired
    private VeoPoiReportService poiService;
    // Trip report service, used by exportTripReport and findTrips. Both take a
    // VeoTripReportRequest.
    @Autowired
    private VeoTripReportService tripService;
    // Chatbot business bean behind respond and askWithImage.
    @Autowired
    private VeoChatbotBusiness chatbotBusiness;
    // Only getPipelineStatus reaches this service.
    @Autowired
    private VeoPipelineStatusService pipelineStatusService;
    // Only runPipelineAsync reaches this bean.
    @Autowired
    private VeoPipelineOrchestrationBusiness pipelineOrchestrationBusiness;
    // Position service behind findPositionsByVehicleId and findAvailableVehicles.
    @Autowired
    private VeoPositionService positionService;
    // Backs findVehicleCo2ResultsByQuery only.
    @Autowired
    private VeoVehicleCo2ResultService vehicleCo2ResultService;
    // Backs calculateForVehicle only. It receives the positions from the caller; this class does
    // not fetch them through positionService first.
    @Autowired
    private VeoCo2CalculationBusiness co2CalculationBusiness;
    // Backs findVehicleUsageProfilesByQuery only.
    @Autowired
    private VeoVehicleUsageProfileService vehicleUsageProfileService;
    // Behind findDriversByQuery and findTopDriversByPeriod. The first returns VeoDriverCo2Result
    // entities, the second a list of plain maps.
    @Autowired
    private VeoDriverCo2ResultService driverCo2ResultService;
    // Backs findDailyCo2ResultsByPeriod only. Daily results come from this business bean, while
    // the vehicle and driver results come from entity services.
    @Autowired
    private VeoDailyCo2Business dailyCo2Business;
    // Backs downloadVehicleReport only.
    @Autowired
    private VeoJasperReportBusiness jasperReportBusiness;


    // Carries no @Override, so the compiler does not check this signature against FvmModule. The
    // VeoSimCard returned is the service's own return value, and this class neither reads nor
    // alters it.
    public VeoSimCard addSimCard(VeoSimCard value) {
        return simCardService.addSimCard(value);
    }

    // A lone semicolon in a class body is an empty declaration and compiles to nothing. The same
    // holds for each such line between members throughout this class, so removing or adding one
    // changes no behaviour.
    ;


    // Entity overload. Both update overloads return VeoSimCard, so the result type gives no hint
    // of which one ran.
    @Override
    public VeoSimCard updateSimCard(VeoSimCard value) {
        return simCardService.updateSimCard(value);
    }

    // Overload of updateSimCard that takes the ref instead of the entity. Java picks the overload
    // from the argument's declared type at compile time, so changing a variable's declared type or
    // adding a cast silently switches which service method runs.
    @Override
    public VeoSimCard updateSimCard(VeoSimCardRef value) {
        return simCardService.updateSimCard(value);
    }

    ;


    // The RemoveStrategy object goes to the service untouched. What each strategy value does, and
    // when the result is false, is settled in the service rather than here.
    public boolean removeSimCard(String id, RemoveStrategy removeStrategy) {
        return simCardService.removeSimCard(id, removeStrategy);
    }

    ;


    // Bulk removal takes no RemoveStrategy, unlike removeSimCard. The per-entry result map from
    // the service is returned as-is, and this class adds no aggregation.
    public Map<String, Boolean> removeSimCards(String[] ids) {
        return simCardService.removeSimCards(ids);
    }

    ;


    // Returns the lighter VeoSimCardRef. findSimCardByName gives the full VeoSimCard for the same
    // name through a separate service method.
    public NOptional<VeoSimCardRef> findSimCardRefByName(String name) {
        return simCardService.findSimCardRefByName(name);
    }

    ;


    // This id lookup yields a typed VeoSimCardRef. The id lookups for subscriptions, contract
    // groups and several other kinds below yield a generic AppEntityRef instead.
    public NOptional<VeoSimCardRef> findSimCardRefById(String id) {
        return simCardService.findSimCardRefById(id);
    }

    // Full-entity counterpart of findSimCardRefById. Both take the same id string but reach
    // separate service methods.
    @Override
    public NOptional<VeoSimCard> findSimCardById(String id) {
        return simCardService.findSimCardById(id);
    }

    ;

    // Resolves a ref to the full entity, the reverse of the Ref finders above. Whatever the
    // service does with a ref that points nowhere comes back inside the NOptional as-is.
    public NOptional<VeoSimCard> findSimCardByRef(VeoSimCardRef ref) {
        return simCardService.findSimCardByRef(ref);
    }

    ;


    // Name lookup of the full entity. Whether matching ignores case or trims spaces is decided in
    // the service.
    public NOptional<VeoSimCard> findSimCardByName(String name) {
        return simCardService.findSimCardByName(name);
    }

    // Separate from findSimCardByName, although its parameter is also called name. The two reach
    // different service methods, so the lookup key differs only inside the service.
    public NOptional<VeoSimCard> findSimCardByShortName(String name) {
        return simCardService.findSimCardByShortName(name);
    }

    ;

    // Ref-list form of the query finders. The list, page, count and single-result siblings take
    // the same VeoSimCardQuery, so one query object can feed all of them.
    public List<VeoSimCardRef> findSimCardRefsByQuery(VeoSimCardQuery query) {
        return simCardService.findSimCardRefsByQuery(query);
    }

    // Unpaged list for a query. findPaginatedSimCardsByQuery takes the same query object when the
    // caller wants the results in pages.
    @Override
    public List<VeoSimCard> findSimCardsByQuery(VeoSimCardQuery query) {
        return simCardService.findSimCardsByQuery(query);
    }

    ;


    // Takes only the query, so any page position or size has to travel inside the query object or
    // be set by the service. This method adds none of its own.
    public AppPaginated<VeoSimCard> findPaginatedSimCardsByQuery(VeoSimCardQuery query) {
        return simCardService.findPaginatedSimCardsByQuery(query);
    }

    // Returns a primitive long, so there is no null case. The count and the list are separate
    // service calls, so rows added between them can make the two disagree.
    @Override
    public long countSimCardsByQuery(VeoSimCardQuery query) {
        return simCardService.countSimCardsByQuery(query);
    }


    // Single-result form of the query finders. How several matches are reduced to one, or
    // reported, is up to the service.
    @Override
    public NOptional<VeoSimCard> findSimCardByQuery(VeoSimCardQuery query) {
        return simCardService.findSimCardByQuery(query);
    }

    ;


    // The single argument is passed on as idOrName. Telling an id from a name is left entirely to
    // the service.
    public NCreated<VeoSimCard> findOrCreateSimCard(String idOrName) {
        return simCardService.findOrCreateSimCard(idOrName);
    }

    ;


    // Entity-service add. Creating a contract as a copy goes through duplicateCustomerContract,
    // which reaches the business bean instead.
    @Override
    public VeoCustomerContract addCustomerContract(VeoCustomerContract value) {
        return customerContractService.addCustomerContract(value);
    }

    ;


    // Returns the VeoCustomerContract the service hands back. The subscription, contract group and
    // contract vehicle updates return only a boolean.
    @Override
    public VeoCustomerContract updateCustomerContract(VeoCustomerContract value) {
        return customerContractService.updateCustomerContract(value);
    }

    ;


    // The removal strategy passes through unchanged. Any check on linked subscriptions or invoices
    // happens in the service, if at all.
    public boolean removeCustomerContract(String id, RemoveStrategy removeStrategy) {
        return customerContractService.removeCustomerContract(id, removeStrategy);
    }

    ;


    // Bulk removal with no RemoveStrategy argument. Any default strategy is chosen by the service,
    // since none is passed from here.
    public Map<String, Boolean> removeCustomerContracts(String[] ids) {
        return customerContractService.removeCustomerContracts(ids);
    }

    ;


    // The ref comes back as the generic AppEntityRef, not a typed VeoCustomerContractRef like the
    // ref finders for sim cards and boxes. A caller cannot pass it where the typed ref is
    // required.
    public NOptional<AppEntityRef> findCustomerContractRefById(String id) {
        return customerContractService.findCustomerContractRefById(id);
    }

    ;


    // Full contract by id, through the entity service, while the ref-by-id sibling above returns a
    // generic AppEntityRef.
    public NOptional<VeoCustomerContract> findCustomerContractById(String id) {
        return customerContractService.findCustomerContractById(id);
    }

    // Ref to full entity. The business methods further down take the same VeoCustomerContractRef
    // type, so a ref resolved here can be handed straight to them.
    @Override
    public NOptional<VeoCustomerContract> findCustomerContractByRef(VeoCustomerContractRef ref) {
        return customerContractService.findCustomerContractByRef(ref);
    }

    ;


    // Returns a list despite the singular name, so one customer can map to any number of
    // contracts.
    public List<VeoCustomerContract> findCustomerContractByCustomerRef(InvcCustomerRef ref) {
        return customerContractService.findCustomerContractByCustomerRef(ref);
    }

    ;


    // Paged contracts for a query. The paging data, if any, rides inside the query object.
    public AppPaginated<VeoCustomerContract> findPaginatedCustomerContractsByQuery(VeoCustomerContractQuery query) {
        return customerContractService.findPaginatedCustomerContractsByQuery(query);
    }

    // Unpaged list for the same query type as the paginated and ref-list finders.
    @Override
    public List<VeoCustomerContract> findCustomerContractsByQuery(VeoCustomerContractQuery query) {
        return customerContractService.findCustomerContractsByQuery(query);
    }

    // Returns typed VeoCustomerContractRef values, whereas findCustomerContractRefById returns a
    // generic AppEntityRef. Refs from this list can go directly to the contract business methods.
    public List<VeoCustomerContractRef> findCustomerContractRefsByQuery(VeoCustomerContractQuery query) {
        return customerContractService.findCustomerContractRefsByQuery(query);
    }


    // Carries no @Override, unlike updateBoxManufacturer below, so the compiler confirms only the
    // update against FvmModule.
    public VeoTrackerBoxManufacturer addBoxManufacturer(VeoTrackerBoxManufacturer value) {
        return BoxManufacturerService.addBoxManufacturer(value);
    }

    ;


    // Returns the entity the manufacturer service hands back, so the caller can read the stored
    // values from the result.
    @Override
    public VeoTrackerBoxManufacturer updateBoxManufacturer(VeoTrackerBoxManufacturer value) {
        return BoxManufacturerService.updateBoxManufacturer(value);
    }

    ;


    // Strategy-based single removal. The primitive boolean result has no null case.
    public boolean removeBoxManufacturer(String id, RemoveStrategy removeStrategy) {
        return BoxManufacturerService.removeBoxManufacturer(id, removeStrategy);
    }

    ;


    // Bulk removal with no strategy argument. The result map is the service's own.
    public Map<String, Boolean> removeBoxManufacturers(String[] ids) {
        return BoxManufacturerService.removeBoxManufacturers(ids);
    }

    ;


    // Ref by name. The full-entity counterpart is findBoxManufacturerByName.
    public NOptional<VeoTrackerBoxManufacturerRef> findBoxManufacturerRefByName(String name) {
        return BoxManufacturerService.findBoxManufacturerRefByName(name);
    }

    ;


    // Ref by id, typed as VeoTrackerBoxManufacturerRef.
    public NOptional<VeoTrackerBoxManufacturerRef> findBoxManufacturerRefById(String id) {
        return BoxManufacturerService.findBoxManufacturerRefById(id);
    }

    ;


    // Full manufacturer by id. The ref form is findBoxManufacturerRefById.
    public NOptional<VeoTrackerBoxManufacturer> findBoxManufacturerById(String id) {
        return BoxManufacturerService.findBoxManufacturerById(id);
    }

    ;


    // Resolves a manufacturer ref to the full entity through the same service.
    public NOptional<VeoTrackerBoxManufacturer> findBoxManufacturerByRef(VeoTrackerBoxManufacturerRef ref) {
        return BoxManufacturerService.findBoxManufacturerByRef(ref);
    }

    ;


    // Name lookup. findBoxManufacturerByShortName is a separate service method with the same
    // parameter type.
    public NOptional<VeoTrackerBoxManufacturer> findBoxManufacturerByName(String name) {
        return BoxManufacturerService.findBoxManufacturerByName(name);
    }

    ;


    // Short-name lookup. It shares the String parameter type with the ByName finder, so swapping
    // the two calls still compiles but reaches a different service method.
    public NOptional<VeoTrackerBoxManufacturer> findBoxManufacturerByShortName(String name) {
        return BoxManufacturerService.findBoxManufacturerByShortName(name);
    }

    ;


    // Ref list for a query. It takes the same VeoTrackerBoxManufacturerQuery as the list and page
    // finders.
    public List<VeoTrackerBoxManufacturerRef> findBoxManufacturerRefsByQuery(VeoTrackerBoxManufacturerQuery query) {
        return BoxManufacturerService.findBoxManufacturerRefsByQuery(query);
    }

    ;


    // Unpaged manufacturers for a query.
    public List<VeoTrackerBoxManufacturer> findBoxManufacturersByQuery(VeoTrackerBoxManufacturerQuery query) {
        return BoxManufacturerService.findBoxManufacturersByQuery(query);
    }

    ;


    // Paged manufacturers. Any page settings travel in the query object.
    public AppPaginated<VeoTrackerBoxManufacturer> findPaginatedBoxManufacturersByQuery(VeoTrackerBoxManufacturerQuery query) {
        return BoxManufacturerService.findPaginatedBoxManufacturersByQuery(query);
    }

    // NCreated wraps the entity together with whatever created-or-found information the service
    // sets. This class returns it without looking inside.
    @Override
    public NCreated<VeoTrackerBoxManufacturer> findOrCreateBoxManufacturer(String idOrName) {
        return BoxManufacturerService.findOrCreateBoxManufacturer(idOrName);
    }

    ;


    // Returns the stored model from the service. The update and remove methods below carry no
    // @Override.
    @Override
    public VeoTrackerBoxModel addTrackerBoxModel(VeoTrackerBoxModel value) {
        return BoxModelService.addTrackerBoxModel(value);
    }

    ;

    // Full-entity update result, as with the manufacturer update.
    public VeoTrackerBoxModel updateTrackerBoxModel(VeoTrackerBoxModel value) {
        return BoxModelService.updateTrackerBoxModel(value);
    }

    ;

    // Strategy-based removal of one model. Whether child nodes in the model tree are affected is
    // decided by the service.
    public boolean removeTrackerBoxModel(String id, RemoveStrategy removeStrategy) {
        return BoxModelService.removeTrackerBoxModel(id, removeStrategy);
    }

    ;


    // Bulk removal without a strategy argument.
    public Map<String, Boolean> removeTrackerBoxModels(String[] ids) {
        return BoxModelService.removeTrackerBoxModels(ids);
    }

    ;

    // Ref by name for a tracker box model.
    public NOptional<VeoTrackerBoxModelRef> findTrackerBoxModelRefByName(String name) {
        return BoxModelService.findTrackerBoxModelRefByName(name);
    }

    ;


    // Ref by id, typed as VeoTrackerBoxModelRef.
    public NOptional<VeoTrackerBoxModelRef> findTrackerBoxModelRefById(String id) {
        return BoxModelService.findTrackerBoxModelRefById(id);
    }

    // Full model by id.
    public NOptional<VeoTrackerBoxModel> findTrackerBoxModelById(String id) {
        return BoxModelService.findTrackerBoxModelById(id);
    }

    // Resolves a model ref to the full entity.
    public NOptional<VeoTrackerBoxModel> findTrackerBoxModelByRef(VeoTrackerBoxModelRef ref) {
        return BoxModelService.findTrackerBoxModelByRef(ref);
    }

    ;

    // Name lookup, checked against FvmModule by @Override.
    @Override
    public NOptional<VeoTrackerBoxModel> findTrackerBoxModelByName(String name) {
        return BoxModelService.findTrackerBoxModelByName(name);
    }

    // Short-name lookup, a separate service method from the ByName finder above.
    @Override
    public NOptional<VeoTrackerBoxModel> findTrackerBoxModelByShortName(String name) {
        return BoxModelService.findTrackerBoxModelByShortName(name);
    }

    ;


    // Flat ref list for a query. The tree forms below return nodes instead.
    public List<VeoTrackerBoxModelRef> findTrackerBoxModelRefsByQuery(VeoTrackerBoxModelQuery query) {
        return BoxModelService.findTrackerBoxModelRefsByQuery(query);
    }

    ;

    // Flat entity list for a query, as opposed to findTrackerBoxModelsTreeByQuery.
    public List<VeoTrackerBoxModel> findTrackerBoxModelsByQuery(VeoTrackerBoxModelQuery query) {
        return BoxModelService.findTrackerBoxModelsByQuery(query);
    }

    ;


    // Paged models for a query.
    public AppPaginated<VeoTrackerBoxModel> findPaginatedTrackerBoxModelsByQuery(VeoTrackerBoxModelQuery query) {
        return BoxModelService.findPaginatedTrackerBoxModelsByQuery(query);
    }

    // Find-or-create by a single id-or-name string. Telling the two apart happens in the service.
    public NCreated<VeoTrackerBoxModel> findOrCreateTrackerBoxModel(String idOrName) {
        return BoxModelService.findOrCreateTrackerBoxModel(idOrName);
    }

    ;

    // Single-node form: one id in, at most one tree node out, wrapped in NOptional. The three tree
    // queries below return lists of nodes for a query instead.
    public NOptional<AppTreeNode<VeoTrackerBoxModel>> findTrackerBoxModelNode(String id) {
        return BoxModelService.findTrackerBoxModelNode(id);
    }

    ;

    // Not the same method as findTrackerBoxModelRefsTreeByQuery below, even though the two names
    // differ only by the plural "Models". Each forwards to its own separately named service
    // method, so a rename or a caller change has to pick the right one.
    public List<AppTreeNode<VeoTrackerBoxModelRef>> findTrackerBoxModelsRefsTreeByQuery(VeoTrackerBoxModelQuery query) {
        return BoxModelService.findTrackerBoxModelsRefsTreeByQuery(query);
    }

    ;

    // Tree of full VeoTrackerBoxModel entities. The two neighbouring tree queries return refs
    // instead.
    public List<AppTreeNode<VeoTrackerBoxModel>> findTrackerBoxModelsTreeByQuery(VeoTrackerBoxModelQuery query) {
        return BoxModelService.findTrackerBoxModelsTreeByQuery(query);
    }

    ;

    // Ref tree for a query, reaching findTrackerBoxModelRefsTreeByQuery on the service. Its
    // near-namesake above reaches another method.
    public List<AppTreeNode<VeoTrackerBoxModelRef>> findTrackerBoxModelRefsTreeByQuery(VeoTrackerBoxModelQuery query) {
        return BoxModelService.findTrackerBoxModelRefsTreeByQuery(query);
    }

    ;

    // Add returns the stored VeoSubscriptionType, while updateSubscriptionType further down
    // returns only a boolean.
    @Override
    public VeoSubscriptionType addSubscriptionType(VeoSubscriptionType value) {
        return subscriptionTypeService.addSubscriptionType(value);
    }

    ;

    // Strategy-based removal of one subscription type.
    public boolean removeSubscriptionType(String id, RemoveStrategy removeStrategy) {
        return subscriptionTypeService.removeSubscriptionType(id, removeStrategy);
    }

    // Boolean emptiness answer for a query, taken straight from the service. This class does not
    // derive it from a count or list call.
    @Override
        public boolean subscriptionTypeIsEmpty(VeoSubscriptionTypeQuery query) {
        return subscriptionTypeService.subscriptionTypeIsEmpty(query);
    }

    ;

    // Bulk removal without a strategy argument.
    public Map<String, Boolean> removeSubscriptionTypes(String[] ids) {
        return subscriptionTypeService.removeSubscriptionTypes(ids);
    }

    ;


    // Unpaged list of subscription types for a query.
    @Override
    public List<VeoSubscriptionType> findSubscriptionTypesByQuery(VeoSubscriptionTypeQuery query) {
        return subscriptionTypeService.findSubscriptionTypesByQuery(query);
    }

    // Paged form of the list above, with the same query type.
    public AppPaginated<VeoSubscriptionType> findPaginatedSubscriptionTypesByQuery(VeoSubscriptionTypeQuery query) {
        return subscriptionTypeService.findPaginatedSubscriptionTypesByQuery(query);
    }

    ;

    // Resolves a subscription type ref to the full entity.
    public NOptional<VeoSubscriptionType> findSubscriptionTypeByRef(VeoSubscriptionTypeRef ref) {
        return subscriptionTypeService.findSubscriptionTypeByRef(ref);
    }

    ;

    // Returns the service's boolean flag, not the updated entity that updateSimCard and
    // updateCustomerContract return. A caller that needs the stored state has to read it back.
    public boolean updateSubscriptionType(VeoSubscriptionType value) {
        return subscriptionTypeService.updateSubscriptionType(value);
    }

    ;

    // Generic AppEntityRef result. It cannot be passed where a VeoSubscriptionTypeRef is expected.
    public NOptional<AppEntityRef> findSubscriptionTypeRefById(String id) {
        return subscriptionTypeService.findSubscriptionTypeRefById(id);
    }

    // Full subscription type by id. The ref form above returns AppEntityRef.
    @Override
    public NOptional<VeoSubscriptionType> findSubscriptionTypeById(String id) {
        return subscriptionTypeService.findSubscriptionTypeById(id);
    }

    // The method name is spelled exactly as it stands. Because of @Override the interface must
    // declare the same spelling, or this class stops compiling.
    @Override
    public List<VeoSubscriptionTypeRef> findSubscriptionTypeRefsByQuery(VeoSubscriptionTypeQuery query) {
        return subscriptionTypeService.findSubscriptionTypeRefsByQuery(query);
    }

    // Entity-service add. The subscription business bean is not involved in adding.
    @Override
    public VeoSubscription addSubscription(VeoSubscription value) {
        return veoSubscriptionService.addSubscription(value);
    }

    // Strategy-based removal through the entity service.
    @Override
    public boolean removeSubscription(String id, RemoveStrategy removeStrategy) {
        return veoSubscriptionService.removeSubscription(id, removeStrategy);
    }

    // Unpaged subscriptions for a query, through the entity service. findMarkers takes the same
    // query type but reaches the business bean.
    @Override
    public List<VeoSubscription> findSubscriptionsByQuery(VeoSubscriptionQuery query) {
        return veoSubscriptionService.findSubscriptionsByQuery(query);
    }

    // Paged subscriptions for a query.
    public AppPaginated<VeoSubscription> findPaginatedSubscriptionsByQuery(VeoSubscriptionQuery query) {
        return veoSubscriptionService.findPaginatedSubscriptionsByQuery(query);
    }


    // Primitive long count for a query, checked against FvmModule by @Override.
    @Override
    public long countSubscriptionsByQuery(VeoSubscriptionQuery query) {
        return veoSubscriptionService.countSubscriptionsByQuery(query);
    }

    // Existence check with the same query type as the count above. The two are separate service
    // calls, and this method does not compare a count with zero itself.
    public boolean existsSubscriptionsByQuery(VeoSubscriptionQuery query) {
        return veoSubscriptionService.existsSubscriptionsByQuery(query);
    }

    ;

    // Resolves a subscription ref to the full entity.
    @Override
    public NOptional<VeoSubscription> findSubscriptionByRef(VeoSubscriptionRef ref) {
        return veoSubscriptionService.findSubscriptionByRef(ref);
    }

    // Returns a boolean flag rather than the updated subscription.
    @Override
    public boolean updateSubscription(VeoSubscription value) {
        return veoSubscriptionService.updateSubscription(value);
    }

    // Generic AppEntityRef result, while findSubscriptionRefsByQuery returns typed
    // VeoSubscriptionRef values.
    public NOptional<AppEntityRef> findSubscriptionRefById(String id) {
        return veoSubscriptionService.findSubscriptionRefById(id);
    }

    // Full subscription by id through the entity service.
    @Override
    public NOptional<VeoSubscription> findSubscriptionById(String id) {
        return veoSubscriptionService.findSubscriptionById(id);
    }

    ;

    // Bulk removal without a strategy argument.
    public Map<String, Boolean> removeSubscriptions(String[] ids) {
        return veoSubscriptionService.removeSubscriptions(ids);
    }

    ;

    // Typed ref list for a query. These refs fit findSubscriptionByRef and
    // findOrCreateSubscriptionUser.
    public List<VeoSubscriptionRef> findSubscriptionRefsByQuery(VeoSubscriptionQuery query) {
        return veoSubscriptionService.findSubscriptionRefsByQuery(query);
    }

    ;
    // Takes a VeoSubscriptionQuery but goes to the subscription business bean, not
    // veoSubscriptionService. It returns AvlMapMarker values rather than subscriptions.
    public List<AvlMapMarker> findMarkers(VeoSubscriptionQuery query) {
        return veoSubscriptionBusiness.findMarkers(query);
    }

    // Takes a whole VehicleVerificationRequest, not a bare serial string like
    // findSubscriptionByBoxSerialNumber. Which request fields matter is decided by the business
    // bean.
    public List<VeoSubscriptionRef> findSubscriptionsByVehicleSerialNumber(VehicleVerificationRequest request) {
        return veoSubscriptionBusiness.findSubscriptionsByVehicleSerialNumber(request);
    }

    // Returns a list despite the singular name. The list type lets one serial number yield several
    // subscriptions or none.
    public List<VeoSubscriptionRef> findSubscriptionByBoxSerialNumber(String serialNumber) {
        return veoSubscriptionBusiness.findSubscriptionByBoxSerialNumber(serialNumber);
    }

    // Customer-keyed form. With an argument declared as InvcCustomerRef the compiler binds this
    // overload; an argument declared as AppUserRef binds the one below.
    public List<AvlVehicle> findVehiclesByCustomer(InvcCustomerRef customer) {
        return veoSubscriptionBusiness.findVehiclesByCustomer(customer);
    }

    // Overload of findVehiclesByCustomer keyed by an AppUserRef instead of an InvcCustomerRef. The
    // two forms reach different business methods, and the compiler chooses between them by the
    // argument's declared type.
    public List<AvlVehicle> findVehiclesByCustomer(AppUserRef ref) {
        return veoSubscriptionBusiness.findVehiclesByCustomer(ref);
    }


    // Returns a boxed Boolean instead of the created box, unlike the other add methods. If the
    // service ever gives null, unboxing the result into a boolean throws NullPointerException.
    @Override
    public Boolean addTrackerBox(VeoTrackerBox value) {
        return boxService.addTrackerBox(value);
    }

    ;


    // Entity overload. Like addTrackerBox it returns a boxed Boolean, so a caller that needs the
    // stored box reads it back with findTrackerBoxById or findTrackerBoxByRef.
    @Override
    public Boolean updateTrackerBox(VeoTrackerBox value) {
        return boxService.updateTrackerBox(value);
    }

    // Overload taking the ref. As with updateSimCard, the declared type of the argument decides
    // which service method is called.
    @Override
    public Boolean updateTrackerBox(VeoTrackerBoxRef value) {
        return boxService.updateTrackerBox(value);
    }

    ;


    // Returns a boxed Boolean, unlike the primitive boolean of the other single remove methods. A
    // caller that unboxes it has to allow for null.
    public Boolean removeTrackerBox(String id, RemoveStrategy removeStrategy) {
        return boxService.removeTrackerBox(id, removeStrategy);
    }

    ;

    // Boolean emptiness answer for a box query, taken from the service. countTrackerBoxesByQuery
    // is a separate call with the same query type.
    public boolean isEmptyTrackerBoxesByQuery(VeoTrackerBoxQuery query) {
        return boxService.isEmptyTrackerBoxesByQuery(query);
    }

    ;

    // Bulk removal without a strategy argument. Unlike the single removeTrackerBox, the per-entry
    // values come in a map.
    public Map<String, Boolean> removeTrackerBoxes(String[] ids) {
        return boxService.removeTrackerBoxes(ids);
    }

    ;


    // Ref by name for a tracker box.
    public NOptional<VeoTrackerBoxRef> findTrackerBoxRefByName(String name) {
        return boxService.findTrackerBoxRefByName(name);
    }

    ;


    // Ref by id, typed as VeoTrackerBoxRef, which fits the ref overload of updateTrackerBox.
    public NOptional<VeoTrackerBoxRef> findTrackerBoxRefById(String id) {
        return boxService.findTrackerBoxRefById(id);
    }

    ;


    // Full tracker box by id.
    public NOptional<VeoTrackerBox> findTrackerBoxById(String id) {
        return boxService.findTrackerBoxById(id);
    }

    ;

    // Unpaged boxes for a query.
    @Override
    public List<VeoTrackerBox> findTrackerBoxesByQuery(VeoTrackerBoxQuery query) {
        return boxService.findTrackerBoxesByQuery(query);
    }

    ;


    // Paged boxes for a query. Any page settings travel inside the query.
    public AppPaginated<VeoTrackerBox> findPaginatedTrackerBoxesByQuery(VeoTrackerBoxQuery query) {
        return boxService.findPaginatedTrackerBoxesByQuery(query);
    }

    // Primitive long count for the same query type.
    @Override
    public long countTrackerBoxesByQuery(VeoTrackerBoxQuery query) {
        return boxService.countTrackerBoxesByQuery(query);
    }


    // Single-result form. How multiple matches are handled is left to the service.
    @Override
    public NOptional<VeoTrackerBox> findTrackerBoxByQuery(VeoTrackerBoxQuery query) {
        return boxService.findTrackerBoxByQuery(query);
    }

    ;


    // Resolves a box ref to the full entity.
    @Override
    public NOptional<VeoTrackerBox> findTrackerBoxByRef(VeoTrackerBoxRef ref) {
        return boxService.findTrackerBoxByRef(ref);
    }

    // Name lookup of a tracker box.
    public NOptional<VeoTrackerBox> findTrackerBoxByName(String name) {
        return boxService.findTrackerBoxByName(name);
    }

    ;


    // Short-name lookup, a separate service method from the ByName finder.
    public NOptional<VeoTrackerBox> findTrackerBoxByShortName(String name) {
        return boxService.findTrackerBoxByShortName(name);
    }

    ;

    // The method name is spelled as it stands, and the service method it calls carries the same
    // spelling.
    public List<VeoTrackerBoxRef> findTrackerBoxRefsByQuery(VeoTrackerBoxQuery query) {
        return boxService.findTrackerBoxRefsByQuery(query);
    }

    ;


    // Find-or-create by one string. The NCreated result is the service's own.
    public NCreated<VeoTrackerBox> findOrCreateTrackerBox(String idOrName) {
        return boxService.findOrCreateTrackerBox(idOrName);
    }

    // startCounter is passed unchanged, so any lower bound on the counter is applied by the
    // business bean, not here.
    public RefNumberInfo nextContractNumber(VeoCustomerContract contract, long startCounter) {
        return customerContractBusiness.nextContractNumber(contract, startCounter);
    }

    // The copy, if any, comes back wrapped in NOptional from the contract business bean. The
    // source contract is identified only by its ref.
    public NOptional<VeoCustomerContract> duplicateCustomerContract(VeoCustomerContractRef contract) {
        return customerContractBusiness.duplicateCustomerContract(contract);
    }

    // Same contract ref as generatePdf but a different output format. The two are independent
    // calls, and producing one here does not produce the other.
    public FsResource generateDocx(VeoCustomerContractRef contractRef) {
        return customerContractBusiness.generateDocx(contractRef);
    }

    // PDF counterpart of generateDocx, returned as an FsResource from the business bean.
    public FsResource generatePdf(VeoCustomerContractRef contractRef) {
        return customerContractBusiness.generatePdf(contractRef);
    }

    // Compares two subscriptions through the contract business bean, even though the parameters
    // are named tracker1 and tracker2.
    public boolean similar(VeoSubscription tracker1, VeoSubscription tracker2) {
        return customerContractBusiness.similar(tracker1, tracker2);
    }

    // Lifecycle change through the contract business bean. Terminate, archive and activate are
    // three independent calls here, and this class enforces no order between them and keeps no
    // status of its own.
    public boolean terminateContract(VeoCustomerContractRef contract) {
        return customerContractBusiness.terminateContract(contract);
    }

    // Archive step. The boolean result and any precondition on the contract's current state come
    // from the business bean.
    public boolean archiveContract(VeoCustomerContractRef contract) {
        return customerContractBusiness.archiveContract(contract);
    }
    // Activate step, with the same contract ref type as terminate and archive.
    public boolean activateContract(VeoCustomerContractRef contract) {
        return customerContractBusiness.activateContract(contract);
    }

    // Goes to the contract business bean, while findCustomerContractByCustomerRef goes to the
    // entity service. Keep this in mind when changing either one.
    public List<VeoCustomerContract> findActiveContractsByCustomer(InvcCustomerRef customerRef) {
        return customerContractBusiness.findActiveContractsByCustomer(customerRef);
    }

    // Keyed by an invoice piece ref rather than a contract ref, yet it goes to the contract
    // business bean. The docx comes back as an FsResource.
    public FsResource generateNoticeOfDefaultDocx(InvcCustomerPieceRef invoiceRef) {
        return customerContractBusiness.generateNoticeOfDefaultDocx(invoiceRef);
    }

    // Also keyed by the invoice piece ref. This class does not call generateNoticeOfDefaultDocx
    // first; the two are separate business calls.
    public boolean onSendNoticeOfDefaultEmail(InvcCustomerPieceRef invoiceRef) {
        return customerContractBusiness.onSendNoticeOfDefaultEmail(invoiceRef);
    }

    // Readiness check of a contract's vehicles, answered as a primitive boolean by the business
    // bean.
    public boolean checkVehiclesAreReady(VeoCustomerContractRef contract) {
        return customerContractBusiness.checkVehiclesAreReady(contract);
    }

    // Returns a boxed Double. Arithmetic on a null result throws NullPointerException.
    public Double calculateGuarantee(List<VeoSubscription> subs) {
        return customerContractBusiness.calculateGuarantee(subs);
    }

    // Returns the stored box model supply from the service.
    public VeoTrackerBoxModelSupply addBoxModelSupply(VeoTrackerBoxModelSupply value) {
        return boxModelSupplyService.addBoxModelSupply(value);
    }

    ;


    // Returns the entity the service hands back after the update.
    public VeoTrackerBoxModelSupply updateBoxModelSupply(VeoTrackerBoxModelSupply value) {
        return boxModelSupplyService.updateBoxModelSupply(value);
    }

    ;


    // Strategy-based removal of one box model supply.
    public boolean removeBoxModelSupply(String id, RemoveStrategy removeStrategy) {
        return boxModelSupplyService.removeBoxModelSupply(id, removeStrategy);
    }

    ;


    // Bulk removal. The method name is spelled as it stands, and the service method carries the
    // same spelling.
    public Map<String, Boolean> removeBoxModelsSupplies(String[] ids) {
        return boxModelSupplyService.removeBoxModelsSupplies(ids);
    }

    ;


    // Ref by name for a box model supply.
    public NOptional<VeoTrackerBoxModelSupplyRef> findBoxModelSupplyRefByName(String name) {
        return boxModelSupplyService.findBoxModelSupplyRefByName(name);
    }

    ;


    // Ref by id, typed as VeoTrackerBoxModelSupplyRef.
    public NOptional<VeoTrackerBoxModelSupplyRef> findBoxModelSupplyRefById(String id) {
        return boxModelSupplyService.findBoxModelSupplyRefById(id);
    }

    ;


    // Full supply entity by id.
    public NOptional<VeoTrackerBoxModelSupply> findBoxModelSupplyById(String id) {
        return boxModelSupplyService.findBoxModelSupplyById(id);
    }

    ;


    // Resolves a supply ref to the full entity.
    public NOptional<VeoTrackerBoxModelSupply> findBoxModelSupplyByRef(VeoTrackerBoxModelSupplyRef ref) {
        return boxModelSupplyService.findBoxModelSupplyByRef(ref);
    }

    ;


    // Name lookup of a box model supply.
    public NOptional<VeoTrackerBoxModelSupply> findBoxModelSupplyByName(String name) {
        return boxModelSupplyService.findBoxModelSupplyByName(name);
    }

    ;


    // Short-name lookup, a separate service method from the ByName finder.
    public NOptional<VeoTrackerBoxModelSupply> findBoxModelSupplyByShortName(String name) {
        return boxModelSupplyService.findBoxModelSupplyByShortName(name);
    }

    ;


    // Ref list for a query. See findBoxModelsSuppliesRefsByQuery further down for its
    // near-namesake.
    public List<VeoTrackerBoxModelSupplyRef> findBoxModelSupplyRefsByQuery(VeoTrackerBoxModelSupplyQuery query) {
        return boxModelSupplyService.findBoxModelSupplyRefsByQuery(query);
    }

    ;


    // Unpaged supplies for a query.
    public List<VeoTrackerBoxModelSupply> findBoxModelSuppliesByQuery(VeoTrackerBoxModelSupplyQuery query) {
        return boxModelSupplyService.findBoxModelSuppliesByQuery(query);
    }

    ;


    // Paged supplies for a query.
    public AppPaginated<VeoTrackerBoxModelSupply> findPaginatedBoxModelSuppliesByQuery(VeoTrackerBoxModelSupplyQuery query) {
        return boxModelSupplyService.findPaginatedBoxModelSuppliesByQuery(query);
    }

    // Separate from findBoxModelSupplyRefsByQuery above despite the near-identical name. Each
    // forwards to its own service method.
    public List<VeoTrackerBoxModelSupplyRef> findBoxModelsSuppliesRefsByQuery(VeoTrackerBoxModelSupplyQuery query) {
        return boxModelSupplyService.findBoxModelsSuppliesRefsByQuery(query);
    }

    ;


    // Find-or-create by one id-or-name string.
    public NCreated<VeoTrackerBoxModelSupply> findOrCreateBoxModelSupply(String idOrName) {
        return boxModelSupplyService.findOrCreateBoxModelSupply(idOrName);
    }

    ;


    // Returns the stored sim card model supply.
    public VeoSimCardModelSupply addSimCardModelSupply(VeoSimCardModelSupply value) {
        return SimCardModelSupplyService.addSimCardModelSupply(value);
    }

    ;


    // Update returning the entity, as for box model supplies.
    public VeoSimCardModelSupply updateSimCardModelSupply(VeoSimCardModelSupply value) {
        return SimCardModelSupplyService.updateSimCardModelSupply(value);
    }

    ;


    // Strategy-based removal of one sim card model supply.
    public boolean removeSimCardModelSupply(String id, RemoveStrategy removeStrategy) {
        return SimCardModelSupplyService.removeSimCardModelSupply(id, removeStrategy);
    }

    ;


    // Bulk removal. The method name is spelled as it stands, matching the service method.
    public Map<String, Boolean> removeSimCardModelsSupplies(String[] ids) {
        return SimCardModelSupplyService.removeSimCardModelsSupplies(ids);
    }

    ;


    // Ref by name for a sim card model supply.
    public NOptional<VeoSimCardModelSupplyRef> findSimCardModelSupplyRefByName(String name) {
        return SimCardModelSupplyService.findSimCardModelSupplyRefByName(name);
    }

    ;


    // Ref by id, typed as VeoSimCardModelSupplyRef.
    public NOptional<VeoSimCardModelSupplyRef> findSimCardModelSupplyRefById(String id) {
        return SimCardModelSupplyService.findSimCardModelSupplyRefById(id);
    }

    ;


    // Full entity by id.
    public NOptional<VeoSimCardModelSupply> findSimCardModelSupplyById(String id) {
        return SimCardModelSupplyService.findSimCardModelSupplyById(id);
    }

    ;


    // Resolves a sim card model supply ref.
    public NOptional<VeoSimCardModelSupply> findSimCardModelSupplyByRef(VeoSimCardModelSupplyRef ref) {
        return SimCardModelSupplyService.findSimCardModelSupplyByRef(ref);
    }

    ;

    // Name lookup of a sim card model supply.
    public NOptional<VeoSimCardModelSupply> findSimCardModelSupplyByName(String name) {
        return SimCardModelSupplyService.findSimCardModelSupplyByName(name);
    }

    // Short-name lookup through its own service method.
    public NOptional<VeoSimCardModelSupply> findSimCardModelSupplyByShortName(String name) {
        return SimCardModelSupplyService.findSimCardModelSupplyByShortName(name);
    }

    // Ref list for a query.
    public List<VeoSimCardModelSupplyRef> findSimCardModelSupplyRefsByQuery(VeoSimCardModelSupplyQuery query) {
        return SimCardModelSupplyService.findSimCardModelSupplyRefsByQuery(query);
    }

    // Unpaged list for a query, checked against FvmModule by @Override.
    @Override
    public List<VeoSimCardModelSupply> findSimCardModelSuppliesByQuery(VeoSimCardModelSupplyQuery query) {
        return SimCardModelSupplyService.findSimCardModelSuppliesByQuery(query);
    }

    ;

    // Paged form of the list above.
    public AppPaginated<VeoSimCardModelSupply> findPaginatedSimCardModelSuppliesByQuery(VeoSimCardModelSupplyQuery query) {
        return SimCardModelSupplyService.findPaginatedSimCardModelSuppliesByQuery(query);
    }

    // Find-or-create by one id-or-name string.
    public NCreated<VeoSimCardModelSupply> findOrCreateSimCardModelSupply(String idOrName) {
        return SimCardModelSupplyService.findOrCreateSimCardModelSupply(idOrName);
    }

    // Bulk destroy runs through the business bean, not through removeSimCards on the entity
    // service. This is the action the privileged VeoSimCard.Destroy key is named after.
    public Map<String, Boolean> destroySimCards(String[] ids) {
        return veoSimCardBusiness.destroySimCards(ids);
    }

    // Builds from a SimCardConfig rather than a finished VeoSimCard. The returned card is the one
    // the business bean produces, while addSimCard and safeAddSimCard take a ready entity.
    public VeoSimCard addSimCardFromProduct(SimCardConfig simConfig) {
        return veoSimCardBusiness.addSimCardFromProduct(simConfig);
    }

    // Boxed Boolean from the business bean, passed through as-is. Unboxing a null throws.
    public Boolean resetSimCardTimer(VeoSimCardRef simCardRef) {
        return veoSimCardBusiness.resetSimCardTimer(simCardRef);
    }

    // Goes through the sim-card business bean, while addSimCard forwards straight to the entity
    // service. The two add paths are separate, and changing one does not change the other.
    @Override
    public VeoSimCard safeAddSimCard(VeoSimCard simCard) {
        return veoSimCardBusiness.safeAddSimCard(simCard);
    }

    // Bulk destroy for tracker boxes runs through the business bean, not through
    // removeTrackerBoxes. This is the action the privileged VeoTrackerBox.Destroy key is named
    // after.
    public Map<String, Boolean> destroyBoxes(String[] ids) {
        return veoTrackerBoxBusiness.destroyBoxes(ids);
    }


    // Returns the stored sim card model from the service.
    @Override
    public VeoSimCardModel addSimCardModel(VeoSimCardModel value) {
        return veoSimCardModelService.addSimCardModel(value);
    }

    ;

    // Update returning the entity.
    public VeoSimCardModel updateSimCardModel(VeoSimCardModel value) {
        return veoSimCardModelService.updateSimCardModel(value);
    }

    ;

    // Strategy-based removal of one sim card model.
    public boolean removeSimCardModel(String id, RemoveStrategy removeStrategy) {
        return veoSimCardModelService.removeSimCardModel(id, removeStrategy);
    }

    ;


    // Bulk removal without a strategy argument.
    public Map<String, Boolean> removeSimCardModels(String[] ids) {
        return veoSimCardModelService.removeSimCardModels(ids);
    }

    ;


    // Ref by name for a sim card model.
    public NOptional<VeoSimCardModelRef> findSimCardModelRefByName(String name) {
        return veoSimCardModelService.findSimCardModelRefByName(name);
    }

    ;


    // Ref by id, typed as VeoSimCardModelRef.
    public NOptional<VeoSimCardModelRef> findSimCardModelRefById(String id) {
        return veoSimCardModelService.findSimCardModelRefById(id);
    }

    // Full model by id.
    public NOptional<VeoSimCardModel> findSimCardModelById(String id) {
        return veoSimCardModelService.findSimCardModelById(id);
    }

    ;

    // Resolves a model ref to the full entity.
    public NOptional<VeoSimCardModel> findSimCardModelByRef(VeoSimCardModelRef ref) {
        return veoSimCardModelService.findSimCardModelByRef(ref);
    }

    ;

    // Name lookup. The short-name form below reaches a different service method.
    public NOptional<VeoSimCardModel> findSimCardModelByName(String name) {
        return veoSimCardModelService.findSimCardModelByName(name);
    }

    // Short-name lookup, checked against FvmModule by @Override.
    @Override
    public NOptional<VeoSimCardModel> findSimCardModelByShortName(String name) {
        return veoSimCardModelService.findSimCardModelByShortName(name);
    }

    ;

    // Flat ref list for a query. The tree queries below return nodes.
    public List<VeoSimCardModelRef> findSimCardModelRefsByQuery(VeoSimCardModelQuery query) {
        return veoSimCardModelService.findSimCardModelRefsByQuery(query);
    }

    ;

    // Flat entity list for a query.
    public List<VeoSimCardModel> findSimCardModelsByQuery(VeoSimCardModelQuery query) {
        return veoSimCardModelService.findSimCardModelsByQuery(query);
    }

    ;


    // Paged models for a query.
    public AppPaginated<VeoSimCardModel> findPaginatedSimCardModelsByQuery(VeoSimCardModelQuery query) {
        return veoSimCardModelService.findPaginatedSimCardModelsByQuery(query);
    }

    // Find-or-create by one id-or-name string.
    public NCreated<VeoSimCardModel> findOrCreateSimCardModel(String idOrName) {
        return veoSimCardModelService.findOrCreateSimCardModel(idOrName);
    }

    // One node for one id, wrapped in NOptional. The tree queries below return lists of nodes for
    // a query instead.
    public NOptional<AppTreeNode<VeoSimCardModel>> findSimCardModelNode(String id) {
        return veoSimCardModelService.findSimCardModelNode(id);
    }

    ;

    // Differs from findSimCardModelRefsTreeByQuery below only by the plural "Models". Each one
    // forwards to a different service method.
    public List<AppTreeNode<VeoSimCardModelRef>> findSimCardModelsRefsTreeByQuery(VeoSimCardModelQuery query) {
        return veoSimCardModelService.findSimCardModelsRefsTreeByQuery(query);
    }

    ;

    // Tree of full VeoSimCardModel entities. The two neighbouring tree queries return refs.
    public List<AppTreeNode<VeoSimCardModel>> findSimCardModelsTreeByQuery(VeoSimCardModelQuery query) {
        return veoSimCardModelService.findSimCardModelsTreeByQuery(query);
    }

    ;

    // Ref tree for a query, reaching findSimCardModelRefsTreeByQuery on the service.
    public List<AppTreeNode<VeoSimCardModelRef>> findSimCardModelRefsTreeByQuery(VeoSimCardModelQuery query) {
        return veoSimCardModelService.findSimCardModelRefsTreeByQuery(query);
    }

    ;

    // Returns the stored sim card manufacturer.
    public VeoSimCardManufacturer addSimCardManufacturer(VeoSimCardManufacturer value) {
        return veoSimCardManufacturerService.addSimCardManufacturer(value);
    }

    ;

    // Update returning the entity.
    public VeoSimCardManufacturer updateSimCardManufacturer(VeoSimCardManufacturer value) {
        return veoSimCardManufacturerService.updateSimCardManufacturer(value);
    }

    ;

    // Strategy-based removal of one manufacturer.
    public boolean removeSimCardManufacturer(String id, RemoveStrategy removeStrategy) {
        return veoSimCardManufacturerService.removeSimCardManufacturer(id, removeStrategy);
    }

    ;

    // Bulk removal without a strategy argument.
    public Map<String, Boolean> removeSimCardManufacturers(String[] ids) {
        return veoSimCardManufacturerService.removeSimCardManufacturers(ids);
    }

    ;

    // Ref by name for a sim card manufacturer.
    public NOptional<VeoSimCardManufacturerRef> findSimCardManufacturerRefByName(String name) {
        return veoSimCardManufacturerService.findSimCardManufacturerRefByName(name);
    }

    ;

    // Ref by id, typed as VeoSimCardManufacturerRef.
    public NOptional<VeoSimCardManufacturerRef> findSimCardManufacturerRefById(String id) {
        return veoSimCardManufacturerService.findSimCardManufacturerRefById(id);
    }

    ;

    // Full manufacturer by id.
    public NOptional<VeoSimCardManufacturer> findSimCardManufacturerById(String id) {
        return veoSimCardManufacturerService.findSimCardManufacturerById(id);
    }

    ;

    // Resolves a manufacturer ref.
    public NOptional<VeoSimCardManufacturer> findSimCardManufacturerByRef(VeoSimCardManufacturerRef ref) {
        return veoSimCardManufacturerService.findSimCardManufacturerByRef(ref);
    }

    ;

    // Name lookup of a sim card manufacturer.
    public NOptional<VeoSimCardManufacturer> findSimCardManufacturerByName(String name) {
        return veoSimCardManufacturerService.findSimCardManufacturerByName(name);
    }

    ;

    // Ref list for a query.
    public List<VeoSimCardManufacturerRef> findSimCardManufacturerRefsByQuery(VeoSimCardManufacturerQuery query) {
        return veoSimCardManufacturerService.findSimCardManufacturerRefsByQuery(query);
    }

    ;

    // Unpaged manufacturers for a query.
    public List<VeoSimCardManufacturer> findSimCardManufacturersByQuery(VeoSimCardManufacturerQuery query) {
        return veoSimCardManufacturerService.findSimCardManufacturersByQuery(query);
    }

    ;

    // Paged manufacturers for a query.
    public AppPaginated<VeoSimCardManufacturer> findPaginatedSimCardManufacturersByQuery(VeoSimCardManufacturerQuery query) {
        return veoSimCardManufacturerService.findPaginatedSimCardManufacturersByQuery(query);
    }

    // Find-or-create by one id-or-name string.
    public NCreated<VeoSimCardManufacturer> findOrCreateSimCardManufacturer(String idOrName) {
        return veoSimCardManufacturerService.findOrCreateSimCardManufacturer(idOrName);
    }

    ;

    // Returns the stored furniture entity.
    public VeoFurniture addFurniture(VeoFurniture value) {
        return veofurnitureService.addFurniture(value);
    }

    ;

    // Update returning the entity.
    public VeoFurniture updateFurniture(VeoFurniture value) {
        return veofurnitureService.updateFurniture(value);
    }

    ;

    // Strategy-based removal of one furniture entry.
    public boolean removeFurniture(String id, RemoveStrategy removeStrategy) {
        return veofurnitureService.removeFurniture(id, removeStrategy);
    }

    ;

    // Bulk removal without a strategy argument.
    public Map<String, Boolean> removeFurnitures(String[] ids) {
        return veofurnitureService.removeFurnitures(ids);
    }

    ;

    // Ref by name for a furniture entry.
    public NOptional<VeoFurnitureRef> findFurnitureRefByName(String name) {
        return veofurnitureService.findFurnitureRefByName(name);
    }

    ;

    // Ref by id, typed as VeoFurnitureRef.
    public NOptional<VeoFurnitureRef> findFurnitureRefById(String id) {
        return veofurnitureService.findFurnitureRefById(id);
    }

    ;

    // Full furniture entry by id.
    public NOptional<VeoFurniture> findFurnitureById(String id) {
        return veofurnitureService.findFurnitureById(id);
    }

    ;

    // Resolves a furniture ref.
    public NOptional<VeoFurniture> findFurnitureByRef(VeoFurnitureRef ref) {
        return veofurnitureService.findFurnitureByRef(ref);
    }

    ;

    // Name lookup of a furniture entry.
    public NOptional<VeoFurniture> findFurnitureByName(String name) {
        return veofurnitureService.findFurnitureByName(name);
    }

    ;

    // Ref list for a query.
    public List<VeoFurnitureRef> findFurnitureRefsByQuery(VeoFurnitureQuery query) {
        return veofurnitureService.findFurnitureRefsByQuery(query);
    }

    ;

    // Unpaged furniture for a query.
    public List<VeoFurniture> findFurnituresByQuery(VeoFurnitureQuery query) {
        return veofurnitureService.findFurnituresByQuery(query);
    }

    ;

    // Paged furniture for a query.
    public AppPaginated<VeoFurniture> findPaginatedFurnituresByQuery(VeoFurnitureQuery query) {
        return veofurnitureService.findPaginatedFurnituresByQuery(query);
    }

    // Single-result query form. Multiple matches are handled by the service.
    public NOptional<VeoFurniture> findFurnitureByQuery(VeoFurnitureQuery query) {
        return veofurnitureService.findFurnitureByQuery(query);
    }

    ;

    // Find-or-create by one id-or-name string.
    public NCreated<VeoFurniture> findOrCreateFurniture(String idOrName) {
        return veofurnitureService.findOrCreateFurniture(idOrName);
    }

    ;

    // Returns the stored furniture type.
    public VeoFurnitureType addFurnitureType(VeoFurnitureType value) {
        return veofurnitureTypeService.addFurnitureType(value);
    }

    ;

    // Update returning the entity.
    public VeoFurnitureType updateFurnitureType(VeoFurnitureType value) {
        return veofurnitureTypeService.updateFurnitureType(value);
    }

    ;

    // Strategy-based removal of one furniture type. Any effect on child nodes in the type tree is
    // decided in the service.
    public boolean removeFurnitureType(String id, RemoveStrategy removeStrategy) {
        return veofurnitureTypeService.removeFurnitureType(id, removeStrategy);
    }

    ;

    // Bulk removal without a strategy argument.
    public Map<String, Boolean> removeFurnitureTypes(String[] ids) {
        return veofurnitureTypeService.removeFurnitureTypes(ids);
    }

    ;

    // Ref by name for a furniture type.
    public NOptional<VeoFurnitureTypeRef> findFurnitureTypeRefByName(String name) {
        return veofurnitureTypeService.findFurnitureTypeRefByName(name);
    }

    ;

    // Ref by id, typed as VeoFurnitureTypeRef.
    public NOptional<VeoFurnitureTypeRef> findFurnitureTypeRefById(String id) {
        return veofurnitureTypeService.findFurnitureTypeRefById(id);
    }

    ;

    // Full furniture type by id.
    public NOptional<VeoFurnitureType> findFurnitureTypeById(String id) {
        return veofurnitureTypeService.findFurnitureTypeById(id);
    }

    ;

    // Resolves a furniture type ref.
    public NOptional<VeoFurnitureType> findFurnitureTypeByRef(VeoFurnitureTypeRef ref) {
        return veofurnitureTypeService.findFurnitureTypeByRef(ref);
    }

    ;

    // Name lookup of a furniture type.
    public NOptional<VeoFurnitureType> findFurnitureTypeByName(String name) {
        return veofurnitureTypeService.findFurnitureTypeByName(name);
    }

    ;

    // Flat ref list for a query.
    public List<VeoFurnitureTypeRef> findFurnitureTypeRefsByQuery(VeoFurnitureTypeQuery query) {
        return veofurnitureTypeService.findFurnitureTypeRefsByQuery(query);
    }

    ;

    // Flat entity list for a query.
    public List<VeoFurnitureType> findFurnitureTypesByQuery(VeoFurnitureTypeQuery query) {
        return veofurnitureTypeService.findFurnitureTypesByQuery(query);
    }

    ;

    // Paged furniture types for a query.
    public AppPaginated<VeoFurnitureType> findPaginatedFurnitureTypesByQuery(VeoFurnitureTypeQuery query) {
        return veofurnitureTypeService.findPaginatedFurnitureTypesByQuery(query);
    }

    // Find-or-create by one id-or-name string.
    public NCreated<VeoFurnitureType> findOrCreateFurnitureType(String idOrName) {
        return veofurnitureTypeService.findOrCreateFurnitureType(idOrName);
    }

    ;

    // One node for one id, wrapped in NOptional. The tree queries below return lists of nodes.
    public NOptional<AppTreeNode<VeoFurnitureType>> findFurnitureTypeNode(String id) {
        return veofurnitureTypeService.findFurnitureTypeNode(id);
    }

    ;

    // Differs from findFurnitureTypeRefsTreeByQuery below only by the plural "Types". Each one
    // forwards to a different service method.
    public List<AppTreeNode<VeoFurnitureTypeRef>> findFurnitureTypesRefsTreeByQuery(VeoFurnitureTypeQuery query) {
        return veofurnitureTypeService.findFurnitureTypesRefsTreeByQuery(query);
    }

    ;

    // Tree of full VeoFurnitureType entities. The two neighbouring tree queries return refs.
    public List<AppTreeNode<VeoFurnitureType>> findFurnitureTypesTreeByQuery(VeoFurnitureTypeQuery query) {
        return veofurnitureTypeService.findFurnitureTypesTreeByQuery(query);
    }

    ;

    // Ref tree for a query, reaching findFurnitureTypeRefsTreeByQuery on the service.
    public List<AppTreeNode<VeoFurnitureTypeRef>> findFurnitureTypeRefsTreeByQuery(VeoFurnitureTypeQuery query) {
        return veofurnitureTypeService.findFurnitureTypeRefsTreeByQuery(query);
    }

    ;

    // Returns the stored claim from the claim service. Intervention claims are added through
    // addInterventionClaim, a different service.
    public VeoClaim addClaim(VeoClaim value) {
        return veoClaimService.addClaim(value);
    }

    ;

    // Update returning the entity.
    public VeoClaim updateClaim(VeoClaim value) {
        return veoClaimService.updateClaim(value);
    }

    ;

    // Strategy-based removal of one claim. Any effect on its claim items is decided in the
    // service.
    public boolean removeClaim(String id, RemoveStrategy removeStrategy) {
        return veoClaimService.removeClaim(id, removeStrategy);
    }

    ;

    // Bulk removal without a strategy argument.
    public Map<String, Boolean> removeClaims(String[] ids) {
        return veoClaimService.removeClaims(ids);
    }

    ;

    // Ref by name for a claim.
    public NOptional<VeoClaimRef> findClaimRefByName(String name) {
        return veoClaimService.findClaimRefByName(name);
    }

    ;

    // Ref by id, typed as VeoClaimRef.
    public NOptional<VeoClaimRef> findClaimRefById(String id) {
        return veoClaimService.findClaimRefById(id);
    }

    ;

    // Full claim by id.
    public NOptional<VeoClaim> findClaimById(String id) {
        return veoClaimService.findClaimById(id);
    }

    ;

    // Single-result query form. Multiple matches are handled by the service.
    public NOptional<VeoClaim> findClaimByQuery(VeoClaimQuery query) {
        return veoClaimService.findClaimByQuery(query);
    }

    ;

    // Resolves a claim ref.
    public NOptional<VeoClaim> findClaimByRef(VeoClaimRef ref) {
        return veoClaimService.findClaimByRef(ref);
    }

    ;

    // Name lookup of a claim.
    public NOptional<VeoClaim> findClaimByName(String name) {
        return veoClaimService.findClaimByName(name);
    }

    ;

    // Short-name lookup through its own service method.
    public NOptional<VeoClaim> findClaimByShortName(String name) {
        return veoClaimService.findClaimByShortName(name);
    }

    ;

    // Ref list for a query.
    public List<VeoClaimRef> findClaimRefsByQuery(VeoClaimQuery query) {
        return veoClaimService.findClaimRefsByQuery(query);
    }

    ;

    // Unpaged claims for a query, checked against FvmModule by @Override.
    @Override
    public List<VeoClaim> findClaimsByQuery(VeoClaimQuery query) {
        return veoClaimService.findClaimsByQuery(query);
    }

    ;

    // Paged claims for a query.
    public AppPaginated<VeoClaim> findPaginatedClaimsByQuery(VeoClaimQuery query) {
        return veoClaimService.findPaginatedClaimsByQuery(query);
    }

    // Find-or-create by one id-or-name string.
    public NCreated<VeoClaim> findOrCreateClaim(String idOrName) {
        return veoClaimService.findOrCreateClaim(idOrName);
    }

    ;

    // The blank line after @Override is allowed; the annotation still applies to addClaimItem. The
    // stored claim item comes back from its own service.
    @Override

    public VeoClaimItem addClaimItem(VeoClaimItem value) {
        return veoClaimItemService.addClaimItem(value);
    }

    ;

    // Update returning the entity.
    public VeoClaimItem updateClaimItem(VeoClaimItem value) {
        return veoClaimItemService.updateClaimItem(value);
    }

    ;

    // Strategy-based removal of one claim item.
    public boolean removeClaimItem(String id, RemoveStrategy removeStrategy) {
        return veoClaimItemService.removeClaimItem(id, removeStrategy);
    }

    ;

    // Bulk removal without a strategy argument.
    public Map<String, Boolean> removeClaimItems(String[] ids) {
        return veoClaimItemService.removeClaimItems(ids);
    }

    ;

    // Ref by name for a claim item.
    public NOptional<VeoClaimItemRef> findClaimItemRefByName(String name) {
        return veoClaimItemService.findClaimItemRefByName(name);
    }

    ;

    // Ref by id, typed as VeoClaimItemRef.
    public NOptional<VeoClaimItemRef> findClaimItemRefById(String id) {
        return veoClaimItemService.findClaimItemRefById(id);
    }

    ;

    // Full claim item by id.
    public NOptional<VeoClaimItem> findClaimItemById(String id) {
        return veoClaimItemService.findClaimItemById(id);
    }

    ;

    // Single-result query form.
    public NOptional<VeoClaimItem> findClaimItemByQuery(VeoClaimItemQuery query) {
        return veoClaimItemService.findClaimItemByQuery(query);
    }

    ;

    // Resolves a claim item ref.
    public NOptional<VeoClaimItem> findClaimItemByRef(VeoClaimItemRef ref) {
        return veoClaimItemService.findClaimItemByRef(ref);
    }

    ;

    // Name lookup of a claim item.
    public NOptional<VeoClaimItem> findClaimItemByName(String name) {
        return veoClaimItemService.findClaimItemByName(name);
    }

    ;

    // Short-name lookup through its own service method.
    public NOptional<VeoClaimItem> findClaimItemByShortName(String name) {
        return veoClaimItemService.findClaimItemByShortName(name);
    }

    ;

    // Ref list for a query.
    public List<VeoClaimItemRef> findClaimItemRefsByQuery(VeoClaimItemQuery query) {
        return veoClaimItemService.findClaimItemRefsByQuery(query);
    }

    ;

    // Unpaged claim items for a query.
    public List<VeoClaimItem> findClaimItemsByQuery(VeoClaimItemQuery query) {
        return veoClaimItemService.findClaimItemsByQuery(query);
    }

    ;

    // Paged claim items for a query.
    public AppPaginated<VeoClaimItem> findPaginatedClaimItemsByQuery(VeoClaimItemQuery query) {
        return veoClaimItemService.findPaginatedClaimItemsByQuery(query);
    }

    // Primitive long count, with the same query type as the existence check below. The two are
    // separate service calls.
    public long countClaimItemsByQuery(VeoClaimItemQuery query) {
        return veoClaimItemService.countClaimItemsByQuery(query);
    }

    // Existence check, checked against FvmModule by @Override, unlike the count above.
    @Override
    public boolean existsClaimItemsByQuery(VeoClaimItemQuery query) {
        return veoClaimItemService.existsClaimItemsByQuery(query);
    }

    // Find-or-create by one id-or-name string.
    public NCreated<VeoClaimItem> findOrCreateClaimItem(String idOrName) {
        return veoClaimItemService.findOrCreateClaimItem(idOrName);
    }

    ;

    // Returns the stored intervention from the intervention service.
    public VeoIntervention addIntervention(VeoIntervention value) {
        return veoInterventionService.addIntervention(value);
    }

    // Update returning the entity, checked against FvmModule by @Override.
    @Override
    public VeoIntervention updateIntervention(VeoIntervention value) {
        return veoInterventionService.updateIntervention(value);
    }

    ;

    // Strategy-based removal of one intervention.
    public boolean removeIntervention(String id, RemoveStrategy removeStrategy) {
        return veoInterventionService.removeIntervention(id, removeStrategy);
    }

    ;

    // Bulk removal without a strategy argument.
    public Map<String, Boolean> removeInterventions(String[] ids) {
        return veoInterventionService.removeInterventions(ids);
    }

    ;

    // Ref by name for an intervention.
    public NOptional<VeoInterventionRef> findInterventionRefByName(String name) {
        return veoInterventionService.findInterventionRefByName(name);
    }

    ;

    // Ref by id, typed as VeoInterventionRef.
    public NOptional<VeoInterventionRef> findInterventionRefById(String id) {
        return veoInterventionService.findInterventionRefById(id);
    }

    ;

    // Full intervention by id.
    @Override
    public NOptional<VeoIntervention> findInterventionById(String id) {
        return veoInterventionService.findInterventionById(id);
    }

    // Single-result query form.
    public NOptional<VeoIntervention> findInterventionByQuery(VeoInterventionQuery query) {
        return veoInterventionService.findInterventionByQuery(query);
    }

    ;

    // Resolves an intervention ref.
    public NOptional<VeoIntervention> findInterventionByRef(VeoInterventionRef ref) {
        return veoInterventionService.findInterventionByRef(ref);
    }

    ;

    // Name lookup of an intervention.
    public NOptional<VeoIntervention> findInterventionByName(String name) {
        return veoInterventionService.findInterventionByName(name);
    }

    ;

    // Short-name lookup through its own service method.
    public NOptional<VeoIntervention> findInterventionByShortName(String name) {
        return veoInterventionService.findInterventionByShortName(name);
    }

    ;

    // Ref list for a query.
    public List<VeoInterventionRef> findInterventionRefsByQuery(VeoInterventionQuery query) {
        return veoInterventionService.findInterventionRefsByQuery(query);
    }

    ;

    // Unpaged interventions for a query.
    @Override
    public List<VeoIntervention> findInterventionsByQuery(VeoInterventionQuery query) {
        return veoInterventionService.findInterventionsByQuery(query);
    }

    ;

    // Paged interventions for a query.
    public AppPaginated<VeoIntervention> findPaginatedInterventionsByQuery(VeoInterventionQuery query) {
        return veoInterventionService.findPaginatedInterventionsByQuery(query);
    }

    // Find-or-create by one id-or-name string.
    public NCreated<VeoIntervention> findOrCreateIntervention(String idOrName) {
        return veoInterventionService.findOrCreateIntervention(idOrName);
    }

    ;

    // The blank line after @Override is allowed. The stored intervention item comes back from its
    // own service.
    @Override

    public VeoInterventionItem addInterventionItem(VeoInterventionItem value) {
        return veoInterventionItemService.addInterventionItem(value);
    }

    ;

    // Update returning the entity.
    public VeoInterventionItem updateInterventionItem(VeoInterventionItem value) {
        return veoInterventionItemService.updateInterventionItem(value);
    }

    ;

    // Strategy-based removal of one intervention item.
    public boolean removeInterventionItem(String id, RemoveStrategy removeStrategy) {
        return veoInterventionItemService.removeInterventionItem(id, removeStrategy);
    }

    ;

    // Bulk removal without a strategy argument.
    public Map<String, Boolean> removeInterventionItems(String[] ids) {
        return veoInterventionItemService.removeInterventionItems(ids);
    }

    ;

    // Ref by name for an intervention item.
    public NOptional<VeoInterventionItemRef> findInterventionItemRefByName(String name) {
        return veoInterventionItemService.findInterventionItemRefByName(name);
    }

    ;

    // Ref by id, typed as VeoInterventionItemRef.
    public NOptional<VeoInterventionItemRef> findInterventionItemRefById(String id) {
        return veoInterventionItemService.findInterventionItemRefById(id);
    }

    ;

    // Full intervention item by id.
    public NOptional<VeoInterventionItem> findInterventionItemById(String id) {
        return veoInterventionItemService.findInterventionItemById(id);
    }

    ;

    // Single-result query form.
    public NOptional<VeoInterventionItem> findInterventionItemByQuery(VeoInterventionItemQuery query) {
        return veoInterventionItemService.findInterventionItemByQuery(query);
    }

    ;

    // Primitive long count. existsInterventionItemsByQuery below is a separate service call with
    // the same query type.
    public long countInterventionItemsByQuery(VeoInterventionItemQuery query) {
        return veoInterventionItemService.countInterventionItemsByQuery(query);
    }

    // Existence check for the same query type as the count above.
    @Override
    public boolean existsInterventionItemsByQuery(VeoInterventionItemQuery query) {
        return veoInterventionItemService.existsInterventionItemsByQuery(query);
    }

    // Resolves an intervention item ref.
    public NOptional<VeoInterventionItem> findInterventionItemByRef(VeoInterventionItemRef ref) {
        return veoInterventionItemService.findInterventionItemByRef(ref);
    }

    ;

    // Name lookup of an intervention item.
    public NOptional<VeoInterventionItem> findInterventionItemByName(String name) {
        return veoInterventionItemService.findInterventionItemByName(name);
    }

    ;

    // Short-name lookup through its own service method.
    public NOptional<VeoInterventionItem> findInterventionItemByShortName(String name) {
        return veoInterventionItemService.findInterventionItemByShortName(name);
    }

    ;

    // Ref list for a query.
    public List<VeoInterventionItemRef> findInterventionItemRefsByQuery(VeoInterventionItemQuery query) {
        return veoInterventionItemService.findInterventionItemRefsByQuery(query);
    }

    ;

    // Unpaged intervention items for a query.
    public List<VeoInterventionItem> findInterventionItemsByQuery(VeoInterventionItemQuery query) {
        return veoInterventionItemService.findInterventionItemsByQuery(query);
    }

    ;

    // Paged intervention items for a query.
    public AppPaginated<VeoInterventionItem> findPaginatedInterventionItemsByQuery(VeoInterventionItemQuery query) {
        return veoInterventionItemService.findPaginatedInterventionItemsByQuery(query);
    }

    // Find-or-create by one id-or-name string.
    public NCreated<VeoInterventionItem> findOrCreateInterventionItem(String idOrName) {
        return veoInterventionItemService.findOrCreateInterventionItem(idOrName);
    }

    ;

    // Mapping add, with the annotation separated by a blank line. The stored mapping comes back
    // from its service.
    @Override

    public VeoInterventionItemMapping addInterventionItemMapping(VeoInterventionItemMapping value) {
        return veoInterventionItemMappingService.addInterventionItemMapping(value);
    }

    // Update returning the entity, checked against FvmModule by @Override.
    @Override
    public VeoInterventionItemMapping updateInterventionItemMapping(VeoInterventionItemMapping value) {
        return veoInterventionItemMappingService.updateInterventionItemMapping(value);
    }

    // Strategy-based removal of one mapping.
    @Override
    public boolean removeInterventionItemMapping(String id, RemoveStrategy removeStrategy) {
        return veoInterventionItemMappingService.removeInterventionItemMapping(id, removeStrategy);
    }

    ;

    // Bulk removal without a strategy argument.
    public Map<String, Boolean> removeInterventionItemMappings(String[] ids) {
        return veoInterventionItemMappingService.removeInterventionItemMappings(ids);
    }

    ;

    // Ref by name for a mapping.
    public NOptional<VeoInterventionItemMappingRef> findInterventionItemMappingRefByName(String name) {
        return veoInterventionItemMappingService.findInterventionItemMappingRefByName(name);
    }

    ;

    // Ref by id, typed as VeoInterventionItemMappingRef.
    public NOptional<VeoInterventionItemMappingRef> findInterventionItemMappingRefById(String id) {
        return veoInterventionItemMappingService.findInterventionItemMappingRefById(id);
    }

    ;

    // Full mapping by id.
    public NOptional<VeoInterventionItemMapping> findInterventionItemMappingById(String id) {
        return veoInterventionItemMappingService.findInterventionItemMappingById(id);
    }

    ;

    // Single-result query form.
    public NOptional<VeoInterventionItemMapping> findInterventionItemMappingByQuery(VeoInterventionItemMappingQuery query) {
        return veoInterventionItemMappingService.findInterventionItemMappingByQuery(query);
    }

    ;

    // Resolves a mapping ref.
    public NOptional<VeoInterventionItemMapping> findInterventionItemMappingByRef(VeoInterventionItemMappingRef ref) {
        return veoInterventionItemMappingService.findInterventionItemMappingByRef(ref);
    }

    ;

    // Name lookup of a mapping.
    public NOptional<VeoInterventionItemMapping> findInterventionItemMappingByName(String name) {
        return veoInterventionItemMappingService.findInterventionItemMappingByName(name);
    }

    ;

    // Short-name lookup through its own service method.
    public NOptional<VeoInterventionItemMapping> findInterventionItemMappingByShortName(String name) {
        return veoInterventionItemMappingService.findInterventionItemMappingByShortName(name);
    }

    ;

    // Ref list for a query.
    public List<VeoInterventionItemMappingRef> findInterventionItemMappingRefsByQuery(VeoInterventionItemMappingQuery query) {
        return veoInterventionItemMappingService.findInterventionItemMappingRefsByQuery(query);
    }

    ;

    // Unpaged mappings for a query.
    @Override
    public List<VeoInterventionItemMapping> findInterventionItemMappingsByQuery(VeoInterventionItemMappingQuery query) {
        return veoInterventionItemMappingService.findInterventionItemMappingsByQuery(query);
    }

    ;

    // Paged mappings for a query.
    public AppPaginated<VeoInterventionItemMapping> findPaginatedInterventionItemMappingsByQuery(VeoInterventionItemMappingQuery query) {
        return veoInterventionItemMappingService.findPaginatedInterventionItemMappingsByQuery(query);
    }

    // Find-or-create by one id-or-name string.
    public NCreated<VeoInterventionItemMapping> findOrCreateInterventionItemMapping(String idOrName) {
        return veoInterventionItemMappingService.findOrCreateInterventionItemMapping(idOrName);
    }

    ;

    // Add for intervention subscriptions, through their own service rather than the subscription
    // service.
    @Override

    public VeoInterventionSubscription addInterventionSubscription(VeoInterventionSubscription value) {
        return veoInterventionSubscriptionService.addInterventionSubscription(value);
    }

    ;

    // Update returning the entity.
    @Override

    public VeoInterventionSubscription updateInterventionSubscription(VeoInterventionSubscription value) {
        return veoInterventionSubscriptionService.updateInterventionSubscription(value);
    }

    ;

    // Strategy-based removal of one intervention subscription.
    @Override

    public boolean removeInterventionSubscription(String id, RemoveStrategy removeStrategy) {
        return veoInterventionSubscriptionService.removeInterventionSubscription(id, removeStrategy);
    }

    ;

    // Bulk removal without a strategy argument.
    public Map<String, Boolean> removeInterventionSubscriptions(String[] ids) {
        return veoInterventionSubscriptionService.removeInterventionSubscriptions(ids);
    }

    ;

    // Ref by name for an intervention subscription.
    public NOptional<VeoInterventionSubscriptionRef> findInterventionSubscriptionRefByName(String name) {
        return veoInterventionSubscriptionService.findInterventionSubscriptionRefByName(name);
    }

    ;

    // Ref by id, typed as VeoInterventionSubscriptionRef.
    public NOptional<VeoInterventionSubscriptionRef> findInterventionSubscriptionRefById(String id) {
        return veoInterventionSubscriptionService.findInterventionSubscriptionRefById(id);
    }

    ;

    // Full intervention subscription by id.
    @Override
    public NOptional<VeoInterventionSubscription> findInterventionSubscriptionById(String id) {
        return veoInterventionSubscriptionService.findInterventionSubscriptionById(id);
    }

    // Single-result query form.
    public NOptional<VeoInterventionSubscription> findInterventionSubscriptionByQuery(VeoInterventionSubscriptionQuery query) {
        return veoInterventionSubscriptionService.findInterventionSubscriptionByQuery(query);
    }

    ;

    // Resolves an intervention subscription ref.
    public NOptional<VeoInterventionSubscription> findInterventionSubscriptionByRef(VeoInterventionSubscriptionRef ref) {
        return veoInterventionSubscriptionService.findInterventionSubscriptionByRef(ref);
    }

    ;

    // Name lookup.
    public NOptional<VeoInterventionSubscription> findInterventionSubscriptionByName(String name) {
        return veoInterventionSubscriptionService.findInterventionSubscriptionByName(name);
    }

    ;

    // Short-name lookup through its own service method.
    public NOptional<VeoInterventionSubscription> findInterventionSubscriptionByShortName(String name) {
        return veoInterventionSubscriptionService.findInterventionSubscriptionByShortName(name);
    }

    ;

    // Ref list for a query.
    public List<VeoInterventionSubscriptionRef> findInterventionSubscriptionRefsByQuery(VeoInterventionSubscriptionQuery query) {
        return veoInterventionSubscriptionService.findInterventionSubscriptionRefsByQuery(query);
    }

    ;

    // Unpaged list for a query.
    @Override
    public List<VeoInterventionSubscription> findInterventionSubscriptionsByQuery(VeoInterventionSubscriptionQuery query) {
        return veoInterventionSubscriptionService.findInterventionSubscriptionsByQuery(query);
    }

    ;

    // Paged list for a query.
    public AppPaginated<VeoInterventionSubscription> findPaginatedInterventionSubscriptionsByQuery(VeoInterventionSubscriptionQuery query) {
        return veoInterventionSubscriptionService.findPaginatedInterventionSubscriptionsByQuery(query);
    }

    // Find-or-create by one id-or-name string, unlike findOrCreateSubscriptionUser further down.
    public NCreated<VeoInterventionSubscription> findOrCreateInterventionSubscription(String idOrName) {
        return veoInterventionSubscriptionService.findOrCreateInterventionSubscription(idOrName);
    }

    ;

    // Returns the stored subscription user, while the update further down returns only a boolean.
    public VeoSubscriptionUser addSubscriptionUser(VeoSubscriptionUser value) {
        return subscriptionUserService.addSubscriptionUser(value);
    }

    ;

    // Strategy-based removal of one subscription user.
    public boolean removeSubscriptionUser(String id, RemoveStrategy removeStrategy) {
        return subscriptionUserService.removeSubscriptionUser(id, removeStrategy);
    }

    ;
    // Emptiness answer for a query. The method name is spelled as it stands, matching the service
    // method it calls.
    public boolean SubscriptionUserIsEmpty(VeoSubscriptionUserQuery query) {
        return subscriptionUserService.SubscriptionUserIsEmpty(query);
    }

    ;

    // Bulk removal without a strategy argument.
    public Map<String, Boolean> removeSubscriptionUsers(String[] ids) {
        return subscriptionUserService.removeSubscriptionUsers(ids);
    }

    ;

    // Unpaged subscription users for a query.
    public List<VeoSubscriptionUser> findSubscriptionUsersByQuery(VeoSubscriptionUserQuery query) {
        return subscriptionUserService.findSubscriptionUsersByQuery(query);
    }

    ;

    // Paged subscription users for a query.
    public AppPaginated<VeoSubscriptionUser> findPaginatedSubscriptionUsersByQuery(VeoSubscriptionUserQuery query) {
        return subscriptionUserService.findPaginatedSubscriptionUsersByQuery(query);
    }

    ;

    // Resolves a subscription user ref.
    public NOptional<VeoSubscriptionUser> findSubscriptionUserByRef(VeoSubscriptionUserRef ref) {
        return subscriptionUserService.findSubscriptionUserByRef(ref);
    }

    ;

    // Returns a boolean flag rather than the updated subscription user.
    public boolean updateSubscriptionUser(VeoSubscriptionUser value) {
        return subscriptionUserService.updateSubscriptionUser(value);
    }

    ;

    // Generic AppEntityRef result, while findSubscriptionUserRefsByQuery returns typed refs.
    public NOptional<AppEntityRef> findSubscriptionUserRefById(String id) {
        return subscriptionUserService.findSubscriptionUserRefById(id);
    }

    ;

    // Full subscription user by id.
    public NOptional<VeoSubscriptionUser> findSubscriptionUserById(String id) {
        return subscriptionUserService.findSubscriptionUserById(id);
    }

    ;

    // Typed ref list for a query.
    public List<VeoSubscriptionUserRef> findSubscriptionUserRefsByQuery(VeoSubscriptionUserQuery query) {
        return subscriptionUserService.findSubscriptionUserRefsByQuery(query);
    }

    // Keyed by the subscription and user pair, not by one idOrName string like the other
    // findOrCreate methods. The NCreated result comes from the service unchanged.
    @Override
    public NCreated<VeoSubscriptionUser> findOrCreateSubscriptionUser(VeoSubscriptionRef subscription, AppUserRef user) {
        return subscriptionUserService.findOrCreateSubscriptionUser(subscription, user);
    }

    // Returns the stored supplier price setting.
    public VeoSupplierPriceSetting addSupplierPriceSetting(VeoSupplierPriceSetting value) {
        return veoSupplierPriceSettingService.addSupplierPriceSetting(value);
    }

    ;

    // Update returning the entity.
    public VeoSupplierPriceSetting updateSupplierPriceSetting(VeoSupplierPriceSetting value) {
        return veoSupplierPriceSettingService.updateSupplierPriceSetting(value);
    }

    ;

    // Strategy-based removal of one supplier price setting.
    public boolean removeSupplierPriceSetting(String id, RemoveStrategy removeStrategy) {
        return veoSupplierPriceSettingService.removeSupplierPriceSetting(id, removeStrategy);
    }

    ;

    // Bulk removal without a strategy argument.
    public Map<String, Boolean> removeSupplierPriceSettings(String[] ids) {
        return veoSupplierPriceSettingService.removeSupplierPriceSettings(ids);
    }

    ;

    // Ref by name for a supplier price setting.
    public NOptional<VeoSupplierPriceSettingRef> findSupplierPriceSettingRefByName(String name) {
        return veoSupplierPriceSettingService.findSupplierPriceSettingRefByName(name);
    }

    ;

    // Ref by id, typed as VeoSupplierPriceSettingRef.
    public NOptional<VeoSupplierPriceSettingRef> findSupplierPriceSettingRefById(String id) {
        return veoSupplierPriceSettingService.findSupplierPriceSettingRefById(id);
    }

    ;

    // Full setting by id.
    public NOptional<VeoSupplierPriceSetting> findSupplierPriceSettingById(String id) {
        return veoSupplierPriceSettingService.findSupplierPriceSettingById(id);
    }

    ;

    // Single-result query form.
    public NOptional<VeoSupplierPriceSetting> findSupplierPriceSettingByQuery(VeoSupplierPriceSettingQuery query) {
        return veoSupplierPriceSettingService.findSupplierPriceSettingByQuery(query);
    }

    ;

    // Resolves a supplier price setting ref.
    public NOptional<VeoSupplierPriceSetting> findSupplierPriceSettingByRef(VeoSupplierPriceSettingRef ref) {
        return veoSupplierPriceSettingService.findSupplierPriceSettingByRef(ref);
    }

    ;

    // Name lookup.
    public NOptional<VeoSupplierPriceSetting> findSupplierPriceSettingByName(String name) {
        return veoSupplierPriceSettingService.findSupplierPriceSettingByName(name);
    }

    ;

    // Short-name lookup through its own service method.
    public NOptional<VeoSupplierPriceSetting> findSupplierPriceSettingByShortName(String name) {
        return veoSupplierPriceSettingService.findSupplierPriceSettingByShortName(name);
    }

    ;

    // Ref list for a query.
    public List<VeoSupplierPriceSettingRef> findSupplierPriceSettingRefsByQuery(VeoSupplierPriceSettingQuery query) {
        return veoSupplierPriceSettingService.findSupplierPriceSettingRefsByQuery(query);
    }

    ;

    // Unpaged list for a query.
    @Override
    public List<VeoSupplierPriceSetting> findSupplierPriceSettingsByQuery(VeoSupplierPriceSettingQuery query) {
        return veoSupplierPriceSettingService.findSupplierPriceSettingsByQuery(query);
    }

    ;

    // Paged list for a query.
    public AppPaginated<VeoSupplierPriceSetting> findPaginatedSupplierPriceSettingsByQuery(VeoSupplierPriceSettingQuery query) {
        return veoSupplierPriceSettingService.findPaginatedSupplierPriceSettingsByQuery(query);
    }

    // Find-or-create by one id-or-name string.
    public NCreated<VeoSupplierPriceSetting> findOrCreateSupplierPriceSetting(String idOrName) {
        return veoSupplierPriceSettingService.findOrCreateSupplierPriceSetting(idOrName);
    }

    ;

    // Returns the stored VeoSetting.
    @Override
    public VeoSetting addSetting(VeoSetting value) {
        return veoSettingService.addSetting(value);
    }

    ;

    // Update returning the entity.
    public VeoSetting updateSetting(VeoSetting value) {
        return veoSettingService.updateSetting(value);
    }

    ;

    // Strategy-based removal of one setting.
    public boolean removeSetting(String id, RemoveStrategy removeStrategy) {
        return veoSettingService.removeSetting(id, removeStrategy);
    }

    ;

    // Bulk removal without a strategy argument.
    public Map<String, Boolean> removeSettings(String[] ids) {
        return veoSettingService.removeSettings(ids);
    }

    ;

    // Ref by name for a setting.
    public NOptional<VeoSettingRef> findSettingRefByName(String name) {
        return veoSettingService.findSettingRefByName(name);
    }

    ;

    // Ref by id, typed as VeoSettingRef.
    public NOptional<VeoSettingRef> findSettingRefById(String id) {
        return veoSettingService.findSettingRefById(id);
    }

    ;

    // Full setting by id.
    @Override
    public NOptional<VeoSetting> findSettingById(String id) {
        return veoSettingService.findSettingById(id);
    }

    ;

    // Single-result query form. When several settings match, the service decides which is
    // returned.
    public NOptional<VeoSetting> findSettingByQuery(VeoSettingQuery query) {
        return veoSettingService.findSettingByQuery(query);
    }

    ;

    // Resolves a setting ref.
    public NOptional<VeoSetting> findSettingByRef(VeoSettingRef ref) {
        return veoSettingService.findSettingByRef(ref);
    }

    ;

    // Name lookup of a setting.
    public NOptional<VeoSetting> findSettingByName(String name) {
        return veoSettingService.findSettingByName(name);
    }

    ;

    // Short-name lookup through its own service method.
    public NOptional<VeoSetting> findSettingByShortName(String name) {
        return veoSettingService.findSettingByShortName(name);
    }

    ;

    // Ref list for a query.
    public List<VeoSettingRef> findSettingRefsByQuery(VeoSettingQuery query) {
        return veoSettingService.findSettingRefsByQuery(query);
    }

    ;

    // Unpaged settings for a query.
    @Override
    public List<VeoSetting> findSettingsByQuery(VeoSettingQuery query) {
        return veoSettingService.findSettingsByQuery(query);
    }

    ;

    // Paged settings for a query.
    public AppPaginated<VeoSetting> findPaginatedSettingsByQuery(VeoSettingQuery query) {
        return veoSettingService.findPaginatedSettingsByQuery(query);
    }

    // Find-or-create by one id-or-name string. The service decides what a newly created setting
    // holds.
    public NCreated<VeoSetting> findOrCreateSetting(String idOrName) {
        return veoSettingService.findOrCreateSetting(idOrName);
    }

    ;

    // Returns the stored contract group, while updateContractGroup returns only a boolean.
    @Override
    public VeoContractGroup addContractGroup(VeoContractGroup value) {
        return veoContractGroupService.addContractGroup(value);
    }

    ;

    // Strategy-based removal of one contract group.
    public boolean removeContractGroup(String id, RemoveStrategy removeStrategy) {
        return veoContractGroupService.removeContractGroup(id, removeStrategy);
    }

    ;

    // Emptiness answer for a query. The method name is spelled as it stands, matching the service
    // method.
    public boolean ContractGroupIsEmpty(VeoContractGroupQuery query) {
        return veoContractGroupService.ContractGroupIsEmpty(query);
    }

    ;

    // Bulk removal without a strategy argument.
    public Map<String, Boolean> removeContractGroups(String[] ids) {
        return veoContractGroupService.removeContractGroups(ids);
    }

    ;

    // Unpaged contract groups for a query.
    @Override
    public List<VeoContractGroup> findContractGroupsByQuery(VeoContractGroupQuery query) {
        return veoContractGroupService.findContractGroupsByQuery(query);
    }

    ;

    // Paged contract groups for a query.
    public AppPaginated<VeoContractGroup> findPaginatedContractGroupsByQuery(VeoContractGroupQuery query) {
        return veoContractGroupService.findPaginatedContractGroupsByQuery(query);
    }

    ;

    // Resolves a contract group ref.
    @Override
    public NOptional<VeoContractGroup> findContractGroupByRef(VeoContractGroupRef ref) {
        return veoContractGroupService.findContractGroupByRef(ref);
    }

    ;

    // Returns a boolean flag rather than the updated contract group.
    @Override
    public boolean updateContractGroup(VeoContractGroup value) {
        return veoContractGroupService.updateContractGroup(value);
    }

    ;

    // Generic AppEntityRef result, while findContractGroupRefsByQuery returns typed refs.
    public NOptional<AppEntityRef> findContractGroupRefById(String id) {
        return veoContractGroupService.findContractGroupRefById(id);
    }

    ;

    // Full contract group by id.
    public NOptional<VeoContractGroup> findContractGroupById(String id) {
        return veoContractGroupService.findContractGroupById(id);
    }

    ;

    // Typed VeoContractGroupRef list for a query. Its element type matches
    // findContractGroupByName.
    public List<VeoContractGroupRef> findContractGroupRefsByQuery(VeoContractGroupQuery query) {
        return veoContractGroupService.findContractGroupRefsByQuery(query);
    }

    ;

    // Despite the ByName form, this returns a VeoContractGroupRef, not the full VeoContractGroup
    // that the other ByName finders in this class return.
    public NOptional<VeoContractGroupRef> findContractGroupByName(String name) {
        return veoContractGroupService.findContractGroupByName(name);
    }

    // Entity add for a contract group user. addNewContractGroupUser below takes a request object
    // instead.
    @Override
    public VeoContractGroupUser addContractGroupUser(VeoContractGroupUser value) {
        return veoContractGroupUserService.addContractGroupUser(value);
    }

    // Takes a request object rather than an entity, yet reaches the same service bean as
    // addContractGroupUser.
    public VeoContractGroupUser addNewContractGroupUser(AddNewContractGroupUserRequest addNewContractGroupUserRequest) {
        return veoContractGroupUserService.addNewContractGroupUser(addNewContractGroupUserRequest);
    }

    // Strategy-based removal of one contract group user.
    public boolean removeContractGroupUser(String id, RemoveStrategy removeStrategy) {
        return veoContractGroupUserService.removeContractGroupUser(id, removeStrategy);
    }

    // Emptiness answer for a query. The method name is spelled as it stands, matching the service
    // method.
    public boolean ContractGroupUserIsEmpty(VeoContractGroupUserQuery query) {
        return veoContractGroupUserService.ContractGroupUserIsEmpty(query);
    }

    // Bulk removal without a strategy argument.
    public Map<String, Boolean> removeContractGroupUsers(String[] ids) {
        return veoContractGroupUserService.removeContractGroupUsers(ids);
    }

    // Primitive long count for a query, checked against FvmModule by @Override.
    @Override
    public long countContractGroupUsersByQuery(VeoContractGroupUserQuery query) {
        return veoContractGroupUserService.countContractGroupUsersByQuery(query);
    }

    // Existence check with the same query type as the count above, as a separate service call.
    public boolean existsContractGroupUsersByQuery(VeoContractGroupUserQuery query) {
        return veoContractGroupUserService.existsContractGroupUsersByQuery(query);
    }

    // Returns every match as a list, despite the singular name.
    // findPaginatedContractGroupUserByQuery gives the paged form.
    @Override
    public List<VeoContractGroupUser> findContractGroupUserByQuery(VeoContractGroupUserQuery query) {
        return veoContractGroupUserService.findContractGroupUserByQuery(query);
    }

    ;

    // Paged form of findContractGroupUserByQuery, with the same query type.
    public AppPaginated<VeoContractGroupUser> findPaginatedContractGroupUserByQuery(VeoContractGroupUserQuery query) {
        return veoContractGroupUserService.findPaginatedContractGroupUserByQuery(query);
    }

    ;

    // Resolves a contract group user ref.
    public NOptional<VeoContractGroupUser> findContractGroupUserByRef(VeoContractGroupUserRef ref) {
        return veoContractGroupUserService.findContractGroupUserByRef(ref);
    }

    ;

    // Returns a boolean flag rather than the updated contract group user.
    public boolean updateContractGroupUser(VeoContractGroupUser value) {
        return veoContractGroupUserService.updateContractGroupUser(value);
    }

    ;

    // Generic AppEntityRef result for an id.
    public NOptional<AppEntityRef> findContractGroupUserRefById(String id) {
        return veoContractGroupUserService.findContractGroupUserRefById(id);
    }

    ;

    // Full contract group user by id.
    public NOptional<VeoContractGroupUser> findContractGroupUserById(String id) {
        return veoContractGroupUserService.findContractGroupUserById(id);
    }

    ;

    // Typed ref list for a query.
    public List<VeoContractGroupUserRef> findContractGroupUserRefsByQuery(VeoContractGroupUserQuery query) {
        return veoContractGroupUserService.findContractGroupUserRefsByQuery(query);
    }

    ;

    // The password string is handed straight to the contract-group-user service. This facade
    // neither checks nor transforms it.
    public AppUser setPassword(AppUser user, String pass) {
        return veoContractGroupUserService.setPassword(user, pass);
    }

    // Returns the stored contract group subscription, while its update returns only a boolean.
    @Override
    public VeoContractGroupSubscription addContractGroupSubscription(VeoContractGroupSubscription value) {
        return veoContractGroupSubscriptionService.addContractGroupSubscription(value);
    }

    ;

    // Strategy-based removal of one contract group subscription.
    public boolean removeContractGroupSubscription(String id, RemoveStrategy removeStrategy) {
        return veoContractGroupSubscriptionService.removeContractGroupSubscription(id, removeStrategy);
    }

    ;

    // Emptiness answer for a query. The method name is spelled as it stands, matching the service
    // method.
    public boolean ContractGroupSubscriptionIsEmpty(VeoContractGroupSubscriptionQuery query) {
        return veoContractGroupSubscriptionService.ContractGroupSubscriptionIsEmpty(query);
    }

    ;

    // Bulk removal without a strategy argument.
    public Map<String, Boolean> removeContractGroupSubscriptions(String[] ids) {
        return veoContractGroupSubscriptionService.removeContractGroupSubscriptions(ids);
    }

    ;

    // Primitive long count for a query.
    @Override
    public long countContractGroupSubscriptionsByQuery(VeoContractGroupSubscriptionQuery query) {
        return veoContractGroupSubscriptionService.countContractGroupSubscriptionsByQuery(query);
    }

    // Existence check for the same query type, as a separate service call.
    public boolean existsContractGroupSubscriptionsByQuery(VeoContractGroupSubscriptionQuery query) {
        return veoContractGroupSubscriptionService.existsContractGroupSubscriptionsByQuery(query);
    }

    // Unpaged list for a query.
    @Override
    public List<VeoContractGroupSubscription> findContractGroupSubscriptionsByQuery(VeoContractGroupSubscriptionQuery query) {
        return veoContractGroupSubscriptionService.findContractGroupSubscriptionsByQuery(query);
    }

    ;

    // Paged list for a query.
    public AppPaginated<VeoContractGroupSubscription> findPaginatedContractGroupSubscriptionsByQuery(VeoContractGroupSubscriptionQuery query) {
        return veoContractGroupSubscriptionService.findPaginatedContractGroupSubscriptionsByQuery(query);
    }

    ;

    // Resolves a contract group subscription ref.
    public NOptional<VeoContractGroupSubscription> findContractGroupSubscriptionByRef(VeoContractGroupSubscriptionRef ref) {
        return veoContractGroupSubscriptionService.findContractGroupSubscriptionByRef(ref);
    }

    ;

    // Returns a boolean flag rather than the updated contract group subscription.
    @Override
    public boolean updateContractGroupSubscription(VeoContractGroupSubscription value) {
        return veoContractGroupSubscriptionService.updateContractGroupSubscription(value);
    }

    ;

    // Generic AppEntityRef result for an id.
    public NOptional<AppEntityRef> findContractGroupSubscriptionRefById(String id) {
        return veoContractGroupSubscriptionService.findContractGroupSubscriptionRefById(id);
    }

    ;

    // Full entity by id.
    public NOptional<VeoContractGroupSubscription> findContractGroupSubscriptionById(String id) {
        return veoContractGroupSubscriptionService.findContractGroupSubscriptionById(id);
    }

    ;

    // Typed ref list for a query.
    public List<VeoContractGroupSubscriptionRef> findContractGroupSubscriptionRefsByQuery(VeoContractGroupSubscriptionQuery query) {
        return veoContractGroupSubscriptionService.findContractGroupSubscriptionRefsByQuery(query);
    }

    ;

    // Returns the stored contract vehicle, while its update returns only a boolean.
    public VeoCustomerContractVehicle addCustomerContractVehicle(VeoCustomerContractVehicle value) {
        return veoCustomerContractVehicleService.addCustomerContractVehicle(value);
    }

    ;

    // Strategy-based removal of one contract vehicle.
    public boolean removeCustomerContractVehicle(String id, RemoveStrategy removeStrategy) {
        return veoCustomerContractVehicleService.removeCustomerContractVehicle(id, removeStrategy);
    }

    ;

    // Bulk removal without a strategy argument.
    public Map<String, Boolean> removeCustomerContractVehicles(String[] ids) {
        return veoCustomerContractVehicleService.removeCustomerContractVehicles(ids);
    }

    ;

    // Unpaged contract vehicles for a query.
    public List<VeoCustomerContractVehicle> findCustomerContractVehiclesByQuery(VeoCustomerContractVehicleQuery query) {
        return veoCustomerContractVehicleService.findCustomerContractVehiclesByQuery(query);
    }

    ;

    // Paged contract vehicles for a query.
    public AppPaginated<VeoCustomerContractVehicle> findPaginatedCustomerContractVehiclesByQuery(VeoCustomerContractVehicleQuery query) {
        return veoCustomerContractVehicleService.findPaginatedCustomerContractVehiclesByQuery(query);
    }

    ;

    // Resolves a contract vehicle ref.
    public NOptional<VeoCustomerContractVehicle> findCustomerContractVehicleByRef(VeoCustomerContractVehicleRef ref) {
        return veoCustomerContractVehicleService.findCustomerContractVehicleByRef(ref);
    }

    ;

    // Returns a boolean flag rather than the updated contract vehicle.
    public boolean updateCustomerContractVehicle(VeoCustomerContractVehicle value) {
        return veoCustomerContractVehicleService.updateCustomerContractVehicle(value);
    }

    ;

    // Generic AppEntityRef result for an id.
    public NOptional<AppEntityRef> findCustomerContractVehicleRefById(String id) {
        return veoCustomerContractVehicleService.findCustomerContractVehicleRefById(id);
    }

    ;

    // Full contract vehicle by id.
    public NOptional<VeoCustomerContractVehicle> findCustomerContractVehicleById(String id) {
        return veoCustomerContractVehicleService.findCustomerContractVehicleById(id);
    }

    ;

    // Typed ref list for a query.
    public List<VeoCustomerContractVehicleRef> findCustomerContractVehicleRefsByQuery(VeoCustomerContractVehicleQuery query) {
        return veoCustomerContractVehicleService.findCustomerContractVehicleRefsByQuery(query);
    }

    // Returns the stored contract user, while its update returns only a boolean.
    @Override
    public VeoCustomerContractUser addCustomerContractUser(VeoCustomerContractUser value) {
        return veoCustomerContractUserService.addCustomerContractUser(value);
    }

    ;

    // Strategy-based removal of one contract user.
    public boolean removeCustomerContractUser(String id, RemoveStrategy removeStrategy) {
        return veoCustomerContractUserService.removeCustomerContractUser(id, removeStrategy);
    }

    ;


    // Bulk removal without a strategy argument.
    public Map<String, Boolean> removeCustomerContractUsers(String[] ids) {
        return veoCustomerContractUserService.removeCustomerContractUsers(ids);
    }

    ;

    // Unpaged contract users for a query.
    @Override
    public List<VeoCustomerContractUser> findCustomerContractUsersByQuery(VeoCustomerContractUserQuery query) {
        return veoCustomerContractUserService.findCustomerContractUsersByQuery(query);
    }

    ;

    // Paged contract users for a query.
    public AppPaginated<VeoCustomerContractUser> findPaginatedCustomerContractUsersByQuery(VeoCustomerContractUserQuery query) {
        return veoCustomerContractUserService.findPaginatedCustomerContractUsersByQuery(query);
    }

    // Primitive long count for a query.
    @Override
    public long countCustomerContractUsersByQuery(VeoCustomerContractUserQuery query) {
        return veoCustomerContractUserService.countCustomerContractUsersByQuery(query);
    }

    // Existence check for the same query type, as a separate service call.
    public boolean existsCustomerContractUsersByQuery(VeoCustomerContractUserQuery query) {
        return veoCustomerContractUserService.existsCustomerContractUsersByQuery(query);
    }

    // Resolves a contract user ref.
    public NOptional<VeoCustomerContractUser> findCustomerContractUserByRef(VeoCustomerContractUserRef ref) {
        return veoCustomerContractUserService.findCustomerContractUserByRef(ref);
    }

    ;

    // Returns a boolean flag rather than the updated contract user.
    public boolean updateCustomerContractUser(VeoCustomerContractUser value) {
        return veoCustomerContractUserService.updateCustomerContractUser(value);
    }

    ;

    // Generic AppEntityRef result for an id.
    public NOptional<AppEntityRef> findCustomerContractUserRefById(String id) {
        return veoCustomerContractUserService.findCustomerContractUserRefById(id);
    }

    ;

    // Full contract user by id.
    public NOptional<VeoCustomerContractUser> findCustomerContractUserById(String id) {
        return veoCustomerContractUserService.findCustomerContractUserById(id);
    }

    ;

    // Typed ref list for a query, checked against FvmModule by @Override.
    @Override
    public List<VeoCustomerContractUserRef> findCustomerContractUserRefsByQuery(VeoCustomerContractUserQuery query) {
        return veoCustomerContractUserService.findCustomerContractUserRefsByQuery(query);
    }

    ;

    // Returns the stored claim subscription from its own service.
    @Override
    public VeoClaimSubscription addClaimSubscription(VeoClaimSubscription value) {
        return veoClaimSubscriptionService.addClaimSubscription(value);
    }

    ;

    // Update returning the entity, unlike the plain subscription update.
    @Override

    public VeoClaimSubscription updateClaimSubscription(VeoClaimSubscription value) {
        return veoClaimSubscriptionService.updateClaimSubscription(value);
    }

    ;

    // Strategy-based removal of one claim subscription.
    public boolean removeClaimSubscription(String id, RemoveStrategy removeStrategy) {
        return veoClaimSubscriptionService.removeClaimSubscription(id, removeStrategy);
    }

    ;

    // Bulk removal without a strategy argument.
    public Map<String, Boolean> removeClaimSubscriptions(String[] ids) {
        return veoClaimSubscriptionService.removeClaimSubscriptions(ids);
    }

    ;

    // Ref by name for a claim subscription.
    public NOptional<VeoClaimSubscriptionRef> findClaimSubscriptionRefByName(String name) {
        return veoClaimSubscriptionService.findClaimSubscriptionRefByName(name);
    }

    ;

    // Ref by id, typed as VeoClaimSubscriptionRef.
    public NOptional<VeoClaimSubscriptionRef> findClaimSubscriptionRefById(String id) {
        return veoClaimSubscriptionService.findClaimSubscriptionRefById(id);
    }

    ;

    // Full claim subscription by id.
    public NOptional<VeoClaimSubscription> findClaimSubscriptionById(String id) {
        return veoClaimSubscriptionService.findClaimSubscriptionById(id);
    }

    ;

    // Single-result query form.
    public NOptional<VeoClaimSubscription> findClaimSubscriptionByQuery(VeoClaimSubscriptionQuery query) {
        return veoClaimSubscriptionService.findClaimSubscriptionByQuery(query);
    }

    ;

    // Resolves a claim subscription ref.
    public NOptional<VeoClaimSubscription> findClaimSubscriptionByRef(VeoClaimSubscriptionRef ref) {
        return veoClaimSubscriptionService.findClaimSubscriptionByRef(ref);
    }

    ;

    // Name lookup.
    public NOptional<VeoClaimSubscription> findClaimSubscriptionByName(String name) {
        return veoClaimSubscriptionService.findClaimSubscriptionByName(name);
    }

    ;

    // Short-name lookup through its own service method.
    public NOptional<VeoClaimSubscription> findClaimSubscriptionByShortName(String name) {
        return veoClaimSubscriptionService.findClaimSubscriptionByShortName(name);
    }

    ;

    // Ref list for a query.
    public List<VeoClaimSubscriptionRef> findClaimSubscriptionRefsByQuery(VeoClaimSubscriptionQuery query) {
        return veoClaimSubscriptionService.findClaimSubscriptionRefsByQuery(query);
    }

    ;

    // Unpaged list for a query.
    @Override

    public List<VeoClaimSubscription> findClaimSubscriptionsByQuery(VeoClaimSubscriptionQuery query) {
        return veoClaimSubscriptionService.findClaimSubscriptionsByQuery(query);
    }

    ;

    // Paged list for a query.
    public AppPaginated<VeoClaimSubscription> findPaginatedClaimSubscriptionsByQuery(VeoClaimSubscriptionQuery query) {
        return veoClaimSubscriptionService.findPaginatedClaimSubscriptionsByQuery(query);
    }

    ;

    // Returns the stored suspension from the suspension service. The subscription itself is not
    // updated from here.
    public VeoSubscriptionSuspension addSubscriptionSuspension(VeoSubscriptionSuspension value) {
        return veoSubscriptionSuspensionService.addSubscriptionSuspension(value);
    }

    ;

    // Update returning the entity, unlike updateSubscription, which returns a boolean.
    public VeoSubscriptionSuspension updateSubscriptionSuspension(VeoSubscriptionSuspension value) {
        return veoSubscriptionSuspensionService.updateSubscriptionSuspension(value);
    }

    ;

    // Strategy-based removal of one suspension.
    public boolean removeSubscriptionSuspension(String id, RemoveStrategy removeStrategy) {
        return veoSubscriptionSuspensionService.removeSubscriptionSuspension(id, removeStrategy);
    }

    ;

    // Bulk removal without a strategy argument.
    public Map<String, Boolean> removeSubscriptionSuspensions(String[] ids) {
        return veoSubscriptionSuspensionService.removeSubscriptionSuspensions(ids);
    }

    ;

    // Ref by name for a suspension.
    public NOptional<VeoSubscriptionSuspensionRef> findSubscriptionSuspensionRefByName(String name) {
        return veoSubscriptionSuspensionService.findSubscriptionSuspensionRefByName(name);
    }

    ;

    // Ref by id, typed as VeoSubscriptionSuspensionRef.
    public NOptional<VeoSubscriptionSuspensionRef> findSubscriptionSuspensionRefById(String id) {
        return veoSubscriptionSuspensionService.findSubscriptionSuspensionRefById(id);
    }

    ;

    // Full suspension by id.
    public NOptional<VeoSubscriptionSuspension> findSubscriptionSuspensionById(String id) {
        return veoSubscriptionSuspensionService.findSubscriptionSuspensionById(id);
    }

    ;

    // Single-result query form.
    public NOptional<VeoSubscriptionSuspension> findSubscriptionSuspensionByQuery(VeoSubscriptionSuspensionQuery query) {
        return veoSubscriptionSuspensionService.findSubscriptionSuspensionByQuery(query);
    }

    ;

    // Resolves a suspension ref.
    public NOptional<VeoSubscriptionSuspension> findSubscriptionSuspensionByRef(VeoSubscriptionSuspensionRef ref) {
        return veoSubscriptionSuspensionService.findSubscriptionSuspensionByRef(ref);
    }

    ;

    // Name lookup.
    public NOptional<VeoSubscriptionSuspension> findSubscriptionSuspensionByName(String name) {
        return veoSubscriptionSuspensionService.findSubscriptionSuspensionByName(name);
    }

    ;

    // Short-name lookup through its own service method.
    public NOptional<VeoSubscriptionSuspension> findSubscriptionSuspensionByShortName(String name) {
        return veoSubscriptionSuspensionService.findSubscriptionSuspensionByShortName(name);
    }

    ;

    // Ref list for a query.
    public List<VeoSubscriptionSuspensionRef> findSubscriptionSuspensionRefsByQuery(VeoSubscriptionSuspensionQuery query) {
        return veoSubscriptionSuspensionService.findSubscriptionSuspensionRefsByQuery(query);
    }

    ;

    // Unpaged suspensions for a query.
    @Override

    public List<VeoSubscriptionSuspension> findSubscriptionSuspensionsByQuery(VeoSubscriptionSuspensionQuery query) {
        return veoSubscriptionSuspensionService.findSubscriptionSuspensionsByQuery(query);
    }

    ;

    // Paged suspensions for a query.
    public AppPaginated<VeoSubscriptionSuspension> findPaginatedSubscriptionSuspensionsByQuery(VeoSubscriptionSuspensionQuery query) {
        return veoSubscriptionSuspensionService.findPaginatedSubscriptionSuspensionsByQuery(query);
    }

    ;

    // Returns a bare VeoAlert rather than an NOptional or a list, so how the absence of an alert
    // is shown is decided by the alert service.
    public VeoAlert findWelcomeAlert() {
        return veoAlertService.findWelcomeAlert();
    }

    // List of alerts with no argument. Any date or status filter used to pick them lives in the
    // alert service.
    public List<VeoAlert> findPendingRenewalAlerts() {
        return veoAlertService.findPendingRenewalAlerts();
    }

    // Also takes no arguments and returns a list of alerts, from a separate alert service method.
    public List<VeoAlert> findTrackerBoxesForInstallationAlert() {
        return veoAlertService.findTrackerBoxesForInstallationAlert();
    }

    // Returns the stored intervention claim through the veoInterventionClaim field.
    public VeoInterventionClaim addInterventionClaim(VeoInterventionClaim value) {
        return veoInterventionClaim.addInterventionClaim(value);
    }

    // Update returning the entity.
    public VeoInterventionClaim updateInterventionClaim(VeoInterventionClaim value) {
        return veoInterventionClaim.updateInterventionClaim(value);
    }

    // One boolean covers the whole batch. A caller gets no per-item outcome from this method.
    public boolean addManyInterventionClaims(VeoClaimInterventions value) {
        return veoInterventionClaim.addManyInterventionClaims(value);
    }

    // Strategy-based removal of one intervention claim.
    public boolean removeInterventionClaim(String id, RemoveStrategy removeStrategy) {
        return veoInterventionClaim.removeInterventionClaim(id, removeStrategy);
    }

    // Bulk removal without a strategy argument. Unlike addManyInterventionClaims, this one returns
    // per-entry values in a map.
    public Map<String, Boolean> removeInterventionClaims(String[] ids) {
        return veoInterventionClaim.removeInterventionClaims(ids);
    }

    // Ref by name for an intervention claim.
    public NOptional<VeoInterventionClaimRef> findInterventionClaimRefByName(String name) {
        return veoInterventionClaim.findInterventionClaimRefByName(name);
    }

    // Ref by id, typed as VeoInterventionClaimRef.
    public NOptional<VeoInterventionClaimRef> findInterventionClaimRefById(String id) {
        return veoInterventionClaim.findInterventionClaimRefById(id);
    }

    // Full intervention claim by id.
    public NOptional<VeoInterventionClaim> findInterventionClaimById(String id) {
        return veoInterventionClaim.findInterventionClaimById(id);
    }

    // Single-result query form.
    public NOptional<VeoInterventionClaim> findInterventionClaimByQuery(VeoInterventionClaimQuery query) {
        return veoInterventionClaim.findInterventionClaimByQuery(query);
    }

    ;

    // Resolves an intervention claim ref.
    public NOptional<VeoInterventionClaim> findInterventionClaimByRef(VeoInterventionClaimRef ref) {
        return veoInterventionClaim.findInterventionClaimByRef(ref);
    }

    // Name lookup.
    public NOptional<VeoInterventionClaim> findInterventionClaimByName(String name) {
        return veoInterventionClaim.findInterventionClaimByName(name);
    }

    // Short-name lookup through its own service method.
    public NOptional<VeoInterventionClaim> findInterventionClaimByShortName(String name) {
        return veoInterventionClaim.findInterventionClaimByShortName(name);
    }

    ;

    // Ref list for a query.
    public List<VeoInterventionClaimRef> findInterventionClaimRefsByQuery(VeoInterventionClaimQuery query) {
        return veoInterventionClaim.findInterventionClaimRefsByQuery(query);
    }

    ;

    // Unpaged list for a query.
    public List<VeoInterventionClaim> findInterventionClaimsByQuery(VeoInterventionClaimQuery query) {
        return veoInterventionClaim.findInterventionClaimsByQuery(query);
    }

    ;

    // Paged list for a query.
    public AppPaginated<VeoInterventionClaim> findPaginatedInterventionClaimsByQuery(VeoInterventionClaimQuery query) {
        return veoInterventionClaim.findPaginatedInterventionClaimsByQuery(query);
    }

    // Find-or-create by one id-or-name string.
    public NCreated<VeoInterventionClaim> findOrCreateInterventionClaim(String idOrName) {
        return veoInterventionClaim.findOrCreateInterventionClaim(idOrName);
    }

    ;

    // Boxed Boolean from the invoice business bean. A null result throws if the caller unboxes it.
    public Boolean generateInvoice(VeoCustomerContractRef contractRef) {
        return invoiceBusiness.generateInvoice(contractRef);
    }

    // Boxed Boolean from the invoice business bean, passed through as-is.
    public Boolean sendReminder(InvcCustomerPieceRef ref) {
        return invoiceBusiness.sendReminder(ref);
    }

    // The row array comes straight from the invoice business bean for the given contract and date.
    public InvcPieceRow[] generateRowsForInvoice(VeoCustomerContract contract, LocalDate localDate) {
        return invoiceBusiness.generateRowsForInvoice(contract, localDate);
    }

    // Contract, date and type are passed unchanged. The BigDecimal result, including its scale, is
    // whatever the invoice business bean computes.
    public BigDecimal calculateProratedQuantityFor1Type(VeoCustomerContract contract, LocalDate generationDate, VeoSubscriptionType subscriptionType) {
        return invoiceBusiness.calculateProratedQuantityFor1Type(contract, generationDate, subscriptionType);
    }

    // Void. A failure while sending reaches the caller only as an exception thrown by the business
    // bean.
    public void onSendInvoiceEmail(InvcCustomerPiece invoice, FsResource invoiceFile, String subjectPrefix, String header, String to) {
        invoiceBusiness.onSendInvoiceEmail(invoice, invoiceFile, subjectPrefix, header, to);
    }

    // Returns the stored contract invoice. Invoice generation itself goes through generateInvoice
    // on the invoice business bean, a separate call.
    public VeoContractInvoice addContractInvoice(VeoContractInvoice value) {
        return contractInvoiceService.addContractInvoice(value);
    }

    // Update returning the entity.
    public VeoContractInvoice updateContractInvoice(VeoContractInvoice value) {
        return contractInvoiceService.updateContractInvoice(value);
    }

    // Generic AppEntityRef result, while findContractInvoiceRefsByQuery returns typed refs.
    public NOptional<AppEntityRef> findContractInvoiceRefById(String id) {
        return contractInvoiceService.findContractInvoiceRefById(id);
    }

    // Full contract invoice by id.
    public NOptional<VeoContractInvoice> findContractInvoiceById(String id) {
        return contractInvoiceService.findContractInvoiceById(id);
    }

    // Resolves a contract invoice ref.
    public NOptional<VeoContractInvoice> findContractInvoiceByRef(VeoContractInvoiceRef ref) {
        return contractInvoiceService.findContractInvoiceByRef(ref);
    }

    // Unpaged contract invoices for a query.
    public List<VeoContractInvoice> findContractInvoicesByQuery(VeoContractInvoiceQuery query) {
        return contractInvoiceService.findContractInvoicesByQuery(query);
    }

    // Paged contract invoices for a query.
    public AppPaginated<VeoContractInvoice> findPaginatedContractInvoicesByQuery(VeoContractInvoiceQuery query) {
        return contractInvoiceService.findPaginatedContractInvoicesByQuery(query);
    }

    // Typed ref list for a query.
    public List<VeoContractInvoiceRef> findContractInvoiceRefsByQuery(VeoContractInvoiceQuery query) {
        return contractInvoiceService.findContractInvoiceRefsByQuery(query);
    }

    // The format string is passed through unchecked. The byte array is the service's output as-is.
    public byte[] exportPoiReport(VeoPoiRequest request, String format) {
        return poiService.exportPoiReport(request, format);
    }

    // List of Poi values for the request, from the same service and request type as
    // exportPoiReport.
    public List<VeoPoi> findPoi(VeoPoiRequest request) {
        return poiService.findPoi(request);
    }

    // The map of element lists is returned exactly as the POI service builds it.
    public Map<String, List<VeoPoiElement>> findPoiElements(VeoPoiRequest request) {
        return poiService.findPoiElements(request);
    }

    // The format string is passed through unchecked. The byte array is the service's output as-is.
    public byte[] exportTripReport(VeoTripReportRequest request, String format) {
        return tripService.exportTripReport(request,format);
    }

    // The same history List object is handed on, so any change the chatbot bean makes to it also
    // reaches the caller's list. The question string is not trimmed or checked here.
    public String respond(String question, List<VeoChatMessageDto> history) {
        return chatbotBusiness.respond(question, history);
    }

    // Status as a map of names to untyped values. The keys and value types are defined by the
    // status service, so a caller has to cast each value itself.
    public Map<String, Object> getPipelineStatus() {
        return pipelineStatusService.getPipelineStatus();
    }

    // Trip elements for the request, from the same service and request type as exportTripReport.
    public List<VeoTripReportElement> findTrips(VeoTripReportRequest request) {
        return tripService.findTrips(request);
    }

    // Vehicle Co2 results for a query from the entity service. The on-demand calculation is
    // calculateForVehicle, a separate bean.
    public List<VeoVehicleCo2Result> findVehicleCo2ResultsByQuery(VeoVehicleCo2ResultQuery query) {
        return vehicleCo2ResultService.findVehicleCo2ResultsByQuery(query);
    }

    // Positions for one vehicle id, with the id passed as a plain string. These can be handed to
    // calculateForVehicle, which takes the same id and a position list.
    public List<VeoPosition> findPositionsByVehicleId(String vehicleId) {
        return positionService.findPositionsByVehicleId(vehicleId);
    }

    // Nothing here ties the position list to vehicleId. The facade passes both as given, so a
    // caller that mixes positions from another vehicle gets whatever the calculation bean does
    // with them.
    public VeoVehicleCo2Summary calculateForVehicle(String vehicleId, List<VeoPosition> positions) {
        return co2CalculationBusiness.calculateForVehicle(vehicleId, positions);
    }

    // Usage profiles for a query from the entity service.
    public List<VeoVehicleUsageProfile> findVehicleUsageProfilesByQuery(VeoVehicleUsageProfileQuery query) {
        return vehicleUsageProfileService.findVehicleUsageProfilesByQuery(query);
    }

    // Driver Co2 results for a query, returned as entities. findTopDriversByPeriod on the same
    // service returns maps instead.
    public List<VeoDriverCo2Result> findDriversByQuery(VeoDriverCo2ResultQuery query) {
        return driverCo2ResultService.findDriversByQuery(query);
    }

    // The image goes to the chatbot bean as an FsResource, and the reply comes back as a plain
    // string.
    public String askWithImage(FsResource image) {
        return chatbotBusiness.askWithImage(image);
    }

    // Returns the report bytes from the report business bean. The vehicle id string is not checked
    // here.
    public byte[] downloadVehicleReport(String vehicleId) {
        return jasperReportBusiness.downloadVehicleReport(vehicleId);
    }

    // Vehicle identifiers as plain strings from the position service, not AvlVehicle entities.
    // Each one can be passed to findPositionsByVehicleId or downloadVehicleReport.
    public List<String> findAvailableVehicles() {
        return positionService.findAvailableVehicles();
    }

    // The period is a plain string, passed unchanged. Its format is defined by the daily Co2
    // business bean, not here.
    public List<VeoDailyCo2Result> findDailyCo2ResultsByPeriod(String period) {
        return dailyCo2Business.findDailyCo2ResultsByPeriod(period);
    }

    // Takes the same kind of period string as findDailyCo2ResultsByPeriod but reaches the driver
    // service. Each row is an untyped map whose keys are set by that service.
    public List<Map<String, Object>> findTopDriversByPeriod(String period) {
        return driverCo2ResultService.findTopDriversByPeriod(period);
    }

    // Returns void, so the caller gets no handle to the run. Progress has to be read through
    // getPipelineStatus. maxLines and contaminationRate are not range-checked here.
    public void runPipelineAsync(String path, int maxLines, double contaminationRate) {
        // AppPrincipal.of() is evaluated here, on the calling thread, before the business method
        // runs, so the principal it yields is fixed at the moment of the call. For example,
        // runPipelineAsync("in.csv", 1000, 0.05) hands that principal, "in.csv", 1000 and 0.05 to
        // the orchestration bean in that order.
        pipelineOrchestrationBusiness.runPipelineAsync(AppPrincipal.of(), path, maxLines, contaminationRate);
    }

}
