package app.remote

import listener.ButtonControlListener

/**
 * Hands the D-pad's keys to the remote screen, which sends them to the connected TV.
 */
class ControlKeyListener(val controller: RemoteTvFragment) : ButtonControlListener
