/*
 * Keeps a play queue of media with a current index, a history and shuffle and repeat flags;
 * advance chooses the next index from those flags and returns the item there.
 */
package model

data class CastModel(@JvmField var isShuffle: Boolean = false, @JvmField var stateRepeat: Int = 0) {
    @JvmField val items: ArrayList<MediaModel> = ArrayList()
    val history: ArrayList<MediaModel> = ArrayList()
    @JvmField var currentIndex = 0
    /**
     * Throws IndexOutOfBoundsException when items is empty or currentIndex is past the end, so
     * advance needs a non-empty queue.
     */
    val currentItem: MediaModel
        get() = items[currentIndex]

    // Records the current item in the history and moves to the next one, honouring shuffle and repeat state
    fun advance(repeatMode: Boolean): MediaModel {
        history.add(currentItem)
        val queueList = items
        val lastNumber = queueList.size - 1
        if (repeatMode) {
            // In repeat mode, stateRepeat 0 with shuffle picks only from later items, e.g. index 2
            // of 5 picks 3 or 4; unmatched cases, such as stateRepeat 1, leave the index and item
            // unchanged.
            if (stateRepeat == 0 && isShuffle && currentIndex < lastNumber) {
                currentIndex = (currentIndex + 1..lastNumber).random()
            } else if (stateRepeat == 2 && isShuffle) {
                currentIndex = (0..lastNumber).random()
            } else if (stateRepeat == 2 && currentIndex < lastNumber) {
                currentIndex++
            } else if (stateRepeat == 2 && currentIndex >= lastNumber) {
                currentIndex = 0
            }
        } else {
            // Shuffle may pick the current index again; otherwise the index wraps from the last
            // item to 0.
            if (isShuffle) {
                currentIndex = (0..lastNumber).random()
            } else if (currentIndex < lastNumber) {
                currentIndex++
            } else {
                currentIndex = 0
            }
        }
        return currentItem
    }
}
