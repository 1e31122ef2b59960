/*
 * Adds a home institution to FindOrCreateBase; equals and hashCode also use the parent's fields.
 */
package net.obnevex.protos.core.infra.model.common;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class FindOrCreateHomeBase extends FindOrCreateBase {
    private String homeInstitution;
}
