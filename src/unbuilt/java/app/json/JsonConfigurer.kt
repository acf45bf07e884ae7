/*
 * Sets up a JSON builder for lenient parsing, ignoring unknown keys, leaving out explicit nulls
 * and coercing input values.
 */
package app.json

import jsonformat.JsonFormatBuilder

object JsonConfigurer : Function1<JsonFormatBuilder,Unit> {

    override fun invoke(p:JsonFormatBuilder){
        p.isLenient=true
        p.ignoreUnknownKeys=true
        p.explicitNulls=false
        p.coerceInputValues=true
    }
}
