/*
 * A plain data holder with no logic. Whoever builds it sets every field, none is derived from
 * another, and the lists and references are null until set.
 */
package net.obnevex.protos.edu.infra.model;

import java.util.List;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.edu.infra.ref.EduClassRef;

/**
 * A course assignment as one teacher (the visitor) sees it: their own intent, the others', and
 * who holds it.
 */
@Data
@TypeScriptModel("Edu")
public class EduCourseAssignmentInfoByVisitor {
    private AcademicCourseAssignmentInfo value;
    /**
     * A primitive double, so it reads 0.0 until set.
     */
    private double equivValue;
    private TeacherAssignmentChunck currentIntent;
    /**
     * intents and courseIntents are two separate lists of chunks that the class never merges or
     * compares.
     */
    private List<TeacherAssignmentChunck> intents;
    private List<TeacherAssignmentChunck> courseIntents;
    private boolean currentWish;
    private boolean currentProposal;
    private boolean currentAcceptedWish;
    private boolean currentAcceptedProposal;
    /**
     * The raw status string and its localized form are stored side by side, and the class does not
     * derive one from the other.
     */
    private String currentStatusString;
    private String currentStatusLocalizedString;
    private EduClassRef eduClass;
    private String rooms;
    /**
     * currentAssigned, otherAssigned and noneAssigned are independent flags. Nothing here forces
     * exactly one of them to be true.
     */
    private boolean currentAssigned;
    private boolean otherAssigned;
    private boolean noneAssigned;
    private boolean anyWish;
    private boolean anyProposal;
}
