package net.obnevex.protos.core.dal.jpa.common;

import jakarta.persistence.Embeddable;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;

import java.time.Instant;

import lombok.Data;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NStringUtils;
import net.obnevex.protos.core.infra.model.props.AppPropertyType;
import net.obnevex.protos.core.infra.model.props.AppPropertyValue;

/**
 * A typed property value in its stored text form. JpaAppPropertyValueMapUtils writes a map of them
 * into one column.
 */
@Embeddable
@Data
public class JpaAppPropertyValue {
    @Enumerated(EnumType.STRING)
    private AppPropertyType type;
    private String value;
    // The typed columns of AppPropertyValue, which JpaQueryBuilder compares by storeName()
    private String stringValue;
    private Long longValue;
    private Double doubleValue;
    private Instant instantValue;
    private Boolean booleanValue;

    /**
     * Copies this value into target, which may be this object. A missing type becomes STRING. A
     * non-string value is stripped and rewritten in the canonical text of its type, e.g. " 7 " as a
     * DOUBLE gives "7.0". Text that does not parse as its type is kept, stripped, instead of failing.
     */
    public JpaAppPropertyValue validateLenientInto(JpaAppPropertyValue target) {
        AppPropertyType t = type == null ? AppPropertyType.STRING : type;
        String v = value;
        if (v != null && t != AppPropertyType.STRING) {
            v = NStringUtils.stripToNull(v);
            try {
                v = AppPropertyValue.parse(t, v).asString();
            } catch (RuntimeException e) {
                // lenient: the stripped text stays as it is
            }
        }
        target.setType(t);
        target.setValue(v);
        return target;
    }

    public boolean isBlank() {
        return NBlankable.isBlank(value);
    }
}
