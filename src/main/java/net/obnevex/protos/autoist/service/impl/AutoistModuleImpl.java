/*
 * Exposes the Autoist module's control operations by forwarding each call, with its arguments
 * unchanged, to the injected AutoistControlService and returning that service's result. The class
 * keeps no state of its own beyond that one service reference, so every rule about controls is
 * enforced in the service. The class-level annotations register it as a Spring service and
 * describe the module to the application: its name, its MAIN type and the other modules it names
 * as dependencies.
 */
package net.obnevex.protos.autoist.service.impl;

import java.util.List;
import java.util.Map;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.autoist.infra.entity.AutoistControl;
import net.obnevex.protos.autoist.infra.query.AutoistControlQuery;
import net.obnevex.protos.autoist.infra.ref.AutoistControlRef;
import net.obnevex.protos.autoist.service.api.AutoistModule;
import net.obnevex.protos.autoist.service.impl.entity.AutoistControlService;
import net.obnevex.protos.core.infra.decorator.AppModule;
import net.obnevex.protos.core.infra.decorator.PulledUp;
import net.obnevex.protos.core.infra.model.AppModuleType;
import net.obnevex.protos.core.infra.model.AppTreeNode;
import net.obnevex.protos.core.infra.model.RemoveStrategy;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The dependencies are given as plain module-name strings, so each one must match the name another
 * module declares for itself.
 */
@Service
@AppModule(name = "Autoist", moduleType = AppModuleType.MAIN, dependencies = {
        "Suppliers",
        "SupplierInvoices",
        "Customers",
        "Users",
        "Identities",
        "UserIdentities",
        "Banks",
        "FncPeriods",
        "Taxes",
        "FncTransactions",
        "Products",
        "Files",
        "Institutions",
        "Locations",
        "Expenses",
        "Currencies",
})
@PulledUp
public class AutoistModuleImpl implements AutoistModule {
    // This is the only collaborator in the class, and every method below delegates to it.
    @Autowired
    private AutoistControlService controlService;

    @Override
    public AutoistControl addControl(AutoistControl value) {
        return controlService.addControl(value);
    }

    @Override
    public AutoistControl updateControl(AutoistControl value) {
        return controlService.updateControl(value);
    }

    // The removal strategy is passed through as given, and the boolean result comes straight from
    // the service.
    @Override
    public boolean removeControl(String id, RemoveStrategy removeStrategy) {
        return controlService.removeControl(id, removeStrategy);
    }

    // Unlike the single removal, this takes no strategy and returns a map from ids to booleans
    // built by the service.
    @Override
    public Map<String, Boolean> removeControls(String[] ids) {
        return controlService.removeControls(ids);
    }

    @Override
    public NOptional<AutoistControlRef> findControlRefByName(String name) {
        return controlService.findControlRefByName(name);
    }

    @Override
    public NOptional<AutoistControlRef> findControlRefById(String id) {
        return controlService.findControlRefById(id);
    }

    @Override
    public NOptional<AutoistControl> findControlById(String id) {
        return controlService.findControlById(id);
    }

    @Override
    public NOptional<AutoistControl> findControlByRef(AutoistControlRef ref) {
        return controlService.findControlByRef(ref);
    }

    @Override
    public NOptional<AutoistControl> findControlByName(String name) {
        return controlService.findControlByName(name);
    }

    @Override
    public NOptional<AutoistControl> findControlByShortName(String name) {
        return controlService.findControlByShortName(name);
    }

    @Override
    public List<AutoistControlRef> findControlRefsByQuery(AutoistControlQuery query) {
        return controlService.findControlRefsByQuery(query);
    }

    @Override
    public List<AutoistControl> findControlsByQuery(AutoistControlQuery query) {
        return controlService.findControlsByQuery(query);
    }

    // The single argument can be either an id or a name, and the service decides which one it is.
    @Override
    public NCreated<AutoistControl> findOrCreateControl(String idOrName) {
        return controlService.findOrCreateControl(idOrName);
    }

    @Override
    public NOptional<AppTreeNode<AutoistControl>> findControlNode(String id) {
        return controlService.findControlNode(id);
    }

    // This method and findControlRefsTreeByQuery have nearly the same names and the same
    // signature, but each forwards to its own same-named service method.
    @Override
    public List<AppTreeNode<AutoistControlRef>> findControlsRefsTreeByQuery(AutoistControlQuery query) {
        return controlService.findControlsRefsTreeByQuery(query);
    }

    @Override
    public List<AppTreeNode<AutoistControl>> findControlsTreeByQuery(AutoistControlQuery query) {
        return controlService.findControlsTreeByQuery(query);
    }

    @Override
    public List<AppTreeNode<AutoistControlRef>> findControlRefsTreeByQuery(AutoistControlQuery query) {
        return controlService.findControlRefsTreeByQuery(query);
    }
}
