package app.dispatch2

import androidx.appcompat.app.AppCompatActivity

/**
 * The AppCompat activity every screen of the app is hosted by.
 */
abstract class HostActivity : AppCompatActivity()
