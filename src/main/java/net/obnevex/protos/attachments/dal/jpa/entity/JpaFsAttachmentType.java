/*
 * Maps the FsAttachmentType table to a JPA entity whose fields all come from JpaAppTreeEntity.
 */
package net.obnevex.protos.attachments.dal.jpa.entity;

import jakarta.persistence.Entity;
import jakarta.persistence.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppTreeEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;

@ForModule("Attachments")
@Data
@EqualsAndHashCode(callSuper = true)
@Entity(name = "FsAttachmentType")
@Table(name = "FsAttachmentType")
public class JpaFsAttachmentType extends JpaAppTreeEntity {
    // all fields are inherited ...
}
