/*
 * Data class holding a mutable url; equality and hashCode derive from it.
 */
package top.talrator.glide

data class VideoThumbnail(var url: String)
