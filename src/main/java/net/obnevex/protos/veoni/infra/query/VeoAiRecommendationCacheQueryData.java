/*
 * Carries the vehicle id read by VeoAiRecommendationCacheQuery's data constructor; the setter
 * returns this so calls can be chained.
 */
package net.obnevex.protos.veoni.infra.query;

import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

public class VeoAiRecommendationCacheQueryData extends AppEntityQueryData {
    private String idVehicle;

    public String getIdVehicle() {
        return idVehicle;
    }

    public VeoAiRecommendationCacheQueryData setIdVehicle(String idVehicle) {
        this.idVehicle = idVehicle;
        return this;
    }
}
