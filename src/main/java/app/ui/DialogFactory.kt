/*
 * Lazy initializer that builds a new DisconnectTvDialog each time it is invoked.
 */
package app.ui

import app.tvdialog.DisconnectTvDialog

object DialogFactory : () -> Any {
    override fun invoke(): Any = DisconnectTvDialog()
}
