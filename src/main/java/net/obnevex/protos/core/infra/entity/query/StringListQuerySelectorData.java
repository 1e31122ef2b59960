/*
 * Lombok bean for list selector state: in and nin lists, single eq and ne values that copyFrom
 * folds into the sets, and an empty flag.
 */
package net.obnevex.protos.core.infra.entity.query;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@Getter
@Setter
@EqualsAndHashCode
@ToString
@TypeScriptModel("Core")
public class StringListQuerySelectorData implements SelectorData {
    private String eq;
    private String ne;
    private List<String> in;
    private List<String> nin;
    private Boolean empty;

}
