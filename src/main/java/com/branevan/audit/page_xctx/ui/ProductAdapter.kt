/*
 * Binds each ProductBean to an item_products cell by loading its coverUrl into iv_cover with
 * Glide. The list given to the constructor backs the adapter, so changes to it show after a notify
 * call.
 */
package com.branevan.audit.page_xctx.ui

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.branevan.audit.page_xctx.R
import com.branevan.audit.page_xctx.data.ProductBean

import com.bumptech.glide.Glide

class ProductAdapter(data: MutableList<ProductBean>? = null) :
    BaseQuickAdapter<ProductBean, BaseViewHolder>(R.layout.item_products, data) {

    override fun convert(holder: BaseViewHolder, item: ProductBean) {
        val ivCover = holder.getView<ImageView>(R.id.iv_cover)
        Glide.with(context).load(item.coverUrl).into(ivCover)
    }
}
