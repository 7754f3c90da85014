/*
 * Query and resolution interface over inference bounds and variables: it maps Bound, TypeNode and
 * Typed values to Variables, resolved types, erasures and bound categories, and answers type-shape
 * tests. Because it extends Relation, every implementation also supplies isRelated for pairs of
 * bounds.
 */
package types.infer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

import app.descriptors.TypeAliasDescriptor;

import model.BoundCategory;
import model.InferenceType;

import types.ApiError;
import types.CaptureInfo;
import types.ErasedType;
import types.ProperType;
import types.ResolvedType;
import types.TypeHolder;
import types.TypeView;

public interface InferenceContext extends Relation {

	/**
	 * Three index-based lookups return a Variable: this one by Bound, getBoundByIndex by
	 * TypeBounds such as BoundList, and getBoundAtIndex by TypeNode.
	 */
	Variable getBoundAt(Bound bound, int index);

	int countBounds(TypeNode bound);

	boolean isIncorporable(IncorporationBound receiver);

	boolean hasBounds(Bound bound);

	boolean isIncorporated(Bound bound);

	boolean isSatisfied(Bound bound);

	boolean isInstantiated(IncorporationBound bound);

	int sizeOf(TypeBounds bounds);

	TypeHolder resolveVariable(Variable ivar);

	int indexOfVariable(Variable ivar);

	TypeView getAsType(Bound bound);

	Collection<TypeNode> getBoundsOf(Typed set);

	Set getVariables(Bound bound);

	Variable getBoundByIndex(TypeBounds bounds, int index);

	ResolvedType lowerBoundOf(Bound bound);

	/**
	 * Unlike lowerBoundOf, the upper-bound query takes an extra boolean inclusion flag.
	 */
	ResolvedType upperBoundOf(Bound bound, boolean inclusion);

	boolean isLowerBounded(Bound bound);

	boolean isUpperBounded(Bound bound);

	int countOf(Hierarchy set);

	boolean isEqualityBound(Bound bound);

	/**
	 * Two kind queries coexist: getBoundKindOf returns a model.BoundCategory, while getBoundKind
	 * on an IncorporationBound returns the three-value BoundKind enum.
	 */
	BoundCategory getBoundKindOf(Bound bound);

	IncorporationBound asIncorporation(Bound bound);

	boolean isCapturedBound(Bound bound);

	CaptureInfo getCapture(TypeNode type);

	TypeHolder resolveType(TypeNode type);

	TypeHolder resolveIncorporation(IncorporationBound bound);

	boolean isVariableResolved(Variable ivar);

	TypeNode substitute(TypeNode type);

	Bound toBound(TypeNode type);

	Bound lowerBound(TypeNode bound);

	boolean isProper(Typed set);

	/**
	 * Returns an ApiError rather than a bound.
	 */
	ApiError toSubtypeBound(Bound bound);

	Typed asProperType(TypeNode bound);

	TypeBounds getBoundList(Bound bound);

	/**
	 * Takes a raw ArrayList, so element types are not checked at compile time.
	 */
	TypeHolder resolveAll(ArrayList variables);

	boolean isSubtypeOf(Hierarchy leftDef, Typed rightDef);

	ResolvedType getSubtypeResult(SubtypeBound bound);

	InferenceType getInferenceType(IncorporationBound bound);

	Variable getBoundAtIndex(TypeNode bound, int index);

	ResolvedType getResultType(ExpressionType bound);

	TypeAliasDescriptor resolveClass(TypeArgument bound);

	ResolvedType resolveExpression(ExpressionType bound);

	ProperType resolveProperType(TypeParameter signature);

	boolean isCaptured(Typed varType);

	boolean isWildcard(Typed bound);

	boolean isNullType(TypeNode type);

	boolean isVoid(Typed bound);

	boolean isArray(Typed bound);

	boolean isPrimitive(Typed left);

	boolean isReference(Typed left);

	boolean isUnbounded(TypeNode set);

	boolean isIntersection(TypeNode type);

	boolean isError(TypeNode type);

	int arityOf(Typed varType);

	ResolvedType upperBound(TypeNode bound);

	ErasedType getErasure(TypeNode rightBound);

	boolean isRawType(TypeNode type);

	boolean isSameType(Typed left, Typed varType);

	BoundKind getBoundKind(IncorporationBound bound);

	Hierarchy getArgument(Typed def, int index);

	/**
	 * The only method here that returns nothing; it takes a bound and a Typed value.
	 */
	void assign(Bound bound, Typed typed);
}
