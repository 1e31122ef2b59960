package net.obnevex.protos.cms.service.impl.entity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.cms.dal.api.AppPageRepo;
import net.obnevex.protos.cms.infra.entity.AppPage;
import net.obnevex.protos.cms.infra.query.AppPageQuery;
import net.obnevex.protos.cms.infra.ref.AppPageRef;
import net.obnevex.protos.core.infra.decorator.AppEntityService;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorDiscard;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("Cms")
@AppEntityService(entityType = AppPage.class)
public class AppPageService {

    @Autowired
    private AppPageRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    public AppPageService() {
    }

    public AppPage addPage(AppPage value) {
        repo.addWithTrace(value);
        return value;
    }

    public AppPage updatePage(AppPage value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removePage(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findPageById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removePages(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        // make sure every page exists before removing any of them
        for (String id : ids) {
            findPageById(id).get();
        }
        for (String id : ids) {
            result.put(id, removePage(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<AppPageRef> findPageRefByName(String name) {
        return findPageByName(name).map(AppPage::toRef);
    }

    public NOptional<AppPageRef> findPageRefById(String id) {
        return findPageById(id).map(AppPage::toRef);
    }

    public NOptional<AppPage> findPageById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("page"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard(value = "ws")
    public NOptional<AppPage> findPageByRef(AppPageRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("page"));
        }
        return findPageById(ref.getId());
    }

    public NOptional<AppPage> findPageByName(String name) {
        return NOptional.ofNamedSingleton(findPagesByQuery(new AppPageQuery().whereName().is(name)), "page " + name);
    }

    public List<AppPageRef> findPageRefsByQuery(AppPageQuery query) {
        return findPagesByQuery(query).stream().map(AppPage::toRef).collect(Collectors.toList());
    }

    public List<AppPage> findPagesByQuery(AppPageQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<AppPage> findPaginatedPagesByQuery(AppPageQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public NCreated<AppPage> findOrCreatePage(String idOrName) {
        return findPageById(idOrName)
                .orElseGetOptionalFrom(()->findPageByName(idOrName))
                .map(NCreated::ofExisting)
                .orElseGet(() -> {
                    AppPage item = new AppPage();
                    item.setName(idOrName);
                    item.setShortName(idOrName);
                    addPage(item);
                    return NCreated.ofNew(item);
                });
    }
}
