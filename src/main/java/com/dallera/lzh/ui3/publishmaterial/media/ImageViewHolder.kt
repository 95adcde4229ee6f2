/*
 * Renders one editable media row: bind picks which stored file of the Media to show, sets the play
 * icon and loads the picture, while the two setters attach the callbacks the adapter supplies.
 */
package com.dallera.lzh.ui3.publishmaterial.media

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.dallera.lzh.R
import com.dallera.pictureselector.lib.config.PictureMimeType
import com.dallera.pictureselector.lib.entity.Media
import com.talrelin.fastandroiddev3.glide.ImageLoader

class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(image: Media) {
        // 按压缩/裁剪状态选择显示的路径
        val path = when {
            // Compressed and not cut, for example isCompressed=true and isCut=false, shows
            // compressPath.
            image.isCompressed && !image.isCut -> image.compressPath
            // Reached only when the image is neither compressed nor cut, so the original path is
            // shown; any cut image falls through to cutPath whatever its compression.
            !image.isCut && (!image.isCompressed || !image.isCut) -> image.path
            else -> image.cutPath
        }
        // The play icon shows only when getMediaType returns 2, and it is set both ways because
        // holders are recycled.
        val mimeType = PictureMimeType.getMediaType(image.mimeType)
        itemView.findViewById<ImageView>(R.id.iv_play)!!.visibility =
                if (mimeType == 2) View.VISIBLE else View.GONE
        ImageLoader.load(itemView.findViewById<ImageView>(R.id.image), path,
            10,
            5,
            DiskCacheStrategy.RESULT
        )
    }

    fun setOnDeleteClickListener(l: () -> Unit) {
        itemView.findViewById<ImageView>(R.id.iv_delete)!!.setOnClickListener { l() }
    }

    fun setOnClickListener(l: (View) -> Unit) {
        itemView.setOnClickListener { l(it) }
    }
}
