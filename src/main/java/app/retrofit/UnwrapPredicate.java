package app.retrofit;

import kotlin.jvm.internal.l_2;

public final class UnwrapPredicate extends l_2 implements bf.l_2<Object, Boolean> {
  public static final UnwrapPredicate INSTANCE = new UnwrapPredicate();

  public UnwrapPredicate() {
    super(1);
  }

  @Override
  public final Boolean d(Object obj) {
    // Matches the Unwrap annotation among a method's annotations.
    return obj instanceof Unwrap;
  }
}
