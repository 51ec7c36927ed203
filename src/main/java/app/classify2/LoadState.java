/*
 * The phases of a classify load, as published by ChannelViewModel.loadClassify.
 */
package app.classify2;

public enum LoadState {
    Loading,
    Error,
    Success
}
