/*
 * Applies a language saved in the default shared preferences to a Context. wrapContext reads the
 * language through getSavedLanguage, which keeps it in memory after the first non-null read.
 * setLocale then builds a context for that locale. Only "zh" selects Simplified Chinese; any other
 * saved value selects English. With nothing saved, the context is returned unchanged.
 */
package top.talrator.utils

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.preference.PreferenceManager
import java.util.Locale

object LocaleHelper {

    private val defaultLanguage = "en"

    private var LANGUAGE_KEY = "language_key"
    private var CHINESE = "zh"//中文标识
    private var cacheLanguage: String? = null

    fun wrapContext(context: Context?): Context? {
        val language = getSavedLanguage(context)
        LogUtils.logWithTag("===language===", language)
        return if (language != null) {
            setLocale(context, language)
        } else {
            context
        }
    }

    private fun getSavedLanguage(context: Context?): String? {
        // A null result is not kept, so the preferences are read again on each call until a
        // language is saved. Once a value is kept, later preference changes are not read.
        if (cacheLanguage != null) {
            return cacheLanguage
        }
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        cacheLanguage = sharedPreferences.getString(LANGUAGE_KEY, null)
        return cacheLanguage
    }

    private fun setLocale(context: Context?, language: String): Context? {
        var context = context
        context ?: return null

        var locale = Locale.ENGLISH
        if (language == CHINESE) {
            locale = Locale.SIMPLIFIED_CHINESE
        }
        // Also changes the process-wide default locale, which Locale.getDefault() callers such as
        // DateUtils' formatters then use.
        Locale.setDefault(locale)
        val resources = context.resources
        val configuration = resources.configuration
        val config = Configuration(configuration)

        // From API 17 a new context with the copied configuration is returned. Older versions
        // update the shared resources in place and return the same context.
        if (Build.VERSION.SDK_INT >= 17) {
            config.setLocale(locale)
            context = context.createConfigurationContext(config)
        } else {
            config.locale = locale
            resources.updateConfiguration(config, resources.displayMetrics)
        }
        return context
    }
}
