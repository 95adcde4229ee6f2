/*
 * Glide model loader that passes the model through unchanged. Its fetcher returns the model itself
 * from loadData and uses the constructor's url as the cache id, ignoring width, height and
 * priority. cleanup and cancel do nothing.
 */
package top.talrator.glide

import com.bumptech.glide.Priority
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader

class UrlModelLoader<T>(val url: String) : ModelLoader<T, T> {

    override fun getResourceFetcher(model: T, width: Int, height: Int): DataFetcher<T> {
        return object : DataFetcher<T> {
            override fun getId(): String {
                return url
            }

            override fun loadData(priority: Priority?): T {
                return model
            }

            override fun cleanup() {

            }

            override fun cancel() {

            }
        }
    }
}
