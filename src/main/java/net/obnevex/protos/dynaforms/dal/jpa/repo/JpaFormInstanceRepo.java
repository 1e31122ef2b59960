package net.obnevex.protos.dynaforms.dal.jpa.repo;

import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.common.JpaAppPermissionsInfoEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.WithId;
import net.obnevex.protos.customtypes.infra.model.AppCustomListOption;
import net.obnevex.protos.customtypes.infra.ref.AppCustomListTypeRef;
import net.obnevex.protos.dynaforms.dal.api.FormInstanceRepo;
import net.obnevex.protos.dynaforms.dal.jpa.entity.JpaAppCustomListOption;
import net.obnevex.protos.dynaforms.dal.jpa.entity.JpaFormInstance;
import net.obnevex.protos.dynaforms.dal.jpa.entity.JpaFormNode;
import net.obnevex.protos.dynaforms.infra.entity.FormInstance;
import net.obnevex.protos.dynaforms.infra.model.FormNode;
import net.obnevex.protos.dynaforms.infra.query.FormInstanceQuery;
import net.obnevex.protos.dynaforms.infra.ref.FormInstanceRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * do not edit whole file. It is auto generated and might be removed or
 * overriden
 */

@Generated
@Repository
public class JpaFormInstanceRepo extends JpaAppEntityRepoBase<FormInstance, FormInstanceRef, FormInstanceQuery, JpaFormInstance>
        implements FormInstanceRepo {

    @Autowired
    private JpaFormNodeRepo jpaFormNodeRepo;

    @Autowired
    private JpaAppCustomListOptionRepo jpaAppCustomListOptionRepo;

    public JpaFormInstanceRepo() {
        super(FormInstance.class, FormInstanceRef.class, FormInstanceQuery.class, JpaFormInstance.class);
    }

    private <T extends WithId> T ensureIdAndMerge(T value, Class<T> clazz) {
        if (NBlankable.isBlank(value.getId())) {
            value.setId(UUID.randomUUID().toString());
            return jem.merge(value);
        }
        T managed = jem.find(clazz, value.getId());
        if (managed != null) {
            return managed;
        }
        return jem.merge(value);
    }

    @Override
    public <S extends FormInstance> S add(S protosEntity) {
        JpaFormInstance c = toJpa(protosEntity);
        JpaFormNode rootSection = c.getRootSection();
        saveFormNode(rootSection, false);
        if (c.getPermissions() == null) {
            c.setPermissions(new JpaAppPermissionsInfoEmbeddable());
        }
        // merge stores a copy: the id is the copy's
        protosEntity.setId(jem.merge(c).getId());
        return protosEntity;
    }

    @Override
    public JpaFormInstance toJpa(FormInstance protosObject) {
        JpaFormInstance res = super.toJpa(protosObject);
        res.setRootSection(formNodeToJpa(protosObject.getRootSection()));
        return res;
    }

    @Override
    public FormInstance fromJpa(JpaFormInstance jpaObject) {
        FormInstance res = super.fromJpa(jpaObject);
        res.setRootSection(jpaToFormNode(jpaObject.getRootSection()));
        return res;
    }

    protected JpaFormNode formNodeToJpa(FormNode formNode) {
        JpaFormNode jpaFormNode = new JpaFormNode();

        jpaFormNode.setId(formNode.getId());
        jpaFormNode.setName(formNode.getName());
        jpaFormNode.setFormNodeType(formNode.getFormNodeType());
        jpaFormNode.setChildren(formNode.getChildren().stream().map(this::formNodeToJpa).collect(Collectors.toList()));
        jpaFormNode.setOptions(formNode.getOptions().stream().map(this::customListOptionToJpa).toList());
        if (formNode.getOptionsListType() != null) {
            JpaAppEntityRefEmbeddable jpaOptionListRef = new JpaAppEntityRefEmbeddable();

            AppCustomListTypeRef ref = formNode.getOptionsListType();
            jpaOptionListRef.setName(ref.getName());
            jpaOptionListRef.setId(ref.getId());
            jpaOptionListRef.setRefType(ref.getRefType());
            jpaOptionListRef.setShortName(ref.getShortName());
            jpaOptionListRef.setPhoto(ref.getPhoto());

            jpaFormNode.setOptionsListType(jpaOptionListRef);
        }
        jpaFormNode.setValues(formNode.getValues());
        jpaFormNode.setRequired(formNode.isRequired());
        jpaFormNode.setIndex(formNode.getIndex());
        jpaFormNode.setStringValue(formNode.getStringValue());
        jpaFormNode.setDefaultValue(formNode.getDefaultValue());

        return jpaFormNode;
    }

    protected FormNode jpaToFormNode(JpaFormNode jpaFormNode) {
        FormNode formNode = new FormNode();

        formNode.setId(jpaFormNode.getId());
        formNode.setName(jpaFormNode.getName());
        formNode.setFormNodeType(jpaFormNode.getFormNodeType());
        formNode.setChildren(jpaFormNode.getChildren().stream().map(this::jpaToFormNode).collect(Collectors.toList()));
        formNode.setOptions(jpaFormNode.getOptions().stream().map(this::jpaToCustomListOption).collect(Collectors.toList()));

        if (jpaFormNode.getOptionsListType() != null) {
            AppCustomListTypeRef ref = new AppCustomListTypeRef(jpaFormNode.getOptionsListType().getId(),
                    jpaFormNode.getOptionsListType().getName(),
                    jpaFormNode.getOptionsListType().getShortName(),
                    jpaFormNode.getOptionsListType().getName(),
                    jpaFormNode.getOptionsListType().getPhoto());
            formNode.setOptionsListType(ref);
        }
        formNode.setValues(jpaFormNode.getValues());
        formNode.setRequired(jpaFormNode.isRequired());
        formNode.setIndex(jpaFormNode.getIndex());
        formNode.setStringValue(jpaFormNode.getStringValue());
        formNode.setDefaultValue(jpaFormNode.getDefaultValue());
        return formNode;
    }

    protected JpaAppCustomListOption customListOptionToJpa(AppCustomListOption listOption) {
        JpaAppCustomListOption jpaCustomListOption = new JpaAppCustomListOption();
        jpaCustomListOption.setId(listOption.getId());
        jpaCustomListOption.setLabel((listOption.getLabel()));
        return jpaCustomListOption;
    }

    protected AppCustomListOption jpaToCustomListOption(JpaAppCustomListOption jpa) {
        AppCustomListOption listOption = new AppCustomListOption();
        listOption.setId(jpa.getId());
        listOption.setLabel(jpa.getLabel());
        return listOption;
    }

    // saves the node tree bottom-up; a node or option gets a fresh id unless keepIds is set and it
    // already has one
    protected void saveFormNode(JpaFormNode node, boolean keepIds) {
        for (JpaFormNode formNode : node.getChildren()) {
            saveFormNode(formNode, keepIds);
        }

        for (JpaAppCustomListOption option: node.getOptions()){
            if (!keepIds || NBlankable.isBlank(option.getId())) {
                option.setId(UUID.randomUUID().toString());
            }
            jpaAppCustomListOptionRepo.save(option);
        }

        if (!keepIds || NBlankable.isBlank(node.getId())) {
            node.setId(UUID.randomUUID().toString());
        }
        jpaFormNodeRepo.save(node);
    }

    @Override
    public <S extends FormInstance> S update(S protosEntity) {
        JpaFormInstance c = toJpa(protosEntity);
        JpaFormNode rootSection = c.getRootSection();
        saveFormNode(rootSection, true);

        if (c.getPermissions() == null) {
            c.setPermissions(new JpaAppPermissionsInfoEmbeddable());
        }
        jpaFormNodeRepo.save(rootSection);
        jem.merge(c);
        protosEntity.setId(c.getId());
        return protosEntity;
    }

    @Override
    public JpaQueryBuilder<FormInstance, FormInstanceRef, FormInstanceQuery, JpaFormInstance> queryBuilder(FormInstanceQuery q) {
        if (q == null) {
            q = new FormInstanceQuery();
        }
        return super.queryBuilder(q)
                .whereRefQuerySelector("institution", q.whereInstitution())
                .whereRefQuerySelector("targetUser", q.whereTargetUser())
                .whereRefQuerySelector("formSession", q.whereFormSession())
                .whereRefQuerySelector("formTemplate", q.whereFormTemplate())
                ;
    }

}
