package app.qualifiers

import app.names.FqName
import app.storage.StorageManager
import com.google.android.play.core.appupdate.d_2

/**
 * Only the name itself or its direct parent can match. A root name has no parent, so only its own
 * key applies, and no match gives null.
 */
class QualifierValueMap<T>(
    val values: Map<FqName, T>
) : QualifierValueSource<T> {
    // Picks the value of the entry for the name itself or its parent with the shortest relative name
    val cachedValue = StorageManager("Java nullability annotation states")
        .createMemoizedNullable { fqName: FqName ->
            values
                .filter { entry ->
                    fqName == entry.key || (if (fqName.isRoot) null else fqName.parent()) == entry.key }
                .takeIf { it.isNotEmpty() }
                ?.minByOrNull { entry ->
                    d_2.s0(entry.key, fqName).asString().length }
                ?.value
        }
}
