/*
 * Builds fixed in-memory catalogs of banners, filter presets, decoration images and pictures once,
 * when the object is first accessed, and exposes them through read-only views. The picture catalog
 * is parsed with Gson from a JSON string during initialization. Products are kept apart from these
 * catalogs and persisted through KVUtil as one JSON array. addProduct relies on getProductList to
 * load the current stored list before it appends and saves.
 */
package com.branevan.audit.page_xctx.data

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.branevan.audit.page_xctx.R
import com.branevan.game.utils.util.KVUtil
import unnamed.StringDecryptor

object DataProvider {

    /**
     * These backing collections are filled only in init. The public getters return these same
     * instances typed as read-only, so callers see the data without a copy but cannot add through
     * the public types.
     */
    private val _bannerList = mutableListOf<BannerBean>()
    private val _filterMap = mutableMapOf<String, List<FilterBean>>()
    private val _decorateMap = mutableMapOf<String, List<DecorateBean>>()
    private val _pictureList = mutableListOf<PictureBean>()

    val bannerList: List<BannerBean>
        get() = _bannerList
    val filterMap: Map<String, List<FilterBean>>
        get() = _filterMap
    val decorateMap: Map<String, List<DecorateBean>>
        get() = _decorateMap
    val pictureList: List<PictureBean>
        get() = _pictureList

    /**
     * Runs once, on first access of DataProvider, as part of Kotlin object initialization, filling
     * banners, filters, decorations and then pictures in that order. An exception thrown here,
     * such as from JSON parsing, makes that first access fail.
     */
    init {
        val gson = Gson()
        _bannerList.apply {
            add(BannerBean(StringDecryptor.huren(""), R.mipmap.img_filter_romatic))
            add(BannerBean(StringDecryptor.huren(""), R.mipmap.img_filter_food))
            add(BannerBean(StringDecryptor.huren(""), R.mipmap.img_filter_cool))
        }
        _filterMap.apply {
            val filters0 = mutableListOf<FilterBean>().apply {
                // Each preset in the three filter groups sets only one of its four float values
                // and leaves the others at 0. For example, this entry sets only the fourth value,
                // to 1.8.
                add(FilterBean(StringDecryptor.huren(""), StringDecryptor.huren(""), 0f, 0f, 0f, 1.8f))
                add(FilterBean(StringDecryptor.huren(""), StringDecryptor.huren(""), 1.5f, 0f, 0f, 0f))
                add(FilterBean(StringDecryptor.huren(""), StringDecryptor.huren(""), 0f, 1.5f, 0f, 0f))
                add(FilterBean(StringDecryptor.huren(""), StringDecryptor.huren(""), 0f, 0f, 0.5f, 0f))
            }
            put(StringDecryptor.huren(""), filters0)
            val filters1 = mutableListOf<FilterBean>().apply {
                add(FilterBean(StringDecryptor.huren(""), StringDecryptor.huren(""), 0f, 0f, 1.5f, 0f))
                add(FilterBean(StringDecryptor.huren(""), StringDecryptor.huren(""), 0f, 1.4f, 0f, 0f))
                add(FilterBean(StringDecryptor.huren(""), StringDecryptor.huren(""), 0f, 0f, 0f, 1.4f))
                add(FilterBean(StringDecryptor.huren(""), StringDecryptor.huren(""), 1.5f, 0f, 0f, 0f))
            }
            put(StringDecryptor.huren(""), filters1)
            val filters2 = mutableListOf<FilterBean>().apply {
                add(FilterBean(StringDecryptor.huren(""), StringDecryptor.huren(""), 0f, 0.6f, 0f, 0f))
                add(FilterBean(StringDecryptor.huren(""), StringDecryptor.huren(""), 0f, 0f, 0.6f, 0f))
                add(FilterBean(StringDecryptor.huren(""), StringDecryptor.huren(""), 0f, 0f, 1.5f, 0f))
                add(FilterBean(StringDecryptor.huren(""), StringDecryptor.huren(""), 0f, 0f, 0f, 1.4f))
            }
            put(StringDecryptor.huren(""), filters2)
        }
        _decorateMap.apply {
            val decorate0 = mutableListOf<DecorateBean>().apply {
                // The decoration groups hold 5, 6 and 6 image resources. Each list keeps the order
                // in which they are added here.
                add(DecorateBean(R.mipmap.img_decorate_jianyue0))
                add(DecorateBean(R.mipmap.img_decorate_jianyue1))
                add(DecorateBean(R.mipmap.img_decorate_jianyue2))
                add(DecorateBean(R.mipmap.img_decorate_jianyue3))
                add(DecorateBean(R.mipmap.img_decorate_jianyue4))
            }
            put(StringDecryptor.huren(""), decorate0)

            val decorate1 = mutableListOf<DecorateBean>().apply {
                add(DecorateBean(R.mipmap.img_decorate_kuwan0))
                add(DecorateBean(R.mipmap.img_decorate_kuwan1))
                add(DecorateBean(R.mipmap.img_decorate_kuwan2))
                add(DecorateBean(R.mipmap.img_decorate_kuwan3))
                add(DecorateBean(R.mipmap.img_decorate_kuwan4))
                add(DecorateBean(R.mipmap.img_decorate_kuwan5))
            }
            put(StringDecryptor.huren(""), decorate1)

            val decorate2 = mutableListOf<DecorateBean>().apply {
                add(DecorateBean(R.mipmap.img_decorate_xuancai0))
                add(DecorateBean(R.mipmap.img_decorate_xuancai1))
                add(DecorateBean(R.mipmap.img_decorate_xuancai2))
                add(DecorateBean(R.mipmap.img_decorate_xuancai3))
                add(DecorateBean(R.mipmap.img_decorate_xuancai4))
                add(DecorateBean(R.mipmap.img_decorate_xuancai5))
            }
            put(StringDecryptor.huren(""), decorate2)
        }
        val json = StringDecryptor.huren("")
        // The anonymous TypeToken subclass keeps the generic List<PictureBean> type at runtime,
        // which Gson needs to build PictureBean elements.
        val list = gson.fromJson<List<PictureBean>>(json, object : TypeToken<List<PictureBean>>() {}.type)
        _pictureList.addAll(list)
    }

    /**
     * Each call reloads the whole stored list, appends the product at the end and writes the full
     * serialized list back. No duplicate check is made, so adding the same product twice stores
     * two entries.
     */
    fun addProduct(productBean: ProductBean) {
        val productList = getProductList().apply {
            add(productBean)
        }
        val productJson = Gson().toJson(productList)
        KVUtil.getInstance().putString(StringDecryptor.huren(""), productJson)
    }

    fun getProductList(): MutableList<ProductBean> {
        // The default is an empty string, so a missing key, a null value or a blank value all give
        // a fresh empty mutable list. addProduct can append to that list directly.
        val productJson = KVUtil.getInstance().getString(StringDecryptor.huren(""), "")
        if (productJson.isNullOrBlank()) {
            return mutableListOf()
        } else {
            return Gson().fromJson<MutableList<ProductBean>>(productJson, object : TypeToken<List<ProductBean>>() {}.type)
        }
    }
}
