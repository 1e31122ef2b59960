package net.obnevex.protos.invoicesocr.service.impl.entity;

import java.util.List;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppEntityService;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorDiscard;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.invoicesocr.dal.api.FncOcrProductRepo;
import net.obnevex.protos.invoicesocr.infra.entity.FncOcrProduct;
import net.obnevex.protos.invoicesocr.infra.query.FncOcrProductQuery;
import net.obnevex.protos.invoicesocr.infra.ref.FncOcrProductRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("InvoicesOcr")
@AppEntityService(entityType = FncOcrProduct.class)
public class OcrProductService {
    @Autowired
    private FncOcrProductRepo productRepo;
    @Autowired
    private AppEntityManager entityManager;

    public FncOcrProduct addProduct(FncOcrProduct value) {
        entityManager.addWithTrace(value, productRepo);
        return value;
    }


    public NOptional<FncOcrProduct> findProductById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("Product"));
        }
        return productRepo.findById(id);
    }

    public NOptional<FncOcrProductRef> findProductRefById(String id) {
        return findProductById(id).map(FncOcrProduct::toRef);
    }

    @GeneratorDiscard("ws")
    public NOptional<FncOcrProduct> findProductByRef(FncOcrProductRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("Product"));
        }
        return findProductById(ref.getId());
    }

    public NOptional<FncOcrProduct> findProductByName(String name) {
        return NOptional.ofNamedSingleton(findProductsByQuery(new FncOcrProductQuery()
                .whereName().is(name)
        ), "Product " + name);
    }

    public List<FncOcrProductRef> findProductRefsByQuery(FncOcrProductQuery query) {
        return findProductsByQuery(query).stream().map(FncOcrProduct::toRef).collect(Collectors.toList());
    }

    public List<FncOcrProduct> findProductsByQuery(FncOcrProductQuery query) {
        return productRepo.findByQuery(query);
    }

}
