package net.obnevex.protos.edu.infra.model;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

/**
 * What one teacher asked for or got on a course: wish, proposal, their acceptance, and assignment.
 */
@Data
@TypeScriptModel("Edu")
public class TeacherAssignmentChunck {
    private String teacher;
    private boolean wish;
    private boolean proposal;
    private boolean acceptedWish;
    private boolean acceptedProposal;
    private boolean assigned;
}
