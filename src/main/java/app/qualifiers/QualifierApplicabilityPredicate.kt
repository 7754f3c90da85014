/*
 * Matches an enum constant to an applicability when the constant's identifier exactly equals that
 * applicability's javaTarget.
 */
package app.qualifiers

import app.constants.EnumValue

object QualifierApplicabilityPredicate : (EnumValue, QualifierApplicability) -> Boolean {
    override fun invoke(enumValue: EnumValue, qualifierApplicability: QualifierApplicability): Boolean {
        return enumValue.enumEntryName.identifier == qualifierApplicability.javaTarget
    }
}
