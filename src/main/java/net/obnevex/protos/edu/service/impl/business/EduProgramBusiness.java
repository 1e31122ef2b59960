/*
 * Reads and writes a program together with its levels and course groups as one tree. Reading loads
 * the program, then the levels and groups that point to it. Adding and updating save the program
 * first, because its ref is stamped on every child. They then save the course groups, indexing
 * them by id and by name, so that each level's course group refs can be resolved against groups
 * saved in the same call before falling back to stored ones. The result is a fresh tree holding
 * what was saved, with empty removal lists.
 */
package net.obnevex.protos.edu.service.impl.business;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppBusiness;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.entity.ref.AppItemRef;
import net.obnevex.protos.edu.infra.entity.EduCourseGroup;
import net.obnevex.protos.edu.infra.entity.EduProgram;
import net.obnevex.protos.edu.infra.entity.EduProgramLevel;
import net.obnevex.protos.edu.infra.model.EduProgramTree;
import net.obnevex.protos.edu.infra.query.EduCourseGroupQuery;
import net.obnevex.protos.edu.infra.query.EduProgramLevelQuery;
import net.obnevex.protos.edu.infra.ref.EduCourseGroupRef;
import net.obnevex.protos.edu.infra.ref.EduProgramLevelRef;
import net.obnevex.protos.edu.service.impl.entity.EduCourseGroupService;
import net.obnevex.protos.edu.service.impl.entity.EduProgramLevelService;
import net.obnevex.protos.edu.service.impl.entity.EduProgramService;

import org.springframework.beans.factory.annotation.Autowired;

@ForModule("Edu")
@AppBusiness
public class EduProgramBusiness {
    @Autowired
    private EduProgramService programService;
    @Autowired
    private EduProgramLevelService programLevelService;
    @Autowired
    private EduCourseGroupService courseGroupService;

    /**
     * Returns an empty optional when no program has that id; otherwise the lambda fills the tree
     * with all levels and course groups whose program is this one.
     */
    public NOptional<EduProgramTree> findProgramTreeById(String programId) {
        NOptional<EduProgram> p = programService.findProgramById(programId);
        return p.map(program -> {
            EduProgramTree tree = new EduProgramTree();
            tree.setProgram(program);
            tree.setSaveLevels(
                    programLevelService.findProgramLevelsByQuery(
                            new EduProgramLevelQuery().whereProgram().is(program.toRef())
                    ).toArray(new EduProgramLevel[0])
            );
            tree.setSaveCourseGroups(
                    courseGroupService.findCourseGroupsByQuery(
                            new EduCourseGroupQuery().whereProgram().is(program.toRef())
                    ).toArray(new EduCourseGroup[0])
            );
            return tree;
        });
    }

    public EduProgramTree addProgramTree(EduProgramTree tree) {
        // The program is added before its children because every child references it through
        // p.toRef().
        EduProgram p = programService.addProgram(tree.getProgram());
        List<EduCourseGroup> rCg = new ArrayList<>();
        Map<String, EduCourseGroup> rCgById=new LinkedHashMap<>();
        Map<String, EduCourseGroup> rCgByName=new LinkedHashMap<>();
        if (tree.getSaveCourseGroups() != null) {
            for (EduCourseGroup group : tree.getSaveCourseGroups()) {
                // Clearing the id makes each incoming group be stored as a new row, even when the
                // tree was read from an existing program.
                group.setId(null);
                group.setProgram(p.toRef());
                courseGroupService.addCourseGroup(group);
                rCg.add(group);
                // The id key is read after addCourseGroup, so it is whatever id the group carries
                // once added. If two groups share a name, the later one wins in rCgByName.
                rCgById.put(group.getId(),group);
                rCgByName.put(group.getName(),group);
            }
        }
        List<EduProgramLevel> rLvl = new ArrayList<>();
        if (tree.getSaveLevels() != null) {
            for (EduProgramLevel lvl : tree.getSaveLevels()) {
                // Levels likewise lose their id and are always inserted as new rows under the new
                // program.
                lvl.setId(null);
                lvl.setProgram(p.toRef());
                HashSet<EduCourseGroupRef> newSet = new HashSet<>();
                if (lvl.getCourseGroups() != null) {
                    // Each ref is resolved in this order. A non-blank id is looked up first among
                    // this call's groups, then in the store, and an absent id fails with
                    // IllegalArgumentException. Otherwise a non-blank name is looked up first
                    // among this call's groups, then by a query for that name within the program;
                    // if it is still absent, a new group with that name is created. Null refs, and
                    // refs whose id and name are both blank, are dropped.
                    for (EduCourseGroupRef courseGroup : lvl.getCourseGroups()) {
                        if (courseGroup != null) {
                            if (!NBlankable.isBlank(courseGroup.getId())) {
                                EduCourseGroup z = rCgById.get(courseGroup.getId());
                                if(z==null){
                                    EduCourseGroup e = courseGroupService.findCourseGroupById(courseGroup.getId()).orNull();
                                    if (e != null) {
                                        z=e;
                                    } else {
                                        throw new IllegalArgumentException("not found course group by id " + courseGroup.getId());
                                    }
                                }
                                newSet.add(z.toRef());
                            } else if (!NBlankable.isBlank(courseGroup.getName())) {
                                EduCourseGroup z = rCgByName.get(courseGroup.getName());
                                if(z==null) {
                                    List<EduCourseGroup> e = courseGroupService.findCourseGroupsByQuery(
                                            new EduCourseGroupQuery().whereProgram().is(p.toRef()).whereName().is(courseGroup.getName())
                                    );
                                    if (e.isEmpty()) {
                                        // Groups created here are not put into rCg or the two
                                        // maps, so they are missing from the returned tree, and a
                                        // later ref with the same name goes through the
                                        // program-and-name query again.
                                        z = new EduCourseGroup();
                                        z.setProgram(p.toRef());
                                        z.setName(courseGroup.getName());
                                        courseGroupService.addCourseGroup(z);
                                    }else{
                                        z=e.get(0);
                                    }
                                }
                                newSet.add(z.toRef());
                                }
                        }
                    }
                }
                // The level's incoming refs are replaced by the resolved ones before the level is
                // saved.
                lvl.setCourseGroups(newSet);
                programLevelService.addProgramLevel(lvl);
                rLvl.add(lvl);
            }
        }
        EduProgramTree r = new EduProgramTree();
        r.setProgram(p);
        r.setSaveLevels(rLvl.toArray(new EduProgramLevel[0]));
        // The returned tree carries no removals, since adding never removes anything.
        r.setRemoveLevels(new EduProgramLevelRef[0]);
        r.setSaveCourseGroups(rCg.toArray(new EduCourseGroup[0]));
        r.setRemoveCourseGroups(new EduCourseGroupRef[0]);
        return r;
    }

    public EduProgramTree updateProgramTree(EduProgramTree tree) {
        // Unlike addProgramTree, ids are kept, so children that carry an id are updated in place
        // rather than copied.
        EduProgram p = programService.updateProgram(tree.getProgram());
        List<EduCourseGroup> rCg = new ArrayList<>();
        Map<String, EduCourseGroup> rCgById=new LinkedHashMap<>();
        Map<String, EduCourseGroup> rCgByName=new LinkedHashMap<>();
        if (tree.getSaveCourseGroups() != null) {
            for (EduCourseGroup group : tree.getSaveCourseGroups()) {
                // Groups without an id are inserted and the others are updated, as levels are below.
                group.setProgram(p.toRef());
                if (group.getId() == null) {
                    courseGroupService.addCourseGroup(group);
                } else {
                    courseGroupService.updateCourseGroup(group);
                }
                rCg.add(group);
                // Newly added groups are indexed by the id they carry after addCourseGroup, so
                // levels in the same tree can refer to them by that id or by name.
                rCgById.put(group.getId(),group);
                rCgByName.put(group.getName(),group);
            }
        }
        if (tree.getRemoveCourseGroups() != null) {
            // Group removals run after the saves and before levels are resolved; only the id of
            // each ref is passed on.
            courseGroupService.removeCourseGroups(Arrays.stream(tree.getRemoveCourseGroups()).map(AppItemRef::getId).toArray(String[]::new));
        }
        List<EduProgramLevel> rLvl = new ArrayList<>();
        if (tree.getSaveLevels() != null) {
            for (EduProgramLevel lvl : tree.getSaveLevels()) {
                // Level refs are resolved exactly as in addProgramTree: against the groups saved
                // above, then the store, then by name within the program, creating a group when
                // the name is unknown.
                HashSet<EduCourseGroupRef> newSet = new HashSet<>();
                if (lvl.getCourseGroups() != null) {
                    for (EduCourseGroupRef courseGroup : lvl.getCourseGroups()) {
                        if (courseGroup != null) {
                            if (!NBlankable.isBlank(courseGroup.getId())) {
                                EduCourseGroup z = rCgById.get(courseGroup.getId());
                                if(z==null){
                                    EduCourseGroup e = courseGroupService.findCourseGroupById(courseGroup.getId()).orNull();
                                    if (e != null) {
                                        z=e;
                                    } else {
                                        throw new IllegalArgumentException("not found course group by id " + courseGroup.getId());
                                    }
                                }
                                newSet.add(z.toRef());
                            } else if (!NBlankable.isBlank(courseGroup.getName())) {
                                EduCourseGroup z = rCgByName.get(courseGroup.getName());
                                if(z==null) {
                                    List<EduCourseGroup> e = courseGroupService.findCourseGroupsByQuery(
                                            new EduCourseGroupQuery().whereProgram().is(p.toRef()).whereName().is(courseGroup.getName())
                                    );
                                    if (e.isEmpty()) {
                                        z = new EduCourseGroup();
                                        z.setProgram(p.toRef());
                                        z.setName(courseGroup.getName());
                                        courseGroupService.addCourseGroup(z);
                                    }else{
                                        z=e.get(0);
                                    }
                                }
                                newSet.add(z.toRef());
                            }
                        }
                    }
                }
                lvl.setCourseGroups(newSet);
                // The program ref is set before either save, so an updated level is also
                // reattached to this program.
                if(lvl.getId()==null) {
                    lvl.setProgram(p.toRef());
                    programLevelService.addProgramLevel(lvl);
                }else{
                    lvl.setProgram(p.toRef());
                    programLevelService.updateProgramLevel(lvl);
                }
                rLvl.add(lvl);
            }
        }
        if (tree.getRemoveLevels() != null) {
            // Level removals come last, after every saved level has been written.
            programLevelService.removeProgramLevels(Arrays.stream(tree.getRemoveLevels()).map(AppItemRef::getId).toArray(String[]::new));
        }
        EduProgramTree r = new EduProgramTree();
        r.setProgram(p);
        r.setSaveLevels(rLvl.toArray(new EduProgramLevel[0]));
        // As in addProgramTree, the returned removal arrays are empty because the removals have
        // already been applied.
        r.setRemoveLevels(new EduProgramLevelRef[0]);
        r.setSaveCourseGroups(rCg.toArray(new EduCourseGroup[0]));
        r.setRemoveCourseGroups(new EduCourseGroupRef[0]);
        return r;
    }
}
