/*
 * Loads the thumbnail for one preview row with Glide, using one request path for videos and
 * another for other media, and sets the play icon to match. Videos go through a custom model
 * loader that turns a VideoThumbnail model into a Bitmap, which is then transcoded to a
 * GlideDrawable for the ImageView. Other media load straight from their path.
 */
package com.dallera.lzh.ui3.publishmaterial.media

import android.graphics.Bitmap
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.transcode.BitmapToGlideDrawableTranscoder
import com.dallera.lzh.R
import com.dallera.pictureselector.lib.config.PictureMimeType
import com.dallera.pictureselector.lib.entity.Media
import top.talrator.glide.UrlModelLoader
import top.talrator.glide.VideoSignature
import top.talrator.glide.VideoThumbnail

class MediaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(image: Media) {
        if (PictureMimeType.isVideo(image.mimeType)) {
            // Glide adds this signature to the cache key of the request below.
            val signature = VideoSignature(itemView.context)
            itemView.findViewById<ImageView>(R.id.iv_play)!!.visibility = View.VISIBLE
            val vtk = VideoThumbnail(image.path)
            // Disk caching is off for video thumbnails, so each is decoded again whenever the
            // memory cache misses; CenterCrop fills the iv_pic bounds.
            Glide.with(itemView.context)
                .using(UrlModelLoader(image.path), VideoThumbnail::class.java)
                .from(VideoThumbnail::class.java)
                .`as`(Bitmap::class.java)
                .transcode(BitmapToGlideDrawableTranscoder(itemView.context), GlideDrawable::class.java)
                .signature(signature)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(CenterCrop(itemView.context))
                .load(vtk)
                .into(itemView.findViewById<ImageView>(R.id.iv_pic))
        } else {
            // The play icon is reset here too, since a recycled holder may have shown a video
            // before.
            itemView.findViewById<ImageView>(R.id.iv_play)!!.visibility = View.GONE
            // ALL keeps both the source and the resized result on disk; the placeholder colour
            // fills the cell while loading, and dontAnimate skips the fade-in.
            Glide.with(itemView.context)
                .load(image.path)
                .dontAnimate()
                .placeholder(R.color.color_f5f6f6)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(itemView.findViewById<ImageView>(R.id.iv_pic))
        }
    }

    fun setOnClickListener(l: (View) -> Unit) {
        itemView.setOnClickListener { l(it) }
    }
}
