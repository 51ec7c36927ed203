/*
 * Single shared function object that tests whether an annotation is an Unwrap, used to find that
 * annotation among a method's annotations.
 */
package app.retrofit;

import kotlin.jvm.internal.Lambda;

public final class UnwrapPredicate extends Lambda<Boolean> implements kotlin.jvm.functions.Function1<Object, Boolean> {
  public static final UnwrapPredicate INSTANCE = new UnwrapPredicate();

  public UnwrapPredicate() {
    super(1);
  }

  @Override
  public final Boolean invoke(Object obj) {
    return obj instanceof Unwrap;
  }
}
