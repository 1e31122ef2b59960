package net.obnevex.protos.invoicesocr.ws.rest;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.obnevex.protos.core.infra.decorator.AppModuleWS;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptAuthorized;
import net.obnevex.protos.core.infra.decorator.TypeScriptService;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.ws.util.AppModuleWSBase;
import net.obnevex.protos.core.ws.util.MultipartFsResource;
import net.obnevex.protos.customers.invoices.infra.ref.InvcCustomerPieceRef;
import net.obnevex.protos.invoicesocr.infra.entity.FncOcrWorkspace;
import net.obnevex.protos.invoicesocr.infra.model.FncOcrRawInvoice;
import net.obnevex.protos.invoicesocr.service.api.FncInvoicesOcrModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.FileSystemResource;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
@TypeScriptService(value = "InvoicesOcr")
@TypeScriptAuthorized
@RequestMapping("/invoices-ocr")
@AppModuleWS(value = FncInvoicesOcrModule.class)
@Generated
public class FncInvoicesOcrWS extends AppModuleWSBase {

    @Autowired
    private FncInvoicesOcrModule invoicesOcr;

    public FncInvoicesOcrWS() {
        super("InvoicesOcr");
    }

    @GetMapping("/hello/{world}")
    public ResponseEntity<Map<String,String>> helloWorld(
            @PathVariable("world") String world) {
        return foundOne(() -> {
            String s = "you (" + AppPrincipal.of().getName() + ") said " + world;
            Map<String,String> m=new HashMap<>();
            m.put("result","THIS IS THE WHITE SHOUSE HOW CAN HELP YOU?");
            return m;
        });
    }

    public int get(int w) throws Exception {
        if( w > 100 ) {
            throw new Exception("Error the int is greater than 100");
        }
        return w+5;
    }

    @GetMapping("/getInt/{world}")
    public ResponseEntity<?> getInt(@PathVariable("world") int world) {
        try {
            int i = get(world);
            return ResponseEntity.ok(i);
        } catch (Exception ex) {
            return ResponseEntity
                    .status(HttpStatus.INTERNAL_SERVER_ERROR)
                    .body("Error occurred: " + ex.getMessage());
        }
    }

    @PostMapping("/ocr-raw-invoice/add")
    public ResponseEntity<?> addOcrRawInvoice(@RequestBody FncOcrRawInvoice ocrRawInvoice) {
        return created(() -> {
            invoicesOcr.addOcrRawInvoice(ocrRawInvoice);
            Map<String,String> m=new HashMap<>();
            m.put("result","OK");
            return m;
        });
    }

    @GetMapping("/ocr-raw-invoice/find/{id}")
    public ResponseEntity<?> findOcrRawInvoice(@PathVariable("id") String id) {
        return foundOne(() -> invoicesOcr.findOcrRawInvoice(id));
    }
    @GetMapping("/ocr-raw-invoice/findAll")
    public ResponseEntity<List<FncOcrRawInvoice>> findAllOcrRawInvoice() {
        return foundList(() -> invoicesOcr.findAllOcrRawInvoice());
    }

    @PostMapping("/ocr-raw-invoice/update/{id}")
    public ResponseEntity<?> updateInvoice(@PathVariable("id") String id, @RequestBody FncOcrRawInvoice ocrRawInvoice) {
        return updated(() -> invoicesOcr.updateOcrRawInvoice(id, ocrRawInvoice));
    }
    @PostMapping("/ocr-invoice/update")
    public ResponseEntity<?> updateOcrInvoice(@RequestBody FncOcrRawInvoice invoice) {
        return created(() -> {
            Map<String,String> m=new HashMap<>();
            invoicesOcr.updateOcrInvoice(invoice);
            m.put("result","OK");
            return m;
        });
    }


    @PostMapping(value = "/ocr-invoice-file/upload/Legacy", produces = "application/json")
    public ResponseEntity<?> uploadInvoiceFile(@RequestParam("file") MultipartFile file) {
        return updated(() -> invoicesOcr.uploadInvoiceLegacy(MultipartFsResource.of(file)));
    }

    @PostMapping(value = "/ocr-invoice-file/upload/{customerId}", produces = "application/json")
public ResponseEntity<?> uploadInvoiceFile1(
        @RequestPart("file") MultipartFile file,
        @PathVariable("customerId") String customerId) {
        return updated(() -> invoicesOcr.uploadInvoice(AppPrincipal.of().getName(),MultipartFsResource.of(file),InvcCustomerPieceRef.of(customerId)));
    }

    @GetMapping("/download")
    public ResponseEntity<?> downloadFiles() {
        File file = invoicesOcr.getRecentCSVFile();
        if (file == null) {
            return ResponseEntity.notFound().build();
        }
        FileSystemResource resource = new FileSystemResource(file);
        HttpHeaders headers = new HttpHeaders();
        headers.add("Content-Disposition", "attachment; filename=" + file.getName());
        return ResponseEntity.ok()
                .headers(headers)
                .body(resource);
    }

    @GetMapping("/ocr-invoice/find/{id}")
    public ResponseEntity<?> findInvoices(@PathVariable("id") String id) {
        return foundOne(() -> invoicesOcr.findInvoiceById(id).get());
    }

    @PostMapping("/workspace/add")
    public ResponseEntity<FncOcrWorkspace> addWorkspace(@RequestBody FncOcrWorkspace ocrWorkspace) {
        return created(() -> invoicesOcr.addDocumentWorkspace(ocrWorkspace));
    }

}
