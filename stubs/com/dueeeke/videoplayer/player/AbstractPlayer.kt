// Stand-in for DKPlayer 3's AbstractPlayer, the type parameter of VideoView.
package com.dueeeke.videoplayer.player

/**
 * Empty here, while DKPlayer's player base declares the decoding and playback methods.
 */
abstract class AbstractPlayer
