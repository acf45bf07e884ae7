package app.ui

import androidx.lifecycle.ViewModel

/**
 * The view model each screen is given by BaseActivity; screens keep no state in it.
 */
class BaseViewModel : ViewModel()
