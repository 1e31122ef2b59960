package net.obnevex.protos.edu.courseevals.infra.model;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

/**
 * A named group of the questions that a feedback holds.
 */
@Data
@TypeScriptModel("EduCourseEvals")
public class EduQuestionGroup {
    private String name;
}
