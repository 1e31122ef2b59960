/*
 * Pairs a total duration with the list of parts it was summed from; both are set together, and
 * nothing here checks that the total matches the parts.
 */
package net.obnevex.protos.core.infra.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

/**
 * A total duration together with the per-type parts it was summed from.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@TypeScriptModel("Core")
public class WorkDurationSum implements Serializable {
    private WorkDuration value;
    private List<WorkDuration> items;

    /**
     * Each call builds a new zero total and a new empty, modifiable list, so instances never share
     * state.
     */
    public static WorkDurationSum ofZeroMillis() {
        return new WorkDurationSum(WorkDuration.ofZeroMillis(), new ArrayList<>());
    }
}
