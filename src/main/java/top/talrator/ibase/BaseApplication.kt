/*
 * Application base that installs MultiDex before the base context is attached. In onCreate it
 * stores itself in a static field, so code without its own Context can read it through
 * getAppContext.
 */
package top.talrator.ibase

import android.app.Application
import android.content.Context
import android.support.multidex.MultiDex

open class BaseApplication: Application(){
    companion object {
        /**
         * Stays null until init or setAppContext assigns it.
         */
        private var appContext: Context? = null
        fun getAppContext(): Context? {
            return appContext
        }

        fun setAppContext(context: Context?) {
            this.appContext = context
        }

        fun init(application: Application) {
            setAppContext(application)
        }
    }

    override fun onCreate() {
        super.onCreate()
        init(this)
    }

    override fun attachBaseContext(base: Context?) {
        // MultiDex.install runs before super.attachBaseContext, so secondary dex classes can be
        // loaded from the start.
        MultiDex.install(base)
        super.attachBaseContext(base)
    }
}
