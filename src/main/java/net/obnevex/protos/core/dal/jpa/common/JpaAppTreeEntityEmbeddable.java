/*
 * Abstract embeddable base that adds hierarchy data, mapped under hierarchy_info_ columns, to the
 * fields of JpaAppEntityEmbeddable; its equality also compares inherited fields.
 */
package net.obnevex.protos.core.dal.jpa.common;

import jakarta.persistence.Embeddable;
import jakarta.persistence.Embedded;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.hibernate.annotations.EmbeddedColumnNaming;

@Embeddable
@Data
@EqualsAndHashCode(callSuper = true)
public abstract class JpaAppTreeEntityEmbeddable extends JpaAppEntityEmbeddable {
    @Embedded
    @EmbeddedColumnNaming(value = "hierarchy_info_%s")
    private JpaAppHierarchyInfo hierarchyInfo;
}
