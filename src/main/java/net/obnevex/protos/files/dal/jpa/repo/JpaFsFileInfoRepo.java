package net.obnevex.protos.files.dal.jpa.repo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NCollectionDiff;
import net.obnevex.nuts.util.NCollectionDiffChange;
import net.obnevex.protos.core.dal.jpa.common.JpaAppPermissionInfoEntity;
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
import net.obnevex.protos.files.dal.api.FsFileInfoRepo;
import net.obnevex.protos.files.dal.jpa.entity.JpaFsFileEntity;
import net.obnevex.protos.files.dal.jpa.entity.JpaFsFileInfo;
import net.obnevex.protos.files.infra.entity.FsFileInfo;
import net.obnevex.protos.files.infra.model.FsPropsUtils;
import net.obnevex.protos.files.infra.query.FsFileInfoQuery;
import net.obnevex.protos.files.infra.ref.FsFileInfoRef;

import org.springframework.stereotype.Repository;

@Generated
@Repository
@GeneratorKeep
public class JpaFsFileInfoRepo extends JpaAppEntityRepoBase<FsFileInfo, FsFileInfoRef, FsFileInfoQuery, JpaFsFileInfo>  implements FsFileInfoRepo {
    public JpaFsFileInfoRepo() {
        super(FsFileInfo.class, FsFileInfoRef.class, FsFileInfoQuery.class,JpaFsFileInfo.class);
    }

    @Override
    public <S extends FsFileInfo> S add(S e) {
        JpaFsFileInfo c=(JpaFsFileInfo) toJpa(e);
        List<JpaFsFileEntity> entries = c.getEntries();
        for (JpaFsFileEntity entry : entries) {
            ensureId(entry);
            jem.persist(entry);
        }
        if(c.getPermissions()==null) {
            c.setPermissions(new JpaAppPermissionsInfoEmbeddable());
        }
        if(c.getPermissions().getReadPermission()!=null){
            ensureId(c.getPermissions().getReadPermission());
        }
        if(c.getPermissions().getWritePermission()!=null){
            ensureId(c.getPermissions().getWritePermission());
        }
        if(c.getPermissions().getOtherPermissions()!=null) {
            for (JpaAppPermissionInfoEntity value : c.getPermissions().getOtherPermissions().values()) {
                ensureId(value);
            }
        }
        jem.persist(c);
        e.setId(c.getId());
        return e;
    }

    private void ensureId(WithId value) {
        if(NBlankable.isBlank(value.getId())){
            value.setId(UUID.randomUUID().toString());
        }
    }

    @Override
    public <S extends FsFileInfo> S update(S e) {
        JpaFsFileInfo c=(JpaFsFileInfo) toJpa(e);
        JpaFsFileInfo old=jem.find(JpaFsFileInfo.class,c.getId());
        NCollectionDiff<JpaFsFileEntity> diffs = NCollectionDiff.of(old.getEntries(), c.getEntries()).setIdResolver(JpaFsFileEntity::getFullPath).diff();
        List<JpaFsFileEntity> newVals=new ArrayList();
        for (Iterator iterator = diffs.iterator(); iterator.hasNext();) {
            NCollectionDiffChange<JpaFsFileEntity> r = (NCollectionDiffChange<JpaFsFileEntity>) iterator.next();
            switch (r.getMode()){
                case REMOVED:{
                    jem.remove(r.getOldValue());
                    break;
                }
                case ADDED:{
                    ensureId(r.getNewValue());
                    jem.persist(r.getNewValue());
                    newVals.add(r.getNewValue());
                    break;
                }
                case CHANGED:{
                    JpaFsFileEntity o=r.getOldValue();
                    JpaFsFileEntity n = r.getNewValue();
                    String id = o.getId();
                    globalTypeMapperRepository.copy(n, o);
                    o.setId(id);
                    jem.merge(o);
                    newVals.add(o);
                    break;
                }
                case UNCHANGED:{
                    newVals.add(r.getOldValue());
                    break;
                }
            }
        }

        c.setEntries(newVals);
        if(c.getPermissions()==null) {
            c.setPermissions(new JpaAppPermissionsInfoEmbeddable());
        }
        if(c.getPermissions().getReadPermission()!=null){
            ensureId(c.getPermissions().getReadPermission());
        }
        if(c.getPermissions().getWritePermission()!=null){
            ensureId(c.getPermissions().getWritePermission());
        }
        if(c.getPermissions().getOtherPermissions()!=null) {
            for (JpaAppPermissionInfoEntity value : c.getPermissions().getOtherPermissions().values()) {
                ensureId(value);
            }
        }
        jem.merge(c);
        e.setId(c.getId());
        return e;
    }

    private static String propertyPath(String name) {
        if (name == null || name.isEmpty()) {
            throw new IllegalArgumentException("invalid property name: " + name);
        }
        for (String part : name.split("\\.", -1)) {
            if (part.isEmpty() || !Character.isJavaIdentifierStart(part.charAt(0))) {
                throw new IllegalArgumentException("invalid property name: " + name);
            }
            for (int i = 1; i < part.length(); i++) {
                char ch = part.charAt(i);
                if (!Character.isJavaIdentifierPart(ch) || Character.isIdentifierIgnorable(ch)) {
                    throw new IllegalArgumentException("invalid property name: " + name);
                }
            }
        }
        return name;
    }

    private JCriteria createCriteria(String expr, AppPropertyCondition cond, JCriterias tools) {
        AppPropertyValue cvalue = cond.getValue();
        Object value = cvalue==null?null: cvalue.asObject();
        Object ovalue = cond.getOtherValue()==null?null:cond.getOtherValue().asObject();
        return tools.whereCompare(expr,cond.getOp(),value,ovalue);
    }

    private JCriteria createEntriesCriteria(FsFileInfoQuery query,JCriterias tools) {
        JCriteria criteria = null;

        criteria = tools.and(criteria,
                tools.whereRefQuerySelector("b.classifier", query.whereClassifier())
        );
        criteria = tools.and(criteria,
                tools.whereRefQuerySelector("b.drive", query.whereDrive())
        );
        if (query.getName() != null) {
            criteria = tools.and(criteria,
                    tools.whereStringQuerySelector("b.name", query.getName())
            );
        }
        criteria = tools.and(criteria,
                tools.whereQuerySelector("b.parentPath", query.whereParentPath())
        );
        criteria = tools.and(criteria,
                tools.whereQuerySelector("b.fullPath", query.whereFullPath())
        );
        if (query.getParentId() != null) {
            criteria = tools.and(criteria,
                    tools.whereEq("b.parentId", query.getParentId())
            );
        }
        if (query.getAncestorId() != null) {
            criteria = tools.and(criteria,
                    tools.whereValueMemberOf(query.getAncestorId(), "b.ancestorIds")
            );
        }
        if (query.getRoot() != null) {
            criteria=tools.and(criteria,tools.whereEq("b.root",query.getRoot()));
        }
        if (criteria != null) {
            // matches when at least one entry satisfies the criteria
            return JCriteria.of("exists (Select b from a.entries b where "+criteria.getQueryString()+")", criteria.getArgs());
        }
        return null;
    }

    @Override
    public JpaQueryBuilder<FsFileInfo, FsFileInfoRef, FsFileInfoQuery, JpaFsFileInfo> queryBuilder(FsFileInfoQuery q) {
        JpaQueryBuilder<FsFileInfo, FsFileInfoRef, FsFileInfoQuery, JpaFsFileInfo> qb = super.queryBuilder(q);
        JCriterias tools = qb.tools();
        qb.whereCriteria(
                createEntriesCriteria(q,tools)
        );
        qb.whereCriteria(tools.whereQuerySelector("a.details.id",q.whereDetailsId())
        );
        qb.whereCriteria(tools.whereQuerySelector("a.content.contentId",q.whereContentId())
        );

        if (q.getConditions() != null) {
            for (AppPropertyCondition condition : q.getConditions()) {
                if(FsPropsUtils.isSpecialFileField(condition.getName())){
                    qb.whereCriteria(createCriteria("a."+condition.getName(),condition,tools));
                }else {
                    JCriteria l=createCriteria("b."+propertyPath(condition.getName()),condition,tools);
                    qb.whereCriteria(
                            JCriteria.of("exists (Select b from a.properties b where "+l.getQueryString()+")", l.getArgs())
                    );
                }
            }
        }
        return qb;
    }
}
