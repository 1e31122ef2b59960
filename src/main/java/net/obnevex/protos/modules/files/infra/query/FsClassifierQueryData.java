/*
 * Adds drive and type selectors to the inherited tree-entity query data. Equality and hash code
 * include the superclass fields, because callSuper is true.
 */
package net.obnevex.protos.modules.files.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.StringListQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppTreeEntityQueryData;

/**
 * Transport form of FsClassifierQuery.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TypeScriptModel("Files")
public class FsClassifierQueryData extends AppTreeEntityQueryData {
    private AppRefQuerySelectorData drive;
    /**
     * Typed as a string-list selector, so a query can match several type values at once.
     */
    private StringListQuerySelectorData type;
}
