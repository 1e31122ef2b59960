package net.obnevex.protos.modules.files.dal.jpa.repo;

import java.util.UUID;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.dal.jpa.common.JpaAppPermissionsInfoEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JCriteria;
import net.obnevex.protos.core.dal.jpa.repo.JCriterias;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.WithId;
import net.obnevex.protos.core.infra.model.props.AppPropertyCondition;
import net.obnevex.protos.core.infra.model.props.AppPropertyValue;
import net.obnevex.protos.modules.files.dal.api.FsFileInfoRepo;
import net.obnevex.protos.modules.files.dal.jpa.entity.JpaFsFileInfo;
import net.obnevex.protos.modules.files.infra.entity.FsFileInfo;
import net.obnevex.protos.modules.files.infra.model.FsPropsUtils;
import net.obnevex.protos.modules.files.infra.query.FsFileInfoQuery;
import net.obnevex.protos.modules.files.infra.ref.FsFileInfoRef;

import org.springframework.stereotype.Repository;

@Generated
@Repository
@GeneratorKeep
public class JpaFsFileInfoRepo extends JpaAppEntityRepoBase<FsFileInfo, FsFileInfoRef, FsFileInfoQuery, JpaFsFileInfo>
        implements FsFileInfoRepo {
    public JpaFsFileInfoRepo() {
        super(FsFileInfo.class, FsFileInfoRef.class, FsFileInfoQuery.class, JpaFsFileInfo.class);
    }

    @Override
    public <S extends FsFileInfo> S add(S protosEntity) {
        JpaFsFileInfo c = toJpa(protosEntity);
        if (c.getPermissions() == null) {
            c.setPermissions(new JpaAppPermissionsInfoEmbeddable());
        }
        jem.persist(c);
        protosEntity.setId(c.getId());
        return protosEntity;
    }

    private void ensureId(WithId value) {
        if (NBlankable.isBlank(value.getId())) {
            value.setId(UUID.randomUUID().toString());
        }
    }

    @Override
    public <S extends FsFileInfo> S update(S protosEntity) {
        JpaFsFileInfo c = toJpa(protosEntity);
        if (c.getPermissions() == null) {
            c.setPermissions(new JpaAppPermissionsInfoEmbeddable());
        }
        jem.merge(c);
        protosEntity.setId(c.getId());
        return protosEntity;
    }

    private JCriteria createCriteria(
                                     String expr,
                                     AppPropertyCondition cond, JCriterias tools) {
        AppPropertyValue cvalue = cond.getValue();
        Object value = cvalue == null ? null : cvalue.asObject();
        Object ovalue = cond.getOtherValue() == null ? null : cond.getOtherValue().asObject();
        return tools.whereCompare(
                expr,
                cond.getOp(),
                value,
                ovalue
        );
    }

    private static String requireFieldPath(String name) {
        if (name == null || name.isEmpty()) {
            throw new IllegalArgumentException("invalid property name: " + name);
        }
        for (String part : name.split("\\.", -1)) {
            if (part.isEmpty() || !Character.isJavaIdentifierStart(part.charAt(0))) {
                throw new IllegalArgumentException("invalid property name: " + name);
            }
            for (int i = 1; i < part.length(); i++) {
                if (!Character.isJavaIdentifierPart(part.charAt(i))) {
                    throw new IllegalArgumentException("invalid property name: " + name);
                }
            }
        }
        return name;
    }

    private JCriteria createEntriesCriteria(FsFileInfoQuery query,
                                            JCriterias tools) {
        JCriteria criteria = null;

        criteria = tools.and(criteria, tools.whereRefQuerySelector("b.classifier", query.whereClassifier()));
        criteria = tools.and(criteria, tools.whereRefQuerySelector("b.drive", query.whereDrive()));
        if(query.getName()!=null){
            criteria = tools.and(criteria, tools.whereStringQuerySelector("b.name", query.getName()));
        }
        criteria = tools.and(criteria, tools.whereQuerySelector("b.parentPath", query.whereParentPath()));
        criteria = tools.and(criteria, tools.whereQuerySelector("b.fullPath", query.whereFullPath()));
        if(query.getParentId()!=null){
            criteria = tools.and(criteria, tools.whereEq("b.parentId", query.getParentId()));
        }
        if(query.getAncestorId()!=null){
            criteria = tools.and(criteria, tools.whereValueMemberOf(query.getAncestorId(),"b.ancestorIds"));
        }
        if(query.getRoot()!=null){
            criteria = tools.and(criteria, tools.whereEq("b.root", query.getRoot()));
        }

        if (criteria != null) {
            return JCriteria.of("exists (Select b from a.entries b where " + criteria.getQueryString() + ")", criteria.getArgs());
        }
        return null;
    }

    @Override
    public JpaQueryBuilder<FsFileInfo, FsFileInfoRef, FsFileInfoQuery, JpaFsFileInfo> queryBuilder(FsFileInfoQuery q) {
        JpaQueryBuilder<FsFileInfo, FsFileInfoRef, FsFileInfoQuery, JpaFsFileInfo> qb = super.queryBuilder(q);
        JCriterias tools = qb.tools();
        qb.whereCriteria(createEntriesCriteria(q, tools));
        qb.whereCriteria(tools.whereQuerySelector("a.details.id", q.whereDetailsId()));
        qb.whereCriteria(tools.whereQuerySelector("a.content.contentId", q.whereContentId()));

        if (q.getConditions() != null) {
            for (AppPropertyCondition condition : q.getConditions()) {
                if (FsPropsUtils.isSpecialFileField(condition.getName())) {
                    qb.whereCriteria(createCriteria("a." + condition.getName(), condition, tools));
                } else {
                    // non-special fields are matched against the file's property entries
                    JCriteria l = createCriteria("b." + requireFieldPath(condition.getName()), condition, tools);
                    qb.whereCriteria(JCriteria.of("exists (Select b from a.properties b where " + l.getQueryString() + ")", l.getArgs()));
                }
            }
        }
        return qb;
    }
}
