/* Stand-in for the game's native library libcocos2dcpp.so (cocos2d-x and its scenes): empty, so
 * that OldFartLandscape's System.loadLibrary("cocos2dcpp") loads. */
