/*
 * Builds a GenericControllerEvaluator for one GraphQL field and its arguments within a given field
 * validation environment.
 */
package com.jalretia.carbonio.files.graphql.validators;

import graphql.execution.instrumentation.fieldvalidation.FieldAndArguments;
import graphql.execution.instrumentation.fieldvalidation.FieldValidationEnvironment;

public interface GenericControllerEvaluatorFactory {
	
	GenericControllerEvaluator create(
		FieldAndArguments fieldAndArguments,
		FieldValidationEnvironment fieldValidationEnvironment);
}
