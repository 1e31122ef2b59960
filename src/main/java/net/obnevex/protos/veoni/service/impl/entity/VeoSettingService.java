/*
 * Spring service for settings records that stores through the injected repository and removes
 * through the shared entity manager with a trace. Its id lookup returns some setting for any
 * non-blank id, and every method built on it inherits that: refs, by-ref lookup, removal and
 * find-or-create. The query, name and short-name lookups go to the repository and return lists, a
 * single optional or a paginated page.
 */
package net.obnevex.protos.veoni.service.impl.entity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppEntityService;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.GeneratorDiscard;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.veoni.dal.api.VeoSettingRepo;
import net.obnevex.protos.veoni.infra.entity.VeoSetting;
import net.obnevex.protos.veoni.infra.query.VeoSettingQuery;
import net.obnevex.protos.veoni.infra.ref.VeoSettingRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@ForModule("FleetViewManager")
@AppEntityService(entityType = VeoSetting.class)
public class VeoSettingService {

    @Autowired
    private VeoSettingRepo repo;

    @Autowired
    private AppEntityManager entityManager;

    public VeoSetting addSetting(VeoSetting value) {
        // The argument is returned as-is after the repository records it.
        repo.addWithTrace(value);
        return value;
    }

    public VeoSetting updateSetting(VeoSetting value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeSetting(String id, RemoveStrategy removeStrategy) {
        // For a non-blank id this passes whatever the id lookup produced, which can be the unsaved
        // default instance when no setting is stored.
        return entityManager.removeWithTrace(findSettingById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeSettings(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        // make sure every id exists before removing any of them
        for (String id : ids) {
            // Only a blank id can make this fail, since the id lookup is empty for blank input
            // alone.
            findSettingById(id).get();
        }
        for (String id : ids) {
            // A repeated id keeps its first result and is not removed twice; the map keeps input
            // order.
            result.computeIfAbsent(id, k -> removeSetting(k, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<VeoSettingRef> findSettingRefByName(String name) {
        return findSettingByName(name).map(VeoSetting::toRef);
    }

    public NOptional<VeoSettingRef> findSettingRefById(String id) {
        return findSettingById(id).map(VeoSetting::toRef);
    }

    public NOptional<VeoSetting> findSettingById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("Setting"));
        }
        // settings are a single record: any non-blank id yields the first one, or a fresh default
        List<VeoSetting> settings = repo.findByQuery(new VeoSettingQuery());
        if (settings.isEmpty()) {
            // The default instance is not written anywhere by this method.
            return NOptional.of(new VeoSetting());
        }
        // With several stored records, the repository's ordering decides which one is returned.
        return NOptional.of(settings.get(0));
    }

    public NOptional<VeoSetting> findSettingByQuery(VeoSettingQuery query) {
        return repo.findOneByQuery(query);
    }

    @GeneratorDiscard("ws")
    public NOptional<VeoSetting> findSettingByRef(VeoSettingRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("Setting"));
        }
        // The id inside the ref is passed through, so any non-blank ref id resolves the same way
        // as a plain id.
        return findSettingById(ref.getId());
    }

    public NOptional<VeoSetting> findSettingByName(String name) {
        // The label given here is the one that ofNamedSingleton attaches to the result.
        return NOptional.ofNamedSingleton(findSettingsByQuery(new VeoSettingQuery().whereName().is(name)),
                "Setting " + name);
    }

    public NOptional<VeoSetting> findSettingByShortName(String name) {
        return NOptional.ofNamedSingleton(findSettingsByQuery(new VeoSettingQuery().whereShortName().is(name)),
                "Setting " + name);
    }

    public List<VeoSettingRef> findSettingRefsByQuery(VeoSettingQuery query) {
        return findSettingsByQuery(query)
                .stream()
                .map(VeoSetting::toRef).collect(Collectors.toList());
    }

    public List<VeoSetting> findSettingsByQuery(VeoSettingQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<VeoSetting> findPaginatedSettingsByQuery(VeoSettingQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public NCreated<VeoSetting> findOrCreateSetting(String idOrName) {
        // The id lookup is non-empty for any non-blank input, so the short-name lookup and the
        // insert run only for a blank idOrName. For "cfg", the stored or default setting comes
        // back marked as existing.
        return findSettingById(idOrName).orElseGetOptionalFrom(() -> findSettingByShortName(idOrName))
                .map(NCreated::ofExisting)
                .orElseGet(() -> {
                    VeoSetting item = new VeoSetting();
                    item.setName(idOrName);
                    item.setShortName(idOrName);
                    addSetting(item);
                    return NCreated.ofNew(item);
                });
    }

}
