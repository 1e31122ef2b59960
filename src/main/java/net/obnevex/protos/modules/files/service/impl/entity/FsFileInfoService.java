package net.obnevex.protos.modules.files.service.impl.entity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppEntityService;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorDiscard;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.modules.files.dal.api.FsFileInfoRepo;
import net.obnevex.protos.modules.files.infra.entity.FsFileInfo;
import net.obnevex.protos.modules.files.infra.query.FsFileInfoQuery;
import net.obnevex.protos.modules.files.infra.ref.FsFileInfoRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("Files")
@AppEntityService(entityType = FsFileInfo.class)
public class FsFileInfoService {
    @Autowired
    private FsFileInfoRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    public FsFileInfoService() {
    }

    public FsFileInfo addFsFileInfo(FsFileInfo value) {
        repo.addWithTrace(value);
        return value;
    }

    public FsFileInfo updateFsFileInfo(FsFileInfo value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeFsFileInfo(String id,RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findFsFileInfoById(id).get(),removeStrategy,repo);
    }

    public Map<String,Boolean> removeFsFileInfos(String[] ids){
        Map<String,Boolean> result=new LinkedHashMap<>();

        // check if all exist
        for (String id : ids) {
            findFsFileInfoById(id).get();
        }
        for (String id : ids) {
            result.put(id,removeFsFileInfo(id,RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<FsFileInfoRef> findFsFileInfoRefByName(String name) {
        return findFsFileInfoByName(name).map(FsFileInfo::toRef);
    }

    public NOptional<FsFileInfoRef> findFsFileInfoRefById(String id) {
        return findFsFileInfoById(id).map(FsFileInfo::toRef);
    }

    public NOptional<FsFileInfo> findFsFileInfoById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("fsFileInfo"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<FsFileInfo> findFsFileInfoByRef(FsFileInfoRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("fsFileInfo"));
        }
        return findFsFileInfoById(ref.getId());
    }

    public NOptional<FsFileInfo> findFsFileInfoByName(String name) {
        return NOptional.ofNamedSingleton(findFsFileInfosByQuery(new FsFileInfoQuery()
                .whereName().is(name)), "fsFileInfo " + name);
    }

    public List<FsFileInfoRef> findFsFileInfoRefsByQuery(FsFileInfoQuery query) {
        return findFsFileInfosByQuery(query).stream().map(FsFileInfo::toRef).collect(Collectors.toList());
    }
    public List<FsFileInfo> findFsFileInfosByQuery(FsFileInfoQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<FsFileInfo> findPaginatedFsFileInfosByQuery(FsFileInfoQuery query) {
        return repo.findPaginatedByQuery(query);
    }
}
