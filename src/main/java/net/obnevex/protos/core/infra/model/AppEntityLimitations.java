/*
 * A Lombok @Data bean reporting an entity's current and maximum count and which of its operations
 * and editor views are supported or enabled.
 */
package net.obnevex.protos.core.infra.model;

import lombok.Data;

@Data
public class AppEntityLimitations {

    long currentCount;
    long maxCount;

    /**
     * Every flag starts false and the counts start at 0, so each reads that way until a caller
     * sets it.
     */
    boolean entitySupported = false;
    boolean addSupported = false;
    boolean addEnabled = false;
    boolean updateSupported = false;
    boolean updateEnabled = false;
    boolean bulkUpdateSupported = false;
    boolean bulkUpdateEnabled = false;
    boolean editorListEnabled = false;
    boolean editorDetailsEnabled = false;
    boolean editorFindEnabled = false;
    boolean searchEnabled = false;
    boolean editorEnabled = false;
    boolean removeSupported = false;
    boolean softRemoveEnabled = false;
    boolean hardRemoveEnabled = false;
    boolean removeEnabled = false;
    boolean changesEnabled = false;

}
