package net.obnevex.protos.veoni.dal.jpa.converter;

import jakarta.persistence.Converter;

import net.obnevex.protos.core.dal.jpa.converter.JsonListAttributeConverter;
import net.obnevex.protos.veoni.infra.model.integration.VeoTripDetail;

/**
 * The trips of a location visit, kept as one JSON text column.
 */
@Converter
public class VeoTripDetailListConverter extends JsonListAttributeConverter<VeoTripDetail> {

    public VeoTripDetailListConverter() {
        super(VeoTripDetail.class);
    }
}
