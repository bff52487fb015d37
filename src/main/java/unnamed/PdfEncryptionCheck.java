/*
 * Suspend lambda that reports whether the PDF at filePath is encrypted, using iText's PdfReader
 * and PdfDocument. invoke builds a fresh copy through create and runs its body at once. The body
 * never suspends and returns a boxed Boolean: true when the reader reports encryption, and also
 * when opening or reading throws.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfReader;

public final class PdfEncryptionCheck extends SuspendLambda implements Function2<Object, Object, Object> {

    public final String filePath;
    public PdfEncryptionCheck(String str, Continuation continuation) {
        super(2, continuation);
        this.filePath = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PdfEncryptionCheck) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If resumed with a failed result, this rethrows its exception before the file is touched.
        ResultKt.throwOnFailure(obj);
        PdfDocument pDFDocument = null;
        PdfReader pdfReader = null;
        // A document that cannot be opened or read counts as encrypted
        boolean encrypted = true;
        try {
            try {
                pdfReader = new PdfReader(this.filePath);
                pDFDocument = new PdfDocument(pdfReader);
                encrypted = pDFDocument.getReader().isEncrypted();
            } catch (Throwable th) {
                // Closes the document even when isEncrypted fails. If the document constructor
                // failed, the reader is closed instead.
                if (pDFDocument != null) {
                    pDFDocument.close();
                } else if (pdfReader != null) {
                    pdfReader.close();
                }
                throw th;
            }
            pDFDocument.close();
        } catch (Throwable th) {
            // Failures, including one from close, are swallowed and the value encrypted held at
            // that point is returned, so a close failure after a false reading still gives false.
            ResultKt.createFailure(th);
        }
        return encrypted;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PdfEncryptionCheck(this.filePath, continuation);
    }
}
