/*
 * Data class pairing a required mutex field with a nullable, reassignable subscriber.
 */
package app.session

import ji.a_2
import yb.i_2

data class Dependency(val mutex: a_2, var subscriber: i_2? = null)
