/*
 * Shows DecorateBean covers through BaseQuickAdapter and loads each coverUrl with Glide. A mask is
 * made visible only on the row whose layout position equals selectPosition.
 */
package com.branevan.audit.page_xctx.ui

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.branevan.audit.page_xctx.R
import com.branevan.audit.page_xctx.data.DecorateBean
import com.bumptech.glide.Glide

class DecorateAdapter(
    data: MutableList<DecorateBean>? = null,
) : BaseQuickAdapter<DecorateBean, BaseViewHolder>(R.layout.item_decorate, data) {

    /**
     * Starts at 0, so the first item shows as selected. Changing this value does not redraw
     * anything by itself; masks update only when rows are rebound.
     */
    var selectPosition: Int = 0

    override fun convert(holder: BaseViewHolder, item: DecorateBean) {
        val coverView = holder.getView<ImageView>(R.id.iv_cover)
        val selectMask = holder.getView<View>(R.id.select_mask)
        val position = holder.layoutPosition

        Glide.with(context).load(item.coverUrl).into(coverView)

        if (position == selectPosition) {
            selectMask.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the mask's layout space, so cells keep their size when the selection
            // moves.
            selectMask.visibility = View.INVISIBLE
        }
    }
}
