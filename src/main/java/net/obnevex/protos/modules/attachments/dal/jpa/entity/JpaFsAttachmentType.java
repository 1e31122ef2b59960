/*
 * Declares the JPA entity named FsAttachmentType, which adds no fields of its own; its equality
 * and hash also cover the inherited JpaAppTreeEntity state.
 */
package net.obnevex.protos.modules.attachments.dal.jpa.entity;

import jakarta.persistence.Entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppTreeEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;

@ForModule("Attachments")
@Entity(name = "FsAttachmentType")
@Data
@EqualsAndHashCode(callSuper = true)
public class JpaFsAttachmentType extends JpaAppTreeEntity {

}
