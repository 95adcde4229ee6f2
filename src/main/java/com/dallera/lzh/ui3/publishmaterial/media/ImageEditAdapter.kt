/*
 * Feeds the editable grid of chosen media in PublishMaterialPictureFragment. setData copies a list
 * into the adapter's own data, each row is an ImageViewHolder inflated from item_image_layout, and
 * binding attaches a delete action and a tap action to the row. Deleting edits data in place and
 * then calls fragment.updateSelectionView, while tapping opens PictureSelector on the row.
 */
package com.dallera.lzh.ui3.publishmaterial.media

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.dallera.lzh.R
import com.dallera.lzh.ui3.publishmaterial.PublishMaterialPictureFragment
import com.dallera.pictureselector.lib.PictureSelector
import com.dallera.pictureselector.lib.config.PictureMimeType
import com.dallera.pictureselector.lib.entity.Media

class ImageEditAdapter(val fragment: PublishMaterialPictureFragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val data: ArrayList<Media> by lazy { ArrayList<Media>() }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindHolder(holder as ImageViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createHolder(parent, viewType)
    }

    fun createHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_image_layout, parent, false)
        return ImageViewHolder(view)
    }


    override fun getItemCount(): Int {
        return data.size
    }

    fun bindHolder(holder: ImageViewHolder, position: Int) {
        val image = data[position]
        holder.bind(image)
        // position is captured when the row is bound, so after removeAt the full refresh rebinds
        // every row with its shifted index: deleting index 1 of 3 rebinds the old index 2 as 1.
        holder.setOnDeleteClickListener {
            data.removeAt(position)
            notifyItemRemoved(position)
            notifyDataSetChanged()
            fragment.updateSelectionView()
        }
        holder.setOnClickListener {
            // Action 1 opens the preview over the whole list starting at this row, 2 previews the
            // single path and 3 opens the video player on it; any other code ignores the tap.
            when (PictureMimeType.getMediaAction(image.mimeType)) {
                1 -> {
                    // 预览图片
                    PictureSelector.create(fragment).preview(position, data)
                }
                2 -> {
                    // 预览视频
                    PictureSelector.create(fragment)
                        .previewMedia(image.path)
                }
                3 -> {
                    // 预览视频
                    PictureSelector.create(fragment).openVideo(image.path)
                }
                else -> {
                }
            }
        }
    }

    fun setData(list: List<Media>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }
}
