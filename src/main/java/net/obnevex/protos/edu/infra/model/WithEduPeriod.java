/*
 * Contract for entities that carry an EduPeriodRef, read and replaced through this getter and
 * setter.
 */
package net.obnevex.protos.edu.infra.model;

import net.obnevex.protos.core.infra.decorator.WithEntityInfo;
import net.obnevex.protos.edu.infra.ref.EduPeriodRef;

public interface WithEduPeriod extends WithEntityInfo {
    EduPeriodRef getPeriod();
    void setPeriod(EduPeriodRef period);
}
