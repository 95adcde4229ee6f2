/*
 * Builds one shared Gson instance with these settings. It accepts loose JSON and skips fields
 * whose names start with "_" when writing. It also writes null fields. Strings and numbers are
 * read through adapters that turn blank strings into "" and numeric text into numbers via
 * StringUtils. toJson and fromJson use that instance, or a Gson the caller supplies. Both catch
 * any Exception, print it and return null, so callers see no parse errors. getGson exposes the
 * same instance for direct use.
 */
package top.talrator.utils

import com.talrelin.fastandroiddev3.base.utils.StringUtils
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException
import java.lang.reflect.Type

object GsonUtils {
    /**
     * setLenient lets the reader accept non-strict JSON such as unquoted names or single-quoted
     * strings.
     */
    private val gson: Gson = GsonBuilder()
            .setLenient().addSerializationExclusionStrategy(object : ExclusionStrategy {
                override fun shouldSkipField(fa: FieldAttributes): Boolean {
                    // Applies only to serialization, so fields starting with "_" are still filled
                    // when reading.
                    return fa.name.startsWith("_")
                }

                override fun shouldSkipClass(clazz: Class<*>): Boolean = false

            }).registerTypeAdapter(String::class.java, object : TypeAdapter<String?>() {
                @Throws(IOException::class)
                override fun write(out: JsonWriter, value: String?) {
                    // Values that StringUtils.isEmpty accepts are written as "" instead of null.
                    out.value(if (StringUtils.isEmpty(value)) "" else value)
                }

                // A JSON null stays null; only non-null text that StringUtils.isEmpty accepts
                // becomes "". nextString also accepts a bare number, so 12 reads as "12".
                override fun read(`in`: JsonReader): String? {
                    val peek = `in`.peek()
                    if (peek == JsonToken.NULL) {
                        `in`.nextNull()
                        return null
                    }
                    val str = `in`.nextString()
                    return if (StringUtils.isEmpty(str)) "" else str
                }
            })
            .registerTypeAdapter(Int::class.java, object : TypeAdapter<Int?>() {
                // Registered for Int::class.java, which is the JVM primitive int, and Gson matches
                // the type exactly. Kotlin Int? fields are java.lang.Integer and keep Gson's
                // built-in handling. A null value writes 0 rather than JSON null.
                @Throws(IOException::class)
                override fun write(out: JsonWriter, value: Int?) {
                    if (value == null) {
                        out.value(0L)
                    } else {
                        out.value(value)
                    }
                }

                override fun read(`in`: JsonReader): Int? {
                    val peek = `in`.peek()
                    if (peek == JsonToken.NULL) {
                        `in`.nextNull()
                        return null
                    }
                    // nextString accepts both quoted and bare numbers, so "12" and 12 both reach
                    // StringUtils.toInt.
                    return StringUtils.toInt(`in`.nextString())
                }
            })
            .registerTypeAdapter(Int::class.java, object : TypeAdapter<Int?>() {
                @Throws(IOException::class)
                override fun write(out: JsonWriter, value: Int?) {
                    if (value == null) {
                        out.value(0L)
                    } else {
                        out.value(value)
                    }
                }

                override fun read(`in`: JsonReader): Int? {
                    val peek = `in`.peek()
                    if (peek == JsonToken.NULL) {
                        `in`.nextNull()
                        return null
                    }
                    return StringUtils.toInt(`in`.nextString())
                }
            })
            .registerTypeAdapter(Long::class.java, object : TypeAdapter<Long?>() {
                // Matches only the primitive long. A null value writes 0, and a JSON null reads
                // back as null. Any other token goes through nextString to StringUtils.toLong, so
                // "42" and 42 both read as 42.
                @Throws(IOException::class)
                override fun write(out: JsonWriter, value: Long?) {
                    if (value == null) {
                        out.value(0L)
                    } else {
                        out.value(value)
                    }
                }

                override fun read(`in`: JsonReader): Long? {
                    val peek = `in`.peek()
                    if (peek == JsonToken.NULL) {
                        `in`.nextNull()
                        return null
                    }
                    return StringUtils.toLong(`in`.nextString())
                }
            })
            .registerTypeAdapter(Long::class.java, object : TypeAdapter<Long?>() {
                @Throws(IOException::class)
                override fun write(out: JsonWriter, value: Long?) {
                    if (value == null) {
                        out.value(0L)
                    } else {
                        out.value(value)
                    }
                }

                override fun read(`in`: JsonReader): Long? {
                    val peek = `in`.peek()
                    if (peek == JsonToken.NULL) {
                        `in`.nextNull()
                        return null
                    }
                    return StringUtils.toLong(`in`.nextString())
                }
            })
            .registerTypeAdapter(Float::class.java, object : TypeAdapter<Float?>() {
                // The cast to Number selects JsonWriter.value(Number), which writes the float's
                // own text, such as 0.1, rather than the longer form it would get if widened to
                // double.
                @Throws(IOException::class)
                override fun write(out: JsonWriter, value: Float?) {
                    if (value == null) {
                        out.value(0L)
                    } else {
                        out.value(value as Number)
                    }
                }

                override fun read(`in`: JsonReader): Float? {
                    val peek = `in`.peek()
                    if (peek == JsonToken.NULL) {
                        `in`.nextNull()
                        return null
                    }
                    // A quoted "1.5" and a bare 1.5 both arrive here as the text "1.5".
                    return StringUtils.toFloat(`in`.nextString())
                }
            })
            .registerTypeAdapter(Float::class.java, object : TypeAdapter<Float?>() {
                @Throws(IOException::class)
                override fun write(out: JsonWriter, value: Float?) {
                    if (value == null) {
                        out.value(0L)
                    } else {
                        out.value(value as Number)
                    }
                }

                override fun read(`in`: JsonReader): Float? {
                    val peek = `in`.peek()
                    if (peek == JsonToken.NULL) {
                        `in`.nextNull()
                        return null
                    }
                    return StringUtils.toFloat(`in`.nextString())
                }
            })
            .registerTypeAdapter(Double::class.java, object : TypeAdapter<Double?>() {
                // Matches only the primitive double. A null value writes 0 instead of JSON null.
                @Throws(IOException::class)
                override fun write(out: JsonWriter, value: Double?) {
                    if (value == null) {
                        out.value(0L)
                    } else {
                        out.value(value)
                    }
                }

                override fun read(`in`: JsonReader): Double? {
                    val peek = `in`.peek()
                    if (peek == JsonToken.NULL) {
                        `in`.nextNull()
                        return null
                    }
                    return StringUtils.toDouble(`in`.nextString())
                }
            })
            .registerTypeAdapter(Double::class.java, object : TypeAdapter<Double?>() {
                @Throws(IOException::class)
                override fun write(out: JsonWriter, value: Double?) {
                    if (value == null) {
                        out.value(0L)
                    } else {
                        out.value(value)
                    }
                }

                override fun read(`in`: JsonReader): Double? {
                    val peek = `in`.peek()
                    if (peek == JsonToken.NULL) {
                        `in`.nextNull()
                        return null
                    }
                    return StringUtils.toDouble(`in`.nextString())
                }
            })
            .serializeNulls()
            .create()

    /**
     * Gson instances are thread-safe, so this shared instance can be used from any thread.
     */
    fun getGson(): Gson = gson

    @JvmStatic
    @JvmOverloads
    fun toJson(src: Any?, type: Type?, gson_ref: Gson? = null): String? {
        if (src == null || type == null) {
            return null
        }

        try {
            // A supplied gson_ref replaces the shared instance entirely, so only its own adapters
            // and exclusions apply. Any exception is printed and gives null.
            return gson_ref?.toJson(src, type) ?: gson.toJson(src, type)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     *
     * @param json : 字串
     * @param <T> :返回的型別
     * @param gson_ref : 为 null 时使用默认的 gson
     */
    @JvmStatic
    @JvmOverloads
    fun <T> fromJson(json: String?, type: Type?, gson_ref: Gson? = null): T? {
        if (StringUtils.isEmpty(json) || type == null) {
            return null
        }
        // A null return can mean blank input, a null type, JSON that failed to parse or bind, or
        // the JSON literal null.
        try {
            if (gson_ref != null) {
                return gson_ref.fromJson<T>(json, type)
            }
            return gson.fromJson<T>(json, type)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }
}
