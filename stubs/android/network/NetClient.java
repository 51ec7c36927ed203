// Stand-in for the analytics SDK behind applog (its network client), which no registry serves.
package network;

public interface NetClient {
}
