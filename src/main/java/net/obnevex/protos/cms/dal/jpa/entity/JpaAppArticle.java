/*
 * JPA table form of AppArticle. It holds the inherited JpaAppEntity columns, the disposition
 * reference flattened into this same row, and the attached files.
 */
package net.obnevex.protos.cms.dal.jpa.entity;

import jakarta.persistence.Column;
import jakarta.persistence.Convert;
import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.cms.dal.jpa.converter.FsContentFileListConverter;
import net.obnevex.protos.cms.infra.ref.AppArticleDispositionRef;
import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntity;
import net.obnevex.protos.core.dal.jpa.entity.RequiredType;
import net.obnevex.protos.extensions.share.infra.FsContentFile;

import org.hibernate.annotations.EmbeddedColumnNaming;

/**
 * The files are stored as one JSON column.
 */
@Entity(name = "AppArticle")
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class JpaAppArticle extends JpaAppEntity {

    /**
     * The referenced disposition's id, name, shortName, photo and refType become columns of this
     * table named with the disposition_ prefix, e.g. disposition_id. RequiredType names
     * AppArticleDispositionRef as the reference type.
     */
    @Embedded
    @EmbeddedColumnNaming(value = "disposition_%s")
    @RequiredType(AppArticleDispositionRef.class)
    private JpaAppEntityRefEmbeddable disposition;

    /**
     * FsContentFileListConverter turns the whole list into one value. The column is declared as
     * text so that a long list is not held to the default string column length.
     */
    @Convert(converter = FsContentFileListConverter.class)
    @Column(columnDefinition = "text")
    private List<FsContentFile> files;
}
