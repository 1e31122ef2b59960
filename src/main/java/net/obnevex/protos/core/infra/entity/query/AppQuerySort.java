/*
 * Names one field to sort on and its direction, where desc false means ascending; the two
 * factories build each direction without a boolean argument.
 */
package net.obnevex.protos.core.infra.entity.query;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;

@Data
@NoArgsConstructor
@AllArgsConstructor
@AppJsonAware
@TypeScriptModel("Core")
public class AppQuerySort {
    private String name;
    private boolean desc;

    public static AppQuerySort ofAsc(String name) {
        return new AppQuerySort(name, false);
    }

    public static AppQuerySort ofDesc(String name) {
        return new AppQuerySort(name, true);
    }
}
