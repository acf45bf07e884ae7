/*
 * Declares an empty singleton object; it has no members or state.
 */
package app.webview

object WebViewHelper
