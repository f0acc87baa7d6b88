package com.jalretia.common;

/**
 * {@link java.util.function.Function}-like functional interface that can throw a checked exception.
 *
 * @param <T> the type of the input of the operation
 * @param <R> the type of the result of the operation
 * @param <E> the type of the checked exception thrown
 */
@FunctionalInterface
public interface ThrowingFunction<T, R, E extends Exception> {

  /**
   * Applies the operation on <code>object</code>
   *
   * @param object the input object of the operation
   * @return The result of the operation
   * @throws E in case the operation fails
   */
  R apply(T object) throws E;
}
