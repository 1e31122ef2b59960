/*
 * Request bean holding a piece kind, a pattern and a start counter; Lombok generates getters,
 * setters that return this for chaining, and a no-arg constructor.
 */
package net.obnevex.protos.invoices.infra.model;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

import net.obnevex.protos.core.infra.decorator.ForModule;

@ForModule("Invoices")
@Data
@Accessors(chain = true)
@NoArgsConstructor
public class NextPieceRefNumberRequest {
    private InvcPieceKind pieceKind;
    private String pattern;
    private Long startCounter;
}
