package net.obnevex.protos.core.dal.jpa.common;

import jakarta.persistence.Column;
import jakarta.persistence.Embeddable;
import jakarta.persistence.Embedded;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;

import lombok.Data;

import net.obnevex.protos.core.infra.model.props.AppPropertyMode;

/**
 * The JPA form of AppProperty, one row of an entity's property list; the mapper copies the fields
 * by name.
 */
@Embeddable
@Data
public class JpaAppProperty {
    private String name;
    @Column(name = "prop_group")
    private String group;
    @Embedded
    private JpaAppPropertyValue value;
    @Enumerated(EnumType.STRING)
    private AppPropertyMode mode;
}
