package screen

import com.zalvevel.remotecontrol.universalcontrol.feature.main.MainActivity

/** The home screen, as the home screen's actions hand it on. */
class MainScreen(val activity: MainActivity)
