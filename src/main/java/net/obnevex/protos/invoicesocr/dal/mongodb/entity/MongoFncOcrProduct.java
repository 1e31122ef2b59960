/*
 * MongoDB document form of an OCR product line, stored in the FncOcrProduct collection next to the
 * inherited document fields.
 */
package net.obnevex.protos.invoicesocr.dal.mongodb.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import net.obnevex.protos.core.dal.mongodb.entity.MongoAppEntity;

import org.springframework.data.mongodb.core.mapping.Document;

@Data
@Document("FncOcrProduct")
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class MongoFncOcrProduct extends MongoAppEntity {
    private String ref;
    /**
     * Boxed Doubles, so any of these numbers can be null in a stored document.
     */
    private Double quantity;
    private String unit;
    private Double unitPrice;
    private Double discount;
    private Double priceTaxFree;
    private Double taxPercent;
}
