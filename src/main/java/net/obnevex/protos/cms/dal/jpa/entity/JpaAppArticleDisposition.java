/*
 * JPA table form of AppArticleDisposition, under that entity name. It adds no fields, so every
 * column comes from JpaAppTreeEntity.
 */
package net.obnevex.protos.cms.dal.jpa.entity;

import jakarta.persistence.Entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppTreeEntity;

@Entity(name = "AppArticleDisposition")
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class JpaAppArticleDisposition extends JpaAppTreeEntity {
}
