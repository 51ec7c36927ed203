package androidx.databinding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Stand-in for the data-binding runtime: names the layout attributes a static method binds. The
 * generated binding classes call such methods directly, so nothing reads it at run time.
 */
@Target(ElementType.METHOD)
public @interface BindingAdapter {
    String[] value();

    boolean requireAll() default true;
}
