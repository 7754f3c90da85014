/*
 * Determines the report level for a nullability annotation and finds which annotation acts as its
 * type qualifier, either directly or through a nickname. Levels come from a custom setting for the
 * annotation's name, then from its class's migration status, then from the default.
 * resolveNicknameAnnotation and computeTypeQualifierNickname call each other, and the latter is
 * reached through a function memoized by storageManager.
 */
package app.qualifiers

import app.annotations.AnnotationDescriptor
import app.constants.ArrayValue
import app.constants.ConstantValue
import app.constants.EnumValue
import app.descriptors.ClassDescriptor
import app.resolve.DescriptorUtils
import app.storage.StorageManager

class NullabilityAnnotationResolver(
    storageManager: StorageManager,
    val javaTypeEnhancementState: JavaTypeEnhancementState
) {
    companion object {
        /**
         * Arrays are flattened recursively, and each enum maps to the first applicability the
         * resolver accepts; other constants and unmatched enums add nothing.
         */
        @JvmStatic
        fun ConstantValue<*>.extractApplicableTypes(
            resolver: (EnumValue, QualifierApplicability) -> Boolean
        ): List<QualifierApplicability> {
            return when {
                this is ArrayValue -> {
                   value.flatMap { it.extractApplicableTypes(resolver) }
                }
                this is EnumValue -> {
                    listOfNotNull(QualifierApplicability.values().firstOrNull { resolver(this, it) })
                }
                else -> emptyList()
            }
        }
    }

    fun getTypeQualifier(annotationDescriptor: AnnotationDescriptor): ReportLevel =
        computeTypeQualifier(annotationDescriptor) ?: javaTypeEnhancementState.annotationSettings.defaultLevel

    /**
     * Migration status is used only when it is the annotation class's single argument and an enum.
     * overrideLevel then takes priority over that entry, and unknown entry names yield null.
     */
    fun computeTypeQualifier(annotationDescriptor: AnnotationDescriptor): ReportLevel? =
        javaTypeEnhancementState.annotationSettings.customLevels[annotationDescriptor.fqName]
            ?: DescriptorUtils.annotationClass(annotationDescriptor)
                ?.annotations?.findAnnotation(JavaNullabilityNames.migrationStatus)?.allValueArguments?.values
                ?.singleOrNull().let { it as? EnumValue }
                ?.let {
                    javaTypeEnhancementState.annotationSettings.overrideLevel
                        ?: when (it.enumEntryName.asString()) {
                            "WARN" -> ReportLevel.WARN
                            "STRICT" -> ReportLevel.STRICT
                            "IGNORE" -> ReportLevel.IGNORE
                            else -> null
                        }
                }

    fun resolveNicknameAnnotation(annotationDescriptor: AnnotationDescriptor): AnnotationDescriptor? =
        if (javaTypeEnhancementState.annotationSettings.disabled) null
        else DescriptorUtils.annotationClass(annotationDescriptor)?.let {
            // A match returns the original annotation rather than one found on its class.
            if (DescriptorUtils.fqName(it) in JavaNullabilityNames.builtInQualifiers
                || it.annotations.hasAnnotation(JavaNullabilityNames.typeQualifier)) annotationDescriptor
            // only classes of kind 5 are looked up for a nickname
            else if (it.kind == 5) nullabilityCache.invoke(it)
            else null
        }

    val nullabilityCache = storageManager.createMemoizedNullable(::computeTypeQualifierNickname)

    private fun computeTypeQualifierNickname(classDescriptor: ClassDescriptor): AnnotationDescriptor? =
        if (classDescriptor.annotations.hasAnnotation(JavaNullabilityNames.typeQualifierNickname))
            /**
             * Takes the first class annotation that resolves, which may recurse into further
             * nickname classes.
             */
            classDescriptor.annotations.asSequence().mapNotNull { resolveNicknameAnnotation(it) }.firstOrNull()
        else null

    class QualifierApplicabilityFlags(val annotationDescriptor: AnnotationDescriptor, val applicabilityMask: Int) {
        /**
         * For example, mask 8 yields every applicability except TYPE_PARAMETER_BOUNDS;
         * TYPE_PARAMETER_BOUNDS is included only if its ordinal is 3, since 1 shl 3 is 8.
         */
        fun applicableTypes(): ArrayList<QualifierApplicability> =
            ArrayList<QualifierApplicability>().also { list ->
                QualifierApplicability.values().forEach {
                    // bit 8 covers every type except TYPE_PARAMETER_BOUNDS
                    if (applicabilityMask and (1 shl it.ordinal) != 0
                        || (applicabilityMask and 8) != 0
                        && it != QualifierApplicability.TYPE_PARAMETER_BOUNDS) {
                        list.add(it)
                    }
                }
            }
    }
}
