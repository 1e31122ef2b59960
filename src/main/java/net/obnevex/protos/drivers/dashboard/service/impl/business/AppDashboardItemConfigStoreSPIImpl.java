/*
 * Every lookup starts from userQuery, so each method sees only the dashboards of the current
 * principal's user. Item calls find the owning dashboard, edit its live item list through items,
 * and write the whole dashboard back with repo.update. Dashboard calls create it with repo.add in
 * findOrCreate or drop it with repo.deleteById. Returned item lists are copies, but added or
 * updated items are the caller's own objects, stored as given.
 */
package net.obnevex.protos.drivers.dashboard.service.impl.business;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.drivers.dashboard.dal.api.AppDashboardRepo;
import net.obnevex.protos.drivers.dashboard.infra.entity.AppDashboard;
import net.obnevex.protos.drivers.dashboard.infra.query.AppDashboardQuery;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardItemConfig;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardItemConfigs;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardItemRef;
import net.obnevex.protos.extensions.dashboard.service.spi.AppDashboardItemConfigStoreSPI;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Keeps each user's dashboards in AppDashboardRepo: one AppDashboard per user and dashboard id
 * (its module), holding the item configurations.
 */
@Service
public class AppDashboardItemConfigStoreSPIImpl implements AppDashboardItemConfigStoreSPI {

    @Autowired
    private AppDashboardRepo repo;

    /**
     * Scopes each query to the current principal's user.
     */
    private AppDashboardQuery userQuery() {
        return new AppDashboardQuery().whereUser().is(AppPrincipal.of().getUser());
    }

    /**
     * findOrCreate adds a dashboard only when this finds none, which keeps one dashboard per user
     * and id.
     */
    private NOptional<AppDashboard> findDashboard(String dashboardId) {
        return repo.findOneByQuery(userQuery().whereModule().eq(dashboardId));
    }

    /**
     * A ref without a dashboard id is looked up in every dashboard of the user.
     */
    private NOptional<AppDashboard> findDashboardOf(AppDashboardItemRef ref) {
        // A blank dashboard searches all of the user's dashboards; a named one, e.g. "home",
        // searches only that dashboard, as a one-element list, or an empty list when it is
        // missing.
        List<AppDashboard> all = NBlankable.isBlank(ref.getDashboard())
                ? repo.findByQuery(userQuery())
                : findDashboard(ref.getDashboard()).map(List::of).orElse(List.of());
        // The first dashboard, in the order the repo returns them, that holds an item with the
        // ref's id wins.
        for (AppDashboard d : all) {
            if (items(d).stream().anyMatch(x -> Objects.equals(x.getId(), ref.getId()))) {
                return NOptional.of(d);
            }
        }
        // The empty result is named after the item id, which a later get() reports.
        return NOptional.ofNamedEmpty("dashboard item " + ref.getId());
    }

    /**
     * Fixes up the entity in place: a null list is replaced with a stored empty list, and each
     * item's dashboardId is set to the dashboard's module. The live list comes back, so edits to
     * it change the dashboard.
     */
    private List<AppDashboardItemConfig> items(AppDashboard d) {
        if (d.getItems() == null) {
            d.setItems(new ArrayList<>());
        }
        for (AppDashboardItemConfig c : d.getItems()) {
            c.setDashboardId(d.getModule());
        }
        return d.getItems();
    }

    @Override
    public NOptional<AppDashboardItemConfig> findDashboardItemConfig(AppDashboardItemRef entityRef) {
        // findFirst().get() cannot fail here, because findDashboardOf returns only a dashboard
        // that holds an item with this id.
        return findDashboardOf(entityRef).map(d -> items(d).stream()
                .filter(x -> Objects.equals(x.getId(), entityRef.getId())).findFirst().get());
    }

    @Override
    public AppDashboardItemConfig addDashboardItemConfig(AppDashboardItemConfig entity) {
        // findOrCreate adds a missing dashboard first, so get() receives a dashboard in either
        // case.
        AppDashboard d = findOrCreate(entity.getDashboardId()).get();
        // Any id from the caller is replaced, so an add never overwrites an existing item.
        entity.setId(UUID.randomUUID().toString());
        entity.setDashboardId(d.getModule());
        // A missing order puts the item last, e.g. with three items it gets order 3.
        if (entity.getOrder() == null) {
            entity.setOrder(items(d).size());
        }
        items(d).add(entity);
        repo.update(d);
        return entity;
    }

    /**
     * A new dashboard belongs to the current user, with module and name both set to the id and an
     * empty item list, and it is added to the repo at once.
     */
    private NCreated<AppDashboard> findOrCreate(String dashboardId) {
        AppDashboard d = findDashboard(dashboardId).orNull();
        if (d != null) {
            return NCreated.ofExisting(d);
        }
        d = new AppDashboard();
        d.setUser(AppPrincipal.of().getUser());
        d.setModule(dashboardId);
        d.setName(dashboardId);
        d.setItems(new ArrayList<>());
        repo.add(d);
        return NCreated.ofNew(d);
    }

    @Override
    public NCreated<AppDashboardItemConfigs> findOrCreateDashboard(String dashboardId) {
        // The created-or-existing flag carries through map, and the item list is a copy, so
        // changes to it do not reach the dashboard.
        return findOrCreate(dashboardId).map(d -> {
            AppDashboardItemConfigs c = new AppDashboardItemConfigs();
            c.setItems(new ArrayList<>(items(d)));
            return c;
        });
    }

    @Override
    public boolean existsDashboardId(String dashboardId) {
        return findDashboard(dashboardId).isPresent();
    }

    @Override
    public Set<String> findDashboardIds() {
        // LinkedHashSet keeps the repo's order and drops duplicate module values.
        Set<String> all = new LinkedHashSet<>();
        for (AppDashboard d : repo.findByQuery(userQuery())) {
            all.add(d.getModule());
        }
        return all;
    }

    @Override
    public boolean removeDashboard(String dashboardId) {
        AppDashboard d = findDashboard(dashboardId).orNull();
        if (d == null) {
            return false;
        }
        // Deletes the whole dashboard entity, its items included.
        repo.deleteById(d.getId());
        return true;
    }

    @Override
    public boolean removeDashboardItemConfig(AppDashboardItemRef entityRef) {
        // Returns false only when none of the user's dashboards holds the item; otherwise every
        // item with that id is removed and the dashboard is saved.
        AppDashboard d = findDashboardOf(entityRef).orNull();
        if (d == null) {
            return false;
        }
        items(d).removeIf(x -> Objects.equals(x.getId(), entityRef.getId()));
        repo.update(d);
        return true;
    }

    /**
     * Replaces the stored item of the same id; an unknown item is refused.
     */
    @Override
    public void updateDashboardItemConfig(AppDashboardItemConfig entity) {
        // get() throws when no item with this id is found, in the dashboard named by the entity,
        // or in any of the user's dashboards when that name is blank.
        AppDashboard d = findDashboardOf(new AppDashboardItemRef(entity.getId(), entity.getDashboardId())).get();
        List<AppDashboardItemConfig> items = items(d);
        // The given object replaces the match whole, so fields the caller leaves unset overwrite
        // the stored values.
        items.replaceAll(x -> Objects.equals(x.getId(), entity.getId()) ? entity : x);
        repo.update(d);
    }

    @Override
    public List<AppDashboardItemConfig> findDashboardItemConfigs(String dashboardId) {
        // An unknown dashboard gives an empty list and does not create one.
        return findDashboard(dashboardId).map(d -> new ArrayList<>(items(d))).orElse(new ArrayList<>());
    }

    @Override
    public int getSupportLevel() {
        return 1;
    }
}
