package listener

/** What the remote's D-pad hands its keys to. */
interface ButtonControlListener
