/*
 * Data classes holding the app's list items, so two items with equal fields compare as equal.
 */
package com.branevan.audit.page_xctx.data

data class BannerBean(val title: String, val imgRes: Int)

data class FilterBean(
    val filterName: String,
    val coverUrl: String,
    val brightness: Float,
    val saturation: Float,
    val contrast: Float,
    val warmth: Float,
)

data class DecorateBean(val coverUrl: Int)

data class PictureBean(val coverUrl: String)

data class ProductBean(val coverUrl: String)
