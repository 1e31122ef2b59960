/*
 * Exposes the invoices module's operations by forwarding each call to one of five injected
 * collaborators: one service each for payment methods, piece statuses and payment statuses, a
 * configuration service, and a business helper. No method here holds state, checks its arguments
 * or changes a result; each returns exactly what its collaborator returns. Behaviour on null,
 * missing or duplicate input is therefore decided by those services. The demo seeding code calls
 * back through this facade to list and add methods and statuses.
 */
package net.obnevex.protos.invoices.service.impl;

import java.util.List;
import java.util.Map;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppModule;
import net.obnevex.protos.core.infra.decorator.PulledUp;
import net.obnevex.protos.core.infra.model.AppModuleType;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.invoices.infra.entity.InvcPaymentMethod;
import net.obnevex.protos.invoices.infra.entity.InvcPaymentStatus;
import net.obnevex.protos.invoices.infra.entity.InvcPieceStatus;
import net.obnevex.protos.invoices.infra.model.InvcInvoicesConfigModel;
import net.obnevex.protos.invoices.infra.model.InvcPaymentMethodType;
import net.obnevex.protos.invoices.infra.model.InvcPaymentStatusType;
import net.obnevex.protos.invoices.infra.model.InvcPieceStatusType;
import net.obnevex.protos.invoices.infra.query.InvcPaymentMethodQuery;
import net.obnevex.protos.invoices.infra.query.InvcPaymentStatusQuery;
import net.obnevex.protos.invoices.infra.query.InvcPieceStatusQuery;
import net.obnevex.protos.invoices.infra.ref.InvcPaymentMethodRef;
import net.obnevex.protos.invoices.infra.ref.InvcPaymentStatusRef;
import net.obnevex.protos.invoices.infra.ref.InvcPieceStatusRef;
import net.obnevex.protos.invoices.service.api.InvcInvoicesModule;
import net.obnevex.protos.invoices.service.impl.business.InvcPieceBusiness;
import net.obnevex.protos.invoices.service.impl.entity.InvcInvoicesConfigModuleService;
import net.obnevex.protos.invoices.service.impl.entity.InvcPaymentMethodService;
import net.obnevex.protos.invoices.service.impl.entity.InvcPaymentStatusService;
import net.obnevex.protos.invoices.service.impl.entity.InvcPieceStatusService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;

@AppModule(name = "Invoices", moduleType = AppModuleType.UNIT, dependencies = {
        "Institutions",
        "Identities",
        "Taxes",
        "Banks"
})
@PulledUp
public class InvcInvoicesModuleImpl implements InvcInvoicesModule {

    // Backs every payment-method method below. Because it is injected by field, it stays null if
    // the class is built with new outside the Spring container.
    @Autowired
    private InvcPaymentMethodService paymentMethodService;
    // @Lazy makes Spring inject a proxy that resolves the real piece-status service on the first
    // method call. This module can therefore be created before that service is ready, and a
    // resolution failure shows up on the first piece-status call rather than at startup.
    @Lazy
    @Autowired
    private InvcPieceStatusService pieceStatusService;
    // Serves all payment-status calls. The findStatusType path reaches a payment-status service
    // again, separately, through pieceBusiness.
    @Autowired
    private InvcPaymentStatusService invcPaymentStatusService;
    // Used only by the two module-configuration methods near the end.
    @Autowired
    private InvcInvoicesConfigModuleService configModuleService;
    // Used only by findStatusType.
    @Autowired
    private InvcPieceBusiness pieceBusiness;


    // From here to findOrCreatePaymentMethod, each method passes its arguments unchanged to
    // paymentMethodService and returns the service's value as is.
    @Override
    public InvcPaymentMethod addPaymentMethod(InvcPaymentMethod value){

        return paymentMethodService.addPaymentMethod(value);
    }

    public InvcPaymentMethod updatePaymentMethod(InvcPaymentMethod value){

        return paymentMethodService.updatePaymentMethod(value);
    }

    // The removal strategy is handed on untouched; what the boolean result means on an unknown id
    // is the service's decision.
    public boolean removePaymentMethod(String id, RemoveStrategy removeStrategy){

        return paymentMethodService.removePaymentMethod(id,removeStrategy);
    }

    // Bulk removal returns the service's map from string to boolean without filtering or
    // reordering it.
    public Map<String, Boolean> removePaymentMethods(String[] ids){

        return paymentMethodService.removePaymentMethods(ids);
    }

    public NOptional<InvcPaymentMethodRef> findPaymentMethodRefByName(String name){

        return paymentMethodService.findPaymentMethodRefByName(name);
    }

    public NOptional<InvcPaymentMethodRef> findPaymentMethodRefById(String id){

        return paymentMethodService.findPaymentMethodRefById(id);
    }

    public NOptional<InvcPaymentMethod> findPaymentMethodById(String id){

        return paymentMethodService.findPaymentMethodById(id);
    }

    public NOptional<InvcPaymentMethod> findPaymentMethodByRef(InvcPaymentMethodRef ref){

        return paymentMethodService.findPaymentMethodByRef(ref);
    }

    public NOptional<InvcPaymentMethod> findPaymentMethodByName(String name){

        return paymentMethodService.findPaymentMethodByName(name);
    }

    public List<InvcPaymentMethodRef> findPaymentMethodRefsByQuery(InvcPaymentMethodQuery query){

        return paymentMethodService.findPaymentMethodRefsByQuery(query);
    }

    @Override
    public List<InvcPaymentMethod> findPaymentMethodsByQuery(InvcPaymentMethodQuery query){

        return paymentMethodService.findPaymentMethodsByQuery(query);
    }

    // Same query type as the list and ref variants, but the result is wrapped in AppPaginated by
    // the service.
    public AppPaginated<InvcPaymentMethod> findPaginatedPaymentMethodsByQuery(InvcPaymentMethodQuery query){

        return paymentMethodService.findPaginatedPaymentMethodsByQuery(query);
    }

    // Both the id-or-name string and the type go to the service. How a match is made and what a
    // created entry contains are up to the service, and its NCreated wrapper is returned
    // unchanged.
    public NCreated<InvcPaymentMethod> findOrCreatePaymentMethod(String idOrName, InvcPaymentMethodType value){

        return paymentMethodService.findOrCreatePaymentMethod(idOrName,value);
    }

    // First use of the lazy pieceStatusService proxy happens in one of these piece-status methods,
    // which then resolves the real bean. All of them delegate the same way as the payment-method
    // group.
    @Override
    public InvcPieceStatus addPieceStatus(InvcPieceStatus value){

        return pieceStatusService.addPieceStatus(value);
    }

    public InvcPieceStatus updatePieceStatus(InvcPieceStatus value){

        return pieceStatusService.updatePieceStatus(value);
    }

    public boolean removePieceStatus(String id, RemoveStrategy removeStrategy){

        return pieceStatusService.removePieceStatus(id,removeStrategy);
    }

    public Map<String, Boolean> removePieceStatuses(String[] ids){

        return pieceStatusService.removePieceStatuses(ids);
    }

    public NOptional<InvcPieceStatusRef> findPieceStatusRefByName(String name){

        return pieceStatusService.findPieceStatusRefByName(name);
    }

    public NOptional<InvcPieceStatusRef> findPieceStatusRefById(String id){

        return pieceStatusService.findPieceStatusRefById(id);
    }

    public NOptional<InvcPieceStatus> findPieceStatusById(String id){

        return pieceStatusService.findPieceStatusById(id);
    }

    public NOptional<InvcPieceStatus> findPieceStatusByRef(InvcPieceStatusRef ref){

        return pieceStatusService.findPieceStatusByRef(ref);
    }

    public NOptional<InvcPieceStatus> findPieceStatusByName(String name){

        return pieceStatusService.findPieceStatusByName(name);
    }

    public List<InvcPieceStatusRef> findPieceStatusRefsByQuery(InvcPieceStatusQuery query){

        return pieceStatusService.findPieceStatusRefsByQuery(query);
    }

    @Override
    public List<InvcPieceStatus> findPieceStatusesByQuery(InvcPieceStatusQuery query){

        return pieceStatusService.findPieceStatusesByQuery(query);
    }

    // Paginated counterpart of findPieceStatusesByQuery, built from the same query object.
    public AppPaginated<InvcPieceStatus> findPaginatedPieceStatusesByQuery(InvcPieceStatusQuery query){

        return pieceStatusService.findPaginatedPieceStatusesByQuery(query);
    }

    public NCreated<InvcPieceStatus> findOrCreatePieceStatus(String idOrName, InvcPieceStatusType value){

        return pieceStatusService.findOrCreatePieceStatus(idOrName,value);
    }

    // Payment-status operations, each forwarded unchanged to invcPaymentStatusService.
    @Override
    public InvcPaymentStatus addPaymentStatus(InvcPaymentStatus value){

        return invcPaymentStatusService.addPaymentStatus(value);
    }

    public InvcPaymentStatus updatePaymentStatus(InvcPaymentStatus value){

        return invcPaymentStatusService.updatePaymentStatus(value);
    }

    public boolean removePaymentStatus(String id, RemoveStrategy removeStrategy){

        return invcPaymentStatusService.removePaymentStatus(id,removeStrategy);
    }

    public Map<String, Boolean> removePaymentStatuses(String[] ids){

        return invcPaymentStatusService.removePaymentStatuses(ids);
    }

    public NOptional<InvcPaymentStatusRef> findPaymentStatusRefByName(String name){

        return invcPaymentStatusService.findPaymentStatusRefByName(name);
    }

    public NOptional<InvcPaymentStatusRef> findPaymentStatusRefById(String id){

        return invcPaymentStatusService.findPaymentStatusRefById(id);
    }

    public NOptional<InvcPaymentStatus> findPaymentStatusById(String id){

        return invcPaymentStatusService.findPaymentStatusById(id);
    }

    public NOptional<InvcPaymentStatus> findPaymentStatusByRef(InvcPaymentStatusRef ref){

        return invcPaymentStatusService.findPaymentStatusByRef(ref);
    }

    public NOptional<InvcPaymentStatus> findPaymentStatusByName(String name){

        return invcPaymentStatusService.findPaymentStatusByName(name);
    }

    public List<InvcPaymentStatusRef> findPaymentStatusRefsByQuery(InvcPaymentStatusQuery query){

        return invcPaymentStatusService.findPaymentStatusRefsByQuery(query);
    }

    // The demo seeding code calls this with an unfilled query and adds payment statuses only when
    // the returned list is empty.
    @Override
    public List<InvcPaymentStatus> findPaymentStatusByQuery(InvcPaymentStatusQuery query){

        return invcPaymentStatusService.findPaymentStatusByQuery(query);
    }

    public AppPaginated<InvcPaymentStatus> findPaginatedPaymentStatusByQuery(InvcPaymentStatusQuery query){

        return invcPaymentStatusService.findPaginatedPaymentStatusByQuery(query);
    }

    public NCreated<InvcPaymentStatus> findOrCreatePaymentStatus(String idOrName, InvcPaymentStatusType value){

        return invcPaymentStatusService.findOrCreatePaymentStatus(idOrName,value);
    }

    // Returns whatever model the config service hands back after the update, not necessarily the
    // instance passed in.
    public InvcInvoicesConfigModel updateModuleConfig(InvcInvoicesConfigModel value){
        return configModuleService.updateModuleConfig(value);
    }

    public InvcInvoicesConfigModel findModuleConfig(){
        return configModuleService.findModuleConfig();
    }

    // Routed through pieceBusiness rather than the status service directly. A null ref gives an
    // empty named result, and any other ref is looked up and mapped to its status's type.
    public NOptional<InvcPaymentStatusType> findStatusType(InvcPaymentStatusRef ref) {
        return pieceBusiness.findStatusType(ref);
    }
}
