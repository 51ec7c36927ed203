// Stand-in for the analytics SDK behind applog (its extension hook), which no registry serves.
package core;

public interface Extension {
}
