package net.obnevex.protos.customers.invoices.service.impl;

import java.util.List;
import java.util.Map;

import lombok.Generated;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.common.ref.AppHomeInstitutionRef;
import net.obnevex.protos.core.infra.decorator.AppCustomPermission;
import net.obnevex.protos.core.infra.decorator.AppCustomPermissions;
import net.obnevex.protos.core.infra.decorator.AppModule;
import net.obnevex.protos.core.infra.decorator.PulledUp;
import net.obnevex.protos.core.infra.model.AppModuleType;
import net.obnevex.protos.core.infra.model.FsResource;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.model.common.RefNumberInfo;
import net.obnevex.protos.core.infra.model.security.AppUserPermissionMode;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.customers.invoices.infra.entity.InvcCustomerPiece;
import net.obnevex.protos.customers.invoices.infra.entity.InvcCustomerPieceConfig;
import net.obnevex.protos.customers.invoices.infra.entity.InvcCustomerPiecePayment;
import net.obnevex.protos.customers.invoices.infra.entity.InvcCustomerPieceType;
import net.obnevex.protos.customers.invoices.infra.model.InvcCustomerInvoicesConfigModel;
import net.obnevex.protos.customers.invoices.infra.query.InvcCustomerPieceConfigQuery;
import net.obnevex.protos.customers.invoices.infra.query.InvcCustomerPiecePaymentQuery;
import net.obnevex.protos.customers.invoices.infra.query.InvcCustomerPieceQuery;
import net.obnevex.protos.customers.invoices.infra.query.InvcCustomerPieceTypeQuery;
import net.obnevex.protos.customers.invoices.infra.ref.InvcCustomerPieceConfigRef;
import net.obnevex.protos.customers.invoices.infra.ref.InvcCustomerPiecePaymentRef;
import net.obnevex.protos.customers.invoices.infra.ref.InvcCustomerPieceRef;
import net.obnevex.protos.customers.invoices.infra.ref.InvcCustomerPieceTypeRef;
import net.obnevex.protos.customers.invoices.service.api.InvcCustomerInvoicesModule;
import net.obnevex.protos.customers.invoices.service.impl.business.InvcCustomerPieceBusiness;
import net.obnevex.protos.customers.invoices.service.impl.business.InvcCustomerProductBusiness;
import net.obnevex.protos.customers.invoices.service.impl.entity.InvcCustomerInvoicesConfigModuleService;
import net.obnevex.protos.customers.invoices.service.impl.entity.InvcCustomerPieceConfigService;
import net.obnevex.protos.customers.invoices.service.impl.entity.InvcCustomerPiecePaymentService;
import net.obnevex.protos.customers.invoices.service.impl.entity.InvcCustomerPieceService;
import net.obnevex.protos.customers.invoices.service.impl.entity.InvcCustomerPieceTypeService;
import net.obnevex.protos.invoices.infra.model.InvcPieceDto;
import net.obnevex.protos.invoices.infra.model.InvcPieceKind;
import net.obnevex.protos.invoices.infra.model.InvcTaxDetailedSummaryDto;
import net.obnevex.protos.invoices.infra.model.InvcTaxSummaryDto;
import net.obnevex.protos.invoices.infra.model.NextPieceRefNumberRequest;
import net.obnevex.protos.modules.products.infra.entity.InvrProduct;
import net.obnevex.protos.modules.products.infra.query.InvrProductQuery;
import net.obnevex.protos.taxes.infra.entity.AccTax;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;

@AppModule(
        name = "CustomerInvoices",
        dependencies = {"Institutions", "Identities", "Taxes", "Customers", "Banks", "Files", "Invoices"},
        moduleType = AppModuleType.MAIN
)
@AppCustomPermissions(value = {
        @AppCustomPermission(value = "InvcCustomerPiece.INVOICE", mode = AppUserPermissionMode.READ_WRITE),
        @AppCustomPermission(value = "InvcCustomerPiece.ORDER", mode = AppUserPermissionMode.READ_WRITE),
        @AppCustomPermission(value = "InvcCustomerPiece.DELIVERY_INVOICE", mode = AppUserPermissionMode.READ_WRITE),
        @AppCustomPermission(value = "InvcCustomerPiece.DELIVERY_NOTE", mode = AppUserPermissionMode.READ_WRITE),
        @AppCustomPermission(value = "InvcCustomerPiece.CREDIT_NOTE", mode = AppUserPermissionMode.READ_WRITE),
        @AppCustomPermission(value = "InvcCustomerPiece.QUOTE", mode = AppUserPermissionMode.READ_WRITE),
        @AppCustomPermission(value = "InvcCustomerPiece.PROFORMA", mode = AppUserPermissionMode.READ_WRITE),

        @AppCustomPermission(value = "InvcCustomerPiece.AsCustomer.INVOICE", mode = AppUserPermissionMode.READ_WRITE),
        @AppCustomPermission(value = "InvcCustomerPiece.AsCustomer.ORDER", mode = AppUserPermissionMode.READ_WRITE),
        @AppCustomPermission(value = "InvcCustomerPiece.AsCustomer.DELIVERY_INVOICE", mode = AppUserPermissionMode.READ_WRITE),
        @AppCustomPermission(value = "InvcCustomerPiece.AsCustomer.DELIVERY_NOTE", mode = AppUserPermissionMode.READ_WRITE),
        @AppCustomPermission(value = "InvcCustomerPiece.AsCustomer.CREDIT_NOTE", mode = AppUserPermissionMode.READ_WRITE),
        @AppCustomPermission(value = "InvcCustomerPiece.AsCustomer.QUOTE", mode = AppUserPermissionMode.READ_WRITE),
        @AppCustomPermission(value = "InvcCustomerPiece.AsCustomer.PROFORMA", mode = AppUserPermissionMode.READ_WRITE),
        @AppCustomPermission(value = "InvcProduct.AsCustomer", mode = AppUserPermissionMode.READ),

        @AppCustomPermission(value = "FncBankTransaction.AsCustomer", mode = AppUserPermissionMode.READ_WRITE),
})
@PulledUp
public class InvcCustomerInvoicesModuleImpl implements InvcCustomerInvoicesModule {
    @Autowired
    private InvcCustomerInvoicesConfigModuleService configModuleService;
    @Autowired
    private InvcCustomerPieceService customerPieceService;
    @Lazy
    @Autowired
    private InvcCustomerPieceBusiness customerPieceBusiness;
    @Autowired
    private InvcCustomerPiecePaymentService customerPiecePaymentService;
    @Autowired
    private InvcCustomerPieceTypeService customerPieceTypeService;
    @Autowired
    private InvcCustomerPieceConfigService customerPieceConfigService;
    @Autowired
    private InvcCustomerProductBusiness customerProductBusiness;


    @Generated
    public InvcCustomerInvoicesConfigModel updateModuleConfig(InvcCustomerInvoicesConfigModel value) {
        return configModuleService.updateModuleConfig(value);
    }

    @Generated
    public InvcCustomerInvoicesConfigModel findModuleConfig() {
        return configModuleService.findModuleConfig();
    }

    @Generated
    public InvcCustomerPiece addCustomerPiece(InvcCustomerPiece value) {
        return customerPieceService.addCustomerPiece(value);
    }

    @Generated
    public InvcCustomerPiece updateCustomerPiece(InvcCustomerPiece value) {
        return customerPieceService.updateCustomerPiece(value);
    }

    @Override

    @Generated
    public boolean removeCustomerPiece(String id, RemoveStrategy removeStrategy) {
        return customerPieceService.removeCustomerPiece(id, removeStrategy);
    }

    @Generated
    public Map<String, Boolean> removeCustomerPieces(String[] ids) {
        return customerPieceService.removeCustomerPieces(ids);
    }

    @Generated
    public NOptional<InvcCustomerPieceRef> findCustomerPieceRefByName(String name) {
        return customerPieceService.findCustomerPieceRefByName(name);
    }

    @Generated
    public NOptional<InvcCustomerPieceRef> findCustomerPieceRefById(String id) {
        return customerPieceService.findCustomerPieceRefById(id);
    }

    @Generated
    public NOptional<InvcCustomerPiece> findCustomerPieceById(String id) {
        return customerPieceService.findCustomerPieceById(id);
    }

    @Generated
    public NOptional<InvcCustomerPiece> findCustomerPieceByRef(InvcCustomerPieceRef ref) {
        return customerPieceService.findCustomerPieceByRef(ref);
    }

    @Generated
    public NOptional<InvcCustomerPiece> findCustomerPieceByName(String name) {
        return customerPieceService.findCustomerPieceByName(name);
    }

    @Generated
    public List<InvcCustomerPieceRef> findCustomerPieceRefsByQuery(InvcCustomerPieceQuery query) {
        return customerPieceService.findCustomerPieceRefsByQuery(query);
    }

    @Override

    @Generated
    public List<InvcCustomerPiece> findCustomerPiecesByQuery(InvcCustomerPieceQuery query) {
        return customerPieceService.findCustomerPiecesByQuery(query);
    }

    @Generated
    public AppPaginated<InvcCustomerPiece> findPaginatedCustomerPiecesByQuery(InvcCustomerPieceQuery query) {
        return customerPieceService.findPaginatedCustomerPiecesByQuery(query);
    }

    @Generated
    public NCreated<InvcCustomerPiece> findOrCreateCustomerPiece(String idOrName) {
        return customerPieceService.findOrCreateCustomerPiece(idOrName);
    }

    @Generated
    public boolean enableInstitutionWithCustomerInvoices(AppHomeInstitutionRef institution, boolean enable) {
        return customerPieceBusiness.enableInstitutionWithCustomerInvoices(institution, enable);
    }

    @Generated
    public List<AppHomeInstitutionRef> findInstitutionRefsWithCustomerInvoices() {
        return customerPieceBusiness.findInstitutionRefsWithCustomerInvoices();
    }

    @Override
    @Generated
    public InvcTaxSummaryDto evaluateCustomerInvoiceTaxSummary(InvcPieceDto invoice) {
        return customerPieceBusiness.evaluateCustomerInvoiceTaxSummary(invoice);
    }

    @Generated
    public InvcTaxSummaryDto evaluateCustomerInvoiceTaxSummary(InvcPieceDto invoice, List<AccTax> taxes) {
        return customerPieceBusiness.evaluateCustomerInvoiceTaxSummary(invoice, taxes);
    }

    @Generated
    public InvcTaxDetailedSummaryDto evaluateCustomerInvoiceTaxDetailedSummary(InvcPieceDto invoice) {
        return customerPieceBusiness.evaluateCustomerInvoiceTaxDetailedSummary(invoice);
    }

    @Generated
    public RefNumberInfo nextCustomerPieceRefNumber(InvcPieceKind pieceKind) {
        return customerPieceBusiness.nextCustomerPieceRefNumber(pieceKind);
    }

    @Generated
    public RefNumberInfo nextCustomerPieceRefNumber(NextPieceRefNumberRequest request) {
        return customerPieceBusiness.nextCustomerPieceRefNumber(request);
    }

    @Generated
    public InvcTaxDetailedSummaryDto evaluateCustomerInvoiceTaxDetailedSummary(InvcPieceDto invoice, List<AccTax> taxes) {
        return customerPieceBusiness.evaluateCustomerInvoiceTaxDetailedSummary(invoice, taxes);
    }

    @Generated
    public FsResource generateCustomerPiece(InvcCustomerPieceRef customerInvoice) {
        return customerPieceBusiness.generateCustomerPiece(customerInvoice);
    }

    @Generated
    public void propagateUpdateInvoice(InvcCustomerPiece invoice) {
        customerPieceBusiness.propagateUpdateInvoice(invoice);
    }

    @Generated
    public void propagateRemoveInvoice(InvcCustomerPiece invoice) {
        customerPieceBusiness.propagateRemoveInvoice(invoice);
    }

    @Generated
    public Boolean sendReminder(InvcCustomerPieceRef ref) {
        return customerPieceBusiness.sendReminder(ref);
    }

    @Generated
    public void onSendInvoiceEmail(InvcCustomerPiece invoice, FsResource invoiceFile) {
        customerPieceBusiness.onSendInvoiceEmail(invoice, invoiceFile);
    }

    @Generated
    public Boolean validateInvoice(InvcCustomerPieceRef invoice) {
        return customerPieceBusiness.validateInvoice(invoice);
    }

    @Override

    @Generated
    public InvcCustomerPiecePayment addCustomerPiecePayment(InvcCustomerPiecePayment value) {
        return customerPiecePaymentService.addCustomerPiecePayment(value);
    }

    @Override

    @Generated
    public InvcCustomerPiecePayment updateCustomerPiecePayment(InvcCustomerPiecePayment value) {
        return customerPiecePaymentService.updateCustomerPiecePayment(value);
    }

    @Generated
    public boolean removeCustomerPiecePayment(String id, RemoveStrategy removeStrategy) {
        return customerPiecePaymentService.removeCustomerPiecePayment(id, removeStrategy);
    }

    @Override

    @Generated
    public Map<String, Boolean> removeCustomerPiecePayments(String[] ids) {
        return customerPiecePaymentService.removeCustomerPiecePayments(ids);
    }

    @Generated
    public NOptional<InvcCustomerPiecePaymentRef> findCustomerPiecePaymentRefByName(String name) {
        return customerPiecePaymentService.findCustomerPiecePaymentRefByName(name);
    }

    @Generated
    public NOptional<InvcCustomerPiecePaymentRef> findCustomerPiecePaymentRefById(String id) {
        return customerPiecePaymentService.findCustomerPiecePaymentRefById(id);
    }

    @Override

    @Generated
    public NOptional<InvcCustomerPiecePayment> findCustomerPiecePaymentById(String id) {
        return customerPiecePaymentService.findCustomerPiecePaymentById(id);
    }

    @Generated
    public NOptional<InvcCustomerPiecePayment> findCustomerPiecePaymentByRef(InvcCustomerPiecePaymentRef ref) {
        return customerPiecePaymentService.findCustomerPiecePaymentByRef(ref);
    }

    @Generated
    public NOptional<InvcCustomerPiecePayment> findCustomerPiecePaymentByName(String name) {
        return customerPiecePaymentService.findCustomerPiecePaymentByName(name);
    }

    @Generated
    public List<InvcCustomerPiecePaymentRef> findCustomerPiecePaymentRefsByQuery(InvcCustomerPiecePaymentQuery query) {
        return customerPiecePaymentService.findCustomerPiecePaymentRefsByQuery(query);
    }

    @Override

    @Generated
    public List<InvcCustomerPiecePayment> findCustomerPiecePaymentsByQuery(InvcCustomerPiecePaymentQuery query) {
        return customerPiecePaymentService.findCustomerPiecePaymentsByQuery(query);
    }

    @Generated
    public AppPaginated<InvcCustomerPiecePayment> findPaginatedCustomerPiecePaymentsByQuery(InvcCustomerPiecePaymentQuery query) {
        return customerPiecePaymentService.findPaginatedCustomerPiecePaymentsByQuery(query);
    }

    @Generated
    public NCreated<InvcCustomerPiecePayment> findOrCreateCustomerPiecePayment(String idOrName) {
        return customerPiecePaymentService.findOrCreateCustomerPiecePayment(idOrName);
    }

    @Override

    @Generated
    public InvcCustomerPieceType addCustomerPieceType(InvcCustomerPieceType value) {
        return customerPieceTypeService.addCustomerPieceType(value);
    }

    @Override

    @Generated
    public InvcCustomerPieceType updateCustomerPieceType(InvcCustomerPieceType value) {
        return customerPieceTypeService.updateCustomerPieceType(value);
    }

    @Generated
    public boolean removeCustomerPieceType(String id, RemoveStrategy removeStrategy) {
        return customerPieceTypeService.removeCustomerPieceType(id, removeStrategy);
    }

    @Generated
    public Map<String, Boolean> removeCustomerPieceTypes(String[] ids) {
        return customerPieceTypeService.removeCustomerPieceTypes(ids);
    }

    @Generated
    public NOptional<InvcCustomerPieceTypeRef> findCustomerPieceTypeRefByName(String name) {
        return customerPieceTypeService.findCustomerPieceTypeRefByName(name);
    }

    @Generated
    public NOptional<InvcCustomerPieceTypeRef> findCustomerPieceTypeRefById(String id) {
        return customerPieceTypeService.findCustomerPieceTypeRefById(id);
    }

    @Override

    @Generated
    public NOptional<InvcCustomerPieceType> findCustomerPieceTypeById(String id) {
        return customerPieceTypeService.findCustomerPieceTypeById(id);
    }

    @Generated
    public NOptional<InvcCustomerPieceType> findCustomerPieceTypeByRef(InvcCustomerPieceTypeRef ref) {
        return customerPieceTypeService.findCustomerPieceTypeByRef(ref);
    }

    @Override

    @Generated
    public NOptional<InvcCustomerPieceType> findCustomerPieceTypeByName(String name) {
        return customerPieceTypeService.findCustomerPieceTypeByName(name);
    }

    @Generated
    public NOptional<InvcCustomerPieceType> findCustomerPieceTypeByShortName(String name) {
        return customerPieceTypeService.findCustomerPieceTypeByShortName(name);
    }

    @Generated
    public List<InvcCustomerPieceTypeRef> findCustomerPieceTypeRefsByQuery(InvcCustomerPieceTypeQuery query) {
        return customerPieceTypeService.findCustomerPieceTypeRefsByQuery(query);
    }

    @Override

    @Generated
    public List<InvcCustomerPieceType> findCustomerPieceTypesByQuery(InvcCustomerPieceTypeQuery query) {
        return customerPieceTypeService.findCustomerPieceTypesByQuery(query);
    }

    @Generated
    public AppPaginated<InvcCustomerPieceType> findPaginatedCustomerPieceTypesByQuery(InvcCustomerPieceTypeQuery query) {
        return customerPieceTypeService.findPaginatedCustomerPieceTypesByQuery(query);
    }

    @Generated
    public long countCustomerPieceTypesByQuery(InvcCustomerPieceTypeQuery query) {
        return customerPieceTypeService.countCustomerPieceTypesByQuery(query);
    }

    @Override

    @Generated
    public boolean isEmptyCustomerPieceTypesByQuery(InvcCustomerPieceTypeQuery query) {
        return customerPieceTypeService.isEmptyCustomerPieceTypesByQuery(query);
    }

    @Generated
    public boolean existsCustomerPieceTypesByQuery(InvcCustomerPieceTypeQuery query) {
        return customerPieceTypeService.existsCustomerPieceTypesByQuery(query);
    }

    @Generated
    public NCreated<InvcCustomerPieceType> findOrCreateCustomerPieceType(String idOrName) {
        return customerPieceTypeService.findOrCreateCustomerPieceType(idOrName);
    }

    @Override

    @Generated
    public InvcCustomerPieceConfig addCustomerPieceConfig(InvcCustomerPieceConfig value) {
        return customerPieceConfigService.addCustomerPieceConfig(value);
    }

    @Override

    @Generated
    public InvcCustomerPieceConfig updateCustomerPieceConfig(InvcCustomerPieceConfig value) {
        return customerPieceConfigService.updateCustomerPieceConfig(value);
    }

    @Generated
    public boolean removeCustomerPieceConfig(String id, RemoveStrategy removeStrategy) {
        return customerPieceConfigService.removeCustomerPieceConfig(id, removeStrategy);
    }

    @Generated
    public Map<String, Boolean> removeCustomerPieceConfigs(String[] ids) {
        return customerPieceConfigService.removeCustomerPieceConfigs(ids);
    }

    @Generated
    public NOptional<InvcCustomerPieceConfigRef> findCustomerPieceConfigRefByName(String name) {
        return customerPieceConfigService.findCustomerPieceConfigRefByName(name);
    }

    @Generated
    public NOptional<InvcCustomerPieceConfigRef> findCustomerPieceConfigRefById(String id) {
        return customerPieceConfigService.findCustomerPieceConfigRefById(id);
    }

    @Generated
    public NOptional<InvcCustomerPieceConfig> findCustomerPieceConfigById(String id) {
        return customerPieceConfigService.findCustomerPieceConfigById(id);
    }

    @Generated
    public NOptional<InvcCustomerPieceConfig> findCustomerPieceConfigByRef(InvcCustomerPieceConfigRef ref) {
        return customerPieceConfigService.findCustomerPieceConfigByRef(ref);
    }

    @Override

    @Generated
    public NOptional<InvcCustomerPieceConfig> findCustomerPieceConfigByName(String name) {
        return customerPieceConfigService.findCustomerPieceConfigByName(name);
    }

    @Generated
    public List<InvcCustomerPieceConfigRef> findCustomerPieceConfigRefsByQuery(InvcCustomerPieceConfigQuery query) {
        return customerPieceConfigService.findCustomerPieceConfigRefsByQuery(query);
    }

    @Generated
    public List<InvcCustomerPieceConfig> findCustomerPieceConfigsByQuery(InvcCustomerPieceConfigQuery query) {
        return customerPieceConfigService.findCustomerPieceConfigsByQuery(query);
    }

    @Generated
    public AppPaginated<InvcCustomerPieceConfig> findPaginatedCustomerPieceConfigsByQuery(InvcCustomerPieceConfigQuery query) {
        return customerPieceConfigService.findPaginatedCustomerPieceConfigsByQuery(query);
    }

    @Generated
    public long countCustomerPieceConfigsByQuery(InvcCustomerPieceConfigQuery query) {
        return customerPieceConfigService.countCustomerPieceConfigsByQuery(query);
    }

    @Generated
    public boolean existsCustomerPieceConfigsByQuery(InvcCustomerPieceConfigQuery query) {
        return customerPieceConfigService.existsCustomerPieceConfigsByQuery(query);
    }

    @Override

    @Generated
    public boolean isEmptyCustomerPieceConfigsByQuery(InvcCustomerPieceConfigQuery query) {
        return customerPieceConfigService.isEmptyCustomerPieceConfigsByQuery(query);
    }

    @Generated
    public NCreated<InvcCustomerPieceConfig> findOrCreateCustomerPieceConfig(String idOrName) {
        return customerPieceConfigService.findOrCreateCustomerPieceConfig(idOrName);
    }

    @Generated
    public List<InvrProduct> findProductsForSellByQuery(InvrProductQuery query) {
        return customerProductBusiness.findProductsForSellByQuery(query);
    }

    @Generated
    public AppPaginated<InvrProduct> findPaginatedProductsForSellByQuery(InvrProductQuery query) {
        return customerProductBusiness.findPaginatedProductsForSellByQuery(query);
    }
}
