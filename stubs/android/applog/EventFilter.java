// Stand-in for the analytics SDK behind applog (its event filter), which no registry serves.
package applog;

public interface EventFilter {
}
