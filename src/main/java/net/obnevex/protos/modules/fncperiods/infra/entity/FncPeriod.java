package net.obnevex.protos.modules.fncperiods.infra.entity;

import java.time.Instant;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppTreeEntity;
import net.obnevex.protos.modules.fncperiods.infra.ref.FncPeriodRef;

/**
 * A fiscal period (year, semester, quarter or month), nested in the period that holds it.
 */
@AppPersistentEntity(module = "FncPeriods")
@TypeScriptModel("FncPeriods")
@Data
@EqualsAndHashCode(callSuper = true)
public class FncPeriod extends AppTreeEntity {
    private Instant startDate;
    private Instant endDate;

    @Override
    public FncPeriodRef toRef() {
        return FncPeriodRef.of(this);
    }
}
