/*
 * Names the top-level JSON member that a service method's response is read from; it is kept at
 * runtime so the converter can find it.
 */
package app.retrofit;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Unwrap {
  String key() default "";
}
