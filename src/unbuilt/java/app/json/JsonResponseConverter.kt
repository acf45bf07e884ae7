/*
 * Decodes an HTTP response body into the given KType with one shared JSON instance built from
 * JsonConfigurer. A null body or null body text returns null.
 */
package app.json

import jsonformat.JsonFormat
import kotlin.reflect.KType
import okhttp3.ResponseBody
import utils.AppUtils

class JsonResponseConverter(private val kType: KType) : BodyConverter<ResponseBody,Any?>{

    override fun convert(value:ResponseBody?):Any?{
        value?.use{return json.decodeFromString(com.bumptech.glide.d_2.h0(JsonFormat.Default.serializersModule, kType),it.string()?:return null)  }
        return null
    }

    companion object{
        private val json= AppUtils.createJson(JsonConfigurer)
    }
}
