/*
 * Spring-registered MongoDB repository for OCR product lines; it adds nothing to the base class,
 * so its queries use the base builder unchanged.
 */
package net.obnevex.protos.invoicesocr.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.invoicesocr.dal.api.FncOcrProductRepo;
import net.obnevex.protos.invoicesocr.dal.mongodb.entity.MongoFncOcrProduct;
import net.obnevex.protos.invoicesocr.infra.entity.FncOcrProduct;
import net.obnevex.protos.invoicesocr.infra.query.FncOcrProductQuery;
import net.obnevex.protos.invoicesocr.infra.ref.FncOcrProductRef;

import org.springframework.stereotype.Repository;

@Repository
public class MongoFncOcrProductRepo extends MongoRepoBase<FncOcrProduct, FncOcrProductRef, FncOcrProductQuery, MongoFncOcrProduct> implements FncOcrProductRepo {

    public MongoFncOcrProductRepo() {
        // These class tokens let the base class map between FncOcrProduct, its reference, its
        // query and the MongoFncOcrProduct document.
        super(FncOcrProduct.class, FncOcrProductRef.class, FncOcrProductQuery.class, MongoFncOcrProduct.class);
    }
}
