package net.obnevex.protos.skills.service.impl;

import java.util.List;
import java.util.Map;

import lombok.Generated;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.common.ref.AppIdentityRef;
import net.obnevex.protos.core.infra.decorator.AppModule;
import net.obnevex.protos.core.infra.decorator.PulledUp;
import net.obnevex.protos.core.infra.model.AppModuleType;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.identities.infra.query.AppIdentityQuery;
import net.obnevex.protos.modules.skills.infra.entity.HrExperience;
import net.obnevex.protos.modules.skills.infra.entity.HrSkill;
import net.obnevex.protos.modules.skills.infra.entity.HrSkillType;
import net.obnevex.protos.modules.skills.infra.model.HrSkillChart;
import net.obnevex.protos.modules.skills.infra.model.HrSkillsMatrix;
import net.obnevex.protos.modules.skills.infra.model.HrWeightedSkill;
import net.obnevex.protos.modules.skills.infra.query.HrExperienceQuery;
import net.obnevex.protos.modules.skills.infra.query.HrSkillQuery;
import net.obnevex.protos.modules.skills.infra.query.HrSkillTypeQuery;
import net.obnevex.protos.modules.skills.infra.query.HrSkillsMatrixQuery;
import net.obnevex.protos.modules.skills.infra.query.HrWeightedSkillQuery;
import net.obnevex.protos.modules.skills.infra.ref.HrExperienceRef;
import net.obnevex.protos.modules.skills.infra.ref.HrSkillRef;
import net.obnevex.protos.modules.skills.infra.ref.HrSkillTypeRef;
import net.obnevex.protos.modules.skills.service.api.HrSkillsModule;
import net.obnevex.protos.skills.service.impl.business.HrSkillBusiness;
import net.obnevex.protos.skills.service.impl.business.HrSkillsDashboardBusiness;
import net.obnevex.protos.skills.service.impl.entity.HrExperienceService;
import net.obnevex.protos.skills.service.impl.entity.HrSkillService;
import net.obnevex.protos.skills.service.impl.entity.HrSkillTypeService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@AppModule(name = "Skills",
        dependencies = {"Institutions","Identities"}, prefix = "Hr", moduleType = AppModuleType.MAIN)
@PulledUp
public class HrSkillsModuleImpl implements HrSkillsModule {

    //<editor-fold defaultstate="collapsed" desc="injections">
    @Autowired private HrSkillService skillService;
    @Autowired private HrExperienceService experienceService;
    @Autowired private HrSkillTypeService skillTypeService;
    @Autowired private HrSkillsDashboardBusiness dashboardService;
    @Autowired private HrSkillBusiness skillBusiness;
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="methods">
    @Generated
    public HrSkill addSkill(final HrSkill value) {
        return skillService.addSkill(value);
    }

    @Override
    @Generated
    public HrSkill updateSkill(final HrSkill value) {
        return skillService.updateSkill(value);
    }

    @Override
    @Generated
    public boolean removeSkill(final String id, final RemoveStrategy removeStrategy) {
        return skillService.removeSkill(id, removeStrategy);
    }

    @Generated
    public Map<String, Boolean> removeSkills(final String[] ids) {
        return skillService.removeSkills(ids);
    }

    @Generated
    public NOptional<HrSkillRef> findSkillRefByName(final String name) {
        return skillService.findSkillRefByName(name);
    }

    @Generated
    public NOptional<HrSkillRef> findSkillRefById(final String id) {
        return skillService.findSkillRefById(id);
    }

    @Generated
    public NOptional<HrSkill> findSkillById(final String id) {
        return skillService.findSkillById(id);
    }

    @Generated
    public NOptional<HrSkill> findSkillByRef(final HrSkillRef ref) {
        return skillService.findSkillByRef(ref);
    }

    @Override
    @Generated
    public NOptional<HrSkill> findSkillByName(final String name) {
        return skillService.findSkillByName(name);
    }

    @Generated
    public List<HrSkillRef> findSkillRefsByQuery(final HrSkillQuery query) {
        return skillService.findSkillRefsByQuery(query);
    }

    @Override
    @Generated
    public List<HrSkill> findSkillsByQuery(final HrSkillQuery query) {
        return skillService.findSkillsByQuery(query);
    }

    @Generated
    public AppPaginated<HrSkill> findPaginatedSkillsByQuery(final HrSkillQuery query) {
        return skillService.findPaginatedSkillsByQuery(query);
    }

    @Generated
    public long countSkillsByQuery(final HrSkillQuery query) {
        return skillService.countSkillsByQuery(query);
    }

    @Override
    @Generated
    public boolean isEmptySkillsByQuery(final HrSkillQuery query) {
        return skillService.isEmptySkillsByQuery(query);
    }

    @Generated
    public boolean existsSkillsByQuery(final HrSkillQuery query) {
        return skillService.existsSkillsByQuery(query);
    }

    @Override
    @Generated
    public NCreated<HrSkill> findOrCreateSkill(final String idOrName, final HrSkillTypeRef skillType) {
        return skillService.findOrCreateSkill(idOrName, skillType);
    }

    @Override
    @Generated
    public HrExperience addExperience(final HrExperience value) {
        return experienceService.addExperience(value);
    }

    @Override
    @Generated
    public HrExperience updateExperience(final HrExperience value) {
        return experienceService.updateExperience(value);
    }

    @Generated
    public boolean removeExperience(final String id, final RemoveStrategy removeStrategy) {
        return experienceService.removeExperience(id, removeStrategy);
    }

    @Generated
    public Map<String, Boolean> removeExperiences(final String[] ids) {
        return experienceService.removeExperiences(ids);
    }

    @Generated
    public NOptional<HrExperienceRef> findExperienceRefByName(final String name) {
        return experienceService.findExperienceRefByName(name);
    }

    @Generated
    public NOptional<HrExperienceRef> findExperienceRefById(final String id) {
        return experienceService.findExperienceRefById(id);
    }

    @Generated
    public NOptional<HrExperience> findExperienceById(final String id) {
        return experienceService.findExperienceById(id);
    }

    @Generated
    public NOptional<HrExperience> findExperienceByRef(final HrExperienceRef ref) {
        return experienceService.findExperienceByRef(ref);
    }

    @Generated
    public NOptional<HrExperience> findExperienceByName(final String name) {
        return experienceService.findExperienceByName(name);
    }

    @Generated
    public List<HrExperienceRef> findExperienceRefsByQuery(final HrExperienceQuery query) {
        return experienceService.findExperienceRefsByQuery(query);
    }

    @Override
    @Generated
    public List<HrExperience> findExperiencesByQuery(final HrExperienceQuery query) {
        return experienceService.findExperiencesByQuery(query);
    }

    @Generated
    public AppPaginated<HrExperience> findPaginatedExperiencesByQuery(final HrExperienceQuery query) {
        return experienceService.findPaginatedExperiencesByQuery(query);
    }

    @Generated
    public HrSkillType addSkillType(final HrSkillType value) {
        return skillTypeService.addSkillType(value);
    }

    @Generated
    public HrSkillType updateSkillType(final HrSkillType value) {
        return skillTypeService.updateSkillType(value);
    }

    @Override
    @Generated
    public boolean removeSkillType(final String id, final RemoveStrategy removeStrategy) {
        return skillTypeService.removeSkillType(id, removeStrategy);
    }

    @Generated
    public Map<String, Boolean> removeSkillTypes(final String[] ids) {
        return skillTypeService.removeSkillTypes(ids);
    }

    @Generated
    public NOptional<HrSkillTypeRef> findSkillTypeRefByName(final String name) {
        return skillTypeService.findSkillTypeRefByName(name);
    }

    @Generated
    public NOptional<HrSkillTypeRef> findSkillTypeRefById(final String id) {
        return skillTypeService.findSkillTypeRefById(id);
    }

    @Generated
    public NOptional<HrSkillType> findSkillTypeById(final String id) {
        return skillTypeService.findSkillTypeById(id);
    }

    @Generated
    public NOptional<HrSkillType> findSkillTypeByRef(final HrSkillTypeRef ref) {
        return skillTypeService.findSkillTypeByRef(ref);
    }

    @Generated
    public NOptional<HrSkillType> findSkillTypeByName(final String name) {
        return skillTypeService.findSkillTypeByName(name);
    }

    @Generated
    public List<HrSkillTypeRef> findSkillTypeRefsByQuery(final HrSkillTypeQuery query) {
        return skillTypeService.findSkillTypeRefsByQuery(query);
    }

    @Override
    @Generated
    public List<HrSkillType> findSkillTypesByQuery(final HrSkillTypeQuery query) {
        return skillTypeService.findSkillTypesByQuery(query);
    }

    @Generated
    public AppPaginated<HrSkillType> findPaginatedSkillTypesByQuery(final HrSkillTypeQuery query) {
        return skillTypeService.findPaginatedSkillTypesByQuery(query);
    }

    @Override
    @Generated
    public NCreated<HrSkillType> findOrCreateSkillType(final String idOrName) {
        return skillTypeService.findOrCreateSkillType(idOrName);
    }

    @Generated
    public List<HrSkillRef> findTopTenSkills(final AppIdentityQuery q) {
        return dashboardService.findTopTenSkills(q);
    }

    @Generated
    public List<AppIdentityRef> findTopTenIdentities(final HrSkillQuery q) {
        return dashboardService.findTopTenIdentities(q);
    }

    @Generated
    public HrSkillsMatrix findMatrixByQuery(final HrSkillsMatrixQuery matrixQuery) {
        return dashboardService.findMatrixByQuery(matrixQuery);
    }

    @Generated
    public HrSkillChart findChartByQuery(final HrSkillsMatrixQuery matrixQuery) {
        return dashboardService.findChartByQuery(matrixQuery);
    }

    @Generated
    public List<HrWeightedSkill> findWeightedSkillsByIdentityByYear(final AppIdentityRef identityRef, final String year,
            final List<HrSkillRef> skillRefs) {
        return dashboardService.findWeightedSkillsByIdentityByYear(identityRef, year, skillRefs);
    }

    @Generated
    public HrSkill mergeSkillTo(final String to, final String from) {
        return skillBusiness.mergeSkillTo(to, from);
    }

    @Generated
    public List<AppIdentityRef> findIdentityRefWithExperience(final AppIdentityQuery q) {
        return skillBusiness.findIdentityRefWithExperience(q);
    }

    @Generated
    public List<HrWeightedSkill> findWeightedSkillsByQuery(final HrWeightedSkillQuery query) {
        return skillBusiness.findWeightedSkillsByQuery(query);
    }

    @Generated
    public AppPaginated<HrWeightedSkill> findPaginatedWeightedSkillsByQuery(final HrWeightedSkillQuery query) {
        return skillBusiness.findPaginatedWeightedSkillsByQuery(query);
    }
    //</editor-fold>
}
