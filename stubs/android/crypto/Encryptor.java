// Stand-in for the analytics SDK behind applog (its payload encryptor), which no registry serves.
package crypto;

public interface Encryptor {
}
