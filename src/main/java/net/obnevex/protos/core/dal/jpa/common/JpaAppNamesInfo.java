package net.obnevex.protos.core.dal.jpa.common;

import jakarta.persistence.Convert;
import jakarta.persistence.Embeddable;

import java.util.List;

import lombok.Data;

import net.obnevex.protos.core.dal.jpa.converter.AppStringListConverter;

/**
 * Names of an entity in several languages. JpaAppNamesInfoHelper reads and writes these fields when
 * the whole object is stored in one column.
 */
@Embeddable
@Data
public class JpaAppNamesInfo {
    private String fr;
    private String en;
    private String ar;
    @Convert(converter = AppStringListConverter.class)
    private List<String> other;
}
