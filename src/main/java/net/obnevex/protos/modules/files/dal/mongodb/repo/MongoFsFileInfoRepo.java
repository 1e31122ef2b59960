package net.obnevex.protos.modules.files.dal.mongodb.repo;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NAssert;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoHelper;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.model.props.AppPropertyCondition;
import net.obnevex.protos.core.infra.model.props.AppPropertyValue;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.modules.files.dal.api.FsFileInfoRepo;
import net.obnevex.protos.modules.files.dal.mongodb.entity.MongoFsFileInfo;
import net.obnevex.protos.modules.files.infra.entity.FsFileInfo;
import net.obnevex.protos.modules.files.infra.model.FsPropsUtils;
import net.obnevex.protos.modules.files.infra.query.FsFileInfoQuery;
import net.obnevex.protos.modules.files.infra.ref.FsFileInfoRef;

import org.springframework.data.domain.Pageable;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.data.support.PageableExecutionUtils;
import org.springframework.stereotype.Repository;

@Repository
@Generated
@GeneratorKeep
public class MongoFsFileInfoRepo extends MongoRepoBase<FsFileInfo, FsFileInfoRef, FsFileInfoQuery, MongoFsFileInfo>
        implements FsFileInfoRepo {
    public MongoFsFileInfoRepo() {
        super(FsFileInfo.class, FsFileInfoRef.class, FsFileInfoQuery.class, MongoFsFileInfo.class);
    }

    private Criteria createCriteria(String expr, AppPropertyCondition cond) {
        AppPropertyValue cvalue = cond.getValue();
        Object value = cvalue == null ? null : cvalue.asObject();
        Object ovalue = cond.getOtherValue() == null ? null : cond.getOtherValue().asObject();
        switch (cond.getOp()) {
            case EQ: {
                return Criteria.where(expr).is(value);
            }
            case NE: {
                return Criteria.where(expr).ne(value);
            }
            case LT: {
                return Criteria.where(expr).lt(value);
            }
            case GT: {
                return Criteria.where(expr).gt(value);
            }
            case LTE: {
                return Criteria.where(expr).lte(value);
            }
            case GTE: {
                return Criteria.where(expr).gte(value);
            }
            case BETWEEN: {
                return MongoRepoHelper.and(
                        Criteria.where(expr).gte(value),
                        Criteria.where(expr).lte(ovalue)
                );
            }
        }
        return Criteria.where(expr).is(value);
    }

    // criteria applied to each element of the "entries" array; null when nothing is constrained
    public Criteria _createEntriesCriteria(FsFileInfoQuery query) {
        Criteria criteria = null;
        criteria = MongoRepoHelper.and(criteria, MongoRepoHelper.whereContainsRef(
                "classifier", query.whereClassifier()
        ));
        criteria = MongoRepoHelper.and(criteria, MongoRepoHelper.whereContainsRef(
                "drive", query.whereDrive()
        ));
        if (query.getName() != null) {
            criteria = MongoRepoHelper.and(criteria, MongoRepoHelper.whereStringSelector(
                    "name", query.getName()
            ));
        }
        criteria = MongoRepoHelper.and(criteria, MongoRepoHelper.whereQuerySelector(
                Criteria.where("parentPath"), query.whereParentPath()
        ));
        criteria = MongoRepoHelper.and(criteria, MongoRepoHelper.whereQuerySelector(
                Criteria.where("fullPath"), query.whereFullPath()
        ));
        if (query.getParentId() != null) {
            criteria = MongoRepoHelper.and(criteria, Criteria.where("parentId").is(query.getParentId()));
        }
        if (query.getAncestorId() != null) {
            criteria = MongoRepoHelper.and(criteria, Criteria.where("ancestorIds").is(query.getAncestorId()));
        }
        if (query.getRoot() != null) {
            criteria = MongoRepoHelper.and(criteria, Criteria.where("root").is(query.getRoot()));
        }
        return criteria;
    }


    @Override
    public long countByQuery(FsFileInfoQuery query) {
        if (query == null) {
            query = new FsFileInfoQuery();
        }
        if (query.isNever()) {
            return 0;
        }
        Query q = toQuery(query);
        return mongoTemplate.count(q.skip(0).limit(0), MongoFsFileInfo.class);
    }

    @Override
    public List<FsFileInfoRef> findRefsByQuery(FsFileInfoQuery qq) {
        if (qq == null) {
            qq = new FsFileInfoQuery();
        }
        if (qq.isNever()) {
            return new ArrayList<>();
        }
        Query q = toQuery(qq);
        q.fields().include("_id", "id", "name", "shortName", "longNameName", "photo");
        Pageable pageable = MongoRepoHelper.createPageable(q.getLimit(), q.getSkip());

        return PageableExecutionUtils.getPage(
                mongoTemplate.find(q, MongoFsFileInfo.class),
                pageable,
                () -> mongoTemplate.count(q.skip(0).limit(0), MongoFsFileInfo.class)
        ).getContent().stream().map(x -> globalTypeMapperRepository.mapToType(x, FsFileInfoRef.class)).collect(Collectors.toList());

    }

    @Override
    public List<FsFileInfo> findByQuery(FsFileInfoQuery query) {
        if (query == null) {
            query = new FsFileInfoQuery();
        }
        if (query.isNever()) {
            return new ArrayList<>();
        }
        Query q = toQuery(query);
        return MongoRepoHelper.getPageContent(mongoTemplate, query, q, MongoFsFileInfo.class)
                .stream().map(x -> globalTypeMapperRepository.mapToType(x, FsFileInfo.class)).collect(Collectors.toList());
    }


    public Query toQuery(FsFileInfoQuery q) {
        if (q == null) {
            q = new FsFileInfoQuery();
        }
        // queries are always scoped to the current principal's tenant
        q.setTenant(AppPrincipal.of().getTenant());
        NAssert.requireNamedNonNull(q.getTenant(), "tenant");
        Criteria criteria = Criteria.where("tenant").is(q.getTenant())
                ;

        Criteria entriesCriteria = _createEntriesCriteria(q);
        if (entriesCriteria != null) {
            criteria = MongoRepoHelper.and(criteria, Criteria.where("entries").elemMatch(entriesCriteria));
        }
        criteria = MongoRepoHelper.and(criteria, MongoRepoHelper.whereQuerySelector(Criteria.where("details.id"), q.whereDetailsId()));
        criteria = MongoRepoHelper.and(criteria, MongoRepoHelper.whereQuerySelector(Criteria.where("_id"), q.whereId()));
        criteria = MongoRepoHelper.and(criteria, MongoRepoHelper.whereQuerySelector(Criteria.where("content.contentId"), q.whereContentId()))
        ;

        if (q.getConditions() != null) {
            for (AppPropertyCondition condition : q.getConditions()) {
                if (FsPropsUtils.isSpecialFileField(condition.getName())) {
                    criteria = MongoRepoHelper.and(criteria, createCriteria(condition.getName(), condition));
                } else {
                    criteria = MongoRepoHelper.and(criteria, createCriteria("properties." + condition.getName(), condition));
                }
            }
        }

        return new Query(criteria);
    }

}
