/*
 * Feeds a read-only list of media for any Fragment. setData copies a list into the adapter's own
 * data, each row is a MediaViewHolder inflated from item_media_layout, and a tap opens
 * PictureSelector from the host fragment. There is no delete, so the positions captured at bind
 * time only change when setData refreshes the whole list.
 */
package com.dallera.lzh.ui3.publishmaterial.media

import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.dallera.lzh.R
import com.dallera.pictureselector.lib.PictureSelector
import com.dallera.pictureselector.lib.config.PictureMimeType
import com.dallera.pictureselector.lib.entity.Media

class MediaPreviewAdapter(val fragment: Fragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val data: ArrayList<Media> by lazy { ArrayList<Media>() }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindHolder(holder as MediaViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createHolder(parent, viewType)
    }

    fun createHolder(parent: ViewGroup, viewType: Int): MediaViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_media_layout, parent, false)
        return MediaViewHolder(view)
    }


    override fun getItemCount(): Int {
        return data.size
    }

    fun bindHolder(holder: MediaViewHolder, position: Int) {
        val image = data[position]
        holder.bind(image)
        holder.setOnClickListener {
            // A video previews only its own path; anything else opens the preview over the whole
            // list starting at this row.
            if (PictureMimeType.isVideo(image.mimeType)) {
                PictureSelector.create(fragment)
                    .previewMedia(image.path)
            } else {
                PictureSelector.create(fragment)
                    .preview(position, data)
            }
        }
    }

    fun setData(list: List<Media>) {
        // Clearing first makes each call replace the list rather than append to it.
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }
}
