package unnamed

import com.itextpdf.kernel.geom.PageSize
import kotlin.NoWhenBranchMatchedException as UnmatchedBranchException

fun PaperFormat.toPageSize(): PageSize {
    if (this !is SizedPaperFormat) {
        throw UnmatchedBranchException()
    }
    return PageSize(rectangle())
}
