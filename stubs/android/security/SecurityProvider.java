// Stand-in for the analytics SDK behind applog (its security hook), which no registry serves.
package security;

public interface SecurityProvider {
}
