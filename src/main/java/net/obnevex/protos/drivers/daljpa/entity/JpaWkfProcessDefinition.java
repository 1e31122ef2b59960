/*
 * JPA entity, stored under the entity name WkfProcessDefinition, that keeps a workflow process
 * definition's XML together with its draft flag, version, author, deployment details, start method
 * and archive flag.
 */
package net.obnevex.protos.drivers.daljpa.entity;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntity;
import net.obnevex.protos.extensions.infra.model.process.definition.WkfStartMethod;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Entity(name = "WkfProcessDefinition")
public class JpaWkfProcessDefinition extends JpaAppEntity {
    private String resourceName;
    /**
     * A text column, so the XML is not held to the default string column length.
     */
    @Column(columnDefinition = "text")
    private String xml;
    private boolean draft;
    private int version;
    private String createdBy;
    private Date deploymentDate;
    private String deploymentId;
    /**
     * Stored as the constant's name, so renaming a WkfStartMethod constant breaks rows already
     * stored.
     */
    @Enumerated(EnumType.STRING)
    private WkfStartMethod startMethod;
    private boolean archived;
}
