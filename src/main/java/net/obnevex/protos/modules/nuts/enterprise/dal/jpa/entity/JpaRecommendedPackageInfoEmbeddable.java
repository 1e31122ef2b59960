/*
 * Embeddable entry for one recommended package, stored as a row of the descriptor's recommendedIds
 * collection; gui defaults to false.
 */
package net.obnevex.protos.modules.nuts.enterprise.dal.jpa.entity;

import jakarta.persistence.Embeddable;

import lombok.Data;

@Embeddable
@Data
public class JpaRecommendedPackageInfoEmbeddable {

    private String id;
    private String repos;
    private String smallIcon;
    private String name;
    private String description;
    private String longDescriptionHtml;
    private boolean gui;
}
