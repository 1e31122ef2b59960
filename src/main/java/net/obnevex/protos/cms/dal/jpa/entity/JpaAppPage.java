/*
 * Persists a page entity holding a URL name and an embedded reference to an article disposition,
 * whose columns carry a disposition_ prefix.
 */
package net.obnevex.protos.cms.dal.jpa.entity;

import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;
import jakarta.persistence.Index;
import jakarta.persistence.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.cms.infra.ref.AppArticleDispositionRef;
import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntity;
import net.obnevex.protos.core.dal.jpa.entity.RequiredType;

import org.hibernate.annotations.EmbeddedColumnNaming;

@Entity(name = "AppPage")
@Table(indexes = {
      @Index(name = "idx_app_pag_disposition_id", columnList = "disposition_id")
})
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class JpaAppPage extends JpaAppEntity {

    // The disposition_%s pattern names each embedded column, so disposition_id in the table index
    // refers to the embeddable's id column.
    @Embedded
    @EmbeddedColumnNaming(value = "disposition_%s")
    @RequiredType(AppArticleDispositionRef.class)
    private JpaAppEntityRefEmbeddable disposition;

    private String urlName;


}
