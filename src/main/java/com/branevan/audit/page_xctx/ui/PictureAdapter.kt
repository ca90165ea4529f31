/*
 * Binds PictureBean items to item_picture rows by loading each coverUrl into an ImageView whose
 * height is derived from its measured width. Because the width is known only after layout, both
 * the sizing and the load run inside view.post.
 */
package com.branevan.audit.page_xctx.ui

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.branevan.audit.page_xctx.R
import com.branevan.audit.page_xctx.data.PictureBean

import com.bumptech.glide.Glide

class PictureAdapter(data: MutableList<PictureBean>? = null) :
    BaseQuickAdapter<PictureBean, BaseViewHolder>(R.layout.item_picture, data) {

    /**
     * Returning the position gives each row its own view type, so RecyclerView reuses a holder
     * only at the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun convert(holder: BaseViewHolder, item: PictureBean) {

        // Read before post so that the lambda uses the position from bind time.
        val layoutPosition = holder.layoutPosition

        val view = holder.getView<ImageView>(R.id.iv_cover)
        view.post {
            val width = view.width
            // Positions 0 and 5 get a 3:4 box, so a width of 300 gives a height of 400; the others
            // use 9:16, so 300 gives 533 after toInt.
            val height = if (layoutPosition == 0 || layoutPosition == 5) {
                width * 4f / 3f
            } else {
                width * 16f / 9f
            }
            val layoutParams = view.layoutParams
            layoutParams.height = height.toInt()
            Glide.with(context.applicationContext).load(item.coverUrl).into(view)
        }
    }
}
