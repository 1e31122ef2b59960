package net.obnevex.protos.edu.infra.model;

import java.util.List;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.edu.infra.ref.EduPeriodRef;
import net.obnevex.protos.edu.infra.ref.EduTeacherCommitmentRef;

/**
 * The commitments to copy and the period they are copied into.
 */
@Data
@TypeScriptModel("Edu")
public class CopyTeacherCommitmentsRequest {
    private List<EduTeacherCommitmentRef> commitments;
    private EduPeriodRef toPeriod;
}
