/*
 * Embeddable module name plus string parameters, with the map kept in an element-collection table,
 * not a column.
 */
package net.obnevex.protos.core.dal.jpa.entity;

import jakarta.persistence.ElementCollection;
import jakarta.persistence.Embeddable;
import jakarta.persistence.FetchType;

import java.util.Map;

import lombok.AccessLevel;
import lombok.Data;
import lombok.experimental.FieldDefaults;

@Embeddable
@FieldDefaults(level = AccessLevel.PRIVATE)
@Data
public class JpaAppModuleConfig {
    private String module;
    /**
     * EAGER loads the map with its owner.
     */
    @ElementCollection(fetch = FetchType.EAGER)
    private Map<String, String> parameters;
}
