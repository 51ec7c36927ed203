/*
 * One stateless lambda serves every resource type. The unchecked cast works because the lambda
 * ignores its arguments and only returns false.
 */
package app.transition;

/**
 * The transition that shows a resource at once: it leaves the target alone and reports no
 * animation, so the caller sets the resource itself.
 */
public final class FilterType {
    private static final ResourceTransition<Object> NONE = (resource, target) -> false;

    private FilterType() {
    }

    @SuppressWarnings("unchecked")
    public static <R> ResourceTransition<R> noTransition() {
        return (ResourceTransition<R>) NONE;
    }
}
