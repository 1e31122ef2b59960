/*
 * Lombok bean bundling one program entity with changes to its tree: level and course group
 * entities to save, and level and course group references to remove. All four arrays start null,
 * not empty, so readers must allow for null as well as for zero-length arrays.
 */
package net.obnevex.protos.edu.infra.model;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.edu.infra.entity.EduCourseGroup;
import net.obnevex.protos.edu.infra.entity.EduProgram;
import net.obnevex.protos.edu.infra.entity.EduProgramLevel;
import net.obnevex.protos.edu.infra.ref.EduCourseGroupRef;
import net.obnevex.protos.edu.infra.ref.EduProgramLevelRef;

@Data
@TypeScriptModel(value = "Edu")
public class EduProgramTree {
    private EduProgram program;
    private EduProgramLevel[] saveLevels;
    private EduProgramLevelRef[] removeLevels;
    private EduCourseGroup[] saveCourseGroups;
    private EduCourseGroupRef[] removeCourseGroups;

    /**
     * default constructor
     */
    public EduProgramTree() {
    }
}
