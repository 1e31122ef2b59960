/*
 * Plain holder of a string selector's criteria, filled by StringQuerySelector.toData and read back
 * by its copyFrom; Lombok @Data generates its accessors.
 */
package net.obnevex.protos.core.infra.entity.query;

import java.util.List;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@Data
@TypeScriptModel("Core")
public class StringQuerySelectorData implements SelectorData {
    private String eq;
    private String contains;
    private String like;
    private String startWith;
    private String endsWith;
    private Boolean nullified;
    private Boolean caseInsensitive;
    /**
     * May be null, which copyFrom treats as empty; duplicates collapse into one entry once copied
     * into the selector's set.
     */
    private List<String> in;
    private List<String> nin;

}
