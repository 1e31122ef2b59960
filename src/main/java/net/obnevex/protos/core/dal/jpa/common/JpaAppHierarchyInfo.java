package net.obnevex.protos.core.dal.jpa.common;

import jakarta.persistence.Convert;
import jakarta.persistence.Embeddable;

import java.util.List;

import lombok.Data;

import net.obnevex.protos.core.dal.jpa.converter.AppStringListConverter;

/**
 * Position of a tree node, kept in the owner's table.
 */
@Embeddable
@Data
public class JpaAppHierarchyInfo {
    @Convert(converter = AppStringListConverter.class)
    private List<String> ancestorIds;
    private String parentId;
    private String path;
    private String parentPath;
}
