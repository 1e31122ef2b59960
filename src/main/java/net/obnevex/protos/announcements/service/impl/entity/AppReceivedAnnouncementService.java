package net.obnevex.protos.announcements.service.impl.entity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.announcements.dal.api.AppReceivedAnnouncementRepo;
import net.obnevex.protos.announcements.infra.entity.AppReceivedAnnouncement;
import net.obnevex.protos.announcements.infra.query.AppReceivedAnnouncementQuery;
import net.obnevex.protos.announcements.infra.ref.AppReceivedAnnouncementRef;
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

@Service
@ForModule("Announcements")
@Generated
@AppEntityService(entityType = AppReceivedAnnouncement.class)
public class AppReceivedAnnouncementService {
    @Autowired
    private AppReceivedAnnouncementRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    public AppReceivedAnnouncement addReceivedAnnouncement(AppReceivedAnnouncement value) {
        repo.addWithTrace(value);
        return value;
    }

    public AppReceivedAnnouncement updateReceivedAnnouncement(AppReceivedAnnouncement value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeReceivedAnnouncement(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(
                findReceivedAnnouncementById(id).get(),
                removeStrategy
                , repo
        );
    }

    public Map<String, Boolean> removeReceivedAnnouncements(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        // make sure every id exists before removing any of them
        for (String id : ids) {
            findReceivedAnnouncementById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeReceivedAnnouncement(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<AppReceivedAnnouncementRef> findReceivedAnnouncementRefByName(String name) {
        return findReceivedAnnouncementByName(name).map(AppReceivedAnnouncement::toRef);
    }

    public NOptional<AppReceivedAnnouncementRef> findReceivedAnnouncementRefById(String id) {
        return findReceivedAnnouncementById(id).map(AppReceivedAnnouncement::toRef);
    }

    public NOptional<AppReceivedAnnouncement> findReceivedAnnouncementById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("receivedAnnouncement"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard(value = "ws")
    public NOptional<AppReceivedAnnouncement> findReceivedAnnouncementByRef(AppReceivedAnnouncementRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("receivedAnnouncement"));
        }
        return findReceivedAnnouncementById(ref.getId());
    }

    public NOptional<AppReceivedAnnouncement> findReceivedAnnouncementByName(String name) {
        return NOptional.ofNamedSingleton(findReceivedAnnouncementsByQuery(
                        new AppReceivedAnnouncementQuery()
                                .whereName().is(name)
                ),
                "receivedAnnouncement " + name)
                ;
    }

    public List<AppReceivedAnnouncementRef> findReceivedAnnouncementRefsByQuery(AppReceivedAnnouncementQuery query) {
        return findReceivedAnnouncementsByQuery(query).stream().map(AppReceivedAnnouncement::toRef).collect(Collectors.toList());
    }

    public List<AppReceivedAnnouncement> findReceivedAnnouncementsByQuery(AppReceivedAnnouncementQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<AppReceivedAnnouncement> findPaginatedReceivedAnnouncementsByQuery(AppReceivedAnnouncementQuery query) {
        return repo.findPaginatedByQuery(query);
    }
}
