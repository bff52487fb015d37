package unnamed

import com.itextpdf.kernel.geom.PageSize
import kotlin.NoWhenBranchMatchedException as UnmatchedBranchException

fun toPageSize(format: PaperFormat): PageSize {
    if (format !is SizedPaperFormat) {
        throw UnmatchedBranchException()
    }
    return PageSize(format.rectangle())
}
