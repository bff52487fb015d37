package unnamed;

import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfReader;

/**
 * Suspending check of whether the PDF at filePath is encrypted. Read or parse errors never escape.
 */
public final class PdfEncryptionCheck extends LambdaImpl implements lk0 {

    public final String filePath;
    public PdfEncryptionCheck(String str, mz continuation) {
        super(2, continuation);
        this.filePath = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PdfEncryptionCheck) create((n00) obj, (mz) obj2)).invokeSuspend(th2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        p00 coroutineSingletons = p00.COROUTINE_SUSPENDED;
        ko2.C(obj);
        PdfDocument pDFDocument = null;
        // A document that cannot be opened or read counts as encrypted
        boolean encrypted = true;
        try {
            try {
                pDFDocument = new PdfDocument(new PdfReader(this.filePath));
                encrypted = pDFDocument.getReader().isEncrypted();
            } catch (Throwable th) {
                // Closes the document even when isEncrypted fails. If the constructor itself
                // failed there is nothing to close.
                if (pDFDocument != null) {
                    pDFDocument.close();
                }
                throw th;
            }
            pDFDocument.close();
        } catch (Throwable th) {
            // Any failure, including one from close, is swallowed and keeps encrypted as last set.
            ko2.m(th);
        }
        return encrypted;
    }

    @Override
    public final mz create(Object obj, mz continuation) {
        return new PdfEncryptionCheck(this.filePath, continuation);
    }
}
