package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlinx.coroutines.CoroutineScope;

import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfReader;
import com.itextpdf.kernel.pdf.PdfWriter;
import com.itextpdf.kernel.pdf.ReaderProperties;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Arrays;

public final class PdfPasswordCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String destPath;
    public final String sourcePath;
    public final String userPassword;
    public final String ownerPassword;

    public PdfPasswordCheck(String destPath, String sourcePath, String userPassword, String ownerPassword, Continuation completion) {
        super(2, completion);
        this.destPath = destPath;
        this.sourcePath = sourcePath;
        this.userPassword = userPassword;
        this.ownerPassword = ownerPassword;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PdfPasswordCheck(this.destPath, this.sourcePath, this.userPassword, this.ownerPassword, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((PdfPasswordCheck) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Opens the source with the owner password, copies it to destPath and returns whether the user
     * password matches. A null or empty user password is not checked and counts as a match.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        try {
        ResultKt.throwOnFailure(result);
        File file = new File(this.destPath);
        // Missing parent directories of the output are created first. A bare file name has no
        // parent and skips this.
        if (file.getParentFile() != null) {
            File parentFile = file.getParentFile();
            Intrinsics.checkNotNull(parentFile);
            if (!parentFile.exists()) {
                File parentFile2 = file.getParentFile();
                Intrinsics.checkNotNull(parentFile2);
                parentFile2.mkdirs();
            }
        }
        ReaderProperties readerProperties = new ReaderProperties();
        Charset charset = Charsets.UTF_8;
        // Both passwords are encoded with the same charset, so the byte comparison below compares
        // like with like.
        byte[] bytes = this.ownerPassword.getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        readerProperties.setPassword(bytes);
        PdfReader reader = new PdfReader(this.sourcePath, readerProperties);
        PdfWriter writer = null;
        boolean done = false;
        try {
        boolean passwordMatches = true;
        reader.setMemorySavingMode(true);
        reader.setUnethicalReading(true);
        writer = new PdfWriter(this.destPath);
        writer.setSmartMode(true);
        PdfDocument pdfDocument = new PdfDocument(reader, writer);
        String item = this.userPassword;
        if (item != null && item.length() != 0) {
            byte[] userPasswordExpected = reader.computeUserPassword();
            byte[] userPasswordReal = item.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(userPasswordReal, "this as java.lang.String).getBytes(charset)");
            if (!Arrays.equals(userPasswordReal, userPasswordExpected)) {
                passwordMatches = false;
            }
        }
        // The document is closed (and the copy written) either way; so are writer and reader.
        pdfDocument.close();
        writer.close();
        reader.close();
        done = true;
        return passwordMatches;
        } finally {
            if (!done) {
                closeQuietly(writer);
                closeQuietly(reader);
                if (writer != null) {
                    file.delete();
                }
            }
        }
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }
}
