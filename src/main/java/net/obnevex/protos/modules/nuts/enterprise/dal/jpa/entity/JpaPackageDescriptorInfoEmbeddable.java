/*
 * Embeddable descriptor metadata for a package, kept with the owning entity: security notes,
 * alternatives, recommended packages, version hints, an icon, an HTML description and the update
 * time.
 */
package net.obnevex.protos.modules.nuts.enterprise.dal.jpa.entity;

import jakarta.persistence.Convert;
import jakarta.persistence.ElementCollection;
import jakarta.persistence.Embeddable;
import jakarta.persistence.FetchType;
import jakarta.persistence.Temporal;
import jakarta.persistence.TemporalType;

import java.time.Instant;
import java.util.List;

import lombok.Data;

import net.obnevex.protos.core.dal.jpa.converter.AppStringListConverter;

@Embeddable
@Data
public class JpaPackageDescriptorInfoEmbeddable {


    /**
     * Stored in one column through the converter, unlike recommendedIds, which gets its own
     * collection table.
     */
    @Convert(converter = AppStringListConverter.class)
    private List<String> securityIssues;

    @Convert(converter = AppStringListConverter.class)
    private List<String> alternatives;
    /**
     * Eager fetch loads every recommended entry whenever the owner is loaded.
     */
    @ElementCollection(fetch = FetchType.EAGER)
    private List<JpaRecommendedPackageInfoEmbeddable> recommendedIds;

    private String recommendedVersion;

    private String stableVersion;

    private String previewVersion;

    private String smallIcon;

    private String longDescriptionHtml;

    @Temporal(TemporalType.TIMESTAMP)
    private Instant lastUpdate;
}
