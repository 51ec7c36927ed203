/**
 * The game part's job tests. They run under native graphics, all of them: Robolectric gives each graphics mode a sandbox
 * of its own, and the app's native stand-in libraries load in one sandbox of a test run only.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
package game;

import org.robolectric.annotation.GraphicsMode;
