/*
 * Spring-registered JPA repository for piece rows; it adds nothing to the base class, so its
 * queries are built without any extra filter.
 */
package net.obnevex.protos.invoices.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.invoices.dal.api.InvcPieceRowRepo;
import net.obnevex.protos.invoices.dal.jpa.entity.JpaInvcPieceRow;
import net.obnevex.protos.invoices.infra.entity.InvcPieceRow;
import net.obnevex.protos.invoices.infra.query.InvcPieceRowQuery;
import net.obnevex.protos.invoices.infra.ref.InvcPieceRowRef;

import org.springframework.stereotype.Repository;

/**
 * JPA repository of InvcPieceRow (the entity manager needs one for each persistent entity).
 */
@Repository
public class JpaInvcPieceRowRepo extends JpaAppEntityRepoBase<InvcPieceRow, InvcPieceRowRef, InvcPieceRowQuery, JpaInvcPieceRow> implements InvcPieceRowRepo {

    public JpaInvcPieceRowRepo() {
        // These class tokens let the base class map between InvcPieceRow, its reference, its query
        // and the JpaInvcPieceRow entity.
        super(InvcPieceRow.class, InvcPieceRowRef.class, InvcPieceRowQuery.class, JpaInvcPieceRow.class);
    }
}
