/*
 * Lombok @Data bean holding string comparison bounds plus a nullified flag, with accessors, equals
 * and toString.
 */
package net.obnevex.protos.core.infra.entity.query;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@Data
@TypeScriptModel("Core")
public class StringCompQuerySelectorData implements SelectorData {
    private String eq;
    private String lt;
    private String lte;
    private String gt;
    private String gte;
    private String ne;
    private Boolean nullified;
}
